/*
 * Binds SettingHopeActivity's three CommonItem rows, two EditText fields and confirm TextView by
 * id, failing if any view is missing or has the wrong type. It also sends clicks on the confirm
 * view to the target's onClick through a debouncing listener. The confirm view is kept so that
 * unbind can detach that listener before it clears every bound field and the target.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class SettingHopeActivity_ViewBinding<T extends SettingHopeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm view so unbind can remove its click listener; it is null after unbind.
   */
  private View view2131296442;

  @UiThread
  public SettingHopeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.qiuchang = Utils.findRequiredViewAsType(source, R.id.qiuchang, "field 'qiuchang'", CommonItem.class);
    target.dingchangData = Utils.findRequiredViewAsType(source, R.id.dingchang_data, "field 'dingchangData'", CommonItem.class);
    target.dingchangTime = Utils.findRequiredViewAsType(source, R.id.dingchang_time, "field 'dingchangTime'", CommonItem.class);
    target.etHopeMoney = Utils.findRequiredViewAsType(source, R.id.et_hope_money, "field 'etHopeMoney'", EditText.class);
    target.etHopeContent = Utils.findRequiredViewAsType(source, R.id.et_hope_content, "field 'etHopeContent'", EditText.class);
    // The same view serves as the tvBeSure field and as the click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.beSure, "field 'tvBeSure' and method 'onClick'");
    target.tvBeSure = Utils.castView(view, R.id.beSure, "field 'tvBeSure'", TextView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qiuchang = null;
    target.dingchangData = null;
    target.dingchangTime = null;
    target.etHopeMoney = null;
    target.etHopeContent = null;
    target.tvBeSure = null;

    // The listener is removed so later clicks on the view can no longer reach the released target.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}
