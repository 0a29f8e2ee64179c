/*
 * Binds NewCourseActivity's photo grid, its two item views and its three text fields from a source
 * view, and routes clicks on both items to the activity's onClick. unbind undoes all of this and
 * may run only once per binding.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class NewCourseActivity_ViewBinding<T extends NewCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Course-count item kept so unbind can remove its listener.
   */
  private View view2131298145;

  /**
   * Site item kept so unbind can remove its listener.
   */
  private View view2131298050;

  @UiThread
  public NewCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent or has another type, so the layout must
    // contain every bound id.
    target.imageGv = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'imageGv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_times, "method 'onClick'");
    view2131298145 = view;
    // The debouncing listener drops rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_address, "method 'onClick'");
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order fixes the activity's indexes: the times item is 0 and the address item is 1.
    target.item = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.item_times, "field 'item'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_address, "field 'item'", CommonItem.class));
    // Order gives name 0, price 1 and introduction 2.
    target.ed = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.ed_course_name, "field 'ed'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'ed'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'ed'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageGv = null;
    target.item = null;
    target.ed = null;

    // Removing the listeners drops their references to the activity.
    view2131298145.setOnClickListener(null);
    view2131298145 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;

    this.target = null;
  }
}
