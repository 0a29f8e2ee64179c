/*
 * Wires a LoginActivity to its layout. The constructor finds sixteen views by id in the source
 * hierarchy, stores them in the target's fields, and attaches a debouncing click listener to eight
 * of them that forwards each click to target.onClick. Views used only as fields are fetched with
 * findRequiredViewAsType. Views that also get a listener are fetched once with findRequiredView,
 * cast for the field, and kept in this binding's own view fields. unbind undoes all of this in
 * three steps: target fields first, then listeners, then the binding's target reference.
 */
package com.obnotor.golf.mine.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a repeated call and
     * throws.
     */
    protected T target;
    /**
     * These eight fields each hold one clickable view, so unbind can remove its listener after the
     * target's own field is cleared. For example, view2131300558 holds tv_getcode and
     * view2131298181 holds iv_check.
     */
    private View view2131300558;
    private View view2131300677;
    private View view2131300680;
    private View view2131300540;
    private View view2131297946;
    private View view2131296702;
    private View view2131297988;
    private View view2131298181;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if et_phone is absent or is not an EditText. The quoted
        // description names the field in that failure.
        target.userNameEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'userNameEt'", EditText.class);
        target.passWordEt = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'passWordEt'", EditText.class);
        // One view object serves both the tvCode field and the click listener, so it is looked up
        // once and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_getcode, "field 'tvCode'", TextView.class);
        view2131300558 = view;
        // All eight listeners call the same target.onClick, so the activity must tell views apart
        // by id inside onClick. The debouncing base class drops rapid repeat clicks before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // edCode, rlCode and rlPwd get no listener, so they have no stored view field here, and
        // unbind only nulls them on the target.
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login_other, "field 'tvOther' and method 'onClick'");
        target.tvOther = Utils.castView(view, R.id.tv_login_other, "field 'tvOther'", TextView.class);
        view2131300677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_wechat, "field 'tvWechat' and method 'onClick'");
        target.tvWechat = Utils.castView(view, R.id.tv_login_wechat, "field 'tvWechat'", TextView.class);
        view2131300680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvTip'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mForgetPwdTv' and method 'onClick'");
        target.mForgetPwdTv = Utils.castView(view, R.id.tv_forget_pwd, "field 'mForgetPwdTv'", TextView.class);
        view2131300540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view2131297946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLog' and method 'onClick'");
        target.btnLog = Utils.castView(view, R.id.btn_login, "field 'btnLog'", Button.class);
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onClick'");
        target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
        view2131297988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        view2131298181 = view;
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
        // Copied to a local so the null check and every field clear below work on one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor assigns on the target is cleared here. A field added to the
        // constructor needs a matching null line in this block.
        target.userNameEt = null;
        target.passWordEt = null;
        target.tvCode = null;
        target.edCode = null;
        target.rlCode = null;
        target.rlPwd = null;
        target.tvOther = null;
        target.tvWechat = null;
        target.tvTitle = null;
        target.tvTip = null;
        target.tvRule = null;
        target.mForgetPwdTv = null;
        target.imgClose = null;
        target.btnLog = null;
        target.imgShow = null;
        target.ivCheck = null;

        // Listeners are detached through the binding's stored views, because the target's fields
        // are already null at this point.
        view2131300558.setOnClickListener(null);
        view2131300558 = null;
        view2131300677.setOnClickListener(null);
        view2131300677 = null;
        view2131300680.setOnClickListener(null);
        view2131300680 = null;
        view2131300540.setOnClickListener(null);
        view2131300540 = null;
        view2131297946.setOnClickListener(null);
        view2131297946 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131297988.setOnClickListener(null);
        view2131297988 = null;
        view2131298181.setOnClickListener(null);
        view2131298181 = null;

        // Clearing target last makes any later unbind call hit the IllegalStateException above.
        this.target = null;
    }
}
