/*
 * Binds TeamMemberManagerActivity's noLvMember field to the no_lv_member view and clears it on
 * unbind. A missing view, or one that is not a NoScrollListView, makes the constructor throw.
 */
package com.obnotor.golf.ballteam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class TeamMemberManagerActivity_ViewBinding<T extends TeamMemberManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamMemberManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.noLvMember = Utils.findRequiredViewAsType(source, R.id.no_lv_member, "field 'noLvMember'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noLvMember = null;

    this.target = null;
  }
}
