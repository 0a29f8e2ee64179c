/*
 * Connects the status screen's views to a CourseVIPStatusActivity. The constructor finds each id
 * in source, casts it to the declared type and assigns it to the matching activity field; unbind
 * sets those fields back to null. No listeners are installed here, because the activity attaches
 * the redo click itself. findRequiredViewAsType throws when an id is missing or has another view
 * type, so binding fails at once instead of leaving a null field.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class CourseVIPStatusActivity_ViewBinding<T extends CourseVIPStatusActivity> implements Unbinder {
  /**
   * Held until unbind; once it is null, a further unbind throws.
   */
  protected T target;

  @UiThread
  public CourseVIPStatusActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_coursevip_status, "field 'iconIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_coursevip_status, "field 'statusTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_coursevip_status_hint, "field 'descTv'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.item_site_name, "field 'siteName'", CommonItem.class);
    target.siteUserName = Utils.findRequiredViewAsType(source, R.id.item_site_user_name, "field 'siteUserName'", CommonItem.class);
    target.sitePhone = Utils.findRequiredViewAsType(source, R.id.item_site_phone, "field 'sitePhone'", CommonItem.class);
    target.siteStart = Utils.findRequiredViewAsType(source, R.id.item_site_start, "field 'siteStart'", CommonItem.class);
    target.siteEnd = Utils.findRequiredViewAsType(source, R.id.item_site_end, "field 'siteEnd'", CommonItem.class);
    target.siteVipNumber = Utils.findRequiredViewAsType(source, R.id.item_site_vip_number, "field 'siteVipNumber'", CommonItem.class);
    target.siteCarry = Utils.findRequiredViewAsType(source, R.id.item_site_carry, "field 'siteCarry'", CommonItem.class);
    target.siteVipId = Utils.findRequiredViewAsType(source, R.id.item_site_vip_id, "field 'siteVipId'", CommonItem.class);
    target.siteUserType = Utils.findRequiredViewAsType(source, R.id.item_site_user_type, "field 'siteUserType'", CommonItem.class);
    target.btnRedo = Utils.findRequiredViewAsType(source, R.id.btn_redo, "field 'btnRedo'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only field assignments were made, so unbinding has no listeners to remove.
    target.iconIv = null;
    target.statusTv = null;
    target.descTv = null;
    target.siteName = null;
    target.siteUserName = null;
    target.sitePhone = null;
    target.siteStart = null;
    target.siteEnd = null;
    target.siteVipNumber = null;
    target.siteCarry = null;
    target.siteVipId = null;
    target.siteUserType = null;
    target.btnRedo = null;

    // Dropping the reference means this binder no longer keeps the activity reachable.
    this.target = null;
  }
}
