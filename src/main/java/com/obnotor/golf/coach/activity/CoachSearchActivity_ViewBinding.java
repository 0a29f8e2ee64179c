/*
 * Binds the views of a CoachSearchActivity layout into that activity's fields. It also routes taps
 * on the tv_cadding_search_chang text and the ll_caddie_search_btn container to its onClick(View).
 * The constructor looks each view up in source and keeps the two clickable ones in its own fields,
 * so unbind() can still reach them after the activity's fields are cleared. unbind() works only
 * once: it nulls the eight activity fields, detaches both listeners and drops the target.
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

public class CoachSearchActivity_ViewBinding<T extends CoachSearchActivity> implements Unbinder {
  protected T target;

  private View view2131300384;

  private View view2131298647;

  @UiThread
  public CoachSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing from source or the view has another type, so a layout mismatch fails while
    // binding rather than later.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_cadding_search_name, "field 'nameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cadding_search_chang, "field 'changTv' and method 'onClick'");
    target.changTv = Utils.castView(view, R.id.tv_cadding_search_chang, "field 'changTv'", TextView.class);
    view2131300384 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap reaches onClick once.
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
    // A second unbind fails here rather than calling setOnClickListener on views that were already
    // set to null.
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
