/*
 * Links BackGoodsInfoActivity's six annotated view fields to the views with matching ids inside a
 * source view. unbind clears them again. Because each lookup is required, the layout must already
 * hold all six ids when the constructor runs.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class BackGoodsInfoActivity_ViewBinding<T extends BackGoodsInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BackGoodsInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, stops binding with an exception whose message
    // carries the quoted field name.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'tv_content'", TextView.class);
    target.lv_Tuihuo = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lv_Tuihuo'", NoScrollListView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    target.wuliuName = Utils.findRequiredViewAsType(source, R.id.wuliuName, "field 'wuliuName'", TextView.class);
    target.wuliuNo = Utils.findRequiredViewAsType(source, R.id.wuliuNo, "field 'wuliuNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content = null;
    target.lv_Tuihuo = null;
    target.order_no = null;
    target.totalMoney = null;
    target.wuliuName = null;
    target.wuliuNo = null;

    // The target is cleared last, so the check above fails on any later call.
    this.target = null;
  }
}
