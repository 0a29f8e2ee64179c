/*
 * Binds MatchTeamActivity's views for Butter Knife. The constructor finds the title bar and both
 * team lists by id and stores them in the activity's fields. It also routes taps on the back
 * button and the search box to onViewClicked, passing the tapped view so that method can switch on
 * its id. unbind clears these fields, detaches both listeners and nulls target, so it can run only
 * once.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class MatchTeamActivity_ViewBinding<T extends MatchTeamActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can remove the listeners set on them.
   */
  private View ivCommonBack;

  private View ceSearch;

  @UiThread
  public MatchTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.lvMyTeam = Utils.findRequiredViewAsType(source, R.id.lv_myTeam, "field 'lvMyTeam'", NoScrollListView.class);
    target.lvOtherTeam = Utils.findRequiredViewAsType(source, R.id.lv_otherTeam, "field 'lvOtherTeam'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    ivCommonBack = view;
    // DebouncingOnClickListener drops a second tap that comes right after the first, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ce_search, "method 'onViewClicked'");
    ceSearch = view;
    // The search box shares onViewClicked with the back button; the id of p0 decides which action
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.lvMyTeam = null;
    target.lvOtherTeam = null;

    ivCommonBack.setOnClickListener(null);
    ivCommonBack = null;
    ceSearch.setOnClickListener(null);
    ceSearch = null;

    this.target = null;
  }
}
