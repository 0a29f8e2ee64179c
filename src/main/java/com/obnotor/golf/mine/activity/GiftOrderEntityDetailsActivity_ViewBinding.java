/*
 * Connects GiftOrderEntityDetailsActivity to its inflated layout in the way Butter Knife does. The
 * constructor looks up every bound id in source and stores each view, cast to its declared type,
 * in the matching field of target. It also attaches debounced click listeners to text_collect and
 * text_contact that forward to onViewClicked. unbind undoes all of this by nulling the fields,
 * detaching both listeners and dropping target. A second unbind throws.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;

public class GiftOrderEntityDetailsActivity_ViewBinding<T extends GiftOrderEntityDetailsActivity> implements Unbinder {
  /**
   * Held until unbind, and null afterwards; the null value is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Keeps the text_collect view so unbind can detach its listener.
   */
  private View view2131300070;

  /**
   * Keeps the text_contact view. The activity has no field for it, so this is the only reference
   * used to detach its listener.
   */
  private View view2131300076;

  /**
   * Must run on the UI thread, since it reads views and sets listeners on them.
   */
  @UiThread
  public GiftOrderEntityDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from source or the view is not the
    // given class. The quoted text only names the field in that error.
    target.imageExhibition = Utils.findRequiredViewAsType(source, R.id.image_exhibition, "field 'imageExhibition'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textActualPayment = Utils.findRequiredViewAsType(source, R.id.text_actual_payment, "field 'textActualPayment'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textMode = Utils.findRequiredViewAsType(source, R.id.text_mode, "field 'textMode'", TextView.class);
    target.textInvoice = Utils.findRequiredViewAsType(source, R.id.text_invoice, "field 'textInvoice'", TextView.class);
    target.textPaymentTime = Utils.findRequiredViewAsType(source, R.id.text_payment_time, "field 'textPaymentTime'", TextView.class);
    target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.text_order_time, "field 'textOrderTime'", TextView.class);
    target.textDelivery = Utils.findRequiredViewAsType(source, R.id.text_delivery, "field 'textDelivery'", TextView.class);
    target.textInformation = Utils.findRequiredViewAsType(source, R.id.text_information, "field 'textInformation'", TextView.class);
    target.textCourierNumber = Utils.findRequiredViewAsType(source, R.id.text_courier_number, "field 'textCourierNumber'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.pushUnread = Utils.findRequiredViewAsType(source, R.id.push_unread, "field 'pushUnread'", ImageView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonBtn = Utils.findRequiredViewAsType(source, R.id.tv_common_btn, "field 'tvCommonBtn'", TextView.class);
    target.ivCommonImageRight = Utils.findRequiredViewAsType(source, R.id.iv_common_image_right, "field 'ivCommonImageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.throwLayout = Utils.findRequiredViewAsType(source, R.id.throw_layout, "field 'throwLayout'", ThrowLayout.class);
    target.rlCommonFrame = Utils.findRequiredViewAsType(source, R.id.rl_common_frame, "field 'rlCommonFrame'", FrameLayout.class);
    // text_collect is looked up once and serves two purposes: castView stores it in the field, and
    // the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.text_collect, "field 'textCollect' and method 'onViewClicked'");
    target.textCollect = Utils.castView(view, R.id.text_collect, "field 'textCollect'", TextView.class);
    view2131300070 = view;
    // DebouncingOnClickListener lets a click through only when no earlier debounced click is still
    // pending, so a quick double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_contact has only a method binding, so the lookup message mentions just onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_contact, "method 'onViewClicked'");
    view2131300076 = view;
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
    // Calling unbind a second time fails here instead of hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, every bound field on the activity is null, so any later access to one of them
    // throws NullPointerException.
    target.imageExhibition = null;
    target.textTitle = null;
    target.textNum = null;
    target.textActualPayment = null;
    target.textNumber = null;
    target.textMode = null;
    target.textInvoice = null;
    target.textPaymentTime = null;
    target.textOrderTime = null;
    target.textDelivery = null;
    target.textInformation = null;
    target.textCourierNumber = null;
    target.textAddress = null;
    target.llExpress = null;
    target.ivCommonBack = null;
    target.pushUnread = null;
    target.rlLeft = null;
    target.tvCommonTitle = null;
    target.tvCommonBtn = null;
    target.ivCommonImageRight = null;
    target.rlTitle = null;
    target.rlCommonTitle = null;
    target.throwLayout = null;
    target.rlCommonFrame = null;
    target.textCollect = null;

    // Removing the listeners matters because each anonymous listener holds target, and the views
    // would otherwise keep the activity reachable.
    view2131300070.setOnClickListener(null);
    view2131300070 = null;
    view2131300076.setOnClickListener(null);
    view2131300076 = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
