/*
 * Base activity for the app's screens, adding account kick-off handling, a network check, screen
 * metrics, a home-return protocol and a double-back exit to the MVP base activity. A receiver
 * registered in onCreate and removed in onDestroy reacts to a kick-off action, also broadcast on
 * the messaging client's logout event, by logging out, stopping push and showing a blocking
 * dialog. Screens return home through getBackHomeIntent, optionally with a task extra that the
 * home screen, marked with setHome, handles in onNewIntent.
 */
package com.obnotor.golf.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import com.mob.pushsdk.MobPush;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.mvp.activity.BaseActivity;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.PushReceiveImpl;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.push.Notify;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.launch.activity.SplashActivity;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.manager.UserManager;

public abstract class ObnoTorActivity<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseActivity<V, P> {

    /**
     * Time of the last back press that showed the exit warning; starting at zero makes the first
     * press always warn.
     */
    private long firstClickTime = 0;
    private ConnectivityManager cm;
    private boolean isHome = false;
    private boolean isFront = false;
    /**
     * Set through setWebBoo to stop the floating view from opening the mall web page.
     */
    private boolean webBoo = false;

    public void setWebBoo() {
        webBoo = true;
    }

    /**
     * Marks this activity as home, enabling the double-back exit and the task handling in
     * onNewIntent.
     */
    public void setHome(boolean home) {
        isHome = home;
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Kick-off path: clear login and push state first, then reuse the dialog with a
            // warning layout that neither touch nor back can cancel, so the user must confirm.
            if ("com.yuntongxun.Intent_ACTION_KICK_OFF".equals(intent.getAction())) {
                UserManager.sharedInstance().logout(RootActivity.activity);
                MobPush.cleanTags();
                MobPush.stopPush();
                MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
                dialog.setContentView(R.layout.layout_dialog_common_reminder_team);
                TextView tv_notice_dialog_title = dialog.findViewById(R.id.tv_notice_dialog_title);
                tv_notice_dialog_title.setVisibility(View.VISIBLE);
                TextView tv_content = dialog.findViewById(R.id.tv_notice_dialog_content);
                tv_notice_dialog_title.setText("警告！");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                tv_content.setText("您的账号被他人登陆，请确定您账号的安全！");
                TextView btn_notice_dialog_confirm = dialog.findViewById(R.id.btn_notice_dialog_confirm);
                btn_notice_dialog_confirm.setText("确定");
                btn_notice_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming broadcasts KICK_OFF_KNOWN, so every activity still registered
                        // dismisses its own dialog, and posts a notice event for other listeners.
                        sendBroadcast(new Intent("KICK_OFF_KNOWN"));
                        EventBusUtil.post(new EventNoticeBean(12291));
                    }
                });
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes the back key so the dialog stays up.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                // A repeated kick-off while the dialog is visible does not show it twice.
                if (!dialog.isShowing()) dialog.show();
            } else if ("KICK_OFF_KNOWN".equals(intent.getAction()) && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    };
    protected int mAvatarSize;                // 头像大小
    /**
     * Screen metrics filled in onCreate for subclasses; mWidth is the screen width in pixels.
     */
    protected int mWidth;
    protected float mDensity;
    protected int mDensityDpi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to messaging client events, delivered to onEventMainThread; onDestroy
        // unregisters.
        JMessageClient.registerEventReceiver(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        intentFilter.addAction("KICK_OFF_KNOWN");

        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        dialog = new CommonNoticeDialog(this);
        DisplayMetrics dm = new DisplayMetrics();
        checkNetWork();
        hideSoftKeyboard();
        WindowManager windowsManager = getWindowManager();
        Display display = windowsManager.getDefaultDisplay();
        display.getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        // Avatar size is 50 dp in pixels; for example density 2.0 gives 100.
        mAvatarSize = (int) (mDensity * 50);
        mWidth = dm.widthPixels;
        // With no floating dragger, setup ends here; otherwise tapping its view opens the mall web
        // page with type "1" in a new task, unless setWebBoo was called.
        if (floatingDragger == null) return;
        floatingDragger.floatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webBoo) return;
                startActivity(new Intent(RootActivity.activity, MallHomeWebActivity.class)
                        .putExtra("type", "1")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            }
        });
    }

    /**
     * Toasts when no active network is found; if reading the connectivity service throws, info
     * stays null, so both the permission toast and the no-network toast appear.
     */
    public void checkNetWork() {
        NetworkInfo info = null;
        try {
            cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Toast.makeText(this, "没有网络权限，请给予相关权限", Toast.LENGTH_LONG).show();
        }
        if (info == null) {
            toast("暂时没有网络，请是否连接检查网络");
        }
    }


    /**
     * Turns a user_logout login-state event into the kick-off broadcast, so the receiver above
     * runs the same logout flow.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        event.getMyInfo();
        switch (reason) {
            case user_logout:
                Intent kick = new Intent();
                kick.setAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
                sendBroadcast(kick);
                break;
        }
    }

    protected void exitLogin() {
        UserManager.sharedInstance().logout(activity);
        new Notify().cancelNotify(activity);
    }

    /**
     * Both ask the home screen, through onNewIntent, to run the named task.
     */
    protected void restart() {
        backHomeWithTask("restart");
    }

    protected void exitAPP() {
        backHomeWithTask("exit");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the home screen acts on a task extra; intents without one are ignored.
        if (!isHome) return;
        if (StringUtil.isEmpty(intent.getStringExtra("task"))) {
            return;
        }
        String task = intent.getStringExtra("task");

        switch (task) {
            // exit finishes home and also posts the same notice as selectTab, with the index extra
            // defaulting to 0.
            case "exit":
                finish();
                intent.removeExtra("task");
                EventBusUtil.post(
                        new EventNoticeBean(16391
                                , String.valueOf(intent.getIntExtra("index", 0)))
                );
                break;
            // restart relaunches the splash screen with isDirectEnter set, then closes home.
            case "restart":
                startActivity(
                        new Intent(activity, SplashActivity.class)
                                .putExtra("isDirectEnter", true)
                );
                finish();
                intent.removeExtra("task");
                break;
            // selectTab only posts the notice carrying the index, keeping home open.
            case "selectTab":
                EventBusUtil.post(
                        new EventNoticeBean(16391
                                , String.valueOf(intent.getIntExtra("index", 0)))
                );

                break;
        }
    }

    /**
     * The flags from getBackHomeIntent let an existing home instance receive this task extra in
     * onNewIntent.
     */
    protected void backHomeWithTask(String task) {
        startActivity(
                getBackHomeIntent()
                        .putExtra("task", task)
        );
    }

    protected void backHome() {
        startActivity(
                getBackHomeIntent()
        );
    }

    protected Intent getBackHomeIntent() {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //清除首页之上的页面
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); //栈顶是自己,不需要重建
        return intent;
    }

    @Override
    protected void createPresenter() {
        // The no-op presenter is cast unchecked to P; subclasses needing a real presenter override
        // this.
        presenter = (P) new DefaultPresenterImpl();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back exit on home: a press more than 2000 ms after the last warning shows the
        // warning and is consumed. For example, presses at 10000 and 11500 ms: the first warns,
        // the second falls through, logs out when auto-login is off, and reaches the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isHome) {
            if (System.currentTimeMillis() - firstClickTime > 2000) {
                firstClickTime = System.currentTimeMillis();
                toast(R.string.common_exit_warn);
                return true;
            }
            if (!UserManager.sharedInstance().isAutoLogin(activity)) {
                UserManager.sharedInstance().logout(activity);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(receiver);
        hideSoftKeyboard();
        JMessageClient.unRegisterEventReceiver(this);
    }


    /**
     * Per-activity dialog, created in onCreate and reused by the receiver for the kick-off
     * warning.
     */
    CommonNoticeDialog dialog;

    private boolean mIsBound = false;
}
