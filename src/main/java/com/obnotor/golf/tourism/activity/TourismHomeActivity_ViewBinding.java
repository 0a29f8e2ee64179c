/*
 * Wires TourismHomeActivity's view fields and two click handlers to views found in a source view,
 * and undoes that wiring on unbind. The constructor looks up each id as a required view, so a
 * layout that lacks any of them fails at bind time instead of later on a null field. The two
 * clicked views are kept in fields because unbind must detach their listeners, which hold the
 * target. unbind may run once; after it, every bound field on the target is null.
 */
package com.obnotor.golf.tourism.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.common.widget.NoScrollListView;

public class TourismHomeActivity_ViewBinding<T extends TourismHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view7f0903c4;

  /**
   * Customer-service image view, kept for the same reason.
   */
  private View view7f090452;

  @UiThread
  public TourismHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tourHomePsv = Utils.findRequiredViewAsType(source, R.id.tour_home, "field 'tourHomePsv'", PullToRefreshScrollView.class);
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
    target.mIdvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'mIdvBanner'", IndicatorView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.llRecommendation = Utils.findRequiredViewAsType(source, R.id.ll_recommendation, "field 'llRecommendation'", LinearLayout.class);
    target.tvRecommendMore = Utils.findRequiredViewAsType(source, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextView.class);
    target.rlIn = Utils.findRequiredViewAsType(source, R.id.rl_inbound, "field 'rlIn'", RelativeLayout.class);
    target.rlOut = Utils.findRequiredViewAsType(source, R.id.rl_overseas, "field 'rlOut'", RelativeLayout.class);
    target.svZone = Utils.findRequiredViewAsType(source, R.id.sv_tour_subject, "field 'svZone'", NoScrollListView.class);
    target.div = Utils.findRequiredView(source, R.id.view_div, "field 'div'");
    // The back button listener calls the no-argument onClick, while the customer-service listener
    // below passes the clicked view on to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0903c4 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_site_customer_service, "method 'onViewClicked'");
    view7f090452 = view;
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
    // A null target means unbind already ran, so a second teardown is rejected with an exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tourHomePsv = null;
    target.mVpBanner = null;
    target.mIdvBanner = null;
    target.img = null;
    target.tvTitle = null;
    target.llRecommendation = null;
    target.tvRecommendMore = null;
    target.rlIn = null;
    target.rlOut = null;
    target.svZone = null;
    target.div = null;

    // Each anonymous listener captures target, so clearing the listeners stops these views from
    // keeping the activity reachable after unbind.
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f090452.setOnClickListener(null);
    view7f090452 = null;

    this.target = null;
  }
}
