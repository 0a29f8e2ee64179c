/*
 * Binds the views of CoachHomeNewActivity's layout to the activity's fields and routes clicks on
 * three of them to its onViewClicked method, and unbind later reverses every assignment and
 * listener. The constructor looks up each view in the source by resource id, and ButterKnife's
 * Utils throws if an id is missing or the view has the wrong class. Clickable views are also kept
 * in private fields, so unbind can detach their listeners after the target's fields have been
 * cleared.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;

public class CoachHomeNewActivity_ViewBinding<T extends CoachHomeNewActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value is how unbind recognises bindings that
   * are already cleared.
   */
  protected T target;

  private View ceSearchView;

  private View llSparringPartnersView;

  private View llBackView;

  @UiThread
  public CoachHomeNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_common_btn, "field 'cityTv'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // ce_search is both a field and a click target, so the raw view is fetched once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ce_search, "field 'ceSearch' and method 'onViewClicked'");
    target.ceSearch = Utils.castView(view, R.id.ce_search, "field 'ceSearch'", TextView.class);
    ceSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
    // posted after the last one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sparring_partners, "field 'llSparringPartners' and method 'onViewClicked'");
    target.llSparringPartners = Utils.castView(view, R.id.ll_sparring_partners, "field 'llSparringPartners'", LinearLayout.class);
    llSparringPartnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    // ll_back has no field in the activity; only its listener is bound, so llBackView is the only
    // reference to it here.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    // Copying into a local makes the null check and every clear act on the same instance.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.cityTv = null;
    target.rvList = null;
    target.ceSearch = null;
    target.llSparringPartners = null;
    target.mXBanner = null;
    target.psvHome = null;

    // The anonymous listeners capture target, so they are detached here to stop them calling into
    // or referencing the activity.
    ceSearchView.setOnClickListener(null);
    ceSearchView = null;
    llSparringPartnersView.setOnClickListener(null);
    llSparringPartnersView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    // Nulling target last makes a second unbind call throw instead of running the clears again.
    this.target = null;
  }
}
