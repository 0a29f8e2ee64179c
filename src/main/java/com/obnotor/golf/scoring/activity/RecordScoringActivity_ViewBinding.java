/*
 * Binds the views of a RecordScoringActivity, found under a root view, into the activity's fields
 * and routes clicks on four of them to its single onViewClicked handler. unbind later detaches
 * those listeners and clears every field the constructor set. The constructor must run before the
 * target reads its view fields, and unbind may run only once.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class RecordScoringActivity_ViewBinding<T extends RecordScoringActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove the listeners attached to them.
   */
  private View view2131298217;

  private View view2131298864;

  private View view2131298850;

  private View view2131298199;

  @UiThread
  public RecordScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener. The Utils lookups throw
    // when a required id is missing or has the wrong type, so a layout change shows up at bind
    // time.
    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dian, "field 'ivDian' and method 'onViewClicked'");
    target.ivDian = Utils.castView(view, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    view2131298217 = view;
    // Each listener ignores rapid repeat clicks and then passes the clicked view on, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'llReduce' and method 'onViewClicked'");
    target.llReduce = Utils.castView(view, R.id.ll_reduce, "field 'llReduce'", LinearLayout.class);
    view2131298864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plus, "field 'llPlus' and method 'onViewClicked'");
    target.llPlus = Utils.castView(view, R.id.ll_plus, "field 'llPlus'", LinearLayout.class);
    view2131298850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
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
    // A second unbind fails here instead of calling into view references that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.flView = null;
    target.ivDian = null;
    target.tvReduce = null;
    target.llReduce = null;
    target.tvPlus = null;
    target.llPlus = null;

    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131298864.setOnClickListener(null);
    view2131298864 = null;
    view2131298850.setOnClickListener(null);
    view2131298850 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;

    this.target = null;
  }
}
