/*
 * Connects the activity's annotated fields and click handler to views found in a source view, and
 * disconnects them again in unbind. Six views are looked up by id and type and written into the
 * target's fields. Six clickable views get listeners that all forward to onViewClicked, which
 * branches on the view id. Each clickable view is kept in a field so that unbind can remove its
 * listener later.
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

/**
 * The type bound is IntentScoringActivity, so the fields written here are the ones that class
 * declares with BindView.
 */
public class IntentScoringActivity_ViewBinding<T extends IntentScoringActivity> implements Unbinder {
  protected T target;

  /**
   * Holds a clicked view only so unbind can detach its listener; it is set in the constructor and
   * nulled in unbind.
   */
  private View view2131298199;

  private View view2131298689;

  private View view2131298910;

  private View view2131298853;

  private View view2131298767;

  private View view2131300761;

  @UiThread
  public IntentScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is by id and expected type, and the quoted text names the field in the error
    // raised when the view is missing.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCourt = Utils.findRequiredViewAsType(source, R.id.et_court, "field 'etCourt'", TextView.class);
    target.etPrivacy = Utils.findRequiredViewAsType(source, R.id.et_privacy, "field 'etPrivacy'", TextView.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // A DebouncingOnClickListener passes a click on to doClick and drops further clicks that
    // follow it too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_court, "method 'onViewClicked'");
    view2131298689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view2131298910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onViewClicked'");
    view2131298853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intent, "method 'onViewClicked'");
    view2131298767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    view2131300761 = view;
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
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.etName = null;
    target.etCourt = null;
    target.etPrivacy = null;
    target.rvPersonnel = null;
    target.etTime = null;

    // Removing the listeners stops the views from keeping a reference to the activity once the
    // bindings are cleared.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131298689.setOnClickListener(null);
    view2131298689 = null;
    view2131298910.setOnClickListener(null);
    view2131298910 = null;
    view2131298853.setOnClickListener(null);
    view2131298853 = null;
    view2131298767.setOnClickListener(null);
    view2131298767 = null;
    view2131300761.setOnClickListener(null);
    view2131300761 = null;

    this.target = null;
  }
}
