/*
 * Connects DateScoringActivity's three view fields and its single click handler to a view tree,
 * and undoes that on unbind. The constructor fills rvPersonnel, rvPersonnelOften and rlCommonTitle
 * with required lookups. It then puts a debouncing listener on each of seven clickable views, and
 * every listener forwards to onViewClicked, which switches on the view id. Each clickable view is
 * kept in its own field only so that unbind can remove its listener. unbind clears target first,
 * so calling it twice throws IllegalStateException.
 */
package com.obnotor.golf.datastatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class DateScoringActivity_ViewBinding<T extends DateScoringActivity> implements Unbinder {
  protected T target;

  private View view2131298620;

  private View view2131298905;

  private View view2131298718;

  private View view2131298796;

  private View view2131298858;

  private View view2131300431;

  private View view2131296882;

  @UiThread
  public DateScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the required lookup throw, with the field name in
    // the message, so the layout must contain all three views.
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    target.rvPersonnelOften = Utils.findRequiredViewAsType(source, R.id.rv_personnel_often, "field 'rvPersonnelOften'", RecyclerView.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    // Each clickable view must exist too; the string names the bound method for that lookup's
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131298620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onViewClicked'");
    view2131298905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fictitious, "method 'onViewClicked'");
    view2131298718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maillist, "method 'onViewClicked'");
    view2131298796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'onViewClicked'");
    view2131298858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131300431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search view is bound last but dispatches through the same switch in onViewClicked as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.ce_search, "method 'onViewClicked'");
    view2131296882 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail fast.
    this.target = null;

    target.rvPersonnel = null;
    target.rvPersonnelOften = null;
    target.rlCommonTitle = null;

    // Detaching all seven listeners means the views no longer reach the activity through them.
    view2131298620.setOnClickListener(null);
    view2131298620 = null;
    view2131298905.setOnClickListener(null);
    view2131298905 = null;
    view2131298718.setOnClickListener(null);
    view2131298718 = null;
    view2131298796.setOnClickListener(null);
    view2131298796 = null;
    view2131298858.setOnClickListener(null);
    view2131298858 = null;
    view2131300431.setOnClickListener(null);
    view2131300431 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
  }
}
