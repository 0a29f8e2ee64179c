/*
 * Connects TeamSettingActivity's fields to the views of an inflated layout and sends clicks back
 * to it. The constructor looks up each view in source by resource id, casts it to the field's type
 * and stores it on target. Four of these views also get a debouncing listener: the avatar edit
 * image, the city item, the member manager item and the jurisdiction item. Each listener calls
 * target.onClick with the clicked view, so one handler receives all four clicks. Those four views
 * are also kept in private fields so unbind can detach their listeners. unbind clears every target
 * field, the listeners and the target, and works only once.
 */
package com.obnotor.golf.ballteam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

public class TeamSettingActivity_ViewBinding<T extends TeamSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the avatar edit view only so unbind can remove its click listener; the three fields
   * below do the same for the city, member manager and jurisdiction views.
   */
  private View view2131297950;

  private View view2131298074;

  private View view2131300710;

  private View view2131300936;

  @UiThread
  public TeamSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edTeamName = Utils.findRequiredViewAsType(source, R.id.ed_team_name, "field 'edTeamName'", CommonEditTextItem.class);
    // The view is found as a plain View first because the same instance is both cast into the
    // field and kept for the listener; the description names both uses for the error raised if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.img_edit_avatar, "field 'imgEditAvatar' and method 'onClick'");
    target.imgEditAvatar = Utils.castView(view, R.id.img_edit_avatar, "field 'imgEditAvatar'", ImageView.class);
    view2131297950 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_city, "field 'itemCity' and method 'onClick'");
    target.itemCity = Utils.castView(view, R.id.item_city, "field 'itemCity'", CommonItem.class);
    view2131298074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", EditText.class);
    target.tvConscribe = Utils.findRequiredViewAsType(source, R.id.tv_conscribe, "field 'tvConscribe'", CommonItem.class);
    view = Utils.findRequiredView(source, R.id.tv_member_manager, "field 'tvMemberManager' and method 'onClick'");
    target.tvMemberManager = Utils.castView(view, R.id.tv_member_manager, "field 'tvMemberManager'", CommonItem.class);
    view2131300710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberVisible = Utils.findRequiredViewAsType(source, R.id.member_visible, "field 'memberVisible'", CommonItem.class);
    view = Utils.findRequiredView(source, R.id.tv_set_Jurisdiction, "field 'tvSetJurisdiction' and method 'onClick'");
    target.tvSetJurisdiction = Utils.castView(view, R.id.tv_set_Jurisdiction, "field 'tvSetJurisdiction'", CommonItem.class);
    view2131300936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rls_avatar = Utils.findRequiredViewAsType(source, R.id.rls_avatar, "field 'rls_avatar'", RelativeLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.title_introduce = Utils.findRequiredViewAsType(source, R.id.title_introduce, "field 'title_introduce'", CommonItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edTeamName = null;
    target.imgEditAvatar = null;
    target.itemCity = null;
    target.edIntroduce = null;
    target.tvConscribe = null;
    target.tvMemberManager = null;
    target.memberVisible = null;
    target.tvSetJurisdiction = null;
    target.rls_avatar = null;
    target.tip = null;
    target.title_introduce = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131298074.setOnClickListener(null);
    view2131298074 = null;
    view2131300710.setOnClickListener(null);
    view2131300710 = null;
    view2131300936.setOnClickListener(null);
    view2131300936 = null;

    this.target = null;
  }
}
