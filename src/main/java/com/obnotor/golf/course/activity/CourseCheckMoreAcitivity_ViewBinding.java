/*
 * Binds CourseCheckMoreAcitivity's views with ButterKnife. The constructor looks up each required
 * view in source and stores it in the target's fields. It sends clicks on the phone and address
 * items to target.onClick. unbind undoes both steps, and it can run only once, after the
 * constructor.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class CourseCheckMoreAcitivity_ViewBinding<T extends CourseCheckMoreAcitivity> implements Unbinder {
  protected T target;

  /**
   * Holds the item_ball_addr view so that unbind can remove its click listener.
   */
  private View view2131755249;

  /**
   * Holds the item_ball_phone view so that unbind can remove its click listener.
   */
  private View view2131756186;

  @UiThread
  public CourseCheckMoreAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If an id is missing from source, the lookup fails with an exception that quotes this
    // description, so a layout without these views cannot be bound.
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.rightTxt, "field 'rightTxt'", TextView.class);
    target.rl_common_title = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rl_common_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_ball_phone, "method 'onClick'");
    view2131756186 = view;
    // The anonymous listener keeps a reference to target. DebouncingOnClickListener filters out
    // rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ball_addr, "method 'onClick'");
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ten items are stored in this order, so index 0 is item_ballModle and index 9 is
    // item_ball_phone. Indexes 8 and 9 are the same views that got click listeners above.
    target.items = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.item_ballModle, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_createTime, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_ball_MianJi, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_guolingZhong, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_ballData, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_designer, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_ballLong, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_ball_zh, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_ball_addr, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_ball_phone, "field 'items'", CommonItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightTxt = null;
    target.rl_common_title = null;
    target.items = null;

    // Removing the listener drops the view's path back to target through the anonymous class.
    view2131756186.setOnClickListener(null);
    view2131756186 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;

    this.target = null;
  }
}
