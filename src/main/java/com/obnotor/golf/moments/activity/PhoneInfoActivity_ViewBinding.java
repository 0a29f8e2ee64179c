package com.obnotor.golf.moments.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;

/**
 * Binds both list fields by id. findRequiredViewAsType throws if the layout lacks either view or
 * it has another type.
 */
public class PhoneInfoActivity_ViewBinding<T extends PhoneInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhoneInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvPhoneBook = Utils.findRequiredViewAsType(source, R.id.lv_nearby_comment, "field 'lvPhoneBook'", PullToRefreshListView.class);
    target.lv_phone = Utils.findRequiredViewAsType(source, R.id.lv_phone, "field 'lv_phone'", ListView.class);
  }

  /**
   * Clears the fields so the activity no longer holds its views; calling this a second time
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPhoneBook = null;
    target.lv_phone = null;

    this.target = null;
  }
}
