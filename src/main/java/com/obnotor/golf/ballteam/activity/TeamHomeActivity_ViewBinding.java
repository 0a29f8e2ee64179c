/*
 * Connects TeamHomeActivity's annotated view fields to views found under the source view and
 * routes taps on four of them to the activity's onClick. Each clickable view is also kept in its
 * own field so unbind can remove its listener. unbind then nulls every bound field and the target,
 * and refuses to run a second time.
 */
package com.obnotor.golf.ballteam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.ClearEditText;

public class TeamHomeActivity_ViewBinding<T extends TeamHomeActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views, held only so unbind can detach their listeners.
   */
  private View view2824;

  private View view2817;

  private View view2807;

  private View view2772;

  @UiThread
  public TeamHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message, so a layout mismatch fails at bind time rather than later as a null
    // field.
    target.teamPsv = Utils.findRequiredViewAsType(source, R.id.team_home, "field 'teamPsv'", PullToRefreshScrollView.class);
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    view2824 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap usually opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'mIdvBanner'", IndicatorView.class);
    target.lvMyTeam = Utils.findRequiredViewAsType(source, R.id.lv_myTeam, "field 'lvMyTeam'", NoScrollListView.class);
    target.lvOtherTeam = Utils.findRequiredViewAsType(source, R.id.lv_otherTeam, "field 'lvOtherTeam'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_createTeam, "field 'tvCreateTeam' and method 'onClick'");
    target.tvCreateTeam = Utils.castView(view, R.id.tv_createTeam, "field 'tvCreateTeam'", TextView.class);
    view2817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamSearch = Utils.findRequiredViewAsType(source, R.id.team_searchView, "field 'teamSearch'", ClearEditText.class);
    target.llHomeTeam = Utils.findRequiredViewAsType(source, R.id.ll_home_team, "field 'llHomeTeam'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_other_check_more, "field 'tVCheckMore' and method 'onClick'");
    target.tVCheckMore = Utils.castView(view, R.id.tv_other_check_more, "field 'tVCheckMore'", TextView.class);
    view2807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_team, "field 'noTeam' and method 'onClick'");
    target.noTeam = Utils.castView(view, R.id.no_team, "field 'noTeam'", LinearLayout.class);
    view2772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tv_textName, "field 'tvTextName'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tvMyteam = Utils.findRequiredViewAsType(source, R.id.tv_myteam, "field 'tvMyteam'", TextView.class);
    // Bound as a plain View, with no cast, because the field's type is View.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teamPsv = null;
    target.mVpBanner = null;
    target.iv_common_back = null;
    target.mIdvBanner = null;
    target.lvMyTeam = null;
    target.lvOtherTeam = null;
    target.tvCreateTeam = null;
    target.teamSearch = null;
    target.llHomeTeam = null;
    target.tVCheckMore = null;
    target.noTeam = null;
    target.tvTextName = null;
    target.iv_logo = null;
    target.tvMyteam = null;
    target.div = null;

    // Removing the listeners breaks the link from the views back to the activity that the
    // anonymous listeners hold.
    view2824.setOnClickListener(null);
    view2824 = null;
    view2817.setOnClickListener(null);
    view2817 = null;
    view2807.setOnClickListener(null);
    view2807 = null;
    view2772.setOnClickListener(null);
    view2772 = null;

    this.target = null;
  }
}
