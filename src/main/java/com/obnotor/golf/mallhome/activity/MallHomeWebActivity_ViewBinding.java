/*
 * Fills an activity's fields with its web view, title views and a float button taken from a source
 * view, and sends clicks on three views to the target's onViewClicked. The constructor looks up
 * each required view and casts it where the field needs a type. It also keeps the clickable views
 * so unbind can detach their listeners later. unbind nulls the target's fields, removes the
 * listeners and drops the target, so a second call throws.
 */
package com.obnotor.golf.mallhome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.ceshi.FloatButton;

public class MallHomeWebActivity_ViewBinding<T extends MallHomeWebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View imageZhifuView;

  private View textAuthorityView;

  private View commonBackView;

  @UiThread
  public MallHomeWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, so the layout must
    // hold every id.
    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", WebView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_zhifu, "field 'imageZhifu' and method 'onViewClicked'");
    target.imageZhifu = Utils.castView(view, R.id.image_zhifu, "field 'imageZhifu'", FloatButton.class);
    imageZhifuView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_authority, "field 'textAuthority' and method 'onViewClicked'");
    target.textAuthority = Utils.castView(view, R.id.text_authority, "field 'textAuthority'", TextView.class);
    textAuthorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view gets only a click handler and no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewWeb = null;
    target.tvCommonTitle = null;
    target.rlCommonTitle = null;
    target.imageZhifu = null;
    target.textAuthority = null;

    imageZhifuView.setOnClickListener(null);
    imageZhifuView = null;
    textAuthorityView.setOnClickListener(null);
    textAuthorityView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
