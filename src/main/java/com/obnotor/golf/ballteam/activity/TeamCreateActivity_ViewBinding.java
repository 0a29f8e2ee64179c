/*
 * Binds TeamCreateActivity's annotated fields to views from the layout using Butter Knife and
 * sends clicks on four views to the activity's onClick. The constructor looks up each view by id
 * and fails, naming the quoted field or method, when a required view is missing or of the wrong
 * type. unbind clears the fields and detaches the click listeners, and can run only once.
 */
package com.obnotor.golf.ballteam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

public class TeamCreateActivity_ViewBinding<T extends TeamCreateActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View coTeamCityView;

  private View coBirthView;

  private View coChadianView;

  private View rlsLogoView;

  @UiThread
  public TeamCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edTeamName = Utils.findRequiredViewAsType(source, R.id.ed_team_name, "field 'edTeamName'", CommonEditTextItem.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_edit_avatar, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.co_team_city, "field 'coTeamCity' and method 'onClick'");
    target.coTeamCity = Utils.castView(view, R.id.co_team_city, "field 'coTeamCity'", CommonItem.class);
    coTeamCityView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.ed_team_introduction, "field 'edTeamIntroduction'", EditText.class);
    target.edRealName = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'edRealName'", CommonEditTextItem.class);
    view = Utils.findRequiredView(source, R.id.co_birth, "field 'coBirth' and method 'onClick'");
    target.coBirth = Utils.castView(view, R.id.co_birth, "field 'coBirth'", CommonItem.class);
    coBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CommonEditTextItem.class);
    view = Utils.findRequiredView(source, R.id.co_chadian, "field 'coChadian' and method 'onClick'");
    target.coChadian = Utils.castView(view, R.id.co_chadian, "field 'coChadian'", CommonItem.class);
    coChadianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    // The logo row only receives clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.rls_logo, "method 'onClick'");
    rlsLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array order is female then male, which onPersionInfo and the gender mapping depend on.
    target.rbGender = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbGender'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbGender'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edTeamName = null;
    target.imgLogo = null;
    target.coTeamCity = null;
    target.edTeamIntroduction = null;
    target.edRealName = null;
    target.coBirth = null;
    target.edPhone = null;
    target.coChadian = null;
    target.rg_gender = null;
    target.rbGender = null;

    // Removing the listeners drops their references to the activity.
    coTeamCityView.setOnClickListener(null);
    coTeamCityView = null;
    coBirthView.setOnClickListener(null);
    coBirthView = null;
    coChadianView.setOnClickListener(null);
    coChadianView = null;
    rlsLogoView.setOnClickListener(null);
    rlsLogoView = null;

    this.target = null;
  }
}
