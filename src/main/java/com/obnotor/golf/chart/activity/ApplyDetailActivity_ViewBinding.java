package com.obnotor.golf.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

/**
 * Connects the activity's annotated fields and its onClick handler to views in the layout. unbind
 * undoes both.
 */
public class ApplyDetailActivity_ViewBinding<T extends ApplyDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296733;

  private View view2131296749;

  private View view2131299629;

  @UiThread
  public ApplyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. Layout changes must keep these ids and widget types.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIdentity'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_content, "field 'tvReason'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvTime'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group_info, "field 'tvGroup'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    // Each clickable view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onClick'");
    view2131296733 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another one, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    view2131299629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order here, refuse then sure, is what btn[0] and btn[1] mean in the activity.
    target.btn = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btn'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.imgGender = null;
    target.tvReason = null;
    target.tvTime = null;
    target.tvGroup = null;
    target.tvState = null;
    target.tvRegion = null;
    target.btn = null;

    // Listeners are cleared so the views no longer hold a reference to the activity.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131299629.setOnClickListener(null);
    view2131299629 = null;

    this.target = null;
  }
}
