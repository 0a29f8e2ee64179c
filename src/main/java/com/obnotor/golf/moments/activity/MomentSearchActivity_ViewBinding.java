/*
 * Butter Knife binding for MomentSearchActivity: it finds the activity's views in the source view,
 * assigns them to its fields, and sends clicks on three views to onViewClicked. The constructor
 * has to run before the activity touches those fields. findRequiredViewAsType throws if an id is
 * missing or has the wrong type. unbind reverses all of this, and calling it a second time throws.
 */
package com.obnotor.golf.moments.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class MomentSearchActivity_ViewBinding<T extends MomentSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach their listeners.
   */
  private View textSerchView;
  private View textScreenView;
  private View layoutCityView;

  @UiThread
  public MomentSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    target.rvListSex = Utils.findRequiredViewAsType(source, R.id.rv_list_sex, "field 'rvListSex'", RecyclerView.class);
    target.layoutScreen = Utils.findRequiredViewAsType(source, R.id.layout_screen, "field 'layoutScreen'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    target.imageDirection = Utils.findRequiredViewAsType(source, R.id.image_direction, "field 'imageDirection'", ImageView.class);
    // All three ids share one handler, and the activity switches on the view id;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.text_serch, "method 'onViewClicked'");
    textSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_screen, "method 'onViewClicked'");
    textScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onViewClicked'");
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ceSearch = null;
    target.textCity = null;
    target.rvListSex = null;
    target.layoutScreen = null;
    target.rvList = null;
    target.psvHome = null;
    target.imageDirection = null;

    // Removing the listeners drops their references to the activity before the fields are cleared.
    textSerchView.setOnClickListener(null);
    textSerchView = null;
    textScreenView.setOnClickListener(null);
    textScreenView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;

    this.target = null;
  }
}
