/*
 * Fills NearbyActivity's titles array from two required header views and clears it again. The
 * array keeps the ID order, with bar_title first and rl_common_title second. The constructor
 * throws if either view is missing. unbind nulls the array and the target, so a second call throws
 * IllegalStateException.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class NearbyActivity_ViewBinding<T extends NearbyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'titles'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'titles'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titles = null;

    this.target = null;
  }
}
