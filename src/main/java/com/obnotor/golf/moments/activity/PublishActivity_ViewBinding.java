/*
 * Binds PublishActivity's layout views to the activity's fields and wires four clickable views to
 * its single onClick handler, then undoes all of it in unbind. The constructor looks up each id
 * under source and checks its type. The four click sources are also kept in fields here so that
 * unbind can detach their listeners. Construct it once after the layout is in place and call
 * unbind once afterwards, because a second unbind throws.
 */
package com.obnotor.golf.moments.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    private View tvCommonBtnView;
    private View ivVideoView;
    private View btnHopeView;
    /**
     * rl_left gets no field on the activity, so this is its only reference and exists just so
     * unbind can clear its listener.
     */
    private View rlLeftView;
    @UiThread
    public PublishActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an IllegalStateException that quotes this description if the id
        // is missing under source, so a layout without tv_common_btn cannot be bound.
        view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'tv_common_btn' and method 'onClick'");
        // castView also throws if the view found is not a TextView.
        target.tv_common_btn = Utils.castView(view, R.id.tv_common_btn, "field 'tv_common_btn'", TextView.class);
        tvCommonBtnView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the current
        // click has been posted through, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same target.onClick with the clicked view, so that
                // method has to tell the sources apart by the view it receives.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // need no listener.
        target.ll_publish_hope = Utils.findRequiredViewAsType(source, R.id.ll_publish_hope, "field 'll_publish_hope'", LinearLayout.class);
        target.imageGv = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'imageGv'",
                RecyclerView.class);
        target.lv_hope = Utils.findRequiredViewAsType(source, R.id.lv_hope, "field 'lv_hope'",
                NoScrollListView.class);
        target.llUrl = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'llUrl'",
                LinearLayout.class);
        target.ed_publish_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_publish_content'",
                EditText.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'",
                TextView.class);
        target.tvCounts = Utils.findRequiredViewAsType(source, R.id.status_counter, "field 'tvCounts'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
        target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
        ivVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_video_fl = Utils.findRequiredViewAsType(source, R.id.ll_video_fl, "field 'll_video_fl'", FrameLayout.class);
        target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'",
                ImageView.class);
        target.tvNema = Utils.findRequiredViewAsType(source, R.id.tv_nema, "field 'tvNema'",
                TextView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityTv'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_publish_hope, "field 'btnHope' and method 'onClick'");
        target.btnHope = Utils.castView(view, R.id.btn_publish_hope, "field 'btnHope'", Button.class);
        btnHopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_left is bound only as a click source, so no castView is needed.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the views be collected with the layout even while the activity
        // object is still referenced.
        target.tv_common_btn = null;
        target.ll_publish_hope=null;
        target.imageGv=null;
        target.lv_hope=null;
        target.llUrl=null;
        target.ed_publish_content=null;
        target.tip=null;
        target.tvCounts=null;
        target.iv_video=null;
        target.ll_video_fl=null;
        target.ivUrl=null;
        target.tvNema=null;
        target.cityTv=null;
        target.btnHope=null;

        // Each listener is removed before its view reference is dropped, because each anonymous
        // listener holds the target and would otherwise keep it reachable from the view.
        tvCommonBtnView.setOnClickListener(null);
        tvCommonBtnView = null;
        ivVideoView.setOnClickListener(null);
        ivVideoView = null;
        btnHopeView.setOnClickListener(null);
        btnHopeView = null;
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;

        // Setting target to null last marks the binding as cleared for the guard above.
        this.target = null;
    }
}
