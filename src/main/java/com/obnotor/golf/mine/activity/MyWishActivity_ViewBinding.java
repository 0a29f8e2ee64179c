/*
 * Binds MyWishActivity's three view fields to their views by ID and clears them again. The
 * constructor fills each field from the source view, and findRequiredViewAsType fails with an
 * exception when a required ID is missing. unbind nulls the fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class MyWishActivity_ViewBinding<T extends MyWishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyWishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.momentVp = Utils.findRequiredViewAsType(source, R.id.vp_work, "field 'momentVp'", ViewPager.class);
    target.circleHomeTl = Utils.findRequiredViewAsType(source, R.id.tl_work, "field 'circleHomeTl'", TabLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.momentVp = null;
    target.circleHomeTl = null;
    target.top = null;

    this.target = null;
  }
}
