/*
 * Connects MatchIntentActivity's fields to views found in the source view. It routes clicks on the
 * handicap item, the birth-date item, the OK button and the back area to the activity's single
 * onViewClicked handler. The handler switches on the view id. unbind clears every bound field,
 * detaches the four click listeners and drops the target, and calling unbind a second time throws.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

public class MatchIntentActivity_ViewBinding<T extends MatchIntentActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners later.
   */
  private View ciAlmostView;

  private View ciIdentityView;

  private View tvOkView;

  private View rlLeftView;

  @UiThread
  public MatchIntentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view variable is reused for each lookup that also needs a click listener.
    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.ctName = Utils.findRequiredViewAsType(source, R.id.ct_name, "field 'ctName'", CommonEditTextItem.class);
    target.ctId = Utils.findRequiredViewAsType(source, R.id.ct_id, "field 'ctId'", CommonEditTextItem.class);
    target.ctPhone = Utils.findRequiredViewAsType(source, R.id.ct_phone, "field 'ctPhone'", CommonEditTextItem.class);
    // The view is found once and then cast, so the same instance both fills the field and gets the
    // listener. The description string only appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ci_almost, "field 'ciAlmost' and method 'onViewClicked'");
    target.ciAlmost = Utils.castView(view, R.id.ci_almost, "field 'ciAlmost'", CommonItem.class);
    ciAlmostView = view;
    // Butter Knife's debouncing listener ignores a click that comes in while another bound click
    // is still being dispatched, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ci_identity, "field 'ciIdentity' and method 'onViewClicked'");
    target.ciIdentity = Utils.castView(view, R.id.ci_identity, "field 'ciIdentity'", CommonItem.class);
    ciIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    // The back area has no field in the activity, so it is only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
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
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's references are nulled so it no longer holds the views after unbinding.
    target.rlCommonTitle = null;
    target.ctName = null;
    target.ctId = null;
    target.ctPhone = null;
    target.ciAlmost = null;
    target.ciIdentity = null;
    target.tvOk = null;
    target.rbMale = null;
    target.rbFemale = null;

    // Listeners are removed before the stored views are released, so no click can reach the
    // activity after unbinding.
    ciAlmostView.setOnClickListener(null);
    ciAlmostView = null;
    ciIdentityView.setOnClickListener(null);
    ciIdentityView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}
