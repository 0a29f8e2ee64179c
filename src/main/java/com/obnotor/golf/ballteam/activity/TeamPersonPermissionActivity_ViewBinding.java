/*
 * Fills the activity's seven view fields with views found by ID in the given source view;
 * findRequiredViewAsType fails at once if a view is missing or has another type. unbind clears
 * those fields again.
 */
package com.obnotor.golf.ballteam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.CommonItem;

public class TeamPersonPermissionActivity_ViewBinding<T extends TeamPersonPermissionActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; held only until unbind.
   */
  protected T target;

  @UiThread
  public TeamPersonPermissionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamCost = Utils.findRequiredViewAsType(source, R.id.tv_team_cost, "field 'tvTeamCost'", CommonItem.class);
    target.tvTeamManager = Utils.findRequiredViewAsType(source, R.id.tv_team_manager, "field 'tvTeamManager'", CommonItem.class);
    target.tvPermationRemove = Utils.findRequiredViewAsType(source, R.id.tv_permation_remove, "field 'tvPermationRemove'", CommonItem.class);
    target.nvRole = Utils.findRequiredViewAsType(source, R.id.nv_role, "field 'nvRole'", NoScrollListView.class);
    target.ll_manager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and drops the target, so a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvTeamName = null;
    target.tvTeamCost = null;
    target.tvTeamManager = null;
    target.tvPermationRemove = null;
    target.nvRole = null;
    target.ll_manager = null;

    this.target = null;
  }
}
