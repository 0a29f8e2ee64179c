/*
 * Connects a JumpHoleActivity to its layout. The constructor finds each required view under the
 * source view, stores it in the activity's field and routes clicks on the back icon and the
 * right-hand title text to onViewClicked. unbind nulls those fields, detaches both listeners and
 * may run only once.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class JumpHoleActivity_ViewBinding<T extends JumpHoleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the right-hand title text's listener; the next field does the same
   * for the back icon.
   */
  private View view2131300428;

  private View view2131298199;

  @UiThread
  public JumpHoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes the lookup throw, with the quoted text
    // naming the field or method that needed it.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_right, "field 'tvCommonRight' and method 'onViewClicked'");
    target.tvCommonRight = Utils.castView(view, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    view2131300428 = view;
    // The debouncing listener ignores clicks that follow one another quickly, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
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
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.rvPersonnel = null;
    target.tvCommonRight = null;
    target.tvTips = null;

    view2131300428.setOnClickListener(null);
    view2131300428 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;

    this.target = null;
  }
}
