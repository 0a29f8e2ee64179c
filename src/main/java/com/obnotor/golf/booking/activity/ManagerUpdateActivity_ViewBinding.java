/*
 * Connects ManagerUpdateActivity to its layout. The constructor finds each required view in
 * source, casts it to the declared type and writes it into a field of the target. Five views
 * (ll_fare, tv_overbooking, iv_intent_teetime, llXuZhi and tv_detail) also get a debouncing
 * listener that passes the clicked view to target.onViewClicked. Those five views are remembered
 * here so unbind can detach the listeners, null the seventeen target fields and release the
 * target. A second unbind throws.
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

public class ManagerUpdateActivity_ViewBinding<T extends ManagerUpdateActivity> implements Unbinder {
    protected T target;

    /**
     * One field per clickable view, which unbind uses to remove the listener set in the
     * constructor.
     */
    private View view2131298717;
    private View view2131300819;
    private View view2131298262;
    private View view2131298597;
    private View view2131300494;

    @UiThread
    public ManagerUpdateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description string if the id is missing.
        // findRequiredViewAsType also fails when the view is not of the given class, so the layout
        // and the field types must agree.
        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        // The imgBack field is filled from R.id.rl_title, and that view must be a RelativeLayout
        // in the layout.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'imgBack'", RelativeLayout.class);
        target.ciCar = Utils.findRequiredViewAsType(source, R.id.ci_car, "field 'ciCar'", CommonItem.class);
        // For a view that is both a field and a click target, findRequiredView fetches it once and
        // castView types it for the field. The same view then receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_fare, "field 'llFare' and method 'onViewClicked'");
        target.llFare = Utils.castView(view, R.id.ll_fare, "field 'llFare'", LinearLayout.class);
        view2131298717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name tv_overbooking appears in the description string, so an error for a
        // missing view names this field.
        view = Utils.findRequiredView(source, R.id.tv_overbooking, "field 'tv_overbooking' and method 'onViewClicked'");
        target.tv_overbooking = Utils.castView(view, R.id.tv_overbooking, "field 'tv_overbooking'", TextView.class);
        view2131300819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvCarmoney = Utils.findRequiredViewAsType(source, R.id.tv_carmoney, "field 'tvCarmoney'", TextView.class);
        target.tvActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_actually_paid, "field 'tvActuallyPaid'", TextView.class);
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.ciRemark = Utils.findRequiredViewAsType(source, R.id.ci_remark, "field 'ciRemark'", CommonEditTextItem.class);
        // iv_intent_teetime follows the same pattern: it is fetched once, typed as ImageView for
        // the field, then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_intent_teetime, "field 'iv_intent_teetime' and method 'onViewClicked'");
        target.iv_intent_teetime = Utils.castView(view, R.id.iv_intent_teetime, "field 'iv_intent_teetime'", ImageView.class);
        view2131298262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llXuZhi and tv_detail have no field on the target; they are looked up only to deliver
        // clicks.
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
        // A null target means unbind already ran, so repeated calls throw instead of touching
        // released views.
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
        target.tv_overbooking = null;
        target.tvCarnum = null;
        target.tvCompany = null;
        target.tvCarmoney = null;
        target.tvActuallyPaid = null;
        target.tvCommonTitle = null;
        target.ciRemark = null;
        target.iv_intent_teetime = null;

        // Listeners are detached before the references are dropped because each anonymous listener
        // holds target.
        view2131298717.setOnClickListener(null);
        view2131298717 = null;
        view2131300819.setOnClickListener(null);
        view2131300819 = null;
        view2131298262.setOnClickListener(null);
        view2131298262 = null;
        view2131298597.setOnClickListener(null);
        view2131298597 = null;
        view2131300494.setOnClickListener(null);
        view2131300494 = null;

        // Clearing target last is what lets the check at the top catch a second call.
        this.target = null;
    }
}
