/*
 * Wires AddProductCartPopupWindow's @BindView fields and @OnClick handler to views in its inflated
 * layout, and undoes that wiring in unbind(). Clicks on i_close, tv_cart_panel_add, tv_add and
 * tv_reduce all reach target.onClick through a DebouncingOnClickListener, which drops rapid repeat
 * clicks. The four View fields keep the clicked views so their listeners can be removed later.
 */
package com.obnotor.golf.shop.widget;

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

public class AddProductCartPopupWindow_ViewBinding<T extends AddProductCartPopupWindow> implements Unbinder {
  protected T target;

  /**
   * One stored view per clicked id, kept only so unbind() can clear its listener.
   */
  private View view2131297804;

  private View view2131300392;

  private View view2131300334;

  private View view2131300900;

  /**
   * Each findRequired call throws if the id is missing from source, so a mismatched layout fails
   * during construction. i_close and tv_cart_panel_add are both fields and click targets, while
   * tv_add and tv_reduce are click targets only.
   */
  @UiThread
  public AddProductCartPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.i_close, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.i_close, "field 'closeIv'", ImageView.class);
    view2131297804 = view;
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
    view2131300392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131300334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onClick'");
    view2131300900 = view;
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
    // target is set to null at the end, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and removing the listeners drops the references between the popup and its
    // views; none of the bound views can be used after this.
    target.closeIv = null;
    target.goodsIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.leftNumTv = null;
    target.numTv = null;
    target.tagContainerLl = null;
    target.tv_cart_panel_add = null;

    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131300392.setOnClickListener(null);
    view2131300392 = null;
    view2131300334.setOnClickListener(null);
    view2131300334 = null;
    view2131300900.setOnClickListener(null);
    view2131300900 = null;

    this.target = null;
  }
}
