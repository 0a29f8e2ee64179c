/*
 * Binds the title bar, the three tab texts and the list into a PlayScoringActivity, and sends
 * clicks on the tabs, the back icon and the right title text to its onViewClicked. Five listener
 * views are kept in fields so unbind can detach them; only the three tabs are also stored on the
 * activity. Every lookup is required, so the constructor fails on the first id that is missing
 * from the layout or has the wrong type.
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

public class PlayScoringActivity_ViewBinding<T extends PlayScoringActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  protected T target;

  private View view2131300665;

  private View view2131300629;

  private View view2131300916;

  private View view2131298199;

  private View view2131300428;

  @UiThread
  public PlayScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    // One lookup serves both the tvLeft field and its click listener, and the description string
    // names both in any error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131300665 = view;
    // Debouncing stops a quick double tap from calling onViewClicked, and through it the
    // presenter, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    view2131300629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131300916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    // The back icon and right title text are only needed for their listeners, so they are not cast
    // or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
    view2131300428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCommonTitle = null;
    target.tvLeft = null;
    target.tvIn = null;
    target.tvRight = null;
    target.rvPersonnel = null;

    // Each listener captures the target, so all five are removed to let the activity be released.
    view2131300665.setOnClickListener(null);
    view2131300665 = null;
    view2131300629.setOnClickListener(null);
    view2131300629 = null;
    view2131300916.setOnClickListener(null);
    view2131300916 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300428.setOnClickListener(null);
    view2131300428 = null;
  }
}
