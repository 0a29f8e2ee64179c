/*
 * Finds the ViewPager and TabLayout by id in source and stores them in the target
 * CityPickerActivity. unbind nulls both fields and throws IllegalStateException if it is called
 * again after clearing.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CityPickerActivity_ViewBinding<T extends CityPickerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityPickerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cityVp = Utils.findRequiredViewAsType(source, R.id.vp_city_picker, "field 'cityVp'", ViewPager.class);
    target.cityTab = Utils.findRequiredViewAsType(source, R.id.tbl_city_picker, "field 'cityTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityVp = null;
    target.cityTab = null;

    this.target = null;
  }
}
