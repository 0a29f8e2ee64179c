/*
 * Binds a HomeCaddieBaseItemHolder to a source view: finds its image and name views, keeps the
 * container view and sets a debounced click listener on it that calls the holder's onClick. unbind
 * clears the fields and the listener and may run only once.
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

public class HomeCaddieBaseItemHolder_ViewBinding<T extends HomeCaddieBaseItemHolder> implements Unbinder {
  protected T target;

  private View horizContainerView;

  @UiThread
  public HomeCaddieBaseItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_caddie, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.qt_name, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_horiz_container, "method 'onClick'");
    horizContainerView = view;
    // The debounced listener ignores a tap that comes before the main thread has re-enabled it
    // after the previous one, so a quick double tap reaches onClick once.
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

    horizContainerView.setOnClickListener(null);
    horizContainerView = null;

    this.target = null;
  }
}
