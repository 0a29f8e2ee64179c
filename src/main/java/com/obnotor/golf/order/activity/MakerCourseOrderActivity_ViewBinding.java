/*
 * Binds the order form's views to fields of a MakerCourseOrderActivity and routes taps to the
 * activity's single onClick method, then undoes all of that in unbind. The constructor looks up
 * each view in the source view and stores it on the target. For each clickable view it also keeps
 * a private reference, so that unbind can detach the listener later. Every clickable view shares
 * the same target.onClick, so the activity must tell them apart by the view it receives. The
 * constructor must run before unbind, and unbind succeeds only once per binding.
 */
package com.obnotor.golf.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

/**
 * The type parameter lets subclasses of the activity reuse this binding; target is the only link
 * to the activity and is the last thing nulled in unbind.
 */
public class MakerCourseOrderActivity_ViewBinding<T extends MakerCourseOrderActivity> implements Unbinder {
    protected T target;

    /**
     * These seven fields hold the views that received click listeners, four of which are not
     * stored on the target at all, so unbind can still reach them to clear their listeners.
     */
    private View view2131298916;
    private View view2131298923;
    private View view2131298909;
    private View view2131298914;
    private View view2131298915;
    private View view2131298920;
    private View view2131298918;

    @UiThread
    public MakerCourseOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_order_course_make_name, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_course_make_tiem, "field 'timeTv'", TextView.class);
        target.timeHintTv = Utils.findRequiredViewAsType(source, R.id.tv_order_course_make_tiem_hint, "field 'timeHintTv'", TextView.class);
        // The view is fetched untyped first because it has two roles: castView stores it as a
        // TextView field, and the same reference gets the click listener and is saved for unbind.
        view = Utils.findRequiredView(source, R.id.tv_order_course_make_persons, "field 'personsTv' and method 'onClick'");
        target.personsTv = Utils.castView(view, R.id.tv_order_course_make_persons, "field 'personsTv'", TextView.class);
        view2131298916 = view;
        // DebouncingOnClickListener forwards to doClick only when it is not suppressing a recent
        // click, so rapid repeated taps do not each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.personNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_course_make_personnum, "field 'personNumTv'", TextView.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.et_order_course_make_comment, "field 'commentEt'", EditText.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_order_course_make_price, "field 'priceTv'", TextView.class);
        target.serviceTv = Utils.findRequiredViewAsType(source, R.id.tv_order_course_make_service, "field 'serviceTv'", TextView.class);
        target.orderNoticeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_course_make_instruction, "field 'orderNoticeTv'", TextView.class);
        target.cancelNoticeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_course_make_notice, "field 'cancelNoticeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_course_make_vip, "field 'vipTv' and method 'onClick'");
        target.vipTv = Utils.castView(view, R.id.tv_order_course_make_vip, "field 'vipTv'", TextView.class);
        view2131298923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_order_course_make_phone, "field 'phoneEt'", EditText.class);
        target.rootContainer = Utils.findRequiredView(source, R.id.rl_main_layout_driver, "field 'rootContainer'");
        target.bottomBarV = Utils.findRequiredView(source, R.id.rl_order_course_operationbar, "field 'bottomBarV'");
        view = Utils.findRequiredView(source, R.id.tv_order_course_make_coupon, "field 'ticketMoney' and method 'onClick'");
        target.ticketMoney = Utils.castView(view, R.id.tv_order_course_make_coupon, "field 'ticketMoney'", TextView.class);
        view2131298909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_isVip = Utils.findRequiredViewAsType(source, R.id.ll_isVip, "field 'll_isVip'", LinearLayout.class);
        target.sale_Coupon = Utils.findRequiredViewAsType(source, R.id.sale_Coupon, "field 'sale_Coupon'", LinearLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // The personnum_add and personnum_desc controls, the submit control and the price detail
        // control only get listeners; their views are held solely in the private fields.
        view = Utils.findRequiredView(source, R.id.tv_order_course_make_personnum_add, "method 'onClick'");
        view2131298914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_course_make_personnum_desc, "method 'onClick'");
        view2131298915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_course_make_submit, "method 'onClick'");
        view2131298920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_course_make_price_detail, "method 'onClick'");
        view2131298918 = view;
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
        // Copying target into a local and checking it for null makes a second call fail fast with
        // IllegalStateException instead of silently nulling fields again.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields drops the activity's references into the view tree once the
        // binding ends.
        target.nameTv = null;
        target.timeTv = null;
        target.timeHintTv = null;
        target.personsTv = null;
        target.personNumTv = null;
        target.commentEt = null;
        target.priceTv = null;
        target.serviceTv = null;
        target.orderNoticeTv = null;
        target.cancelNoticeTv = null;
        target.vipTv = null;
        target.phoneEt = null;
        target.rootContainer = null;
        target.bottomBarV = null;
        target.ticketMoney = null;
        target.ll_isVip = null;
        target.sale_Coupon = null;
        target.rl_title = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // captures target and would otherwise keep the activity reachable from the view.
        view2131298916.setOnClickListener(null);
        view2131298916 = null;
        view2131298923.setOnClickListener(null);
        view2131298923 = null;
        view2131298909.setOnClickListener(null);
        view2131298909 = null;
        view2131298914.setOnClickListener(null);
        view2131298914 = null;
        view2131298915.setOnClickListener(null);
        view2131298915 = null;
        view2131298920.setOnClickListener(null);
        view2131298920 = null;
        view2131298918.setOnClickListener(null);
        view2131298918 = null;

        // Clearing target last marks this binding as spent, which is what the null check at the
        // top of unbind detects.
        this.target = null;
    }
}
