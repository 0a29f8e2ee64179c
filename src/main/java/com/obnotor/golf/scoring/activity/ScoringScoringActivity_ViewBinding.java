/*
 * Binds the scoring screen's views into a ScoringScoringActivity and routes nine clickable views
 * to that activity's single onViewClicked handler. The constructor looks up each view under the
 * given root and fails with a message naming the field or method if a view is absent or of the
 * wrong type. It keeps every clickable view in a private field so that unbind can later detach its
 * listener. unbind may run only once: it nulls the activity's view fields, clears each listener it
 * set and drops the target, so a second call throws.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.scoring.plug_in_unit.MyTextViewScoring;
import com.obnotor.golf.scoring.plug_in_unit.ScoringNumberView;
import com.obnotor.golf.scoring.plug_in_unit.WheelView;

/**
 * The type parameter lets a subclass of ScoringScoringActivity reuse this binding. target stays
 * referenced until unbind clears it.
 */
public class ScoringScoringActivity_ViewBinding<T extends ScoringScoringActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field keeps a clicked view only so that unbind can remove its listener. The
   * activity never sees these fields.
   */
  private View view2131298226;

  private View view2131298225;

  private View view2131298227;

  private View view2131298199;

  private View view2131298924;

  private View view2131298795;

  private View view2131300861;

  private View view2131298864;

  private View view2131298850;

  /**
   * Must run on the UI thread. source is the root whose descendants are searched, and target
   * receives the fields and the click callbacks.
   */
  @UiThread
  public ScoringScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws at once when the view is missing or has another type, so a layout
    // change shows up here rather than as a later null field.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.wheel3d = Utils.findRequiredViewAsType(source, R.id.wheel3d, "field 'wheel3d'", WheelView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHolepar = Utils.findRequiredViewAsType(source, R.id.tv_holepar, "field 'tvHolepar'", TextView.class);
    target.tvStandardbunker = Utils.findRequiredViewAsType(source, R.id.tv_standardbunker, "field 'tvStandardbunker'", TextView.class);
    target.ivServe = Utils.findRequiredViewAsType(source, R.id.iv_serve, "field 'ivServe'", MyTextViewScoring.class);
    target.tvPar = Utils.findRequiredViewAsType(source, R.id.tv_par, "field 'tvPar'", TextView.class);
    target.tvPutterPar = Utils.findRequiredViewAsType(source, R.id.tv_putter_par, "field 'tvPutterPar'", ScoringNumberView.class);
    target.tvPenaltyPar = Utils.findRequiredViewAsType(source, R.id.tv_penalty_par, "field 'tvPenaltyPar'", ScoringNumberView.class);
    target.tvBunkerPar = Utils.findRequiredViewAsType(source, R.id.tv_bunker_par, "field 'tvBunkerPar'", ScoringNumberView.class);
    target.tvCuttingRodPar = Utils.findRequiredViewAsType(source, R.id.tv_cutting_rod_par, "field 'tvCuttingRodPar'", ScoringNumberView.class);
    // The view is found and cast in two steps so that the raw View can be kept for its listener
    // and for unbind. The description names both the field and the method, so an error message
    // points at both uses.
    view2131298226 = Utils.findRequiredView(source, R.id.iv_fairway_left, "field 'ivFairwayLeft' and method 'onViewClicked'");
    target.ivFairwayLeft = Utils.castView(view2131298226, R.id.iv_fairway_left, "field 'ivFairwayLeft'", ImageView.class);
    // ButterKnife's debouncing listener ignores further clicks on bound views until the main
    // thread has handled a post queued by the first click, so a quick double tap reaches the
    // activity once.
    view2131298226.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward the clicked view to the same method, so onViewClicked has to
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view2131298225 = Utils.findRequiredView(source, R.id.iv_fairway_in, "field 'ivFairwayIn' and method 'onViewClicked'");
    target.ivFairwayIn = Utils.castView(view2131298225, R.id.iv_fairway_in, "field 'ivFairwayIn'", ImageView.class);
    view2131298225.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298227 = Utils.findRequiredView(source, R.id.iv_fairway_right, "field 'ivFairwayRight' and method 'onViewClicked'");
    target.ivFairwayRight = Utils.castView(view2131298227, R.id.iv_fairway_right, "field 'ivFairwayRight'", ImageView.class);
    view2131298227.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoin = Utils.findRequiredViewAsType(source, R.id.ll_goin, "field 'llGoin'", LinearLayout.class);
    // The back, upper, lower, preservation, reduce and plus views get no activity field. Only
    // their click is bound, so this private field is the one reference kept to each.
    view2131298199 = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298924 = Utils.findRequiredView(source, R.id.ll_upper, "method 'onViewClicked'");
    view2131298924.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298795 = Utils.findRequiredView(source, R.id.ll_lower, "method 'onViewClicked'");
    view2131298795.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131300861 = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onViewClicked'");
    view2131300861.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298864 = Utils.findRequiredView(source, R.id.ll_reduce, "method 'onViewClicked'");
    view2131298864.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298850 = Utils.findRequiredView(source, R.id.ll_plus, "method 'onViewClicked'");
    view2131298850.setOnClickListener(new DebouncingOnClickListener() {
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
    // The null target marks an earlier unbind, and that makes a repeated call an error instead of
    // a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlCommonTitle = null;
    target.wheel3d = null;
    target.tvTitle = null;
    target.tvHolepar = null;
    target.tvStandardbunker = null;
    target.ivServe = null;
    target.tvPar = null;
    target.tvPutterPar = null;
    target.tvPenaltyPar = null;
    target.tvBunkerPar = null;
    target.tvCuttingRodPar = null;
    target.ivFairwayLeft = null;
    target.ivFairwayIn = null;
    target.ivFairwayRight = null;
    target.llGoin = null;

    // Clearing the listeners drops the anonymous listeners, which hold target. The views therefore
    // no longer keep the activity reachable after unbinding.
    view2131298226.setOnClickListener(null);
    view2131298226 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131298227.setOnClickListener(null);
    view2131298227 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131298924.setOnClickListener(null);
    view2131298924 = null;
    view2131298795.setOnClickListener(null);
    view2131298795 = null;
    view2131300861.setOnClickListener(null);
    view2131300861 = null;
    view2131298864.setOnClickListener(null);
    view2131298864 = null;
    view2131298850.setOnClickListener(null);
    view2131298850 = null;

    // This is cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
