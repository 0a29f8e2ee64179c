/*
 * Binds CourtScoringActivity's six view fields and routes clicks on four ids to its onViewClicked.
 * It keeps those four clicked views in private fields so unbind can remove their listeners. The
 * constructor must run first, and unbind may run only once, after which it clears the fields and
 * the listeners.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CourtScoringActivity_ViewBinding<T extends CourtScoringActivity> implements Unbinder {
  /**
   * Non-null until unbind, which treats null as bindings already cleared.
   */
  protected T target;

  private View view2131298620;

  private View view2131298728;

  private View view2131298812;

  private View view2131296882;

  @UiThread
  public CourtScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These six lookups only fill fields; none of these views gets a listener here, so their
    // clicks are handled by the layouts below.
    target.tvGoOften = Utils.findRequiredViewAsType(source, R.id.tv_go_often, "field 'tvGoOften'", TextView.class);
    target.viGoOften = Utils.findRequiredViewAsType(source, R.id.vi_go_often, "field 'viGoOften'", TextView.class);
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    target.viNearby = Utils.findRequiredViewAsType(source, R.id.vi_nearby, "field 'viNearby'", TextView.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    // ll_back, ll_go_often, ll_nearby and ce_search are click-only bindings; the listener filters
    // rapid repeated clicks before forwarding them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131298620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_often, "method 'onViewClicked'");
    view2131298728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby, "method 'onViewClicked'");
    view2131298812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ce_search, "method 'onViewClicked'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * An override must call this method; a repeated call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoOften = null;
    target.viGoOften = null;
    target.tvNearby = null;
    target.viNearby = null;
    target.rvPersonnel = null;
    target.rlCommonTitle = null;

    // Detaching each listener breaks the reference from the view back to the target activity.
    view2131298620.setOnClickListener(null);
    view2131298620 = null;
    view2131298728.setOnClickListener(null);
    view2131298728 = null;
    view2131298812.setOnClickListener(null);
    view2131298812 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;

    this.target = null;
  }
}
