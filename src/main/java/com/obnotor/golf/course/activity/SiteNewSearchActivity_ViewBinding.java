/*
 * Binds the search activity's view fields to their views in the layout and routes clicks to its
 * methods. The four sort tabs go to click(View), the sort label goes to sort(), and the service
 * button goes to onViewClicked. The constructor must run on the UI thread and fills the target's
 * fields in layout-lookup order. Each clickable view is also kept in a field of this class so that
 * unbind can detach its listener. unbind then nulls every bound field and the target, and a second
 * call throws.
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
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.view.ClearEditText;

public class SiteNewSearchActivity_ViewBinding<T extends SiteNewSearchActivity> implements Unbinder {
  /**
   * Null after unbind; unbind treats that as the marker that the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of the six view fields holds one view that received a click listener here, so unbind can
   * remove exactly those listeners.
   */
  private View view2131301000;

  private View view2131301001;

  private View view2131300999;

  private View view2131300998;

  private View view2131300997;

  private View view2131297907;

  @UiThread
  public SiteNewSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A lookup fails when the id is missing from the layout or the view has another type, so the
    // layout must contain every one of these ids.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.rvSite = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvSite'", RecyclerView.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'tvEmpty'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.layoutSite = Utils.findRequiredViewAsType(source, R.id.layout_site, "field 'layoutSite'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast to its field type and
    // then stored for unbind. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_sort_recommend, "field 'tvRecommend' and method 'click'");
    target.tvRecommend = Utils.castView(view, R.id.tv_sort_recommend, "field 'tvRecommend'", TextView.class);
    view2131301000 = view;
    // The debouncing wrapper filters rapid repeat taps before forwarding the view to the activity.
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
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sort'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131300997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
    target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", SmartRefreshLayout.class);
    // The service button has no field on the activity; it is kept only here so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.image_site_customer_service, "method 'onViewClicked'");
    view2131297907 = view;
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
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point any activity code that runs sees null views, which is why onLoadFinished
    // checks homePsv.
    target.imgBack = null;
    target.ceSearch = null;
    target.llHot = null;
    target.rvSite = null;
    target.flHot = null;
    target.tvEmpty = null;
    target.tvTip = null;
    target.layoutTop = null;
    target.layoutSite = null;
    target.tvRecommend = null;
    target.tvStar = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.llSort = null;
    target.tvSort = null;
    target.homePsv = null;

    // Listeners are removed so the views no longer refer to the activity through their click
    // callbacks.
    view2131301000.setOnClickListener(null);
    view2131301000 = null;
    view2131301001.setOnClickListener(null);
    view2131301001 = null;
    view2131300999.setOnClickListener(null);
    view2131300999 = null;
    view2131300998.setOnClickListener(null);
    view2131300998 = null;
    view2131300997.setOnClickListener(null);
    view2131300997 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;

    this.target = null;
  }
}
