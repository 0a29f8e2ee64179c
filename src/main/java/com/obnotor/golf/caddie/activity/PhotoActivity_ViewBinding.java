/*
 * Binds PhotoActivity's four view fields from a source root and sends clicks on the back icon and
 * the title text to onViewClicked. Each required view is looked up by id and cast to its field's
 * type. The two clickable views get a DebouncingOnClickListener and are also kept in this object's
 * own fields. unbind nulls the target's fields, detaches both listeners and clears target, so a
 * second call throws IllegalStateException.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class PhotoActivity_ViewBinding<T extends PhotoActivity> implements Unbinder {
  /**
   * Non-null until unbind; its null state is what the guard in unbind checks.
   */
  protected T target;

  private View ivCommonBackView;

  private View tvCommonTitleView;

  @UiThread
  public PhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onViewClicked'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle' and method 'onViewClicked'");
    target.tvCommonTitle = Utils.castView(view, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    tvCommonTitleView = view;
    // The title forwards clicks as well, although onViewClicked only acts on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.rlCommonTitle = null;
    target.rvList = null;

    // Detaching the listeners removes the anonymous classes' reference to the activity.
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    tvCommonTitleView.setOnClickListener(null);
    tvCommonTitleView = null;

    this.target = null;
  }
}
