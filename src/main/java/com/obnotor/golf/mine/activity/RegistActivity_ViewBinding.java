/*
 * Binds the registration screen's views to fields of the given activity and routes clicks from
 * five views to that activity's single onClick handler, then undoes all of it in unbind. The
 * constructor looks up each view in the source view by resource id, throwing if one is missing or
 * of the wrong type, and stores it on the target. It keeps the clickable views in private fields
 * so unbind can detach their listeners. unbind works once per instance; a second call throws.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131298979;

  private View view2131298977;

  private View view2131298978;

  private View view2131298825;

  private View view2131296459;

  @UiThread
  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_reg_phone, "field 'phoneEt'", EditText.class);
    target.validCodeEt = Utils.findRequiredViewAsType(source, R.id.et_reg_validcode, "field 'validCodeEt'", EditText.class);
    // The description names both the field and the method, so a lookup failure here reports both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.tv_reg_validcode_send, "field 'sendValidCodeTv' and method 'onClick'");
    target.sendValidCodeTv = Utils.castView(view, R.id.tv_reg_validcode_send, "field 'sendValidCodeTv'", TextView.class);
    view2131298979 = view;
    // Each listener captures target, so it keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passWordEt = Utils.findRequiredViewAsType(source, R.id.et_reg_password, "field 'passWordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reg_city, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.tv_reg_city, "field 'cityTv'", TextView.class);
    view2131298977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_usertype, "field 'userTypeTv' and method 'onClick'");
    target.userTypeTv = Utils.castView(view, R.id.tv_reg_usertype, "field 'userTypeTv'", TextView.class);
    view2131298978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.et_reg_invitecode, "field 'inviteCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_layer, "field 'tvLayer' and method 'onClick'");
    target.tvLayer = Utils.castView(view, R.id.tv_layer, "field 'tvLayer'", TextView.class);
    view2131298825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'onClick'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.validCodeEt = null;
    target.sendValidCodeTv = null;
    target.passWordEt = null;
    target.cityTv = null;
    target.userTypeTv = null;
    target.inviteCodeEt = null;
    target.tvLayer = null;

    // Removing each listener drops the listener's captured reference to the target from the view.
    view2131298979.setOnClickListener(null);
    view2131298979 = null;
    view2131298977.setOnClickListener(null);
    view2131298977 = null;
    view2131298978.setOnClickListener(null);
    view2131298978 = null;
    view2131298825.setOnClickListener(null);
    view2131298825 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;

    // Clearing target last makes any later unbind call throw at the null check above.
    this.target = null;
  }
}
