/*
 * Binds and releases the views and click handlers of SmallBillActivity. The constructor fills five
 * view fields and routes clicks on the title bar and the back icon to onViewClicked through
 * debouncing listeners; unbind nulls the fields and removes both listeners. The two clicked views
 * are kept in fields so unbind can reach them, even though the back icon has no activity field.
 */
package com.obnotor.golf.scoring.activity;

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

import com.obnotor.golf.R;

public class SmallBillActivity_ViewBinding<T extends SmallBillActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View rlCommonTitleView;
    private View ivCommonBackView;

    @UiThread
    public SmallBillActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The title bar is both a field and a click target, so it is found once and then cast,
        // with an error message naming both uses.
        view = Utils.findRequiredView(source, R.id.rl_common_title, "field 'rlCommonTitle' and method 'onViewClicked'");
        target.rlCommonTitle = Utils.castView(view, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        rlCommonTitleView = view;
        // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so one
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCollective = Utils.findRequiredViewAsType(source, R.id.tv_collective, "field 'tvCollective'", TextView.class);
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
        // The back icon is only a click target, so it is found without a type cast.
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        ivCommonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlCommonTitle = null;
        target.ivPicture = null;
        target.tvName = null;
        target.tvCollective = null;
        target.rvPersonnel = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        rlCommonTitleView.setOnClickListener(null);
        rlCommonTitleView = null;
        ivCommonBackView.setOnClickListener(null);
        ivCommonBackView = null;

        this.target = null;
    }
}
