/*
 * Connects BiiRecordActivity's view fields and its click handler to the views found under a given
 * root view, and undoes that connection on unbind. The constructor looks up each id, failing if a
 * view is missing or has the wrong type, and routes the back and save views to onViewClicked.
 * unbind clears every field and both listeners and can succeed only once.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;
import com.obnotor.golf.scoring.plug_in_unit.InterceptScrollLinearLayout;

public class BiiRecordActivity_ViewBinding<T extends BiiRecordActivity> implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can detach the click listeners it set here.
     */
    private View ivCommonBackView;
    private View tvCommonRightView;

    @UiThread
    public BiiRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
        target.chsTop = Utils.findRequiredViewAsType(source, R.id.chs_top, "field 'chsTop'", CustomHScrollView.class);
        target.islTop = Utils.findRequiredViewAsType(source, R.id.isl_top, "field 'islTop'", InterceptScrollLinearLayout.class);
        target.etBall = Utils.findRequiredViewAsType(source, R.id.et_ball, "field 'etBall'", EditText.class);
        target.etSmall = Utils.findRequiredViewAsType(source, R.id.et_small, "field 'etSmall'", EditText.class);
        target.etMeal = Utils.findRequiredViewAsType(source, R.id.et_meal, "field 'etMeal'", EditText.class);
        target.etOutside = Utils.findRequiredViewAsType(source, R.id.et_outside, "field 'etOutside'", EditText.class);
        target.rwBottom = Utils.findRequiredViewAsType(source, R.id.rw_bottom, "field 'rwBottom'", RecyclerView.class);
        target.chsBottom = Utils.findRequiredViewAsType(source, R.id.chs_bottom, "field 'chsBottom'", CustomHScrollView.class);
        target.islBottom = Utils.findRequiredViewAsType(source, R.id.isl_bottom, "field 'islBottom'", InterceptScrollLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        ivCommonBackView = view;
        // Debounced, so rapid repeated taps reach onViewClicked as a single click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
        tvCommonRightView = view;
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
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlCommonTitle = null;
        target.rvTop = null;
        target.chsTop = null;
        target.islTop = null;
        target.etBall = null;
        target.etSmall = null;
        target.etMeal = null;
        target.etOutside = null;
        target.rwBottom = null;
        target.chsBottom = null;
        target.islBottom = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // listeners that call back into the activity.
        ivCommonBackView.setOnClickListener(null);
        ivCommonBackView = null;
        tvCommonRightView.setOnClickListener(null);
        tvCommonRightView = null;

        this.target = null;
    }
}
