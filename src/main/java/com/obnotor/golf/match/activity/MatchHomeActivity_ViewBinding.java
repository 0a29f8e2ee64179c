/*
 * Wires MatchHomeActivity's fields to views in its layout and routes back-button clicks to its
 * onClick. The constructor looks each view up by id and fails if a required view is missing or of
 * another type. unbind reverses this, nulling the fields and detaching the click listener so the
 * activity no longer holds the views.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.common.widget.NoScrollGridView;
import com.obnotor.golf.common.widget.NoScrollListView;

public class MatchHomeActivity_ViewBinding<T extends MatchHomeActivity> implements Unbinder {
    protected T target;

    /**
     * The back button view, kept so unbind can remove its listener.
     */
    private View view2131297937;

    @UiThread
    public MatchHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.matchHomePsv = Utils.findRequiredViewAsType(source, R.id.match_home, "field 'matchHomePsv'", PullToRefreshScrollView.class);
        target.lvMatch = Utils.findRequiredViewAsType(source, R.id.lv_match_subject, "field 'lvMatch'", NoScrollListView.class);
        target.lv_icon = Utils.findRequiredViewAsType(source, R.id.lv_icon, "field 'lv_icon'", NoScrollGridView.class);
        target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
        target.mIdvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'mIdvBanner'", IndicatorView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
        target.div = Utils.findRequiredView(source, R.id.view_div, "field 'div'");
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view2131297937 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // burst of taps does not call finish repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.matchHomePsv = null;
        target.lvMatch = null;
        target.lv_icon = null;
        target.mVpBanner = null;
        target.mIdvBanner = null;
        target.img = null;
        target.tvTitle = null;
        target.div = null;

        view2131297937.setOnClickListener(null);
        view2131297937 = null;

        // Clearing target last is what makes any later unbind call fail fast.
        this.target = null;
    }
}
