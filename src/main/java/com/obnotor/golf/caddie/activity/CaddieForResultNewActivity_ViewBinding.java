/*
 * Binds seven views of a CaddieForResultNewActivity to its fields, and clears them again. The
 * constructor looks up each view by id in the given source view and stores it on the target,
 * failing if any id is absent. unbind nulls each of those fields and then the target reference, so
 * a second call to unbind throws.
 */
package com.obnotor.golf.caddie.activity;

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

public class CaddieForResultNewActivity_ViewBinding<T extends CaddieForResultNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaddieForResultNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv'", NoScrollListView.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
    // The tvEmpty field is bound to the img_empty id and is typed as an ImageView, whatever its
    // name suggests.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'tvEmpty'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.ceSearch = null;
    target.llHot = null;
    target.lv = null;
    target.flHot = null;
    target.tvEmpty = null;
    target.tvTip = null;

    // The target is cleared last, which is what makes the check above fire on any later call.
    this.target = null;
  }
}
