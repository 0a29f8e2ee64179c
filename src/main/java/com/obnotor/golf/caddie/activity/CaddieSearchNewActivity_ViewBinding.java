/*
 * Binds CaddieSearchNewActivity's views by id into its fields and sends clicks on the course label
 * and search button to its onClick. unbind removes those listeners and nulls the fields. The
 * constructor needs the layout already inflated, since each lookup is required, and a second
 * unbind throws IllegalStateException because target is cleared.
 */
package com.obnotor.golf.caddie.activity;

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

public class CaddieSearchNewActivity_ViewBinding<T extends CaddieSearchNewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept beside target so unbind can detach the course label's listener after the activity's field
   * is nulled.
   */
  private View changView;

  /**
   * Same role for the search button's listener.
   */
  private View searchBtnView;

  @UiThread
  public CaddieSearchNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or of another
    // type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_cadding_search_name, "field 'nameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cadding_search_chang, "field 'changTv' and method 'onClick'");
    target.changTv = Utils.castView(view, R.id.tv_cadding_search_chang, "field 'changTv'", TextView.class);
    changView = view;
    // The debouncing listener ignores rapid repeat clicks, so one double tap opens a single
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name_Ma = Utils.findRequiredViewAsType(source, R.id.et_caddie_search_ma, "field 'name_Ma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_caddie_search_btn, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.ll_caddie_search_btn, "field 'btn_search'", LinearLayout.class);
    searchBtnView = view;
    // Debounced the same way, so a double tap on the search button launches one search screen.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.changTv = null;
    target.name_Ma = null;
    target.btn_search = null;
    target.gridView = null;
    target.title = null;
    target.change_name = null;
    target.change_ma = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    changView.setOnClickListener(null);
    changView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    this.target = null;
  }
}
