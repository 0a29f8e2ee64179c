/*
 * Wires CoachSearchNewActivity to its layout: each @BindView field there gets the view with the
 * same id. Both the tv_cadding_search_chang text and the ll_caddie_search_btn container forward
 * taps to its single onClick(View), which tells them apart by id. The two clickable views are also
 * kept here, because unbind() nulls the activity's fields first and only then removes their
 * listeners. unbind() may be called once; afterwards target is null.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CoachSearchNewActivity_ViewBinding<T extends CoachSearchNewActivity> implements Unbinder {
  protected T target;

  private View view2131300384;

  private View view2131298647;

  @UiThread
  public CoachSearchNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_cadding_search_name, "field 'nameTv'", EditText.class);
    // findRequiredView and castView are split so the same view can be both assigned to changTv and
    // given a click listener; either call throws IllegalStateException if the view is absent or is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cadding_search_chang, "field 'changTv' and method 'onClick'");
    target.changTv = Utils.castView(view, R.id.tv_cadding_search_chang, "field 'changTv'", TextView.class);
    view2131300384 = view;
    // Taps go through a debouncing listener, which ignores a click that arrives before the last
    // one has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name_Ma = Utils.findRequiredViewAsType(source, R.id.et_caddie_search_ma, "field 'name_Ma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_caddie_search_btn, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.ll_caddie_search_btn, "field 'btn_search'", LinearLayout.class);
    view2131298647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_listView, "field 'gridView'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.isVisible, "field 'title'", TextView.class);
    target.change_name = Utils.findRequiredViewAsType(source, R.id.change_name, "field 'change_name'", TextView.class);
    target.change_ma = Utils.findRequiredViewAsType(source, R.id.change_ma, "field 'change_ma'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already cleared listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.changTv = null;
    target.name_Ma = null;
    target.btn_search = null;
    target.gridView = null;
    target.title = null;
    target.change_name = null;
    target.change_ma = null;

    view2131300384.setOnClickListener(null);
    view2131300384 = null;
    view2131298647.setOnClickListener(null);
    view2131298647 = null;

    this.target = null;
  }
}
