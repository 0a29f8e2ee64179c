/*
 * Fills the `@BindView` fields of `CoachCustomerDetailsActivity` from the inflated layout, and
 * clears them again in `unbind`. No listeners are attached, so `unbind` only nulls fields and then
 * the target.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CoachCustomerDetailsActivity_ViewBinding<T extends CoachCustomerDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. A missing id, or a view of the wrong type, makes `Utils` throw with
   * the quoted field name. The fields after that one then stay unset.
   */
  @UiThread
  public CoachCustomerDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCirlce = Utils.findRequiredViewAsType(source, R.id.iv_cirlce, "field 'ivCirlce'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.qiuling = Utils.findRequiredViewAsType(source, R.id.qiuling, "field 'qiuling'", TextView.class);
    target.chadian = Utils.findRequiredViewAsType(source, R.id.chadian, "field 'chadian'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier `unbind`, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity releases its view references here. The `RecyclerView` keeps its adapter, but
    // the activity no longer points to it.
    target.ivCirlce = null;
    target.name = null;
    target.fans = null;
    target.guanzhu = null;
    target.age = null;
    target.ivAddress = null;
    target.address = null;
    target.qiuling = null;
    target.chadian = null;
    target.rvList = null;

    // Cleared last, which marks this binding as used up.
    this.target = null;
  }
}
