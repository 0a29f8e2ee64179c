/*
 * Connects the views of the SiteHomeActivity layout to its fields and click methods, and later
 * undoes that. The constructor looks up each id in source and stores the view in the target's
 * field. For clickable ids it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls sort, click or onClick on the target. unbind nulls the
 * target's fields, detaches every listener it kept and drops the target, so calling unbind a
 * second time throws.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;

public class SiteHomeActivity_ViewBinding<T extends SiteHomeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then uses null to detect that the bindings are already cleared.
   */
  protected T target;

  /**
   * Each private view field holds one clickable view so unbind can remove its listener. For
   * tv_search and text_city these fields are the only references kept.
   */
  private View view2131300997;

  private View view2131301002;

  private View view2131301000;

  private View view2131300999;

  private View view2131301001;

  private View view2131300998;

  private View view2131300406;

  private View view2131297937;

  private View view2131300925;

  private View view2131300522;

  private View view2131300065;

  @UiThread
  public SiteHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view before it is cast, stored and given a
    // listener.
    View view;
    target.abSite = Utils.findRequiredViewAsType(source, R.id.ab_site, "field 'abSite'", AppBarLayout.class);
    target.rlSiteList = Utils.findRequiredViewAsType(source, R.id.rl_site_list, "field 'rlSiteList'", RelativeLayout.class);
    target.rlSiteTop = Utils.findRequiredViewAsType(source, R.id.rl_site_list_top, "field 'rlSiteTop'", RelativeLayout.class);
    target.xbSite = Utils.findRequiredViewAsType(source, R.id.xb_site, "field 'xbSite'", XBanner.class);
    target.rvSite = Utils.findRequiredViewAsType(source, R.id.gv_zone_site, "field 'rvSite'", RecyclerView.class);
    target.rvListCity = Utils.findRequiredViewAsType(source, R.id.rv_list_city, "field 'rvListCity'", RecyclerView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    // Looked up as a plain View first, because the same view is both cast into the target's field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sort'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131300997 = view;
    // The debouncing listener passes clicks to doClick while guarding against rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
    // tv_sort and tv_sort_top both call sort, so either label toggles the same panel.
    view = Utils.findRequiredView(source, R.id.tv_sort_top, "field 'tvSortTop' and method 'sort'");
    target.tvSortTop = Utils.castView(view, R.id.tv_sort_top, "field 'tvSortTop'", TextView.class);
    view2131301002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // All four sort views call click with the clicked view, and click's id switch then picks the
    // sort code.
    view = Utils.findRequiredView(source, R.id.tv_sort_recommend, "field 'tvRecommend' and method 'click'");
    target.tvRecommend = Utils.castView(view, R.id.tv_sort_recommend, "field 'tvRecommend'", TextView.class);
    view2131301000 = view;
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
    target.tvCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_city_title, "field 'tvCityTitle'", TextView.class);
    // tv_city gets a single listener that calls click and then onClick. click has no case for this
    // id, so only onClick's picker launch has an effect.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity', method 'click', and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131300406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297937 = view;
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
    // Found without a type check, since the field is a plain View.
    target.vWhite = Utils.findRequiredView(source, R.id.view_white, "field 'vWhite'");
    // tv_search and text_city have no field on the target. Only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131300925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_city, "method 'onClick'");
    view2131300065 = view;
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
    // Calling unbind a second time fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the activity stop holding the layout after unbinding.
    target.abSite = null;
    target.rlSiteList = null;
    target.rlSiteTop = null;
    target.xbSite = null;
    target.rvSite = null;
    target.rvListCity = null;
    target.llSort = null;
    target.tvSort = null;
    target.tvSortTop = null;
    target.llAll = null;
    target.tvRecommend = null;
    target.tvStar = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.tvCityTitle = null;
    target.tvCity = null;
    target.imgBack = null;
    target.llEmpty = null;
    target.tvEmptyTip = null;
    target.llCity = null;
    target.vWhite = null;

    // Removing each listener means no view keeps calling into the target through these anonymous
    // classes.
    view2131300997.setOnClickListener(null);
    view2131300997 = null;
    view2131301002.setOnClickListener(null);
    view2131301002 = null;
    view2131301000.setOnClickListener(null);
    view2131301000 = null;
    view2131300999.setOnClickListener(null);
    view2131300999 = null;
    view2131301001.setOnClickListener(null);
    view2131301001 = null;
    view2131300998.setOnClickListener(null);
    view2131300998 = null;
    view2131300406.setOnClickListener(null);
    view2131300406 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131300925.setOnClickListener(null);
    view2131300925 = null;
    view2131300522.setOnClickListener(null);
    view2131300522 = null;
    view2131300065.setOnClickListener(null);
    view2131300065 = null;

    // Clearing the target marks the bindings as released for the check at the top of unbind.
    this.target = null;
  }
}
