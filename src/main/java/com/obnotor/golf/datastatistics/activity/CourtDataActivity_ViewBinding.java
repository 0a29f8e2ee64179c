/*
 * Connects a CourtDataActivity to its layout: the constructor looks up six views by ID into the
 * activity's fields and routes clicks on four more views to onViewClicked. The four clickable
 * views are kept in fields so unbind can detach their listeners, clear the activity's view fields
 * and drop the target; a second unbind throws IllegalStateException.
 */
package com.obnotor.golf.datastatistics.activity;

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

public class CourtDataActivity_ViewBinding<T extends CourtDataActivity> implements Unbinder {
  protected T target;

  private View view2131298620;

  private View view2131298728;

  private View view2131298812;

  private View view2131296882;

  @UiThread
  public CourtDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from source or the view is not of the
    // stated type; the string names the field in that error.
    target.tvGoOften = Utils.findRequiredViewAsType(source, R.id.tv_go_often, "field 'tvGoOften'", TextView.class);
    target.viGoOften = Utils.findRequiredViewAsType(source, R.id.vi_go_often, "field 'viGoOften'", TextView.class);
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    target.viNearby = Utils.findRequiredViewAsType(source, R.id.vi_nearby, "field 'viNearby'", TextView.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131298620 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on; all
    // four listeners call the same method, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_often, "method 'onViewClicked'");
    view2131298728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby, "method 'onViewClicked'");
    view2131298812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ce_search, "method 'onViewClicked'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first, so a second call fails with a clear message instead of failing on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoOften = null;
    target.viGoOften = null;
    target.tvNearby = null;
    target.viNearby = null;
    target.rvPersonnel = null;
    target.rlCommonTitle = null;

    // Removing each listener drops its reference to the target, and nulling the fields lets the
    // views be freed along with the activity.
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
