/*
 * Looks up the seven views of the coaching staff details layout and stores each in the
 * CoachingStaffDetailsActivity field of the same name. No click listeners are attached, so
 * unbind() only has to null those fields and drop the target.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;

public class CoachingStaffDetailsActivity_ViewBinding<T extends CoachingStaffDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CoachingStaffDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, when the id is
    // absent from source or the view is of another type, so a layout mismatch fails while binding
    // instead of later.
    target.imageConachingStaffHead = Utils.findRequiredViewAsType(source, R.id.image_conaching_staff_head, "field 'imageConachingStaffHead'", ImageView.class);
    target.textConachingStaffName = Utils.findRequiredViewAsType(source, R.id.text_conaching_staff_name, "field 'textConachingStaffName'", TextView.class);
    target.textConachingStaffNumber = Utils.findRequiredViewAsType(source, R.id.text_conaching_staff_number, "field 'textConachingStaffNumber'", TextView.class);
    target.textConachingStaffAddress = Utils.findRequiredViewAsType(source, R.id.text_conaching_staff_address, "field 'textConachingStaffAddress'", TextView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.textConachingStaffIntroduce = Utils.findRequiredViewAsType(source, R.id.text_conaching_staff_introduce, "field 'textConachingStaffIntroduce'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageConachingStaffHead = null;
    target.textConachingStaffName = null;
    target.textConachingStaffNumber = null;
    target.textConachingStaffAddress = null;
    target.xbanner = null;
    target.textConachingStaffIntroduce = null;
    target.rvList = null;

    this.target = null;
  }
}
