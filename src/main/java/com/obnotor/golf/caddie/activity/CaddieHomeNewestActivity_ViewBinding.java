/*
 * Looks up each view the home activity needs in its inflated layout by resource id, stores it in
 * the activity's fields, and routes taps on five of those views to the activity's single onClick,
 * which must tell them apart by view id. The constructor does all the binding at once. unbind
 * later nulls the fields and detaches the listeners, and it can succeed only once per binding.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class CaddieHomeNewestActivity_ViewBinding<T extends CaddieHomeNewestActivity> implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View cityTvClickView;

  private View ceSearchClickView;

  private View imageSearchClickView;

  private View nowMoreClickView;

  private View imageSiteCustomerServiceClickView;

  @UiThread
  public CaddieHomeNewestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the field and method text if the id is
    // absent from the layout, so a renamed or removed id fails here at bind time rather than later
    // as a null.
    view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'cityTv' and method 'onClick'");
    // The same view object serves as both the cityTv field and a click source; castView fails if
    // the layout declares it as something other than a TextView.
    target.cityTv = Utils.castView(view, R.id.tv_common_btn, "field 'cityTv'", TextView.class);
    cityTvClickView = view;
    // Debounced listener: repeat taps that arrive before the previous click has been handled are
    // dropped, and every bound click reaches the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ce_search, "field 'ceSearch' and method 'onClick'");
    target.ceSearch = Utils.castView(view, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    ceSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvListCity = Utils.findRequiredViewAsType(source, R.id.rv_list_city, "field 'rvListCity'", RecyclerView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    // Bound only for clicks; the activity keeps no field for this view, so afterwards only this
    // binding's stored reference reaches it.
    view = Utils.findRequiredView(source, R.id.image_search, "method 'onClick'");
    imageSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_more, "method 'onClick'");
    nowMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_site_customer_service, "method 'onClick'");
    imageSiteCustomerServiceClickView = view;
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
    // A second call finds target already null, because the last step below clears it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityTv = null;
    target.mXBanner = null;
    target.rvList = null;
    target.psvHome = null;
    target.rlTitle = null;
    target.ceSearch = null;
    target.rvListCity = null;
    target.llCity = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    cityTvClickView.setOnClickListener(null);
    cityTvClickView = null;
    ceSearchClickView.setOnClickListener(null);
    ceSearchClickView = null;
    imageSearchClickView.setOnClickListener(null);
    imageSearchClickView = null;
    nowMoreClickView.setOnClickListener(null);
    nowMoreClickView = null;
    imageSiteCustomerServiceClickView.setOnClickListener(null);
    imageSiteCustomerServiceClickView = null;

    this.target = null;
  }
}
