/*
 * Connects ResetPwdActivity's fields to views in its layout and routes clicks on the reset button
 * and the close icon to the activity's onClick. The constructor fills the fields and keeps the two
 * clicked views, and unbind releases them; unbind may run only once after construction.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  protected T target;

  private View btnResetView;

  private View imgCloseView;

  @UiThread
  public ResetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    // The debouncing listener lets a quick repeated tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutOld = Utils.findRequiredViewAsType(source, R.id.layout_old, "field 'layoutOld'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The element order here sets the array indices the activity relies on: 0 is the new password,
    // 1 the confirmation, 2 the old password.
    target.imgShows = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img_show1, "field 'imgShows'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_show2, "field 'imgShows'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.old_img_show1, "field 'imgShows'", ImageView.class));
    target.edPwds = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwds'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.ed_reset_pwd, "field 'edPwds'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.old_ed_pwd, "field 'edPwds'", EditText.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnReset = null;
    target.layoutOld = null;
    target.imgShows = null;
    target.edPwds = null;

    // Removes the click listeners so the views no longer hold references back to the activity.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    this.target = null;
  }
}
