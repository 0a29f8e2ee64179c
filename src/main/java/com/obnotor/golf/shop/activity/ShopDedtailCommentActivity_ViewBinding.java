/*
 * Connects six views in the activity's layout to its fields by id, and clears them again. The
 * constructor looks up each id in the source view and stores the view in the matching field of the
 * target. unbind nulls those fields and then the target, so a second unbind throws
 * IllegalStateException.
 */
package com.obnotor.golf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class ShopDedtailCommentActivity_ViewBinding<T extends ShopDedtailCommentActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; null once unbind has run.
     */
    protected T target;

    @UiThread
    public ShopDedtailCommentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class fails, and the quoted
        // field name is put in the message.
        target.pull_lv = Utils.findRequiredViewAsType(source, R.id.pull_lv, "field 'pull_lv'", PullToRefreshListView.class);
        target.ll_pingjiaView = Utils.findRequiredViewAsType(source, R.id.ll_pingjiaView, "field 'll_pingjiaView'", NoScrollListView.class);
        target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        target.rvBottomList = Utils.findRequiredViewAsType(source, R.id.rv_bottom_list, "field 'rvBottomList'", RecyclerView.class);
        target.relative_recycler = Utils.findRequiredViewAsType(source, R.id.relative_recycler, "field 'relative_recycler'", RelativeLayout.class);
        target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", PullToRefreshScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pull_lv = null;
        target.ll_pingjiaView = null;
        target.llEvaluate = null;
        target.rvBottomList = null;
        target.relative_recycler = null;
        target.homePsv = null;

        // Clearing target last is what makes a repeat call fail at the check above.
        this.target = null;
    }
}
