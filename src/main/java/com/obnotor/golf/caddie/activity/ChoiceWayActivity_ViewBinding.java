/*
 * Connects ChoiceWayActivity's fields to views in the bound layout and forwards clicks on seven of
 * them to its onClick method. The constructor looks up each view by id through Butterknife's
 * Utils, which throws if a required view is missing or has the wrong type. It keeps each clickable
 * view in its own field so unbind can detach the listener later. unbind works once, and a second
 * call throws.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.caddie.MarqueeText;

public class ChoiceWayActivity_ViewBinding<T extends ChoiceWayActivity> implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * One reference per clickable view, kept only so unbind can remove its listener.
     */
    private View rechargeClickView;
    private View teamChargeClickView;
    private View chargeChargeClickView;
    private View wxClickView;
    private View alipayClickView;
    private View unipayClickView;
    private View openClickView;

    @UiThread
    public ChoiceWayActivity_ViewBinding(final T target, View object) {
        this.target = target;
        View view;
        // The description text appears in the exception Butterknife throws when the view is
        // absent.
        view = Utils.findRequiredView(object, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
        target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'"
                , MarqueeText.class);
        rechargeClickView = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the next main-thread pass, which guards against double payments from quick
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.yue_Money = Utils.findRequiredViewAsType(object, R.id.yue_Money, "field 'yue_Money'", TextView
                .class);
        view = Utils.findRequiredView(object, R.id.tv_pay_team_charge, "field 'tvPayTeamCharge' and method 'onClick'");
        target.tvPayTeamCharge = Utils.castView(view, R.id.tv_pay_team_charge, "field 'tvPayTeamCharge'", RelativeLayout.class);
        teamChargeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(object, R.id.tv_pay_charge, "field 'tv_pay_charge' and method 'onClick'");
        // Cast to RelativeLayout to match the field's type, so a layout that uses another view
        // type fails here at bind time.
        target.tv_pay_charge = Utils.castView(view, R.id.tv_pay_charge, "field 'tv_pay_charge'", RelativeLayout.class);
        chargeChargeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(object, R.id.tv_pay_wx, "field 'tv_pay_wx' and method 'onClick'");
        target.tv_pay_wx = Utils.castView(view, R.id.tv_pay_wx, "field 'tv_pay_wx'", TextView.class);
        wxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The dividers need no cast because their fields are plain View.
        target.view_3 = Utils.findRequiredView(object, R.id.view_3, "field 'view_3'");
        target.view_2 = Utils.findRequiredView(object, R.id.view_2, "field 'view_2'");
        target.view_1 = Utils.findRequiredView(object, R.id.view_1, "field 'view_1'");
        target.view_4 = Utils.findRequiredView(object, R.id.view_4, "field 'view_4'");
        view = Utils.findRequiredView(object, R.id.tv_pay_alipay, "field 'tv_pay_alipay' and method 'onClick'");
        target.tv_pay_alipay = Utils.castView(view, R.id.tv_pay_alipay, "field 'tv_pay_alipay'", TextView.class);
        alipayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(object, R.id.tv_pay_unipay, "field 'tv_pay_unipay' and method 'onClick'");
        target.tv_pay_unipay = Utils.castView(view, R.id.tv_pay_unipay, "field 'tv_pay_unipay'", TextView.class);
        unipayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTeamName = Utils.findRequiredViewAsType(object, R.id.tv_teamName, "field 'tvTeamName'"
                , TextView.class);
        target.yueTeamMoney = Utils.findRequiredViewAsType(object, R.id.yue_teamMoney, "field 'yueTeamMoney'"
                , TextView.class);
        view = Utils.findRequiredView(object, R.id.ll_open, "field 'llOpen' and method 'onClick'");
        target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
        openClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llOther = Utils.findRequiredViewAsType(object, R.id.ll_other, "field 'llOther'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        T t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the fields drops the activity's references to the views after unbinding.
            target.btn_recharge = null;
            target.yue_Money = null;
            target.tvPayTeamCharge = null;
            target.tv_pay_charge = null;
            target.tv_pay_wx = null;
            target.view_3 = null;
            target.view_2 = null;
            target.view_1 = null;
            target.view_4 = null;
            target.tv_pay_alipay = null;
            target.tv_pay_unipay = null;
            target.tvTeamName = null;
            target.yueTeamMoney = null;
            target.llOpen = null;
            target.llOther = null;

            // Listeners are removed before the references are dropped, so the views no longer call
            // back into the activity.
            rechargeClickView.setOnClickListener(null);
            rechargeClickView = null;
            teamChargeClickView.setOnClickListener(null);
            teamChargeClickView = null;
            chargeChargeClickView.setOnClickListener(null);
            chargeChargeClickView = null;
            wxClickView.setOnClickListener(null);
            wxClickView = null;
            alipayClickView.setOnClickListener(null);
            alipayClickView = null;
            unipayClickView.setOnClickListener(null);
            unipayClickView = null;
            openClickView.setOnClickListener(null);
            openClickView = null;

            // Cleared last, which marks this binding as used up.
            this.target = null;
        }
    }
}
