/*
 * Connects CommonlyUsedActivity's view fields and its onViewClicked handler to views found under
 * the given source view, and undoes this in unbind. The constructor looks up each required view by
 * id and stores it in the target's field where one exists. For the five clickable ids it also
 * keeps the view in a private field and attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind clears those fields and listeners, so it must follow the
 * constructor and may run only once.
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

public class CommonlyUsedActivity_ViewBinding<T extends CommonlyUsedActivity> implements Unbinder {
  /**
   * Stays non-null from the constructor until unbind; unbind uses null as its already-cleared
   * marker.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind can detach its listener; there is
   * one field for each of the five click ids.
   */
  private View view2131300665;

  private View view2131300629;

  private View view2131300916;

  private View view2131298199;

  private View view2131300428;

  @UiThread
  public CommonlyUsedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field that a missing or wrongly typed view was meant for
    // when the lookup fails.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    // tv_left is both a field and a click source: findRequiredView locates it, castView checks it
    // is a TextView, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131300665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    view2131300629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131300916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    // iv_common_back and tv_common_right have only click bindings, so no target field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
    view2131300428 = view;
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

    target.rlCommonTitle = null;
    target.tvLeft = null;
    target.tvIn = null;
    target.tvRight = null;
    target.rvPersonnel = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target activity.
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

    this.target = null;
  }
}
