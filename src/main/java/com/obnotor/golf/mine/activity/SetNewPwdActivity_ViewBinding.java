/*
 * Binds SetNewPwdActivity's two text fields and eye icon from its layout and forwards clicks on
 * the icon, the close text and the finish button to the activity's onClick. The three clicked
 * views are kept so that unbind can detach their listeners and clear the fields.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class SetNewPwdActivity_ViewBinding<T extends SetNewPwdActivity> implements Unbinder {
  protected T target;

  private View imgShowView;

  private View tvCloseView;

  private View btnFinishView;

  @UiThread
  public SetNewPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edEx = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edEx'", EditText.class);
    // This one lookup is stored as imgShow and also used as a click source.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onClick'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    imgShowView = view;
    // Every listener forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    btnFinishView = view;
    // Debouncing lets a quick double tap on the finish button reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPwd = null;
    target.edEx = null;
    target.imgShow = null;

    // Detaching the listeners drops the views' references back to the activity.
    imgShowView.setOnClickListener(null);
    imgShowView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    this.target = null;
  }
}
