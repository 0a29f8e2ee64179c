/*
 * Wires DonateThePotActivity to its layout: it fills the activity's six view fields from the
 * source view and routes clicks on five views to onViewClicked. Those five views are kept in
 * fields so unbind can remove their listeners, and unbind then clears the activity's fields and
 * its own target. Calling unbind twice throws.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class DonateThePotActivity_ViewBinding<T extends DonateThePotActivity> implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and later unbind calls check for that.
   */
  protected T target;

  /**
   * Clicked views are held here only so unbind can remove their listeners; each field name is kept
   * as it stands.
   */
  private View view2131231172;

  private View view2131231930;

  private View view2131231767;

  private View view2131231773;

  private View view2131231187;

  @UiThread
  public DonateThePotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type, and its error message names the field string given here.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.tvSome = Utils.findRequiredViewAsType(source, R.id.tv_some, "field 'tvSome'", TextView.class);
    target.tvAn = Utils.findRequiredViewAsType(source, R.id.tv_an, "field 'tvAn'", TextView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", EditText.class);
    // All five clickable views call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131231172 = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across its listeners and
    // turns it back on by posting to the view. A second tap before that post runs, on this view or
    // another, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
    view2131231930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole, "method 'onViewClicked'");
    view2131231767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_some, "method 'onViewClicked'");
    view2131231773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_an, "method 'onViewClicked'");
    view2131231187 = view;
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
    // A second unbind fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, so code that runs later and touches them
    // would throw.
    target.rlCommonTitle = null;
    target.rvPersonnel = null;
    target.tvWhole = null;
    target.tvSome = null;
    target.tvAn = null;
    target.tvSpot = null;

    // Each listener is removed before its view reference is dropped, so the view no longer points
    // at the activity.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231930.setOnClickListener(null);
    view2131231930 = null;
    view2131231767.setOnClickListener(null);
    view2131231767 = null;
    view2131231773.setOnClickListener(null);
    view2131231773 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;

    // Clearing target marks the binding as released for the check above.
    this.target = null;
  }
}
