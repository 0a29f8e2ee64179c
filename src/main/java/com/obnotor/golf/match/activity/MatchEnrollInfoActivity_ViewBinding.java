/*
 * Binds the activity's annotated view fields to views found in the given root view, and clears
 * them again. The constructor looks up each id, checks its type, and assigns it to the matching
 * field. applyItems is filled as an array of four items in a fixed order. unbind sets every bound
 * field and the stored target to null, so a second call fails.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.CommonItem;

/**
 * Generic in the target type, so it also accepts subclasses of the activity.
 */
public class MatchEnrollInfoActivity_ViewBinding<T extends MatchEnrollInfoActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear the same object's fields; set to null once unbinding is done.
   */
  protected T target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from the source
   * view or the view has the wrong type, and the quoted field text is used in that error message.
   */
  @UiThread
  public MatchEnrollInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    target.tvMatchState = Utils.findRequiredViewAsType(source, R.id.tv_match_state, "field 'tvMatchState'", TextView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMatchTip = Utils.findRequiredViewAsType(source, R.id.tv_match_tip, "field 'tvMatchTip'", TextView.class);
    target.tvMatchEnrollPersonName = Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_person_name, "field 'tvMatchEnrollPersonName'", CommonItem.class);
    target.tvMatchEnrollPersonSex = Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_person_sex, "field 'tvMatchEnrollPersonSex'", CommonItem.class);
    target.tvMatchEnrollPersonAge = Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_person_age, "field 'tvMatchEnrollPersonAge'", CommonItem.class);
    target.tvMatchEnrollPersonContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_person_contract_phone, "field 'tvMatchEnrollPersonContractPhone'", CommonItem.class);
    target.tvMatchEnrollPersonChaDian = Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_person_chadian, "field 'tvMatchEnrollPersonChaDian'", CommonItem.class);
    target.tvMatchEnrollName = Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_name, "field 'tvMatchEnrollName'", CommonItem.class);
    target.tvMatchEnrollMember = Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_member, "field 'tvMatchEnrollMember'", CommonItem.class);
    target.noLvMember = Utils.findRequiredViewAsType(source, R.id.no_lv_member, "field 'noLvMember'", NoScrollListView.class);
    target.tvMatchEnrollBack = Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_back, "field 'tvMatchEnrollBack'", EditText.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.co_withdraw_time, "field 'itemTime'", CommonItem.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // Array order matches the @BindViews id list: time, total fee, discount, amount paid;
    // initApplyView depends on these positions.
    target.applyItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_time, "field 'applyItems'", CommonItem.class),
        Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_all_money, "field 'applyItems'", CommonItem.class),
        Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_discount_money, "field 'applyItems'", CommonItem.class),
        Utils.findRequiredViewAsType(source, R.id.tv_match_enroll_real_money, "field 'applyItems'", CommonItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMatchTitle = null;
    target.tvMatchState = null;
    target.tvAdTitle = null;
    target.tvAd = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvMatchTip = null;
    target.tvMatchEnrollPersonName = null;
    target.tvMatchEnrollPersonSex = null;
    target.tvMatchEnrollPersonAge = null;
    target.tvMatchEnrollPersonContractPhone = null;
    target.tvMatchEnrollPersonChaDian = null;
    target.tvMatchEnrollName = null;
    target.tvMatchEnrollMember = null;
    target.noLvMember = null;
    target.tvMatchEnrollBack = null;
    target.itemTime = null;
    target.tvReasonTitle = null;
    target.tvReason = null;
    target.applyItems = null;

    // Cleared last, after every field, so a later call hits the guard above.
    this.target = null;
  }
}
