/*
 * Binds GiftTabActivity's views in the way Butter Knife does. It stores ll_bg in a field and wires
 * debounced click listeners on rl_comments, rl_conversation and iv_common_back to onClick. It also
 * builds the rlTitles and tvTitles arrays in a fixed order. unbind clears the fields, detaches the
 * listeners and drops target, and a repeated call throws.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class GiftTabActivity_ViewBinding<T extends GiftTabActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the rl_comments, rl_conversation and iv_common_back views, in that
   * order, so unbind can remove their listeners.
   */
  private View view2131299636;

  private View view2131299640;

  private View view2131298199;

  @UiThread
  public GiftTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_comments, "method 'onClick'");
    view2131299636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conversation, "method 'onClick'");
    view2131299640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrayOf argument order sets the indices the activity relies on. rl_comments and comments
    // are at 0, and rl_conversation and direct_messages are at 1, matching the fragment array.
    target.rlTitles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlTitles'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_conversation, "field 'rlTitles'", RelativeLayout.class));
    target.tvTitles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.comments, "field 'tvTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.direct_messages, "field 'tvTitles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;
    target.rlTitles = null;
    target.tvTitles = null;

    // Detaching the listeners drops their hold on target before the view references are released.
    view2131299636.setOnClickListener(null);
    view2131299636 = null;
    view2131299640.setOnClickListener(null);
    view2131299640 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;

    this.target = null;
  }
}
