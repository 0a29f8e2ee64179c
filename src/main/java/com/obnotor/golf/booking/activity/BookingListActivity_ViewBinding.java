/*
 * Butter Knife view binding for BookingListActivity. The constructor looks up four required views
 * and stores them in the target's fields. It also wires two buttons so that clicks go to
 * target.onViewClicked through debouncing listeners. unbind reverses all of this, and it may run
 * only once per binding.
 */
package com.obnotor.golf.booking.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class BookingListActivity_ViewBinding<T extends BookingListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View view2131298199;

  private View view2131298200;

  @UiThread
  public BookingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the view is absent or has
    // another type.
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    view2131298199 = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298200 = Utils.findRequiredView(source, R.id.iv_common_image_right, "method 'onViewClicked'");
    view2131298200.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTitle = null;
    target.vpOrder = null;
    target.rlCommonTitle = null;
    target.ceSearch = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131298200.setOnClickListener(null);
    view2131298200 = null;

    this.target = null;
  }
}
