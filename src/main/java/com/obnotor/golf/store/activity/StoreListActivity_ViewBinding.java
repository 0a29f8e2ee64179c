/*
 * Connects StoreListActivity's view fields and click handlers to the views under a given root. The
 * constructor looks up each required id, casts it to the field's type, and gives the four
 * clickable views debouncing listeners that forward to onViewClicked, keeping each such view so
 * its listener can be removed later. unbind nulls every field, detaches those listeners and drops
 * the target, and a second call throws IllegalStateException.
 */
package com.obnotor.golf.store.activity;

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
import com.obnotor.golf.view.ClearEditText;

public class StoreListActivity_ViewBinding<T extends StoreListActivity> implements Unbinder {
    protected T target;

    /**
     * These four views are held only so unbind can remove their click listeners.
     */
    private View viewCommonBack;

    private View viewCityTv;

    private View viewNowMore;

    private View viewCustomerService;

    @UiThread
    public StoreListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails when the id is missing or has the wrong type; the text names the field in the
        // error message.
        target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rvHorizontal'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rvListCity = Utils.findRequiredViewAsType(source, R.id.rv_list_city, "field 'rvListCity'", RecyclerView.class);
        target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
        // This id is both a field and a click target, so it is looked up once, cast for the field
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'cityTv' and method 'onViewClicked'");
        target.cityTv = Utils.castView(view, R.id.tv_common_btn, "field 'cityTv'", TextView.class);
        viewCityTv = view;
        // Each listener forwards to onViewClicked, which switches on the view id to pick the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        viewCommonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.now_more, "method 'onViewClicked'");
        viewNowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_site_customer_service, "method 'onViewClicked'");
        viewCustomerService = view;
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
        // Guards against unbinding twice, since the target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity's view fields are null, which is why onLoadFinished checks
        // psvHome.
        target.rvHorizontal = null;
        target.rvList = null;
        target.rvListCity = null;
        target.psvHome = null;
        target.mXBanner = null;
        target.cityTv = null;
        target.llCity = null;
        target.ceSearch = null;

        viewCityTv.setOnClickListener(null);
        viewCityTv = null;
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
        viewNowMore.setOnClickListener(null);
        viewNowMore = null;
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;

        this.target = null;
    }
}
