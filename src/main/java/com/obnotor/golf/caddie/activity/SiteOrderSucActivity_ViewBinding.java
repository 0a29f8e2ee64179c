/*
 * Connects SiteOrderSucActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each id in source, stores the view in the matching field, and for the three
 * clickable ids attaches a listener that forwards to target.onClick. It also keeps those three
 * views so unbind can detach their listeners. unbind clears every field it set and then nulls
 * target, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class SiteOrderSucActivity_ViewBinding<T extends SiteOrderSucActivity> implements Unbinder {
  protected T target;

  private View btnHomeView;

  private View btnOrderView;

  private View layoutCaddieView;

  @UiThread
  public SiteOrderSucActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view has another type, so the layout and the field declarations must
    // stay in step.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.ds_data, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'tvMoney'", TextView.class);
    target.imgSite = Utils.findRequiredViewAsType(source, R.id.iv_home_item, "field 'imgSite'", ImageView.class);
    target.tvSiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'tvSiteTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.club_content, "field 'tvContent'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_suf, "field 'tvState'", TextView.class);
    // The clickable ids are looked up as plain views first, so the same View can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_back_first, "field 'btnHome' and method 'onClick'");
    target.btnHome = Utils.castView(view, R.id.btn_back_first, "field 'btnHome'", TextView.class);
    btnHomeView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession after
    // one it has handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_for_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btn_for_order, "field 'btnOrder'", TextView.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_pay_site_car, "field 'llCar'", RelativeLayout.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'tvPlayNum'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.car_tip, "field 'tvCar'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_site_time, "field 'rlTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_caddie, "field 'layoutCaddie' and method 'onClick'");
    target.layoutCaddie = Utils.castView(view, R.id.layout_caddie, "field 'layoutCaddie'", LinearLayout.class);
    layoutCaddieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlayDate = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_date, "field 'tvPlayDate'", TextView.class);
    target.tvPlayTeetime = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_teetime, "field 'tvPlayTeetime'", TextView.class);
    // The array order fixes the indexes initViewVis uses: view_car is divs[0] and view_remark is
    // divs[1].
    target.divs = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view_car, "field 'divs'"), 
        Utils.findRequiredView(source, R.id.view_remark, "field 'divs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so this check turns a repeated unbind into an
    // exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDate = null;
    target.tvMoney = null;
    target.imgSite = null;
    target.tvSiteTitle = null;
    target.tvContent = null;
    target.tvRemark = null;
    target.tvState = null;
    target.btnHome = null;
    target.btnOrder = null;
    target.llCar = null;
    target.tvPlayNum = null;
    target.tvCar = null;
    target.rlTime = null;
    target.layoutCaddie = null;
    target.tvPlayDate = null;
    target.tvPlayTeetime = null;
    target.divs = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references to the activity.
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    layoutCaddieView.setOnClickListener(null);
    layoutCaddieView = null;

    this.target = null;
  }
}
