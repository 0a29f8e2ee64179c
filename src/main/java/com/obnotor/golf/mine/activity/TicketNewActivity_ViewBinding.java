/*
 * Binds TicketNewActivity's tab layout and pager fields from the given root view by id, and unbind
 * sets both fields and the stored target back to null.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class TicketNewActivity_ViewBinding<T extends TicketNewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TicketNewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its view id is missing from the layout or the view is of the wrong
        // type.
        target.orderHomeTl = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'orderHomeTl'", TabLayout.class);
        target.ticketVp = Utils.findRequiredViewAsType(source, R.id.vp_ticket, "field 'ticketVp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, after the target has been cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.orderHomeTl = null;
        target.ticketVp = null;

        this.target = null;
    }
}
