/*
 * Connects WeChatScoringActivity's three bound views and its two click targets to the activity.
 * The constructor fills the @BindView fields and sends clicks on the back and next-step views to
 * onViewClicked. unbind detaches everything and may be called only once.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class WeChatScoringActivity_ViewBinding<T extends WeChatScoringActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the back view's listener.
   */
  private View view2131298199;

  /**
   * Held so unbind can remove the next-step view's listener.
   */
  private View view2131300761;

  @UiThread
  public WeChatScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the quoted field name
    // appears in that error.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // The debouncing listener drops a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    view2131300761 = view;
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
    // Calling unbind again throws, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.ivQrCode = null;
    target.rvPersonnel = null;

    // Clearing the listeners and view references keeps them from holding the activity after
    // unbind.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300761.setOnClickListener(null);
    view2131300761 = null;

    this.target = null;
  }
}
