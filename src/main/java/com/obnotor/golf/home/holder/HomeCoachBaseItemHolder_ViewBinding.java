/*
 * Binds a HomeCoachBaseItemHolder to a source view: fills its image and name fields, keeps the
 * container view and makes taps on it call the holder's onClick. unbind reverses this and must run
 * only once, after which the holder's fields are null.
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

public class HomeCoachBaseItemHolder_ViewBinding<T extends HomeCoachBaseItemHolder> implements Unbinder {
  protected T target;

  private View horizContainerView;

  @UiThread
  public HomeCoachBaseItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent from source or names a view of another type.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_coach, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.jl_name, "field 'titleTv'", TextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIv = null;
    target.titleTv = null;

    // Removing the listener stops a later tap from calling into the released holder.
    horizContainerView.setOnClickListener(null);
    horizContainerView = null;

    this.target = null;
  }
}
