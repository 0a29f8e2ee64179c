/*
 * Connects a ChoiceRuleScoring screen to its inflated views. The constructor looks up each view by
 * id, stores it in the screen's fields, and routes clicks on seven views to onViewClicked. Every
 * clickable view is also kept in a field of this object so that unbind can detach its listener.
 * unbind then clears all of these fields, which leaves the screen holding no views.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ChoiceRuleScoring_ViewBinding<T extends ChoiceRuleScoring> implements Unbinder {
  /**
   * Cleared by unbind. A null target is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Keeps the back view, assigned in the constructor, so unbind can remove its click listener. The
   * other numbered view fields do the same for the other clickable views.
   */
  private View view2131298199;

  private View view2131298652;

  private View view2131298870;

  private View view2131300862;

  private View view2131298708;

  private View view2131298916;

  private View view2131298626;

  @UiThread
  public ChoiceRuleScoring_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.tvCapping = Utils.findRequiredViewAsType(source, R.id.tv_capping, "field 'tvCapping'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // This view is both stored in llCapping and given a click listener. The one lookup serves
    // both, and the view is also kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.ll_capping, "field 'llCapping' and method 'onViewClicked'");
    target.llCapping = Utils.castView(view, R.id.ll_capping, "field 'llCapping'", LinearLayout.class);
    view2131298652 = view;
    // The debouncing listener drops taps that come in rapid succession, so one burst of taps
    // reaches onViewClicked once. onViewClicked then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward, "field 'llReward' and method 'onViewClicked'");
    target.llReward = Utils.castView(view, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    view2131298870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEatMeat = Utils.findRequiredViewAsType(source, R.id.tv_eat_meat, "field 'tvEatMeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_eat_meat, "field 'llEatMeat' and method 'onViewClicked'");
    target.llEatMeat = Utils.castView(view, R.id.ll_eat_meat, "field 'llEatMeat'", LinearLayout.class);
    view2131298708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopHole = Utils.findRequiredViewAsType(source, R.id.tv_top_hole, "field 'tvTopHole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_hole, "field 'llTopHole' and method 'onViewClicked'");
    target.llTopHole = Utils.castView(view, R.id.ll_top_hole, "field 'llTopHole'", LinearLayout.class);
    view2131298916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaoDong = Utils.findRequiredViewAsType(source, R.id.tv_bao_dong, "field 'tvBaoDong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bao_dong, "field 'llBaoDong' and method 'onViewClicked'");
    target.llBaoDong = Utils.castView(view, R.id.ll_bao_dong, "field 'llBaoDong'", LinearLayout.class);
    view2131298626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and save are wired for clicks but not stored in any screen field, so only this object
    // keeps them.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preservation_rule, "method 'onViewClicked'");
    view2131300862 = view;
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
    // unbind can run only once for each binding, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references keeps the screen from holding views after unbinding.
    target.rlCommonTitle = null;
    target.tvCapping = null;
    target.tvReward = null;
    target.etRemarks = null;
    target.llCapping = null;
    target.llReward = null;
    target.tvEatMeat = null;
    target.llEatMeat = null;
    target.tvTopHole = null;
    target.llTopHole = null;
    target.tvBaoDong = null;
    target.llBaoDong = null;

    // Removing each listener breaks the view-to-screen link that the anonymous listeners hold
    // through target.
    view2131298652.setOnClickListener(null);
    view2131298652 = null;
    view2131298870.setOnClickListener(null);
    view2131298870 = null;
    view2131298708.setOnClickListener(null);
    view2131298708 = null;
    view2131298916.setOnClickListener(null);
    view2131298916 = null;
    view2131298626.setOnClickListener(null);
    view2131298626 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300862.setOnClickListener(null);
    view2131300862 = null;

    // Cleared last, so that a repeated call fails the check above instead of touching views that
    // are already null.
    this.target = null;
  }
}
