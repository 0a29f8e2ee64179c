/*
 * Wires a CaddieHomeNewActivity to its layout. The constructor looks up seven views under source,
 * stores them in the target's fields, and attaches debounced click listeners to four views; each
 * listener forwards to target.onViewClicked. The four clicked views are also kept in this binder's
 * own fields so that unbind can detach their listeners. Build the binder on the UI thread once the
 * layout exists, and call unbind exactly once, because a second call throws.
 */
package com.obnotor.golf.caddie.activity;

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

public class CaddieHomeNewActivity_ViewBinding<T extends CaddieHomeNewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Holds the city button so unbind can remove its listener. The next three view fields do the
   * same for the search box, the sparring-partner row and the back row.
   */
  private View view2131300426;

  private View view2131296882;

  private View view2131298896;

  private View view2131298620;

  @UiThread
  public CaddieHomeNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source. The quoted description names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.tv_common_btn, "field 'cityTv'", TextView.class);
    view2131300426 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ce_search, "field 'ceSearch' and method 'onViewClicked'");
    target.ceSearch = Utils.castView(view, R.id.ce_search, "field 'ceSearch'", TextView.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sparring_partners, "field 'llSparringPartners' and method 'onViewClicked'");
    target.llSparringPartners = Utils.castView(view, R.id.ll_sparring_partners, "field 'llSparringPartners'", LinearLayout.class);
    view2131298896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    // The back row is only clicked and never stored on the target, so it gets a listener but no
    // field assignment.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131298620 = view;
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
    // Second and later calls fail here instead of dereferencing the view fields, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.cityTv = null;
    target.rvList = null;
    target.ceSearch = null;
    target.llSparringPartners = null;
    target.mXBanner = null;
    target.psvHome = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // classes that capture target.
    view2131300426.setOnClickListener(null);
    view2131300426 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131298896.setOnClickListener(null);
    view2131298896 = null;
    view2131298620.setOnClickListener(null);
    view2131298620 = null;

    this.target = null;
  }
}
