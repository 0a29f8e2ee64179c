/*
 * Connects a ChartingActivity instance to the views of its layout, and later disconnects it. The
 * constructor looks up each id in source and stores the view, or a five-element array of views, in
 * the target's fields. It attaches debounced click listeners that all call target.onClick, and
 * keeps each clicked view in a private field. unbind must follow the constructor exactly once: it
 * clears the target's fields, removes the five listeners through the kept views, and drops the
 * target.
 */
package com.obnotor.golf.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ChartingActivity_ViewBinding<T extends ChartingActivity> implements Unbinder {
  /**
   * This is set to null at the end of unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of the five view fields holds the exact view that got a click listener, so unbind can
   * remove it. The listener captures target, so leaving it attached would keep the activity
   * reachable from the view.
   */
  private View view7f080661;

  private View view7f080623;

  private View view7f080622;

  private View view7f080626;

  private View view7f080628;

  @UiThread
  public ChartingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is absent
    // or the view has another type. A layout that lacks any of these ids therefore fails here, not
    // later through a null field.
    target.chartComment = Utils.findRequiredViewAsType(source, R.id.comment_listView, "field 'chartComment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_back'", ImageView.class);
    view7f080661 = view;
    // Rapid repeated clicks are suppressed. onClick receives the clicked view itself, so it can
    // tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_common_image_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.iv_common_image_right, "field 'tvRight'", ImageView.class);
    view7f080623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_comments, rl_conversation and rl_groups get a listener but no field of their own; the
    // same view instances go into rlTabs below. rl_income and rl_customer appear only in rlTabs
    // and get no listener.
    view = Utils.findRequiredView(source, R.id.rl_comments, "method 'onClick'");
    view7f080622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conversation, "method 'onClick'");
    view7f080626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_groups, "method 'onClick'");
    view7f080628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTabs, rlTabs and unreads are each built from five lookups in a fixed order, so an
    // element's index is its position in these argument lists. Reordering the arguments changes
    // which view each index reaches.
    target.tvTabs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.comments, "field 'tvTabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.direct_messages, "field 'tvTabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.group_chat, "field 'tvTabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.income_chat, "field 'tvTabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.customer_chat, "field 'tvTabs'", TextView.class));
    target.rlTabs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlTabs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_conversation, "field 'rlTabs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_groups, "field 'rlTabs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rlTabs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'rlTabs'", RelativeLayout.class));
    target.unreads = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.unread_comments, "field 'unreads'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.unread_conversation, "field 'unreads'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.unread_groups, "field 'unreads'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.unread_income, "field 'unreads'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.unread_customer, "field 'unreads'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chartComment = null;
    target.iv_back = null;
    target.llGone = null;
    target.rl_title = null;
    target.llBg = null;
    target.tvRight = null;
    target.tvTabs = null;
    target.rlTabs = null;
    target.unreads = null;

    // Each listener is removed before its reference is dropped, because after the assignment the
    // view can no longer be reached.
    view7f080661.setOnClickListener(null);
    view7f080661 = null;
    view7f080623.setOnClickListener(null);
    view7f080623 = null;
    view7f080622.setOnClickListener(null);
    view7f080622 = null;
    view7f080626.setOnClickListener(null);
    view7f080626 = null;
    view7f080628.setOnClickListener(null);
    view7f080628 = null;

    this.target = null;
  }
}
