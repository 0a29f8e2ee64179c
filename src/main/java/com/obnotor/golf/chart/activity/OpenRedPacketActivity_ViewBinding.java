/*
 * Binds the view fields of OpenRedPacketActivity by id. It also gives the close, open and more
 * views a click listener that forwards each click to the activity's onClick. Those three clickable
 * views are kept in this object so unbind can detach their listeners after clearing the fields.
 */
package com.obnotor.golf.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;

public class OpenRedPacketActivity_ViewBinding<T extends OpenRedPacketActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View imgCloseView;

  private View imgOpenView;

  private View tvMoreView;

  @UiThread
  public OpenRedPacketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    View view;
    // findRequiredView and castView are called separately so the untyped view can both fill the
    // field and receive the listener. The message names the field and onClick for the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_packet_name, "field 'tvName'", TextView.class);
    target.tvBless = Utils.findRequiredViewAsType(source, R.id.tv_packet_bless, "field 'tvBless'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onClick'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    imgOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.throwLayout = Utils.findRequiredViewAsType(source, R.id.throw_layout, "field 'throwLayout'", ThrowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlOpen = null;
    target.imgAvatar = null;
    target.imgClose = null;
    target.tvName = null;
    target.tvBless = null;
    target.imgOpen = null;
    target.throwLayout = null;
    target.tvMore = null;

    // The listeners are removed so these views stop forwarding clicks to the unbound activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgOpenView.setOnClickListener(null);
    imgOpenView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    this.target = null;
  }
}
