/*
 * Connects btn_tohome to SupportSucActivity.onClick, which takes no view argument, and detaches it
 * on unbind. btnToHome is kept only so that unbind can remove the listener.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class SupportSucActivity_ViewBinding<T extends SupportSucActivity> implements Unbinder {
  protected T target;

  private View btnToHome;

  @UiThread
  public SupportSucActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no btn_tohome.
    view = Utils.findRequiredView(source, R.id.btn_tohome, "method 'onClick'");
    btnToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnToHome.setOnClickListener(null);
    btnToHome = null;

    this.target = null;
  }
}
