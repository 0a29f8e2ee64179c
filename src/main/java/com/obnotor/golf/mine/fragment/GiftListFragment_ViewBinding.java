/*
 * Binds GiftListFragment's two annotated view fields. The constructor looks up each id in source
 * and casts the view to the field's type. unbind clears both fields and the target reference, so a
 * second unbind call throws IllegalStateException.
 */
package com.obnotor.golf.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;

public class GiftListFragment_ViewBinding<T extends GiftListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GiftListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error that is raised when the required view cannot be
    // found.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PullToRefreshListView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.imgEmpty = null;

    this.target = null;
  }
}
