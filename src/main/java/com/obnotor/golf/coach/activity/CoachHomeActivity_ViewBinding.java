/*
 * Connects CoachHomeActivity's annotated fields and click handler to views found under a source
 * view, and later undoes that. The constructor looks up each required view, casts it into the
 * target's field, and for the four clickable views keeps a reference and adds a debouncing
 * listener that forwards to target.onClick. unbind clears the fields, removes those listeners and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class CoachHomeActivity_ViewBinding<T extends CoachHomeActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131300426;

  private View view2131299270;

  private View view2131299357;

  private View view2131300417;

  @UiThread
  public CoachHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view and is used in the
    // error raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.tv_common_btn, "field 'cityTv'", TextView.class);
    view2131300426 = view;
    // DebouncingOnClickListener forwards through doClick, so quick repeated taps do not start
    // several screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_pd_coach = Utils.findRequiredViewAsType(source, R.id.lv_pd_coach, "field 'lv_pd_coach'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.now_more, "field 'now_more' and method 'onClick'");
    target.now_more = Utils.castView(view, R.id.now_more, "field 'now_more'", TextView.class);
    view2131299270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pei_da_more, "field 'pei_da_more' and method 'onClick'");
    target.pei_da_more = Utils.castView(view, R.id.pei_da_more, "field 'pei_da_more'", TextView.class);
    view2131299357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_xc_coach = Utils.findRequiredViewAsType(source, R.id.lv_xc_coach, "field 'lv_xc_coach'", NoScrollListView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    // The search view gets only a click binding and no field, because the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_coach_home_search, "method 'onClick'");
    view2131300417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityTv = null;
    target.lv_pd_coach = null;
    target.now_more = null;
    target.pei_da_more = null;
    target.lv_xc_coach = null;
    target.mXBanner = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the target.
    view2131300426.setOnClickListener(null);
    view2131300426 = null;
    view2131299270.setOnClickListener(null);
    view2131299270 = null;
    view2131299357.setOnClickListener(null);
    view2131299357 = null;
    view2131300417.setOnClickListener(null);
    view2131300417 = null;

    this.target = null;
  }
}
