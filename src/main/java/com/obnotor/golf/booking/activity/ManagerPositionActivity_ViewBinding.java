/*
 * Connects ManagerPositionActivity's view fields to the given source and sends clicks on llXuZhi,
 * tv_overbooking, iv_intent_teetime and tv_detail to the target's onViewClicked, which tells them
 * apart by the view it gets. Only listeners are set on those four views; none of them is stored on
 * the target, but each is kept here so unbind can remove its listener. Clicks pass through
 * DebouncingOnClickListener, which filters rapid repeat clicks. unbind nulls the bound fields and
 * throws if called a second time.
 */
package com.obnotor.golf.booking.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

public class ManagerPositionActivity_ViewBinding<T extends ManagerPositionActivity> implements Unbinder {
    protected T target;

    /**
     * The clicked views are held only for unbind; their names are used as they stand.
     */
    private View view2131298597;

    private View view2131300819;

    private View view2131298262;

    private View view2131300494;

    @UiThread
    public ManagerPositionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another class, so the layout
        // must contain all of these views.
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


        //备注
        target.ciRemark = Utils.findRequiredViewAsType(source, R.id.ci_remark, "field 'ciRemark'", CommonEditTextItem.class);

        // These four views get a listener only; the target has no field for them.
        view = Utils.findRequiredView(source, R.id.llXuZhi, "method 'onViewClicked'");
        view2131298597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // tv_overbooking and iv_intent_teetime need only a click handler here, so each is looked
        // up untyped.
        view = Utils.findRequiredView(source, R.id.tv_overbooking, "method 'onViewClicked'");
        view2131300819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_intent_teetime, "method 'onViewClicked'");
        view2131298262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // tv_detail also forwards to onViewClicked, which must check the view's id to act.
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
        target.ciRemark = null;

        // Detaching the listeners keeps these views from calling back into an unbound target.
        view2131298597.setOnClickListener(null);
        view2131298597 = null;
        view2131300819.setOnClickListener(null);
        view2131300819 = null;
        view2131298262.setOnClickListener(null);
        view2131298262 = null;
        view2131300494.setOnClickListener(null);
        view2131300494 = null;

        // Cleared last, once every view that could reach the target has lost its listener.
        this.target = null;
    }
}
