/*
 * Drives the account-cancellation screen. The user must tick the agreement icon before the verify
 * button does anything. A confirmation dialog then triggers the presenter's logoff, and the result
 * comes back through logoff(CancellationBean). That result opens either a success dialog, whose
 * confirm logs out of IM, the user session and push and then finishes the screen, or a failure
 * dialog showing the server's message with a customer-service link. The isCheck flag is the only
 * state the click handler and the checkbox share.
 */
package com.obnotor.golf.cancellation.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenor.imlib.manager.IMLibHelper;
import com.mob.pushsdk.MobPush;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.cancellation.bean.CancellationBean;
import com.obnotor.golf.cancellation.presenter.impl.CancellationImpl;
import com.obnotor.golf.cancellation.presenter.view.CancellationView;
import com.obnotor.golf.chart.PushReceiveImpl;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.activity.RegisterTipActivity;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.util.CommonUtil;

/**
 * The activity is its own CancellationView, so the view callback logoff(CancellationBean) lands
 * here.
 */
public class CancellationActivity extends ObnoTorActivity<CancellationView, CancellationImpl> implements CancellationView {

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.btn_ver)
    Button btnVer;
    /**
     * Mirrors the checkbox icon and the button's enabled state; starts false, so agreement is off
     * until the user taps.
     */
    boolean isCheck = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this and the translucent
        // status flag come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // With a translucent status bar the layout draws underneath it, so the title bar is padded
        // down by the system's status bar height.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int heitht = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, heitht, 0, 0);
        String s1 = "我已阅读并同意《账号注销协议》";
        SpannableStringBuilder span = new SpannableStringBuilder(s1);
        // The clickable range starts at the length of "我已阅读并同意" (7) and ends at s1.length() (15),
        // so only 《账号注销协议》, characters 7 to 14, is underlined black and opens the agreement
        // screen.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CancellationActivity.this, RegisterTipActivity.class)
                        .putExtra("type",3));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);//设置下划线文字
                ds.setColor(Color.BLACK);
            }
        }, "我已阅读并同意".length(), s1.length(), 0);
        tvRule.setText(span);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @OnClick({R.id.iv_common_back, R.id.btn_ver, R.id.iv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            // Each tap flips isCheck, swaps the icon to match, and enables or disables the verify
            // button to the same value.
            case R.id.iv_check:
                if (!isCheck) {
                    isCheck = true;
                    GlideApp.with(this).load(R.mipmap.iv_privacy_ture).into(ivCheck);
                    btnVer.setEnabled(isCheck);
                } else {
                    isCheck = false;
                    GlideApp.with(this).load(R.mipmap.iv_privacy_falst).into(ivCheck);
                    btnVer.setEnabled(isCheck);
                }
                break;
            case R.id.btn_ver:
                // Clicks with the agreement unticked only show a toast and never reach the
                // confirmation dialog.
                if (!isCheck) {
                    toast("请同意注销协议");
                    break;
                }
                getCancellation();
                break;
        }
    }

    /**
     * Two-button confirmation dialog. Refuse only closes it; confirm closes it and then starts the
     * presenter's logoff request.
     */
    public void getCancellation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_help_cancellation, null);
        final TextView tv_refuse = dialogView.findViewById(R.id.tv_refuse);
        final TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        builder.setView(dialogView);
        // show() both creates and displays the dialog and returns it, so the listeners below can
        // dismiss it.
        final AlertDialog dialog = builder.show();
        //  拒绝的点击事件
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //  允许的点击事件
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.logoff();
            }
        });
    }

    @Override
    public void logoff(CancellationBean bean) {
        // Flag "1" is treated as failure and shows the server message; any other flag value opens
        // the success dialog.
        if(!bean.getFlag().equals("1")){
            getSuccess();
        }else{
            getFail(bean.getMessage());
        }
    }
    /**
     * The success dialog's confirm runs logout, which finishes the activity, and then dismisses
     * the dialog.
     */
    public void getSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_help_cancellation_success, null);
        final TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.show();
        //  确认的点击事件
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the server message in tv_tips. Confirm just closes the dialog, while help opens
     * customer service through CommonUtil and then closes it.
     */
    public void getFail(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_help_cancellation_fail, null);
        final TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        final TextView tv_tips = dialogView.findViewById(R.id.tv_tips);
        TextView tv_help = dialogView.findViewById(R.id.tv_help);
        tv_tips.setText(message);
        builder.setView(dialogView);
        PreferenceManager.getDefaultSharedPreferences(this).getString(IMContants.PLATFORM_PHONE, "010-55501234");

        final AlertDialog dialog = builder.show();
        //  确认的点击事件
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.setCustomerService(CancellationActivity.this);
                dialog.dismiss();
            }
        });
    }
    /**
     * 退出登录
     */
    private void logout() {
        // The IM manager's DAO is set up with this context before the IM logout call. The local
        // user session is cleared after that.
        IMLibHelper.getManager().initDao(this);
        IMLibHelper.getManager().logoutIm();
        UserManager.sharedInstance().logout(this);

        // Posts an EventNoticeBean with code 12291 through EventBusUtil so that subscribers
        // elsewhere can react to the logout.
        EventBusUtil.post(new EventNoticeBean(12291));

        // Clears push tags, unregisters the shared PushReceiveImpl receiver and stops push, in
        // that order, before the screen closes.
        MobPush.cleanTags();
        MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
        MobPush.stopPush();

        finish();
    }

    /**
     * Runs the base setup first, then assigns the CancellationImpl that getCancellation's confirm
     * button calls.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CancellationImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cancellation;
    }


}
