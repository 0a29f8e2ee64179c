/*
 * Wires the activity's views and click handlers to its fields when constructed from a layout root,
 * and undoes that wiring in unbind. The constructor looks up each required view and assigns it to
 * the matching field of target. It then attaches debounced click listeners to the back button and
 * the unread-push view, and both route to target.onViewClicked. unbind may be called only once; it
 * nulls every field it set and detaches both listeners so the views no longer reference the
 * activity.
 */
package com.obnotor.golf.booking.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;

public class OrderPaymentActivity_ViewBinding<T extends OrderPaymentActivity> implements Unbinder {
    /**
     * Held so unbind can clear the bound fields; it becomes null after unbind, which is how a
     * second call is detected.
     */
    protected T target;
  /**
   * Kept only so unbind can later detach this view's listener.
   */
  private View ivCommonBack;
  private View pushUnread;
  @UiThread
  public OrderPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested type, so the layout must contain every id listed here.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.throwLayout = Utils.findRequiredViewAsType(source, R.id.throw_layout, "field 'throwLayout'", ThrowLayout.class);
    target.rlCommonFrame = Utils.findRequiredViewAsType(source, R.id.rl_common_frame, "field 'rlCommonFrame'", FrameLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.llInformation, "field 'llInformation'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    ivCommonBack = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so the handler must tell back and push-unread apart
        // by the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_unread, "method 'onViewClicked'");
    pushUnread = view;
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
    // A second call finds target already null and throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCommonTitle = null;
    target.rlTitle = null;
    target.rlCommonTitle = null;
    target.throwLayout = null;
    target.rlCommonFrame = null;
    target.rvPersonnel = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvPeople = null;
    target.tvUser = null;
    target.tvSource = null;
    target.llInformation = null;

    // Detaching the listener drops the anonymous class's reference to target, so the activity can
    // be collected after unbind.
    ivCommonBack.setOnClickListener(null);
    ivCommonBack = null;
    pushUnread.setOnClickListener(null);
    pushUnread = null;

    this.target = null;
  }
}
