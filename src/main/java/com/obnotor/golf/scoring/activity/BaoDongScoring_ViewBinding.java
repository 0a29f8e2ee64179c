/*
 * Connects BaoDongScoring to its inflated layout. The constructor looks up six views by id and
 * stores them in the activity's fields, then finds six clickable views and gives each one a
 * listener that forwards the click to onViewClicked. It keeps its own references to the clickable
 * views so that unbind can detach their listeners later. unbind may run only once, because a
 * second call throws once target has been cleared.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class BaoDongScoring_ViewBinding<T extends BaoDongScoring> implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, and that null then marks the binding as
     * already released.
     */
    protected T target;
    private View ivCommonBack;
    private View tvCommonRight;
    private View llWithout;
    private View llContain;
    private View llAchievement;
    private View llMode;

    @UiThread
    public BaoDongScoring_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here, with
        // the quoted field name in the message, rather than later as a null field.
        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'",
                LinearLayout.class);
        target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'",
                TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.llBaoDong = Utils.findRequiredViewAsType(source, R.id.ll_bao_dong, "field 'llBaoDong'",
                LinearLayout.class);
        target.tvWithout = Utils.findRequiredViewAsType(source, R.id.tv_without, "field 'tvWithout'", TextView.class);
        target.tvContain = Utils.findRequiredViewAsType(source, R.id.tv_contain, "field 'tvContain'", TextView.class);
        // One local is reused for each clickable view, and each one is also kept in a field so
        // that unbind can reach it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        ivCommonBack = view;
        // The debouncing listener keeps quick repeated taps from each being forwarded, then hands
        // the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
        tvCommonRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_without, "method 'onViewClicked'");
        llWithout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contain, "method 'onViewClicked'");
        llContain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_achievement, "method 'onViewClicked'");
        llAchievement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mode, "method 'onViewClicked'");
        llMode = view;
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
        // Rejects a second unbind, which would otherwise run on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the activity's view fields so that the activity no longer holds these views after
        // unbinding.
        target.rlCommonTitle = null;
        target.tvAchievement = null;
        target.tvMode = null;
        target.llBaoDong = null;
        target.tvWithout = null;
        target.tvContain = null;

        // Removes each listener before dropping the reference, so these views stop forwarding
        // clicks to the activity.
        ivCommonBack.setOnClickListener(null);
        ivCommonBack = null;
        tvCommonRight.setOnClickListener(null);
        tvCommonRight = null;
        llWithout.setOnClickListener(null);
        llWithout = null;
        llContain.setOnClickListener(null);
        llContain = null;
        llAchievement.setOnClickListener(null);
        llAchievement = null;
        llMode.setOnClickListener(null);
        llMode = null;

        // Cleared last, which marks this binding as released.
        this.target = null;
    }
}
