/*
 * Fills the view arrays of TeamDealApplyActivity from its inflated layout and clears them again on
 * unbind. Each array is built in a fixed order, and the activity relies on that order for its
 * indexes. Every lookup is required, so a layout lacking one of these ids, or holding a view of
 * another type under one of them, fails at bind time with a message naming the field.
 */
package com.obnotor.golf.ballteam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

public class TeamDealApplyActivity_ViewBinding<T extends TeamDealApplyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamDealApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.arrayOf keeps the argument order, so edItems[0] is the name view and edItems[1] the
    // phone view; the other arrays follow the same rule.
    target.edItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edItems'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edItems'", CommonEditTextItem.class));
    target.rb = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb'", RadioButton.class));
    target.items = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.item_ages, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_address, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_strokes, "field 'items'", CommonItem.class));
    target.btns = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btns'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btns'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'btns'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the arrays drops the activity's references to the views, so they are not held after
    // unbind.
    target.edItems = null;
    target.rb = null;
    target.items = null;
    target.btns = null;

    this.target = null;
  }
}
