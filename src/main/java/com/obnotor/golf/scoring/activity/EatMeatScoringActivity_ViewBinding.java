/*
 * Wires EatMeatScoringActivity to its layout: it fills the activity's ten view fields from the
 * source view and routes clicks on ten views to onViewClicked. The clicked views are kept in
 * fields so unbind can remove their listeners before it clears the activity's fields and its own
 * target. Calling unbind a second time throws an IllegalStateException.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

/**
 * Typed on T, so a subclass of the activity can be bound with the same fields and handler.
 */
public class EatMeatScoringActivity_ViewBinding<T extends EatMeatScoringActivity> implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it, and a later unbind call checks for that.
   */
  protected T target;

  /**
   * Each clicked view is kept in its own field so unbind can detach its listener; the field names
   * are used as they stand.
   */
  private View view2131231172;

  private View view2131231930;

  private View view2131231558;

  private View view2131231500;

  private View view2131231350;

  private View view2131231198;

  private View view2131231286;

  private View view2131231400;

  private View view2131231230;

  private View view2131231773;

  /**
   * Must run on the UI thread, since it reads views and sets listeners on them.
   */
  @UiThread
  public EatMeatScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view is not a TextView;
    // the string names the field in that error.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvBogeyPlus = Utils.findRequiredViewAsType(source, R.id.tv_bogey_plus, "field 'tvBogeyPlus'", TextView.class);
    target.tvBogey = Utils.findRequiredViewAsType(source, R.id.tv_bogey, "field 'tvBogey'", TextView.class);
    target.tvPar = Utils.findRequiredViewAsType(source, R.id.tv_par, "field 'tvPar'", TextView.class);
    target.tvBirdie = Utils.findRequiredViewAsType(source, R.id.tv_birdie, "field 'tvBirdie'", TextView.class);
    target.tvEagie = Utils.findRequiredViewAsType(source, R.id.tv_eagie, "field 'tvEagie'", TextView.class);
    target.tvWithout = Utils.findRequiredViewAsType(source, R.id.tv_without, "field 'tvWithout'", TextView.class);
    target.tvContain = Utils.findRequiredViewAsType(source, R.id.tv_contain, "field 'tvContain'", TextView.class);
    target.tvSome = Utils.findRequiredViewAsType(source, R.id.tv_some, "field 'tvSome'", TextView.class);
    // The title bar is bound so the activity can pad it by the status bar height.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    // All ten clickable views go to one onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131231172 = view;
    // Debouncing drops a tap that arrives before Butter Knife's posted re-enable runs, so a quick
    // double tap on a score row opens one picker.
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
    // The five score rows reach onViewClicked, which then opens a picker dialog for the tapped
    // row.
    view = Utils.findRequiredView(source, R.id.ll_bogey_plus, "method 'onViewClicked'");
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bogey, "method 'onViewClicked'");
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_par, "method 'onViewClicked'");
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birdie, "method 'onViewClicked'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eagie, "method 'onViewClicked'");
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three option rows reach the same handler and set roudezhi directly, without a dialog.
    view = Utils.findRequiredView(source, R.id.ll_without, "method 'onViewClicked'");
    view2131231400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contain, "method 'onViewClicked'");
    view2131231230 = view;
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
  }

  /**
   * CallSuper means a subclass overriding unbind has to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails loudly on a second call instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, and any code that runs later and touches
    // them would throw.
    target.tvCommonTitle = null;
    target.tvBogeyPlus = null;
    target.tvBogey = null;
    target.tvPar = null;
    target.tvBirdie = null;
    target.tvEagie = null;
    target.tvWithout = null;
    target.tvContain = null;
    target.tvSome = null;
    target.rlCommonTitle = null;

    // Each listener is removed before its reference is dropped, so none of the views still point
    // at the activity.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231930.setOnClickListener(null);
    view2131231930 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231773.setOnClickListener(null);
    view2131231773 = null;

    // Nulling target marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
