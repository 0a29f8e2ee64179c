/*
 * Binds the key-entry field of MatchInputKeyActivity by looking up the required view in the source
 * and assigning it to the activity's field. unbind clears that field and the stored target. A
 * second unbind throws.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.PayPwdEditText;

public class MatchInputKeyActivity_ViewBinding<T extends MatchInputKeyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchInputKeyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNoticeDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_content, "field 'tvNoticeDialogContent'", PayPwdEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoticeDialogContent = null;

    this.target = null;
  }
}
