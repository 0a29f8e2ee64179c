/*
 * Looks up each of ActiveActivity's views in the source view by id and stores it in the matching
 * field of the activity. The framed button and the login button both get debouncing click
 * listeners that call target.onClick. unbind undoes all of this. A required lookup throws when its
 * id is missing or the view has the wrong type; the quoted text is used in that message.
 */
package com.obnotor.golf.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CountTimerView;

public class ActiveActivity_ViewBinding<T extends ActiveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener set on these two views.
   */
  private View flBtnView;

  private View btnLogView;

  @UiThread
  public ActiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgAct = Utils.findRequiredViewAsType(source, R.id.img_act, "field 'imgAct'", ImageView.class);
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'imgBtn'", ImageView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    // Looked up once and then cast, because the same view is both the flBtn field and the source
    // of onClick.
    view = Utils.findRequiredView(source, R.id.fl_btn, "field 'flBtn' and method 'onClick'");
    target.flBtn = Utils.castView(view, R.id.fl_btn, "field 'flBtn'", FrameLayout.class);
    flBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountTimerView.class);
    view = Utils.findRequiredView(source, R.id.btn_log, "field 'btnLog' and method 'onClick'");
    target.btnLog = Utils.castView(view, R.id.btn_log, "field 'btnLog'", Button.class);
    btnLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAct = null;
    target.imgBtn = null;
    target.tvBtn = null;
    target.flBtn = null;
    target.tvTime = null;
    target.btnLog = null;

    // Removing the listeners stops the views from still holding the target after the bindings are
    // cleared.
    flBtnView.setOnClickListener(null);
    flBtnView = null;
    btnLogView.setOnClickListener(null);
    btnLogView = null;

    this.target = null;
  }
}
