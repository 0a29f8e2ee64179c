/*
 * Binds an InitUserInfoNewActivity's views from a source view hierarchy and sends clicks on three
 * views to the target's onClick. The constructor looks each view up by id, assigns imgAvatar and
 * tvFinish on the target, and keeps its own references to the three clickable views so unbind can
 * detach their listeners later. unbind clears the target's fields, then the listeners and stored
 * views, and then its own target, so it can run only once.
 */
package com.obnotor.golf.mine.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class InitUserInfoNewActivity_ViewBinding<T extends InitUserInfoNewActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind uses its null state to reject a second
     * call.
     */
    protected T target;
    private View view2131298888;
    private View view2131300825;
    private View view2131300535;

    @UiThread
    public InitUserInfoNewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        // tv_finish is both a field and a click target, so it is looked up once with
        // findRequiredView and then cast, rather than fetched with findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        view2131300535 = view;
        // Each debouncing listener hands the clicked view to the same target.onClick, so the
        // activity has to tell tv_finish, ll_shot and tv_pass apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shot, "method 'onClick'");
        view2131298888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
        view2131300825 = view;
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
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAvatar = null;
        target.tvFinish = null;

        view2131300535.setOnClickListener(null);
        view2131300535 = null;
        view2131298888.setOnClickListener(null);
        view2131298888 = null;
        view2131300825.setOnClickListener(null);
        view2131300825 = null;

        this.target = null;
    }
}
