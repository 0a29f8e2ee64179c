/*
 * Connects VerificationCancellationActivity's fields to its layout views, and routes clicks on
 * tv_getcode, btn_ver, tv_help and iv_common_back to onViewClicked through debouncing listeners.
 * The four clickable views are kept in fields so that unbind can detach their listeners before
 * every reference is cleared. A second call to unbind throws.
 */
package com.obnotor.golf.cancellation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class VerificationCancellationActivity_ViewBinding<T extends VerificationCancellationActivity> implements Unbinder {
  protected T target;

  private View view2131300558;

  private View view2131296760;

  private View view2131300590;

  private View view2131298199;

  @UiThread
  public VerificationCancellationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // tvGetcode serves as both a field and a click target, so one lookup feeds both; btnVer below
    // works the same way.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view2131300558 = view;
    // The debouncing listener drops a click that arrives too soon after another one, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ver, "field 'btnVer' and method 'onViewClicked'");
    target.btnVer = Utils.castView(view, R.id.btn_ver, "field 'btnVer'", Button.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_help and iv_common_back need only a click listener, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    view2131300590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.etPhone = null;
    target.edCode = null;
    target.tvGetcode = null;
    target.btnVer = null;

    // Removing each listener releases the anonymous listener's hold on target.
    view2131300558.setOnClickListener(null);
    view2131300558 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131300590.setOnClickListener(null);
    view2131300590 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;

    this.target = null;
  }
}
