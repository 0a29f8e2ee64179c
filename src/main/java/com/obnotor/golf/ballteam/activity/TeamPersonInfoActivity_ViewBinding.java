/*
 * Connects each view field of TeamPersonInfoActivity to its view by ID in source.
 * findRequiredViewAsType and castView throw when a view is missing or has another class, naming
 * the field in the message. The rl_item_photo row also gets a DebouncingOnClickListener that
 * forwards to target.onClick. unbind nulls every field, takes the listener off the row and drops
 * the target, so the bindings no longer reach the activity.
 */
package com.obnotor.golf.ballteam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class TeamPersonInfoActivity_ViewBinding<T extends TeamPersonInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the photo row view so that unbind can remove the click listener it was given.
   */
  private View view2131299669;

  @UiThread
  public TeamPersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each field must have a matching ID in source, or construction fails before the activity uses
    // any view.
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_teamIcon, "field 'ivTeamIcon'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvMemberJob = Utils.findRequiredViewAsType(source, R.id.tv_member_job, "field 'tvMemberJob'", TextView.class);
    target.rlItemTeamMember = Utils.findRequiredViewAsType(source, R.id.rl_item_team_member, "field 'rlItemTeamMember'", RelativeLayout.class);
    target.tvMemberAge = Utils.findRequiredViewAsType(source, R.id.tv_member_age, "field 'tvMemberAge'", TextView.class);
    target.tvMemberPersonsign = Utils.findRequiredViewAsType(source, R.id.tv_member_personsign, "field 'tvMemberPersonsign'", TextView.class);
    target.tvTeamPersonCity = Utils.findRequiredViewAsType(source, R.id.tv_team_person_city, "field 'tvTeamPersonCity'", CommonItem.class);
    target.tvTeamPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_team_person_phone, "field 'tvTeamPersonPhone'", CommonItem.class);
    target.tvTeamPersonChadian = Utils.findRequiredViewAsType(source, R.id.tv_team_person_chadian, "field 'tvTeamPersonChadian'", CommonItem.class);
    target.llPhotoAbi = Utils.findRequiredViewAsType(source, R.id.ll_photoAbi, "field 'llPhotoAbi'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The photo row is looked up once as a plain View; the description names both the field and
    // the click method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_item_photo, "field 'rlItemPhoto' and method 'onClick'");
    // The same instance is cast for the field, kept in view2131299669 and given the listener, so
    // all three refer to one view.
    target.rlItemPhoto = Utils.castView(view, R.id.rl_item_photo, "field 'rlItemPhoto'", RelativeLayout.class);
    view2131299669 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap opens MyPhotoActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTeamPersonRongyu = Utils.findRequiredViewAsType(source, R.id.tv_team_person_rongyu, "field 'tvTeamPersonRongyu'", CommonItem.class);
    target.tvTeamPersonOther = Utils.findRequiredViewAsType(source, R.id.tv_team_person_other, "field 'tvTeamPersonOther'", CommonItem.class);
    target.tvHoner = Utils.findRequiredViewAsType(source, R.id.tv_honer, "field 'tvHoner'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Everything below is cleared and target is nulled last, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTeamIcon = null;
    target.tvMemberName = null;
    target.ivGender = null;
    target.tvMemberJob = null;
    target.rlItemTeamMember = null;
    target.tvMemberAge = null;
    target.tvMemberPersonsign = null;
    target.tvTeamPersonCity = null;
    target.tvTeamPersonPhone = null;
    target.tvTeamPersonChadian = null;
    target.llPhotoAbi = null;
    target.ivRight = null;
    target.rlItemPhoto = null;
    target.tvTeamPersonRongyu = null;
    target.tvTeamPersonOther = null;
    target.tvHoner = null;
    target.tvOther = null;

    // Removing the listener stops the row's listener from holding the target after unbind, and
    // stops a late tap from calling onClick on it.
    view2131299669.setOnClickListener(null);
    view2131299669 = null;

    this.target = null;
  }
}
