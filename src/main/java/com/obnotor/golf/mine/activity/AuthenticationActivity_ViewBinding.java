/*
 * Binds AuthenticationActivity. The two real-name entries are stored in the activity's fields, and
 * they and the certification item route clicks to target.onViewClicked. Each clicked view is also
 * kept in a private field so unbind can remove its listener. unbind then clears the target and
 * throws if it runs again.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  protected T target;

  private View view2131298671;

  private View view2131298646;

  private View view2131298658;

  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView, so the layout must supply these ids with those types.
    view = Utils.findRequiredView(source, R.id.ll_coach_real_name, "field 'llCoachRealName' and method 'onViewClicked'");
    target.llCoachRealName = Utils.castView(view, R.id.ll_coach_real_name, "field 'llCoachRealName'", TextView.class);
    view2131298671 = view;
    // Debouncing ignores further clicks until the main looper re-enables them, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_caddie_real_name, "field 'llCaddieRealName' and method 'onViewClicked'");
    target.llCaddieRealName = Utils.castView(view, R.id.ll_caddie_real_name, "field 'llCaddieRealName'", TextView.class);
    view2131298646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This item has no field in the activity, so its view is kept only for removing the listener.
    view = Utils.findRequiredView(source, R.id.ll_certification_item, "method 'onViewClicked'");
    view2131298658 = view;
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
    // The target is set to null at the end of unbind, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCoachRealName = null;
    target.llCaddieRealName = null;

    // The listeners capture the target, so they are detached before the view references are
    // dropped.
    view2131298671.setOnClickListener(null);
    view2131298671 = null;
    view2131298646.setOnClickListener(null);
    view2131298646 = null;
    view2131298658.setOnClickListener(null);
    view2131298658 = null;

    this.target = null;
  }
}
