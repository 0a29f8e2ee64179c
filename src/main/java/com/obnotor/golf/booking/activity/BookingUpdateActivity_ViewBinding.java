/*
 * Connects BookingUpdateActivity's view fields to the given source and routes clicks on four
 * views, tv_overbooking, iv_intent_teetime, llXuZhi and tv_detail, to the target's onViewClicked,
 * which must tell them apart by the view it receives. Each clicked view is kept in a private field
 * so unbind can remove its listener and let go of it. The clicks go through
 * DebouncingOnClickListener, which filters rapid repeat clicks. unbind nulls every bound field and
 * may run only once.
 */
package com.obnotor.golf.booking.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

public class BookingUpdateActivity_ViewBinding<T extends BookingUpdateActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the clicked views only so unbind can reach them; their names are used
     * as they stand.
     */
    private View view2131298262;

    private View view2131298597;

    private View view2131300819;

    private View view2131300494;

    @UiThread
    public BookingUpdateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another class, so the layout
        // must contain every one of these views.
        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        // imgBack is bound to rl_title as a RelativeLayout, so the activity's field must accept
        // that type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'imgBack'", RelativeLayout.class);
        target.ciCar = Utils.findRequiredViewAsType(source, R.id.ci_car, "field 'ciCar'", CommonItem.class);

        target.llFare = Utils.findRequiredViewAsType(source, R.id.ll_fare, "field 'llFare'", LinearLayout.class);
        target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvCarmoney = Utils.findRequiredViewAsType(source, R.id.tv_carmoney, "field 'tvCarmoney'", TextView.class);

        //实付
        target.tvActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_actually_paid, "field 'tvActuallyPaid'", TextView.class);

        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        // tv_overbooking is both stored on the target and given a click listener, so it is looked
        // up untyped first, then cast.
        view = Utils.findRequiredView(source, R.id.tv_overbooking, "field 'tv_overbooking' and method 'onViewClicked'");
        target.tv_overbooking = Utils.castView(view, R.id.tv_overbooking, "field 'tv_overbooking'", TextView.class);
        view2131300819 = view;
        // All four listeners forward to the same onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        //备注
        target.ciRemark = Utils.findRequiredViewAsType(source, R.id.ci_remark, "field 'ciRemark'", CommonEditTextItem.class);

        //订球
        view = Utils.findRequiredView(source, R.id.iv_intent_teetime, "field 'iv_intent_teetime' and method 'onViewClicked'");
        target.iv_intent_teetime = Utils.castView(view, R.id.iv_intent_teetime, "field 'iv_intent_teetime'", ImageView.class);
        view2131298262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llXuZhi and tv_detail have no field on the target; only their click listeners are set.
        view = Utils.findRequiredView(source, R.id.llXuZhi, "method 'onViewClicked'");
        view2131298597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
        view2131300494 = view;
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlCommonTitle = null;
        target.tvName = null;
        target.tvSynopsis = null;
        target.tvNotice = null;
        target.rvPersonnel = null;
        target.llAll = null;
        target.imgBack = null;
        target.ciCar = null;
        target.llFare = null;
        target.tvCarnum = null;
        target.tvCompany = null;
        target.tvCarmoney = null;
        target.tvActuallyPaid = null;
        target.tvCommonTitle = null;
        target.tv_overbooking = null;
        target.ciRemark = null;
        target.iv_intent_teetime = null;

        // Removing the listeners stops these views calling onViewClicked on the target once it is
        // unbound.
        view2131300819.setOnClickListener(null);
        view2131300819 = null;
        view2131298262.setOnClickListener(null);
        view2131298262 = null;
        view2131298597.setOnClickListener(null);
        view2131298597 = null;
        view2131300494.setOnClickListener(null);
        view2131300494 = null;

        // Cleared last, after the views that reach the target through their listeners have been
        // detached.
        this.target = null;
    }
}
