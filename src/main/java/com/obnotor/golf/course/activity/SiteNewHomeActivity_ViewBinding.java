/*
 * Connects SiteNewHomeActivity's annotated view fields and click methods to the views under a
 * given root. The constructor finds each required view by id and casts it into the target's field.
 * For each clickable view it also keeps the view in a private field and installs a
 * DebouncingOnClickListener that forwards to sort, click or onClick. unbind reverses this: it
 * nulls every bound field, removes each stored listener, and drops the target, so a second unbind
 * throws.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnotor.golf.R;

public class SiteNewHomeActivity_ViewBinding<T extends SiteNewHomeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings are cleared.
   */
  protected T target;

  /**
   * Each of the twelve private view fields keeps one clickable view so that unbind can remove its
   * listener; views with no listener are not kept.
   */
  private View view2131300997;

  private View view2131301000;

  private View view2131301001;

  private View view2131300999;

  private View view2131300998;

  private View view2131300426;

  private View view2131298199;

  private View view2131300522;

  private View view2131299270;

  private View view2131300925;

  private View view2131299272;

  private View view2131297907;

  @UiThread
  public SiteNewHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlSiteList = Utils.findRequiredViewAsType(source, R.id.rl_site_list, "field 'rlSiteList'", RelativeLayout.class);
    target.rvSite = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvSite'", RecyclerView.class);
    target.rvListCity = Utils.findRequiredViewAsType(source, R.id.rv_list_city, "field 'rvListCity'", RecyclerView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.llPopularSite = Utils.findRequiredViewAsType(source, R.id.ll_popular_site, "field 'llPopularSite'", LinearLayout.class);
    target.rvPopularCity = Utils.findRequiredViewAsType(source, R.id.rv_popular_city, "field 'rvPopularCity'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sort'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131300997 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_recommend, "field 'tvRecommend' and method 'click'");
    target.tvRecommend = Utils.castView(view, R.id.tv_sort_recommend, "field 'tvRecommend'", TextView.class);
    view2131301000 = view;
    // The four sort tabs all forward the clicked view to click(), which chooses the sort by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_star, "field 'tvStar' and method 'click'");
    target.tvStar = Utils.castView(view, R.id.tv_sort_star, "field 'tvStar'", TextView.class);
    view2131301001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvPrice' and method 'click'");
    target.tvPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvPrice'", TextView.class);
    view2131300999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_distance, "field 'tvDistance' and method 'click'");
    target.tvDistance = Utils.castView(view, R.id.tv_sort_distance, "field 'tvDistance'", TextView.class);
    view2131300998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvCity gets both handlers, in this order: click() reloads with the current sortType, then
    // onClick() starts the city picker with request code 2.
    view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'tvCity', method 'click', and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_common_btn, "field 'tvCity'", TextView.class);
    view2131300426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.iv_common_back, "field 'imgBack'", ImageView.class);
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_tip, "field 'tvEmptyTip' and method 'onClick'");
    target.tvEmptyTip = Utils.castView(view, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    view2131300522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    // vWhite is declared as a plain View, so no cast is needed.
    target.vWhite = Utils.findRequiredView(source, R.id.view_white, "field 'vWhite'");
    target.imageNo = Utils.findRequiredViewAsType(source, R.id.image_no, "field 'imageNo'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", SmartRefreshLayout.class);
    // Views bound only for clicks, such as this one, get no field in the activity.
    view = Utils.findRequiredView(source, R.id.now_more, "method 'onClick'");
    view2131299270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131300925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_popular_more, "method 'onClick'");
    view2131299272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The customer-service button goes to onClick, which checks login before opening chat.
    view = Utils.findRequiredView(source, R.id.image_site_customer_service, "method 'onClick'");
    view2131297907 = view;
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
    // A second call finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSiteList = null;
    target.rvSite = null;
    target.rvListCity = null;
    target.llSort = null;
    target.llPopularSite = null;
    target.rvPopularCity = null;
    target.tvSort = null;
    target.llAll = null;
    target.tvRecommend = null;
    target.tvStar = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.tvCity = null;
    target.imgBack = null;
    target.llEmpty = null;
    target.tvEmptyTip = null;
    target.llCity = null;
    target.vWhite = null;
    target.imageNo = null;
    target.image = null;
    target.homePsv = null;

    // Removing the listeners stops these views from keeping the activity reachable after unbind.
    view2131300997.setOnClickListener(null);
    view2131300997 = null;
    view2131301000.setOnClickListener(null);
    view2131301000 = null;
    view2131301001.setOnClickListener(null);
    view2131301001 = null;
    view2131300999.setOnClickListener(null);
    view2131300999 = null;
    view2131300998.setOnClickListener(null);
    view2131300998 = null;
    view2131300426.setOnClickListener(null);
    view2131300426 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300522.setOnClickListener(null);
    view2131300522 = null;
    view2131299270.setOnClickListener(null);
    view2131299270 = null;
    view2131300925.setOnClickListener(null);
    view2131300925 = null;
    view2131299272.setOnClickListener(null);
    view2131299272 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
