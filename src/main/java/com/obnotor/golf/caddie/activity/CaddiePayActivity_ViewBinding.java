/*
 * Binds the payment activity's views from its layout into the activity's fields and sends taps on
 * two of them, the BeSure_ds text and the ImageRight item, to the activity's onClick. The
 * constructor runs on the UI thread once the layout exists. unbind reverses it only once, nulling
 * thirteen fields and detaching both listeners.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class CaddiePayActivity_ViewBinding<T extends CaddiePayActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach this view's listener without going through the activity's field,
   * which it nulls first.
   */
  private View besureDsClickView;

  private View youhuiClickView;

  @UiThread
  public CaddiePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.besure_ds, "field 'BeSure_ds' and method 'onClick'");
    target.BeSure_ds = Utils.castView(view, R.id.besure_ds, "field 'BeSure_ds'", TextView.class);
    besureDsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field name and id differ here: Tsinfo is found under R.id.zhu_yi, so renaming either side
    // means updating this lookup.
    target.Tsinfo = Utils.findRequiredViewAsType(source, R.id.zhu_yi, "field 'Tsinfo'", TextView.class);
    target.input_money = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'input_money'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", EditText.class);
    // The youhui view is stored as ImageRight; castView requires a CommonItem, so changing its
    // type in the layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.youhui, "field 'ImageRight' and method 'onClick'");
    target.ImageRight = Utils.castView(view, R.id.youhui, "field 'ImageRight'", CommonItem.class);
    youhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'layoutDiscount'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // div is bound as a plain View with no cast, so any view type under that id is accepted.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    target.ed_input = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'ed_input'", EditText.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_ticket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'll_ticket'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind, target is null, so any further call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.BeSure_ds = null;
    target.Tsinfo = null;
    target.input_money = null;
    target.pay_money = null;
    target.ImageRight = null;
    target.imgBack = null;
    target.tvName = null;
    target.layoutDiscount = null;
    target.tv_money = null;
    target.div = null;
    target.ed_input = null;
    target.ll_remark = null;
    target.ll_ticket = null;

    // Listeners are cleared through the stored views, since the activity's fields for these views
    // were nulled just above.
    besureDsClickView.setOnClickListener(null);
    besureDsClickView = null;
    youhuiClickView.setOnClickListener(null);
    youhuiClickView = null;

    this.target = null;
  }
}
