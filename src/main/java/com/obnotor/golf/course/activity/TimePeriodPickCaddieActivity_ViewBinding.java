/*
 * Butter Knife binding that assigns the activity's four view fields from the inflated layout and
 * sets them back to null on unbind.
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

public class TimePeriodPickCaddieActivity_ViewBinding<T extends TimePeriodPickCaddieActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TimePeriodPickCaddieActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and names
    // the field in the message.
    target.morningGv = Utils.findRequiredViewAsType(source, R.id.gv_period_morning, "field 'morningGv'", GridView.class);
    target.noonGv = Utils.findRequiredViewAsType(source, R.id.gv_period_noon, "field 'noonGv'", GridView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.tv_course_teetime_notice, "field 'noticeTv'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails instead of doing nothing, because target is set to null at the
    // end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.morningGv = null;
    target.noonGv = null;
    target.noticeTv = null;
    target.imgClose = null;

    this.target = null;
  }
}
