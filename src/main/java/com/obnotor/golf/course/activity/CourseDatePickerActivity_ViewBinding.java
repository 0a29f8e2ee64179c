/*
 * Binds calPv of a CourseDatePickerActivity to the CalendarPickerView with id cpv_course inside
 * source, throwing if that view is missing or of another type. unbind clears the field and the
 * kept target, so a second unbind throws IllegalStateException.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.squareup.timessquare.CalendarPickerView;
import com.obnotor.golf.R;

public class CourseDatePickerActivity_ViewBinding<T extends CourseDatePickerActivity> implements Unbinder {

    protected T target;

    @UiThread
    public CourseDatePickerActivity_ViewBinding(T target, View source) {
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
