/*
 * Looks up the views of a HomeBaseItemHolder inside a source view, stores them in the holder's
 * public fields and routes taps on the container to the holder's onClick; unbind undoes both.
 * Subclass bindings call this constructor first and clear their own fields after its unbind.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeBaseItemHolder_ViewBinding<T extends HomeBaseItemHolder> implements Unbinder {
  protected T target;

  private View horizContainerView;

  @UiThread
  public HomeBaseItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when source lacks the id or holds another view type there, so the layout
    // must contain all four ids.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_home_item, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'titleTv'", TextView.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.iv_home_item_btn, "field 'btnTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_horiz_container, "method 'onClick'");
    horizContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIv = null;
    target.titleTv = null;
    target.btnTv = null;

    horizContainerView.setOnClickListener(null);
    horizContainerView = null;

    this.target = null;
  }
}
