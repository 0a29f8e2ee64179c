/*
 * Connects CourseDetailActivity's layout to its fields and its click handling with ButterKnife.
 * The constructor looks up every required id in source and casts each view to the type of its
 * field. For eighteen views it also sets a debounced listener that passes the click to
 * target.onClick, and it keeps each of those views in a private field. unbind undoes both steps:
 * it nulls the target's fields, removes and drops each kept listener, then clears target, so the
 * binding can be undone only once.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.view.ObservableScrollView;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eighteen fields holds a view that gets a click listener in the constructor, and
   * is kept only so that unbind can remove that listener. This one is rl_course_detail_date, which
   * is also stored in target.rlCourseDetailDate.
   */
  private View view2131756298;

  /**
   * The tv_identification view.
   */
  private View view2131756310;

  /**
   * The rl_course_detail_teetime view.
   */
  private View view2131756313;

  /**
   * The tv_course_detail_order view, also stored in target.orderTv.
   */
  private View view2131756315;

  /**
   * The iv_customer_service view.
   */
  private View view2131756303;

  /**
   * The iv_like view, which the target holds as collectTv.
   */
  private View view2131756308;

  /**
   * The iv_weather view.
   */
  private View view2131756309;

  /**
   * The iv_guide view.
   */
  private View view2131756307;

  /**
   * The tv_notice view.
   */
  private View view2131756384;

  /**
   * The image_site_customer_service view, which has no matching target field.
   */
  private View view2131756385;

  /**
   * The iv_detail_share view.
   */
  private View view2131756300;

  /**
   * The iv_detail_back view.
   */
  private View view2131756301;

  /**
   * The tv_detail_ball_address view.
   */
  private View view2131756389;

  /**
   * The tv_course_detail_phone view.
   */
  private View view2131756391;

  /**
   * The set_hope view.
   */
  private View view2131756377;

  /**
   * The text_agency view.
   */
  private View view2131756389388;

  /**
   * The layout_hao view.
   */
  private View view2131756377389;

  /**
   * The rl_vip view, which has no matching target field.
   */
  private View view2131756303388;

  /**
   * Must run on the UI thread. source must be the laid-out root that holds every id below. target
   * is final so that the anonymous listeners can call target.onClick.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If an id is missing, or its view is not the requested class, the lookup throws an exception
    // that quotes the description, so the layout must declare an XBanner at xbanner_detail.
    target.mxBannerDetail = Utils.findRequiredViewAsType(source, R.id.xbanner_detail, "field 'mxBannerDetail'", XBanner.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'nameTv'", TextView.class);
    target.courseTipTv = Utils.findRequiredViewAsType(source, R.id.tv_course_tip, "field 'courseTipTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_date, "field 'dateTv'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView returns the plain View
    // and castView checks it against the field's type. The same View object is then kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_course_detail_date, "field 'rlCourseDetailDate' and method 'onClick'");
    target.rlCourseDetailDate = Utils.castView(view, R.id.rl_course_detail_date, "field 'rlCourseDetailDate'", RelativeLayout.class);
    view2131756298 = view;
    // Every listener here calls the single target.onClick, which has to tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_teetime, "field 'periodTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_detail_teetime, "field 'rlCourseDetailTeeTime' and method 'onClick'");
    target.rlCourseDetailTeeTime = Utils.castView(view, R.id.rl_course_detail_teetime, "field 'rlCourseDetailTeeTime'", RelativeLayout.class);
    view2131756313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identification, "field 'tvIdentification' and method 'onClick'");
    target.tvIdentification = Utils.castView(view, R.id.tv_identification, "field 'tvIdentification'", TextView.class);
    view2131756310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weather, "field 'ivWeather' and method 'onClick'");
    target.ivWeather = Utils.castView(view, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    view2131756309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_detail_order, "field 'orderTv' and method 'onClick'");
    target.orderTv = Utils.castView(view, R.id.tv_course_detail_order, "field 'orderTv'", TextView.class);
    view2131756315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.introduction = Utils.findRequiredViewAsType(source, R.id.tv_course_introduce, "field 'introduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'collectTv' and method 'onClick'");
    target.collectTv = Utils.castView(view, R.id.iv_like, "field 'collectTv'", ImageView.class);
    view2131756308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onClick'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    view2131756303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onClick'");
    target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    view2131756307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup fails unless the layout uses this FlowLayout class at fl_detail.
    target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view2131756384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_ball_address, "field 'tvDetailBallAddress' and method 'onClick'");
    target.tvDetailBallAddress = Utils.castView(view, R.id.tv_detail_ball_address, "field 'tvDetailBallAddress'", TextView.class);
    view2131756389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_detail_phone, "field 'tvCourseDetailPhone' and method 'onClick'");
    target.tvCourseDetailPhone = Utils.castView(view, R.id.tv_course_detail_phone, "field 'tvCourseDetailPhone'", TextView.class);
    view2131756391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtBarCourse = Utils.findRequiredViewAsType(source, R.id.rt_course, "field 'rtBarCourse'", RatingBar.class);
    target.rlCourseDetailTitle = Utils.findRequiredViewAsType(source, R.id.rl_course_detail_title, "field 'rlCourseDetailTitle'", RelativeLayout.class);
    target.tv_rZname = Utils.findRequiredViewAsType(source, R.id.tv_rZcolor, "field 'tv_rZname'", TextView.class);
    // vNotice is bound as a plain View, so its type is not checked.
    target.vNotice = Utils.findRequiredView(source, R.id.v_notice, "field 'vNotice'");
    view = Utils.findRequiredView(source, R.id.set_hope, "field 'setHope' and method 'onClick'");
    target.setHope = Utils.castView(view, R.id.set_hope, "field 'setHope'", TextView.class);
    view2131756377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_share, "field 'ivDetailShare' and method 'onClick'");
    target.ivDetailShare = Utils.castView(view, R.id.iv_detail_share, "field 'ivDetailShare'", ImageView.class);
    view2131756300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
    target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageView.class);
    view2131756301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must declare an ObservableScrollView at sl_srollview, or the lookup throws.
    target.slSrollView = Utils.findRequiredViewAsType(source, R.id.sl_srollview, "field 'slSrollView'", ObservableScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvTitle'", TextView.class);
    // viewWhite, like vNotice, is bound without a type check.
    target.viewWhite = Utils.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
    view = Utils.findRequiredView(source, R.id.text_agency, "field 'textAgency' and method 'onClick'");
    target.textAgency = Utils.castView(view, R.id.text_agency, "field 'textAgency'", TextView.class);
    view2131756389388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.layoutAgency = Utils.findRequiredViewAsType(source, R.id.layout_agency, "field 'layoutAgency'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_hao, "field 'layoutHao' and method 'onClick'");
    target.layoutHao = Utils.castView(view, R.id.layout_hao, "field 'layoutHao'", LinearLayout.class);
    view2131756377389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPriceHao = Utils.findRequiredViewAsType(source, R.id.layout_price_hao, "field 'layoutPriceHao'", LinearLayout.class);
    // rl_vip and image_site_customer_service get only a click listener and no target field, so
    // unbind removes their listeners but has no field of theirs to clear.
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onClick'");
    view2131756303388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_site_customer_service, "method 'onClick'");
    view2131756385 = view;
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
    // target is cleared only at the end of this method, so a repeated call throws here before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the target from holding these views after unbind.
    target.mxBannerDetail = null;
    target.nameTv = null;
    target.courseTipTv = null;
    target.dateTv = null;
    target.rlCourseDetailDate = null;
    target.periodTv = null;
    target.rlCourseDetailTeeTime = null;
    target.tvIdentification = null;
    target.ivWeather = null;
    target.orderTv = null;
    target.introduction = null;
    target.collectTv = null;
    target.ivCustomerService = null;
    target.ivGuide = null;
    target.flDetail = null;
    target.tvNotice = null;
    target.tvDetailBallAddress = null;
    target.tvCourseDetailPhone = null;
    target.rtBarCourse = null;
    target.rlCourseDetailTitle = null;
    target.tv_rZname = null;
    target.vNotice = null;
    target.setHope = null;
    target.ivDetailShare = null;
    target.ivDetailBack = null;
    target.slSrollView = null;
    target.tvTitle = null;
    target.viewWhite = null;
    target.textAgency = null;
    target.textPrice = null;
    target.layoutAgency = null;
    target.layoutHao = null;
    target.layoutPriceHao = null;

    // The listeners are removed before these fields are dropped, because these fields are this
    // class's only way to reach the views.
    view2131756298.setOnClickListener(null);
    view2131756298 = null;
    view2131756313.setOnClickListener(null);
    view2131756313 = null;
    view2131756310.setOnClickListener(null);
    view2131756310 = null;
    view2131756309.setOnClickListener(null);
    view2131756309 = null;
    view2131756315.setOnClickListener(null);
    view2131756315 = null;
    view2131756308.setOnClickListener(null);
    view2131756308 = null;
    view2131756303.setOnClickListener(null);
    view2131756303 = null;
    view2131756307.setOnClickListener(null);
    view2131756307 = null;
    view2131756384.setOnClickListener(null);
    view2131756384 = null;
    view2131756389.setOnClickListener(null);
    view2131756389 = null;
    view2131756391.setOnClickListener(null);
    view2131756391 = null;
    view2131756377.setOnClickListener(null);
    view2131756377 = null;
    view2131756300.setOnClickListener(null);
    view2131756300 = null;
    view2131756301.setOnClickListener(null);
    view2131756301 = null;
    view2131756389388.setOnClickListener(null);
    view2131756389388 = null;
    view2131756377389.setOnClickListener(null);
    view2131756377389 = null;
    view2131756303388.setOnClickListener(null);
    view2131756303388 = null;
    view2131756385.setOnClickListener(null);
    view2131756385 = null;

    // Cleared last, so the state check above can detect a second call.
    this.target = null;
  }
}
