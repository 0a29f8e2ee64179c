/*
 * Connects an OrderCenterDetailActivity to the views of its inflated layout. The constructor looks
 * up each view by id in source, stores it in a field of target, and gives six clickable views a
 * listener that forwards the click to target.onClick(View). Of those six, three are also stored in
 * fields; the other three only get the listener. Each clickable view is also kept in a private
 * field here, so that unbind() can remove its listener later. unbind() undoes the constructor: it
 * nulls target's fields, detaches and drops the clickable views, and clears target, so a second
 * call throws.
 */
package com.obnotor.golf.mine.activity;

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
import com.obnotor.golf.common.widget.NoScrollListView;

/**
 * T lets the same binding serve OrderCenterDetailActivity or any subclass of it, and the fields it
 * writes are read directly on target.
 */
public class OrderCenterDetailActivity_ViewBinding<T extends OrderCenterDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), and unbind() uses null here to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Holds a clickable view only so unbind() can reach it again and remove its listener; the five
   * fields below serve the same purpose.
   */
  private View view2131297172;

  private View view2131297173;

  private View view2131298200;

  private View view2131298537;

  private View view2131298519;

  private View view2131298478;

  @UiThread
  public OrderCenterDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the raw view is needed
    // to attach the listener.
    View view;
    // Butter Knife's findRequiredViewAsType fails with an exception naming the quoted field when
    // the id is missing from source or the view has another type, so a layout change shows up here
    // at bind time.
    target.jlTitle = Utils.findRequiredViewAsType(source, R.id.jl_title, "field 'jlTitle'", TextView.class);
    target.jlContent = Utils.findRequiredViewAsType(source, R.id.jl_content, "field 'jlContent'", TextView.class);
    target.jlName = Utils.findRequiredViewAsType(source, R.id.jl_name, "field 'jlName'", TextView.class);
    target.totalClass = Utils.findRequiredViewAsType(source, R.id.total_class, "field 'totalClass'", TextView.class);
    target.itemXc = Utils.findRequiredViewAsType(source, R.id.item_xc, "field 'itemXc'", LinearLayout.class);
    target.class_chang = Utils.findRequiredViewAsType(source, R.id.class_chang, "field 'class_chang'", TextView.class);
    target.ll_complite = Utils.findRequiredViewAsType(source, R.id.ll_complite, "field 'll_complite'", LinearLayout.class);
    target.lv_sign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lv_sign'", NoScrollListView.class);
    target.playName = Utils.findRequiredViewAsType(source, R.id.playName, "field 'playName'", TextView.class);
    target.playPhone = Utils.findRequiredViewAsType(source, R.id.playPhone, "field 'playPhone'", TextView.class);
    // The field playYH is read from the id playY, so renaming either side must keep this pairing.
    target.playYH = Utils.findRequiredViewAsType(source, R.id.playY, "field 'playYH'", TextView.class);
    target.playPrice = Utils.findRequiredViewAsType(source, R.id.playPrice, "field 'playPrice'", TextView.class);
    target.playBack = Utils.findRequiredViewAsType(source, R.id.playBack, "field 'playBack'", TextView.class);
    // The description names both the field and the method, so an error message for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.detail_cancel_order, "field 'detail_cancel_order' and method 'onClick'");
    target.detail_cancel_order = Utils.castView(view, R.id.detail_cancel_order, "field 'detail_cancel_order'", TextView.class);
    // Kept so that unbind() can detach this listener.
    view2131297172 = view;
    // The anonymous listener captures the final target parameter, which is why unbind() must
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, so target must branch on the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_pay_order, "field 'detail_pay_order' and method 'onClick'");
    target.detail_pay_order = Utils.castView(view, R.id.detail_pay_order, "field 'detail_pay_order'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_common_image_right is stored under the field name callPhone.
    view = Utils.findRequiredView(source, R.id.iv_common_image_right, "field 'callPhone' and method 'onClick'");
    target.callPhone = Utils.castView(view, R.id.iv_common_image_right, "field 'callPhone'", ImageView.class);
    view2131298200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classTime = Utils.findRequiredViewAsType(source, R.id.class_time, "field 'classTime'", TextView.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.playVipNaome = Utils.findRequiredViewAsType(source, R.id.playVip, "field 'playVipNaome'", TextView.class);
    target.contantPrice = Utils.findRequiredViewAsType(source, R.id.contantPrice, "field 'contantPrice'", LinearLayout.class);
    target.contantName = Utils.findRequiredViewAsType(source, R.id.contantName, "field 'contantName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.ll_youhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'll_youhui'", LinearLayout.class);
    target.ll_youhuidan = Utils.findRequiredViewAsType(source, R.id.ll_youhuidan, "field 'll_youhuidan'", LinearLayout.class);
    target.playYdan = Utils.findRequiredViewAsType(source, R.id.playYdan, "field 'playYdan'", TextView.class);
    target.ll_payMoney = Utils.findRequiredViewAsType(source, R.id.ll_payMoney, "field 'll_payMoney'", LinearLayout.class);
    target.ll_Money = Utils.findRequiredViewAsType(source, R.id.ll_Money, "field 'll_Money'", LinearLayout.class);
    target.cancelName = Utils.findRequiredViewAsType(source, R.id.cancelName, "field 'cancelName'", TextView.class);
    target.cancelMoney = Utils.findRequiredViewAsType(source, R.id.cancelMoney, "field 'cancelMoney'", TextView.class);
    target.toptip = Utils.findRequiredViewAsType(source, R.id.toptip, "field 'toptip'", TextView.class);
    target.ll_notify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'll_notify'", LinearLayout.class);
    target.yy_content_detail = Utils.findRequiredViewAsType(source, R.id.yy_detail, "field 'yy_content_detail'", TextView.class);
    target.cancel_reserve = Utils.findRequiredViewAsType(source, R.id.cancel_reserves, "field 'cancel_reserve'", TextView.class);
    target.ll_ispayvisble = Utils.findRequiredViewAsType(source, R.id.ll_ispayvisble, "field 'll_ispayvisble'", LinearLayout.class);
    target.textNameOrder = Utils.findRequiredViewAsType(source, R.id.text_name_order, "field 'textNameOrder'", TextView.class);
    target.layoutAgency = Utils.findRequiredViewAsType(source, R.id.layout_agency, "field 'layoutAgency'", LinearLayout.class);
    target.layoutAgencyOrder = Utils.findRequiredViewAsType(source, R.id.layout_agency_order, "field 'layoutAgencyOrder'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // This view and the next two have only a click handler, so they are looked up without a cast
    // and assigned to no field of target.
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    view2131298537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_private_letter, "method 'onClick'");
    view2131298519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_caddie, "method 'onClick'");
    view2131298478 = view;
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
    // A second unbind() finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops target's references to the views, so the view tree is not held
    // through them after unbinding.
    target.jlTitle = null;
    target.jlContent = null;
    target.jlName = null;
    target.totalClass = null;
    target.itemXc = null;
    target.class_chang = null;
    target.ll_complite = null;
    target.lv_sign = null;
    target.playName = null;
    target.playPhone = null;
    target.playYH = null;
    target.playPrice = null;
    target.playBack = null;
    target.detail_cancel_order = null;
    target.detail_pay_order = null;
    target.callPhone = null;
    target.classTime = null;
    target.ll_course = null;
    target.ll_vip = null;
    target.playVipNaome = null;
    target.contantPrice = null;
    target.contantName = null;
    target.tvOrderNo = null;
    target.ll_youhui = null;
    target.ll_youhuidan = null;
    target.playYdan = null;
    target.ll_payMoney = null;
    target.ll_Money = null;
    target.cancelName = null;
    target.cancelMoney = null;
    target.toptip = null;
    target.ll_notify = null;
    target.yy_content_detail = null;
    target.cancel_reserve = null;
    target.ll_ispayvisble = null;
    target.textNameOrder = null;
    target.layoutAgency = null;
    target.layoutAgencyOrder = null;
    target.llBottom = null;

    // Each listener holds target, so removing it cuts the link from these views back to the
    // activity.
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131298200.setOnClickListener(null);
    view2131298200 = null;
    view2131298537.setOnClickListener(null);
    view2131298537 = null;
    view2131298519.setOnClickListener(null);
    view2131298519 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;

    // Clearing target last marks the binding as used up for the check above.
    this.target = null;
  }
}
