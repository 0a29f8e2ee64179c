/*
 * Wires AccountActivity's views. The constructor finds the three clickable items and routes their
 * clicks to target.onClick, then fills target.items with four CommonItem views in declaration
 * order. The three private view fields keep the clicked views so unbind can remove their
 * listeners. unbind may run only once and throws if the target was already cleared.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  private View view2131298071;

  private View view2131298072;

  private View view2131298070;

  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source view, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.item_change_phone, "method 'onClick'");
    view2131298071 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // looper, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_change_psd, "method 'onClick'");
    view2131298072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cancellation, "method 'onClick'");
    view2131298070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array follows the @BindViews order, so items[0] is the change-phone item that also gets
    // a click listener above, and each element must be a CommonItem.
    target.items = Utils.arrayOf(
        Utils.<CommonItem>findRequiredViewAsType(source, R.id.item_change_phone, "field 'items'", CommonItem.class), 
        Utils.<CommonItem>findRequiredViewAsType(source, R.id.item_wechat_state, "field 'items'", CommonItem.class), 
        Utils.<CommonItem>findRequiredViewAsType(source, R.id.item_qq_state, "field 'items'", CommonItem.class), 
        Utils.<CommonItem>findRequiredViewAsType(source, R.id.item_weibo_state, "field 'items'", CommonItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here because target was nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.items = null;

    // Each anonymous listener holds the target, so it is detached before the view reference is
    // dropped.
    view2131298071.setOnClickListener(null);
    view2131298071 = null;
    view2131298072.setOnClickListener(null);
    view2131298072 = null;
    view2131298070.setOnClickListener(null);
    view2131298070 = null;

    this.target = null;
  }
}
