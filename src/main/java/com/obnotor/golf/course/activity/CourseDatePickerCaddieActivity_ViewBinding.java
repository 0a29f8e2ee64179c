/*
 * Binds the cpv_course calendar picker into CourseDatePickerCaddieActivity's calPv field with
 * ButterKnife. The constructor fails if that id is missing from source. unbind clears the field,
 * and a second call throws because target is cleared last.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.squareup.timessquare.CalendarPickerView;
import com.obnotor.golf.R;

public class CourseDatePickerCaddieActivity_ViewBinding<T extends CourseDatePickerCaddieActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseDatePickerCaddieActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.calPv = Utils.findRequiredViewAsType(source, R.id.cpv_course, "field 'calPv'", CalendarPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calPv = null;

    this.target = null;
  }
}
