/*
 * Connects TimePeriodPickActivity's two grids, notice text and close icon to the views in its
 * layout, and unbind releases them.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class TimePeriodPickActivity_ViewBinding<T extends TimePeriodPickActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TimePeriodPickActivity_ViewBinding(T target, View source) {
        this.target = target;


        // Each lookup is required, so a missing view or a view of the wrong type fails during
        // binding.
        target.morningGv = Utils.findRequiredViewAsType(source, R.id.gv_period_morning, "field 'morningGv'", GridView.class);
        target.noonGv = Utils.findRequiredViewAsType(source, R.id.gv_period_noon, "field 'noonGv'", GridView.class);
        target.noticeTv = Utils.findRequiredViewAsType(source, R.id.tv_course_teetime_notice, "field 'noticeTv'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once. target becomes null at the end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.morningGv = null;
        target.noonGv = null;
        target.noticeTv = null;
        target.imgClose = null;

        this.target = null;
    }
}
