/*
 * Connects CurriculumActivity's annotated fields to views under a source view, and sends clicks on
 * four of those views to its onClick. The constructor finds each view by id, checks its type and
 * stores it in the target. For the buy button, the edit button, the site row and the coach row, it
 * also keeps the view and installs a click listener. unbind undoes this: it nulls every field,
 * removes the four listeners and drops the target.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.common.widget.NoScrollListView;

/**
 * Holds the target activity until unbind clears it; a null target marks the bindings as already
 * cleared.
 */
public class CurriculumActivity_ViewBinding<T extends CurriculumActivity> implements Unbinder {
  protected T target;

  /**
   * The four click views are kept in their own fields, so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  private View yuyuePayClickView;

  private View llCoachClickView;

  private View siteNameClickView;

  private View tvEditClickView;

  @UiThread
  public CurriculumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field and method names when the id is missing from the
    // layout, and castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.yu_yue_pay, "field 'yuyue_pay' and method 'onClick'");
    target.yuyue_pay = Utils.castView(view, R.id.yu_yue_pay, "field 'yuyue_pay'", TextView.class);
    yuyuePayClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then passes the
    // view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.jlName = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'jlName'", TextView.class);
    target.qiuchang = Utils.findRequiredViewAsType(source, R.id.qiuchang, "field 'qiuchang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
    target.mIdvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'mIdvBanner'", IndicatorView.class);
    target.jl_title = Utils.findRequiredViewAsType(source, R.id.jl_title, "field 'jl_title'", TextView.class);
    target.jl_content = Utils.findRequiredViewAsType(source, R.id.jl_content, "field 'jl_content'", TextView.class);
    target.total_class = Utils.findRequiredViewAsType(source, R.id.total_class, "field 'total_class'", TextView.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.XG_introduce, "field 'introduce'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.lv_jl_commentl = Utils.findRequiredViewAsType(source, R.id.lv_jl_comment, "field 'lv_jl_commentl'", NoScrollListView.class);
    target.ll_pingjiaView = Utils.findRequiredViewAsType(source, R.id.ll_pingjiaView, "field 'll_pingjiaView'", NoScrollListView.class);
    target.jl_price = Utils.findRequiredViewAsType(source, R.id.jl_price, "field 'jl_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.siteName, "field 'siteName' and method 'onClick'");
    target.siteName = Utils.castView(view, R.id.siteName, "field 'siteName'", LinearLayout.class);
    siteNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jl_time = Utils.findRequiredViewAsType(source, R.id.jl_time, "field 'jl_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coach, "field 'll_coach' and method 'onClick'");
    target.ll_coach = Utils.castView(view, R.id.ll_coach, "field 'll_coach'", LinearLayout.class);
    llCoachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yuyue_pay = null;
    target.jlName = null;
    target.qiuchang = null;
    target.tvEdit = null;
    target.mVpBanner = null;
    target.mIdvBanner = null;
    target.jl_title = null;
    target.jl_content = null;
    target.total_class = null;
    target.ll_one = null;
    target.ll_two = null;
    target.introduce = null;
    target.iv_image = null;
    target.img_avatar = null;
    target.lv_jl_commentl = null;
    target.ll_pingjiaView = null;
    target.jl_price = null;
    target.siteName = null;
    target.jl_time = null;
    target.ll_coach = null;

    // Removing the listeners ensures the click views no longer hold the captured target.
    yuyuePayClickView.setOnClickListener(null);
    yuyuePayClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    siteNameClickView.setOnClickListener(null);
    siteNameClickView = null;
    llCoachClickView.setOnClickListener(null);
    llCoachClickView = null;

    this.target = null;
  }
}
