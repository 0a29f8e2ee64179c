/*
 * Connects the receivers screen's seven view fields to the views with matching ids inside a source
 * view, and clears them again. The constructor resolves each id with findRequiredViewAsType. If an
 * id is missing or the view has the wrong class, that call fails and its message names the quoted
 * field. unbind nulls every field and then its own target reference, so the binding can be
 * released only once.
 */
package com.obnotor.golf.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class RedPacketReceiversActivity_ViewBinding<T extends RedPacketReceiversActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RedPacketReceiversActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required, so the layout passed as source must contain all seven ids.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitleBar'", RelativeLayout.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvRedName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvRedName'", TextView.class);
        target.tvBless = Utils.findRequiredViewAsType(source, R.id.tv_blessing, "field 'tvBless'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.lvPackets = Utils.findRequiredViewAsType(source, R.id.tv_red_packets, "field 'lvPackets'", NoScrollListView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlTitleBar = null;
        target.imgAvatar = null;
        target.tvRedName = null;
        target.tvBless = null;
        target.tvMoney = null;
        target.lvPackets = null;
        target.tvTip = null;

        this.target = null;
    }
}
