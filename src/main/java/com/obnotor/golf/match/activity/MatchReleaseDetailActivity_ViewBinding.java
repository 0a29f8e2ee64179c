/*
 * Binds the views of MatchReleaseDetailActivity's layout into its fields, wires the check_plan
 * click, and undoes both in unbind. The constructor looks up each id in the source view through
 * the findRequiredView helpers. Those helpers throw an exception naming the field if an id is
 * absent or the view has another type. unbind nulls every field it set, detaches the click
 * listener and clears target, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.match.activity;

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
import com.obnotor.golf.common.widget.NoScrollGridView;
import com.obnotor.golf.view.CommonItem;

public class MatchReleaseDetailActivity_ViewBinding<T extends MatchReleaseDetailActivity> implements Unbinder {
  /**
   * target is held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * The clicked view is kept so that unbind can remove the listener installed on it.
   */
  private View checkPlanView;

  @UiThread
  public MatchReleaseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The three check boxes are not bound here; the activity finds them inside their row layouts
    // itself.
    target.it_time = Utils.findRequiredViewAsType(source, R.id.it_time, "field 'it_time'", CommonItem.class);
    target.tvReleaseUnit = Utils.findRequiredViewAsType(source, R.id.tv_release_unit, "field 'tvReleaseUnit'", CommonItem.class);
    target.tvReleaseContract = Utils.findRequiredViewAsType(source, R.id.tv_release_contract, "field 'tvReleaseContract'", CommonItem.class);
    target.tvReleaseContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_release_contractPhone, "field 'tvReleaseContractPhone'", CommonItem.class);
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", CommonItem.class);
    target.tvMatchBall = Utils.findRequiredViewAsType(source, R.id.tv_match_ball, "field 'tvMatchBall'", CommonItem.class);
    target.tvBallBudget = Utils.findRequiredViewAsType(source, R.id.tv_ball_budget, "field 'tvBallBudget'", CommonItem.class);
    target.tvExpectedContestant = Utils.findRequiredViewAsType(source, R.id.tv_expected_contestant, "field 'tvExpectedContestant'", CommonItem.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ciAttachment = Utils.findRequiredViewAsType(source, R.id.ci_attachment, "field 'ciAttachment'", CommonItem.class);
    target.llOthers = Utils.findRequiredViewAsType(source, R.id.ll_others, "field 'llOthers'", LinearLayout.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.rlDinner = Utils.findRequiredViewAsType(source, R.id.rl_dinner, "field 'rlDinner'", RelativeLayout.class);
    target.rlPrize = Utils.findRequiredViewAsType(source, R.id.rl_prize, "field 'rlPrize'", RelativeLayout.class);
    // check_plan is fetched first as a plain View, so the same instance is both cast into the
    // field and given the listener. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.check_plan, "field 'check_plan' and method 'onClick'");
    target.check_plan = Utils.castView(view, R.id.check_plan, "field 'check_plan'", LinearLayout.class);
    checkPlanView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap opens the plan list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so that onClick's switch on getId reaches the check_plan case.
        target.onClick(p0);
      }
    });
    target.gv_attachment = Utils.findRequiredViewAsType(source, R.id.gv_attachment, "field 'gv_attachment'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.it_time = null;
    target.tvReleaseUnit = null;
    target.tvReleaseContract = null;
    target.tvReleaseContractPhone = null;
    target.tvMatchName = null;
    target.tvMatchBall = null;
    target.tvBallBudget = null;
    target.tvExpectedContestant = null;
    target.tvRemark = null;
    target.ciAttachment = null;
    target.llOthers = null;
    target.rlSign = null;
    target.rlDinner = null;
    target.rlPrize = null;
    target.check_plan = null;
    target.gv_attachment = null;

    // Removing the listener drops its reference to target along with the click handling.
    checkPlanView.setOnClickListener(null);
    checkPlanView = null;

    this.target = null;
  }
}
