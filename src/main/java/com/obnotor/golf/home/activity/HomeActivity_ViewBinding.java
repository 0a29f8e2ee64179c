/*
 * Binds HomeActivity's tab bar. The four tab containers, the unread badges, the tab icons and
 * labels, and the housekeep image are stored in the activity's fields. Five views send their
 * clicks to ClickTabCantainer through debouncing listeners: the four tab LinearLayouts and the
 * middle housekeep container. Because they all share one method, that method has to tell the tabs
 * apart by the clicked view. unbind clears every field, removes the five listeners and clears
 * target. The quoted strings are only the text of the exception thrown when a view is missing or
 * has the wrong type, so they need not match the field names.
 */
package com.obnotor.golf.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields exist only so that unbind can detach the click listeners; the activity never
   * reads them.
   */
  private View homeTabView;

  private View momentsTabView;

  private View housekeepTabView;

  private View mineTabView;

  private View middleHousekeepView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because the same view is both a field and a source of clicks.
    view = Utils.findRequiredView(source, R.id.ll_home_tab_home, "field 'homeTabLl' and method 'ClickTabCantainer'");
    target.ll_home_tab_home = Utils.castView(view, R.id.ll_home_tab_home, "field 'homeTabLl'", LinearLayout.class);
    homeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_moments, "field 'momentsTabLl' and method 'ClickTabCantainer'");
    target.ll_home_tab_moments = Utils.castView(view, R.id.ll_home_tab_moments, "field 'momentsTabLl'", LinearLayout.class);
    momentsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_housekeep, "field 'housekeepTabLl' and method 'ClickTabCantainer'");
    target.ll_home_tab_housekeep = Utils.castView(view, R.id.ll_home_tab_housekeep, "field 'housekeepTabLl'", LinearLayout.class);
    housekeepTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_mine, "field 'mineTabLl' and method 'ClickTabCantainer'");
    target.ll_home_tab_mine = Utils.castView(view, R.id.ll_home_tab_mine, "field 'mineTabLl'", LinearLayout.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
    // Badges, icons and labels are stored without listeners; they are display-only here.
    target.momentUnread = Utils.findRequiredViewAsType(source, R.id.moment_unread, "field 'momentUnread'", TextView.class);
    target.mine_unread = Utils.findRequiredViewAsType(source, R.id.mine_unread, "field 'mineUnread'", ImageView.class);
    target.ib_assignments_driver = Utils.findRequiredViewAsType(source, R.id.ib_assignments_driver, "field 'ib_assignments_driver'", ImageView.class);
    target.nav_bar_img = Utils.findRequiredViewAsType(source, R.id.nav_bar_img, "field 'nav_bar_img'", ImageView.class);
    target.ib_leave_driver = Utils.findRequiredViewAsType(source, R.id.ib_leave_driver, "field 'ib_leave_driver'", ImageView.class);
    target.ib_housekeep_assignments_driver = Utils.findRequiredViewAsType(source, R.id.ib_housekeep_assignments_driver, "field 'ib_housekeep_assignments_driver'", ImageView.class);
    target.ib_person_driver = Utils.findRequiredViewAsType(source, R.id.ib_person_driver, "field 'ib_person_driver'", ImageView.class);
    target.tv_home_tab_home = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_home, "field 'tv_home_tab_home'", TextView.class);
    target.tv_home_tab_moments = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_moments, "field 'tv_home_tab_moments'", TextView.class);
    target.tv_home_tab_mine = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_mine, "field 'tv_home_tab_mine'", TextView.class);
    target.tv_home_tab_housekeep = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_housekeep, "field 'tv_home_tab_housekeep'", TextView.class);
    target.momentHousekeep = Utils.findRequiredViewAsType(source, R.id.moment_housekeep, "field 'momentHousekeep'", ImageView.class);
    // The middle housekeep container is not stored in any activity field; it only forwards clicks,
    // so its message names just the method.
    view = Utils.findRequiredView(source, R.id.ll_home_tab_middle_housekeep, "method 'ClickTabCantainer'");
    middleHousekeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_home_tab_home = null;
    target.ll_home_tab_moments = null;
    target.ll_home_tab_housekeep = null;
    target.ll_home_tab_mine = null;
    target.momentUnread = null;
    target.mine_unread = null;
    target.ib_assignments_driver = null;
    target.nav_bar_img = null;
    target.ib_leave_driver = null;
    target.ib_housekeep_assignments_driver = null;
    target.ib_person_driver = null;
    target.tv_home_tab_home = null;
    target.tv_home_tab_moments = null;
    target.tv_home_tab_mine = null;
    target.tv_home_tab_housekeep = null;
    target.momentHousekeep = null;

    // Each stored view has its listener removed before its reference is dropped, so none of them
    // keeps calling the activity.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    momentsTabView.setOnClickListener(null);
    momentsTabView = null;
    housekeepTabView.setOnClickListener(null);
    housekeepTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
    middleHousekeepView.setOnClickListener(null);
    middleHousekeepView = null;

    this.target = null;
  }
}
