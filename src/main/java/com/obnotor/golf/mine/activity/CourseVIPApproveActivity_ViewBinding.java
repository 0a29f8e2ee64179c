/*
 * Connects the approval form's views to a CourseVIPApproveActivity. The constructor looks up each
 * required view in source and stores it in the matching activity field. For the clickable views,
 * it also installs a listener that forwards the click to the activity's single onClick method. The
 * seven clickable views are kept in this object's own fields, so unbind can detach their listeners
 * later. Construct it once, on the UI thread, after the layout exists; call unbind once only,
 * because a second call throws.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;
import com.obnotor.golf.view.CommonItem;

public class CourseVIPApproveActivity_ViewBinding<T extends CourseVIPApproveActivity> implements Unbinder {
  /**
   * Held until unbind and set to null afterwards; unbind relies on that null to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view, so unbind can remove its listener without
   * searching the layout again.
   */
  private View view2131300471;

  private View view2131298207;

  private View view2131298205;

  private View view2131300151;

  private View view2131300092;

  private View view2131298136;

  private View view2131300474;

  @UiThread
  public CourseVIPApproveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in the message. A layout that drops this view therefore
    // fails here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_coursevip_club, "field 'clubTv' and method 'onClick'");
    // castView throws if the view found under this id is not a CommonItem.
    target.clubTv = Utils.castView(view, R.id.tv_coursevip_club, "field 'clubTv'", CommonItem.class);
    view2131300471 = view;
    // Every listener here calls the same target.onClick, so the activity must tell the views apart
    // by id. Butter Knife's debouncing listener ignores a click that comes too soon after the
    // previous one, so a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs are found and cast in one step; they get no listener and therefore need no
    // stored copy here.
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.et_coursevip_realname, "field 'realNameEt'", ClearEditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_coursevip_phone, "field 'phoneEt'", ClearEditText.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.et_coursevip_card, "field 'cardEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_coursevip_cardface, "field 'cardFaceIv' and method 'onClick'");
    target.cardFaceIv = Utils.castView(view, R.id.iv_coursevip_cardface, "field 'cardFaceIv'", ImageView.class);
    view2131298207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coursevip_cardback, "field 'cardBackIv' and method 'onClick'");
    target.cardBackIv = Utils.castView(view, R.id.iv_coursevip_cardback, "field 'cardBackIv'", ImageView.class);
    view2131298205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.et_coursevip_cardNo, "field 'cardNo'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.text_start_time, "field 'startTv' and method 'onClick'");
    target.startTv = Utils.castView(view, R.id.text_start_time, "field 'startTv'", CommonItem.class);
    view2131300151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_time, "field 'endTv' and method 'onClick'");
    target.endTv = Utils.castView(view, R.id.text_end_time, "field 'endTv'", CommonItem.class);
    view2131300092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_site_vip_id, "field 'siteVipTv' and method 'onClick'");
    target.siteVipTv = Utils.castView(view, R.id.item_site_vip_id, "field 'siteVipTv'", CommonItem.class);
    view2131298136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.salaryEt = Utils.findRequiredViewAsType(source, R.id.et_salary_numberNo, "field 'salaryEt'", ClearEditText.class);
    target.carryEt = Utils.findRequiredViewAsType(source, R.id.et_carry_numberNo, "field 'carryEt'", ClearEditText.class);
    // The submit button is bound only for its click, so no activity field receives it, and the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_coursevip_submit, "method 'onClick'");
    view2131300474 = view;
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
    // Reads target into a local first, so the check and all the clearing below work on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.clubTv = null;
    target.realNameEt = null;
    target.phoneEt = null;
    target.cardEt = null;
    target.cardFaceIv = null;
    target.cardBackIv = null;
    target.cardNo = null;
    target.startTv = null;
    target.endTv = null;
    target.siteVipTv = null;
    target.salaryEt = null;
    target.carryEt = null;

    // Removing each listener stops the views from holding anonymous listeners, which capture the
    // activity through target.
    view2131300471.setOnClickListener(null);
    view2131300471 = null;
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
    view2131300151.setOnClickListener(null);
    view2131300151 = null;
    view2131300092.setOnClickListener(null);
    view2131300092 = null;
    view2131298136.setOnClickListener(null);
    view2131298136 = null;
    view2131300474.setOnClickListener(null);
    view2131300474 = null;

    // Cleared last; this null is what makes a second unbind throw.
    this.target = null;
  }
}
