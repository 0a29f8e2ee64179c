/*
 * Binds the popup's views and clicks. It looks up each required view in the inflated source,
 * assigns it to the matching field of the target, and routes clicks on the close, confirm, tv_add
 * and tv_reduce views to target.onClick. unbind reverses this and can run only once.
 */
package com.obnotor.golf.integral.widget;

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

public class AddProductCartPopupIntegralWindow_ViewBinding<T extends AddProductCartPopupIntegralWindow> implements Unbinder {
  protected T target;

  /**
   * Views that carry a click listener are kept so unbind can detach them.
   */
  private View iCloseView;

  private View tvCartPanelAddView;

  private View tvAddView;

  private View tvReduceView;

  @UiThread
  public AddProductCartPopupIntegralWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.i_close, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.i_close, "field 'closeIv'", ImageView.class);
    iCloseView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'goodsIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.leftNumTv = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'leftNumTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'numTv'", TextView.class);
    target.tagContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_cart_tag_container, "field 'tagContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_panel_add, "field 'tv_cart_panel_add' and method 'onClick'");
    target.tv_cart_panel_add = Utils.castView(view, R.id.tv_cart_panel_add, "field 'tv_cart_panel_add'", TextView.class);
    tvCartPanelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add and tv_reduce have no field on the target; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onClick'");
    tvReduceView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.closeIv = null;
    target.goodsIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.leftNumTv = null;
    target.numTv = null;
    target.tagContainerLl = null;
    target.tv_cart_panel_add = null;

    // Listeners are removed so the views no longer reference the target through the click
    // handlers.
    iCloseView.setOnClickListener(null);
    iCloseView = null;
    tvCartPanelAddView.setOnClickListener(null);
    tvCartPanelAddView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;

    // Clearing target marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
