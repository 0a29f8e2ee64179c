/*
 * Connects CoachInvitationActivity's dialog views to its fields and routes clicks on the close
 * image and both buttons to onViewClicked, which sends accept or reject to the presenter. unbind
 * clears the four fields, detaches the three listeners and then drops target, so a second unbind
 * call throws.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CoachInvitationActivity_ViewBinding<T extends CoachInvitationActivity> implements Unbinder {
  /**
   * Becomes null only in unbind, which checks it first to reject repeated calls.
   */
  protected T target;

  private View btnNoticeDialogCancelView;

  private View btnNoticeDialogConfirmView;

  private View imgCloseView;

  @UiThread
  public CoachInvitationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNoticeDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_content, "field 'tvNoticeDialogContent'", TextView.class);
    // Each button is looked up once as a plain view, so the same object feeds the typed field, the
    // listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.btn_notice_dialog_cancel, "field 'btnNoticeDialogCancel' and method 'onViewClicked'");
    target.btnNoticeDialogCancel = Utils.castView(view, R.id.btn_notice_dialog_cancel, "field 'btnNoticeDialogCancel'", Button.class);
    btnNoticeDialogCancelView = view;
    // The debouncing listener lets only one click through until the main thread resets it, so one
    // tap cannot send the presenter two join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice_dialog_confirm, "field 'btnNoticeDialogConfirm' and method 'onViewClicked'");
    target.btnNoticeDialogConfirm = Utils.castView(view, R.id.btn_notice_dialog_confirm, "field 'btnNoticeDialogConfirm'", Button.class);
    btnNoticeDialogConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoticeDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_title, "field 'tvNoticeDialogTitle'", TextView.class);
    // img_close has no field in the activity; only its click is bound, so imgCloseView is the only
    // handle on it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws rather than touching listeners that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoticeDialogContent = null;
    target.btnNoticeDialogCancel = null;
    target.btnNoticeDialogConfirm = null;
    target.tvNoticeDialogTitle = null;

    // The listeners hold the activity through target, so they are detached before the view
    // references are dropped.
    btnNoticeDialogCancelView.setOnClickListener(null);
    btnNoticeDialogCancelView = null;
    btnNoticeDialogConfirmView.setOnClickListener(null);
    btnNoticeDialogConfirmView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    this.target = null;
  }
}
