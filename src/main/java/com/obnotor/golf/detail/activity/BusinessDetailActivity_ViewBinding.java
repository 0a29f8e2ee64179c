/*
 * Binds the views of a BusinessDetailActivity layout to the activity's fields and wires their
 * clicks, then undoes both in unbind. The constructor looks up each required view in source by
 * resource id and casts it to the field's type. It also keeps each view that gets a click listener
 * in a private field so unbind can detach it later. Every listener forwards to the single
 * target.onViewClicked, so that method must tell views apart by the View it receives. unbind may
 * run once after construction; a second call finds target null and throws.
 */
package com.obnotor.golf.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.ceshi.FloatButton;

/**
 * The type parameter lets the same binding fill fields on any subclass of BusinessDetailActivity.
 */
public class BusinessDetailActivity_ViewBinding<T extends BusinessDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * This field and the nine below hold the clickable views only so unbind can remove their
   * listeners and drop the references; the activity never reads them.
   */
  private View imageZhifuView;

  private View ivCommonBackView;

  private View llPhoneView;

  private View llNavigationView;

  private View llCollectView;

  private View llRecommendView;

  private View llReportView;

  private View ivCommonImageRightView;

  private View layoutWholeView;

  private View textEnterView;

  /**
   * Must run on the UI thread, after the layout exists, so that source contains every id. The
   * description string names the field or method in the error ButterKnife raises when a view is
   * missing or has the wrong type.
   */
  @UiThread
  public BusinessDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup; it holds the latest found view until that view is copied
    // into its own field.
    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.textPopularity = Utils.findRequiredViewAsType(source, R.id.text_popularity, "field 'textPopularity'", TextView.class);
    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", WebView.class);
    target.rvBottomList = Utils.findRequiredViewAsType(source, R.id.rv_bottom_list, "field 'rvBottomList'", RecyclerView.class);
    target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", PullToRefreshScrollView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvEvaluateAttitude = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_attitude, "field 'tvEvaluateAttitude'", TextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    // imageZhifu is both a field and a click source, so it is found as a plain View first and then
    // cast to FloatButton. The same object goes to the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.image_zhifu, "field 'imageZhifu' and method 'onViewClicked'");
    target.imageZhifu = Utils.castView(view, R.id.image_zhifu, "field 'imageZhifu'", FloatButton.class);
    imageZhifuView = view;
    // DebouncingOnClickListener ignores clicks until its posted reset runs, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textTrade = Utils.findRequiredViewAsType(source, R.id.text_trade, "field 'textTrade'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.layoutEnter = Utils.findRequiredViewAsType(source, R.id.layout_enter, "field 'layoutEnter'", LinearLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.imageBag = Utils.findRequiredViewAsType(source, R.id.image_bag, "field 'imageBag'", ImageView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", TextView.class);
    // From here on the clickable views have no field in the activity. They are kept only in this
    // binding, and all share onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onViewClicked'");
    llNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_image_right, "method 'onViewClicked'");
    ivCommonImageRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_whole, "method 'onViewClicked'");
    layoutWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_enter, "method 'onViewClicked'");
    textEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.textPopularity = null;
    target.viewWeb = null;
    target.rvBottomList = null;
    target.homePsv = null;
    target.ratingBar = null;
    target.tvEvaluateAttitude = null;
    target.imageCollect = null;
    target.imageZhifu = null;
    target.textTrade = null;
    target.textNumber = null;
    target.layoutEnter = null;
    target.xbanner = null;
    target.imageBag = null;
    target.textDistance = null;

    // Each anonymous listener refers to target, so removing it stops the view from keeping the
    // activity reachable after unbind.
    imageZhifuView.setOnClickListener(null);
    imageZhifuView = null;
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llNavigationView.setOnClickListener(null);
    llNavigationView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    ivCommonImageRightView.setOnClickListener(null);
    ivCommonImageRightView = null;
    layoutWholeView.setOnClickListener(null);
    layoutWholeView = null;
    textEnterView.setOnClickListener(null);
    textEnterView = null;

    // Nulling target last is what makes a repeat call fail at the check at the top.
    this.target = null;
  }
}
