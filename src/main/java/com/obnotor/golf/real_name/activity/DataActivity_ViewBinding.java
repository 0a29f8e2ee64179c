/*
 * Looks up DataActivity's bound views by id in a source view and stores them in its fields. Clicks
 * on the four form rows and the bottom button are sent to onViewClicked through debouncing
 * listeners. unbind detaches those listeners, nulls every field and then refuses a second call.
 * Each lookup is required, so a layout missing any of these ids makes the constructor throw.
 */
package com.obnotor.golf.real_name.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class DataActivity_ViewBinding<T extends DataActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  protected T target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners
   * after the target's fields are cleared.
   */
  private View view2131298050;

  private View view2131298125;

  private View view2131298100;

  private View view2131298088;

  private View view2131296717;

  @UiThread
  public DataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The grid, the submit bar, the reason text and the scroll view are only assigned and get no
    // listener.
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    view = Utils.findRequiredView(source, R.id.item_address, "field 'itemAddress' and method 'onViewClicked'");
    target.itemAddress = Utils.castView(view, R.id.item_address, "field 'itemAddress'", TextView.class);
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_school_age, "field 'itemSchoolAge' and method 'onViewClicked'");
    target.itemSchoolAge = Utils.castView(view, R.id.item_school_age, "field 'itemSchoolAge'", TextView.class);
    view2131298125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_level, "field 'itemLevel' and method 'onViewClicked'");
    target.itemLevel = Utils.castView(view, R.id.item_level, "field 'itemLevel'", TextView.class);
    view2131298100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_grade, "field 'itemGrade' and method 'onViewClicked'");
    target.itemGrade = Utils.castView(view, R.id.item_grade, "field 'itemGrade'", TextView.class);
    view2131298088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOk = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textReason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'textReason'", TextView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvPhoto = null;
    target.itemAddress = null;
    target.itemSchoolAge = null;
    target.itemLevel = null;
    target.itemGrade = null;
    target.llOk = null;
    target.btnOk = null;
    target.textReason = null;
    target.psvHome = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298125.setOnClickListener(null);
    view2131298125 = null;
    view2131298100.setOnClickListener(null);
    view2131298100 = null;
    view2131298088.setOnClickListener(null);
    view2131298088 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;

    this.target = null;
  }
}
