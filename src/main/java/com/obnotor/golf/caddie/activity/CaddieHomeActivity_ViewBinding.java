/*
 * Binds four view fields of CaddieHomeActivity and routes clicks on three views to its onClick,
 * then undoes all of it in unbind. The three clickable views are kept in private fields so that
 * unbind can detach their listeners. Each listener is a DebouncingOnClickListener. The search view
 * is only wired for clicks and is not stored on the target.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class CaddieHomeActivity_ViewBinding<T extends CaddieHomeActivity> implements Unbinder {
  protected T target;

  private View cityTvView;

  private View caddieMoreView;

  private View searchView;

  @UiThread
  public CaddieHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the cityTv field and the click target; castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.tv_common_btn, "field 'cityTv'", TextView.class);
    cityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_course_hotcity = Utils.findRequiredViewAsType(source, R.id.gv_course_hotcity, "field 'gv_course_hotcity'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.caddie_more, "field 'caddie_more' and method 'onClick'");
    target.caddie_more = Utils.castView(view, R.id.caddie_more, "field 'caddie_more'", TextView.class);
    caddieMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    // The search view gets only a click handler, with no target field to set.
    view = Utils.findRequiredView(source, R.id.tv_caddie_home_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityTv = null;
    target.gv_course_hotcity = null;
    target.caddie_more = null;
    target.mXBanner = null;

    // Listeners are detached before the held references are dropped, so the views stop calling
    // into the target.
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    caddieMoreView.setOnClickListener(null);
    caddieMoreView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // The target is nulled last, so a second unbind hits the check above and throws.
    this.target = null;
  }
}
