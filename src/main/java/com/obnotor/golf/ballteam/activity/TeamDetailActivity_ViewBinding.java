/*
 * Binds TeamDetailActivity's fields to views in its inflated layout and routes taps on four of
 * them to its onClick. Every lookup is required, so a missing id or a view of the wrong type fails
 * at bind time with a message naming the field. The clickable views are also kept in this class,
 * so unbind can remove their listeners after nulling the activity's fields. After unbind the
 * object cannot be used again.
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
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.CommonItem;
import com.obnotor.golf.view.ObservableScrollView;

public class TeamDetailActivity_ViewBinding<T extends TeamDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the views that got click listeners, so that unbind can detach those
   * listeners.
   */
  private View itemTeamFeiView;

  private View imgBackView;

  private View imgSettingView;

  private View tvApplayTeamView;

  @UiThread
  public TeamDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    // The view is found as a plain View, then cast, so the same object serves the typed field and
    // the listener cleanup.
    view = Utils.findRequiredView(source, R.id.item_team_fei, "field 'itemTeamFei' and method 'onClick'");
    target.itemTeamFei = Utils.castView(view, R.id.item_team_fei, "field 'itemTeamFei'", CommonItem.class);
    itemTeamFeiView = view;
    // The debouncing listener drops a further click that comes before the previous one has
    // finished dispatching, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.lvTeamMember = Utils.findRequiredViewAsType(source, R.id.lv_team_member, "field 'lvTeamMember'", NoScrollListView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.title, "field 'layout'", RelativeLayout.class);
    target.teamDetailHomePsv = Utils.findRequiredViewAsType(source, R.id.team_home_detail, "field 'teamDetailHomePsv'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.iv_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'img_setting' and method 'onClick'");
    target.img_setting = Utils.castView(view, R.id.iv_setting, "field 'img_setting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applay_team, "field 'tvApplayTeam' and method 'onClick'");
    target.tvApplayTeam = Utils.castView(view, R.id.tv_applay_team, "field 'tvApplayTeam'", TextView.class);
    tvApplayTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_apply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    target.ll_team_detail = Utils.findRequiredViewAsType(source, R.id.ll_team_detail, "field 'll_team_detail'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.iv_back_ground = Utils.findRequiredViewAsType(source, R.id.iv_back_ground, "field 'iv_back_ground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivDetail = null;
    target.itemTeamFei = null;
    target.lvTeamMember = null;
    target.tvDetailTitle = null;
    target.tvDetailAddress = null;
    target.layout = null;
    target.teamDetailHomePsv = null;
    target.img_back = null;
    target.img_setting = null;
    target.tvApplayTeam = null;
    target.ll_apply = null;
    target.ll_team_detail = null;
    target.tvIntroduce = null;
    target.iv_back_ground = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners after unbind.
    itemTeamFeiView.setOnClickListener(null);
    itemTeamFeiView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    tvApplayTeamView.setOnClickListener(null);
    tvApplayTeamView = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}
