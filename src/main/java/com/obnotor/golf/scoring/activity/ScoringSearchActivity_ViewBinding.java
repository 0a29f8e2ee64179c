/*
 * Binds seven views from the search layout into ScoringSearchActivity's fields and clears them
 * again in unbind. Every lookup is required, so a missing or wrongly typed view fails during
 * construction with a message naming the field. No listeners are attached here, so unbind only
 * nulls the fields and the target. A second unbind throws.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.ClearEditText;

public class ScoringSearchActivity_ViewBinding<T extends ScoringSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScoringSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv'", NoScrollListView.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
    // The img_empty view lands in tvEmpty as an ImageView, matching the activity's declared field
    // type.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'tvEmpty'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.ceSearch = null;
    target.llHot = null;
    target.lv = null;
    target.flHot = null;
    target.tvEmpty = null;
    target.tvTip = null;

    this.target = null;
  }
}
