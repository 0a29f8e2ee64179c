/*
 * Binds each view field of IMTicketActivity to the view with the matching resource id in the given
 * source. unbind later clears all those fields and drops the held target.
 */
package com.obnotor.golf.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class IMTicketActivity_ViewBinding<T extends IMTicketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IMTicketActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type, so act_im_ticket must contain every bound id.
    target.imgRes = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgRes'", ImageView.class);
    target.tvRes = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvRes'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_support, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvId'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvTime'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_support_money, "field 'tvRight'", TextView.class);
    target.lvTic = Utils.findRequiredViewAsType(source, R.id.lv_ticket, "field 'lvTic'", ListView.class);
    target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.ll_suc, "field 'tvTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.imgRes = null;
    target.tvRes = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvId = null;
    target.imgGender = null;
    target.tvTime = null;
    target.tvRight = null;
    target.lvTic = null;
    target.llGet = null;
    target.tvTop = null;

    // A null target is what marks the bindings as already cleared.
    this.target = null;
  }
}
