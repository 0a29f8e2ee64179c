/*
 * Connects CommissionActivity's view fields and its onClick handler to the views found under
 * source. The constructor looks up each required id, casts it to the field's type and stores it in
 * the activity. For the eight clickable ids it also keeps the view in a private field and attaches
 * a debouncing listener that forwards to target.onClick. unbind undoes all of this and may run
 * only once; afterwards the activity's view fields are null, which is why the delayed tasks in
 * CommissionActivity.onLoadFinished check them again.
 */
package com.obnotor.golf.commission.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class CommissionActivity_ViewBinding<T extends CommissionActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields keeps one view that got a click listener, so unbind can remove it;
   * this one holds the text_time view.
   */
  private View view2131300159;

  private View view2131300155;

  private View view2131300128;

  private View view2131298199;

  private View view2131297920;

  private View view2131300055;

  private View view2131297901;

  private View view2131298805;

  @UiThread
  public CommissionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found, cast into a field where the activity has
    // one, stored, then given its listener.
    View view;
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    // text_time is both a field and a click target, so it is found once with findRequiredView and
    // then cast, rather than looked up with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.text_time, "field 'textTime' and method 'onClick'");
    target.textTime = Utils.castView(view, R.id.text_time, "field 'textTime'", TextView.class);
    view2131300159 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCommission = Utils.findRequiredViewAsType(source, R.id.text_commission, "field 'textCommission'", TextView.class);
    target.textWithdrawal = Utils.findRequiredViewAsType(source, R.id.text_withdrawal, "field 'textWithdrawal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_team, "field 'textTeam' and method 'onClick'");
    target.textTeam = Utils.castView(view, R.id.text_team, "field 'textTeam'", TextView.class);
    view2131300155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_personal, "field 'textPersonal' and method 'onClick'");
    target.textPersonal = Utils.castView(view, R.id.text_personal, "field 'textPersonal'", TextView.class);
    view2131300128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTeamTotal = Utils.findRequiredViewAsType(source, R.id.text_team_total, "field 'textTeamTotal'", TextView.class);
    target.textTeamNumber = Utils.findRequiredViewAsType(source, R.id.text_team_number, "field 'textTeamNumber'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'textDetail'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'textMonth'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    target.linearPersonal = Utils.findRequiredViewAsType(source, R.id.linear_personal, "field 'linearPersonal'", LinearLayout.class);
    target.rvTeamList = Utils.findRequiredViewAsType(source, R.id.rv_team_list, "field 'rvTeamList'", RecyclerView.class);
    target.psvTeamHome = Utils.findRequiredViewAsType(source, R.id.psv_team_home, "field 'psvTeamHome'", PullToRefreshScrollView.class);
    target.linearTeam = Utils.findRequiredViewAsType(source, R.id.linear_team, "field 'linearTeam'", LinearLayout.class);
    // These ids have a click handler but no field in the activity, so only the view with its
    // listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_withdrawal, "method 'onClick'");
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_achievement, "method 'onClick'");
    view2131300055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qrcode, "method 'onClick'");
    view2131297901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    view2131298805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view references lets the views be released; any activity code that
    // runs later has to cope with these being null.
    target.imageAvatar = null;
    target.textName = null;
    target.textPhone = null;
    target.textTime = null;
    target.textCommission = null;
    target.textWithdrawal = null;
    target.textTeam = null;
    target.textPersonal = null;
    target.textTeamTotal = null;
    target.textTeamNumber = null;
    target.textMoney = null;
    target.textDetail = null;
    target.textNumber = null;
    target.textMonth = null;
    target.rvList = null;
    target.psvHome = null;
    target.linearPersonal = null;
    target.rvTeamList = null;
    target.psvTeamHome = null;
    target.linearTeam = null;

    // Each listener is removed before the stored view is dropped, so the views no longer hold a
    // listener that refers to target.
    view2131300159.setOnClickListener(null);
    view2131300159 = null;
    view2131300155.setOnClickListener(null);
    view2131300155 = null;
    view2131300128.setOnClickListener(null);
    view2131300128 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
    view2131300055.setOnClickListener(null);
    view2131300055 = null;
    view2131297901.setOnClickListener(null);
    view2131297901 = null;
    view2131298805.setOnClickListener(null);
    view2131298805 = null;

    // Clearing target last is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
