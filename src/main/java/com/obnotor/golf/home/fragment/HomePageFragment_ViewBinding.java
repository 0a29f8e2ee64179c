/*
 * Binds HomePageFragment's views with Butter Knife. The constructor looks up each required view in
 * source by id, stores it in the matching target field, and attaches a debounced click listener to
 * six of those views, each forwarding to target.onViewClicked. Those six views are also kept in
 * this object so unbind can remove their listeners later. unbind clears the target's fields,
 * detaches the listeners and drops the target, and calling it a second time throws.
 */
package com.obnotor.golf.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnotor.golf.R;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell whether the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View tvCityView;

  private View imageToTopView;

  private View imageToReleaseView;

  private View scanItView;

  private View textCollectView;

  private View imageDeleteView;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout has no view with this id, and
    // the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    // castView fails with IllegalStateException if the view found is not a TextView.
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops further clicks on bound views until a reset it posts to the
    // main thread has run, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six views share this one handler, which must tell them apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.imgFloat = Utils.findRequiredViewAsType(source, R.id.img_float, "field 'imgFloat'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_newhome_container_main, "field 'llContainer'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.imageVirtualization = Utils.findRequiredViewAsType(source, R.id.image_virtualization, "field 'imageVirtualization'", ImageView.class);
    target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", NestedScrollView.class);
    target.layoutHomeTab = Utils.findRequiredViewAsType(source, R.id.layout_home_tab, "field 'layoutHomeTab'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.rvHomeTab = Utils.findRequiredViewAsType(source, R.id.rv_home_tab, "field 'rvHomeTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_to_top, "field 'imageToTop' and method 'onViewClicked'");
    target.imageToTop = Utils.castView(view, R.id.image_to_top, "field 'imageToTop'", ImageView.class);
    imageToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_to_release, "field 'imageToRelease' and method 'onViewClicked'");
    target.imageToRelease = Utils.castView(view, R.id.image_to_release, "field 'imageToRelease'", ImageView.class);
    imageToReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", SmartRefreshLayout.class);
    // scan_it, text_collect and image_delete get only a click handler and have no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.scan_it, "method 'onViewClicked'");
    scanItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collect, "method 'onViewClicked'");
    textCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete, "method 'onViewClicked'");
    imageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the fragment from keeping references to its views after they are
    // unbound.
    target.tvCity = null;
    target.llTop = null;
    target.imgFloat = null;
    target.llContainer = null;
    target.llCity = null;
    target.imageVirtualization = null;
    target.layoutScroll = null;
    target.layoutHomeTab = null;
    target.layoutTop = null;
    target.rvHomeTab = null;
    target.imageToTop = null;
    target.imageToRelease = null;
    target.homePsv = null;

    // Each listener is removed before its reference is cleared, since once the field is null the
    // view can no longer be reached to detach it.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imageToTopView.setOnClickListener(null);
    imageToTopView = null;
    imageToReleaseView.setOnClickListener(null);
    imageToReleaseView = null;
    scanItView.setOnClickListener(null);
    scanItView = null;
    textCollectView.setOnClickListener(null);
    textCollectView = null;
    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
    // Clearing target last lets the check at the top of unbind detect a repeated call.
    this.target = null;
  }
}
