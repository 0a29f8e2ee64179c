/*
 * Connects DataStatisticsBiiActivity to its inflated layout for Butter Knife. The constructor
 * looks up each required view by id into the activity's fields and routes clicks on the back icon
 * and the right title text to onViewClicked. unbind later clears those fields and listeners, and
 * it may run only once.
 */
package com.obnotor.golf.datastatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;

public class DataStatisticsBiiActivity_ViewBinding<T extends DataStatisticsBiiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View view2131298199;

  private View view2131300428;

  @UiThread
  public DataStatisticsBiiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the given field when the id is absent or
    // the view has a different type.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.chsTop = Utils.findRequiredViewAsType(source, R.id.chs_top, "field 'chsTop'", CustomHScrollView.class);
    target.etBall = Utils.findRequiredViewAsType(source, R.id.et_ball, "field 'etBall'", EditText.class);
    target.etSmall = Utils.findRequiredViewAsType(source, R.id.et_small, "field 'etSmall'", EditText.class);
    target.etMeal = Utils.findRequiredViewAsType(source, R.id.et_meal, "field 'etMeal'", EditText.class);
    target.etOutside = Utils.findRequiredViewAsType(source, R.id.et_outside, "field 'etOutside'", EditText.class);
    target.rwBottom = Utils.findRequiredViewAsType(source, R.id.rw_bottom, "field 'rwBottom'", RecyclerView.class);
    target.chsBottom = Utils.findRequiredViewAsType(source, R.id.chs_bottom, "field 'chsBottom'", CustomHScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession
    // before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
    view2131300428 = view;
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
    // target is set to null at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlCommonTitle = null;
    target.rvTop = null;
    target.chsTop = null;
    target.etBall = null;
    target.etSmall = null;
    target.etMeal = null;
    target.etOutside = null;
    target.rwBottom = null;
    target.chsBottom = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable after unbinding.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300428.setOnClickListener(null);
    view2131300428 = null;

    this.target = null;
  }
}
