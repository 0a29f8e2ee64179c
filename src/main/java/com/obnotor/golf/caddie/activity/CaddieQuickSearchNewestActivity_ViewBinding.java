/*
 * Fills the activity's view fields from a root view and routes taps on five views to its onClick,
 * then undoes both in unbind. The constructor looks up each id and fails with the quoted
 * description if a view is missing or of the wrong type. It keeps its own references to the
 * clickable views so unbind can detach their listeners. unbind works once; a second call throws
 * because target is cleared at its end.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class CaddieQuickSearchNewestActivity_ViewBinding<T extends CaddieQuickSearchNewestActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove click listeners; customerServiceView and subscribeView have
     * no matching field in the activity.
     */
    private View yfRecommitView;
    private View yfGoodView;
    private View yfQiulingView;
    private View customerServiceView;
    private View subscribeView;

    @UiThread
    public CaddieQuickSearchNewestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click handler, so the error description names
        // both.
        view = Utils.findRequiredView(source, R.id.yf_recommit, "field 'yf_recommit' and method 'onClick'");
        target.yf_recommit = Utils.castView(view, R.id.yf_recommit, "field 'yf_recommit'", LinearLayout.class);
        yfRecommitView = view;
        // Butter Knife's debouncing listener drops taps that arrive before an earlier one has been
        // handled, so quick double taps give one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", FrameLayout.class);
        // Indicator views are bound as plain View, so no type check or cast is applied.
        target.recommentOne = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_recomment, "field 'recommentOne'");

        view = Utils.findRequiredView(source, R.id.yf_good, "field 'yf_good' and method 'onClick'");
        target.yf_good = Utils.castView(view, R.id.yf_good, "field 'yf_good'", LinearLayout.class);
        yfGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.recommentTwo = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_good, "field 'recommentTwo'");
        view = Utils.findRequiredView(source, R.id.yf_qiuling, "field 'yf_qiuling' and method 'onClick'");
        target.yf_qiuling = Utils.castView(view, R.id.yf_qiuling, "field 'yf_qiuling'", LinearLayout.class);
        yfQiulingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.recommentThree = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_ballage, "field 'recommentThree'");
        target.imageClub = Utils.findRequiredViewAsType(source, R.id.image_club, "field 'imageClub'", ImageView.class);
        target.qiuling = Utils.findRequiredViewAsType(source, R.id.qiuling, "field 'qiuling'", TextView.class);
        target.sortingOptsLl = Utils.findRequiredViewAsType(source, R.id.ll_caddie_search_options, "field 'sortingOptsLl'", LinearLayout.class);
        target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
        target.text_clud_name = Utils.findRequiredViewAsType(source, R.id.text_clud_name, "field 'text_clud_name'", TextView.class);
        target.text_clud_distance = Utils.findRequiredViewAsType(source, R.id.text_clud_distance, "field 'text_clud_distance'", TextView.class);
        // Bound for its click only; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.image_site_customer_service, "method 'onClick'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }

        });

        view = Utils.findRequiredView(source, R.id.text_subscribe, "method 'onClick'");
        subscribeView = view;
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
        // Guards against a second unbind, since target is set to null at the end of this method.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        // After this, every bound field in the activity is null; only onLoadFinished checks for
        // that before use.
        target.smartRefreshLayout = null;
        target.rvList = null;
        target.yf_recommit = null;
        target.layoutTop = null;
        target.recommentOne = null;
        target.yf_good = null;
        target.recommentTwo = null;
        target.yf_qiuling = null;
        target.recommentThree = null;
        target.imageClub = null;
        target.qiuling = null;
        target.sortingOptsLl = null;
        target.ceSearch = null;
        target.text_clud_name = null;
        target.text_clud_distance = null;


        // Detaching listeners stops these views from calling back into the activity once bindings
        // are cleared.
        yfRecommitView.setOnClickListener(null);
        yfRecommitView = null;
        yfGoodView.setOnClickListener(null);
        yfGoodView = null;
        yfQiulingView.setOnClickListener(null);
        yfQiulingView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;

        this.target = null;
    }
}
