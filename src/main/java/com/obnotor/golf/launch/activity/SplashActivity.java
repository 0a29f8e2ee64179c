/*
 * Decides at launch whether to open the home screen directly or to show a privacy consent dialog
 * first. enterHome compares the installed version name with the one cached under "version_cache"
 * and reads the "jurisdiction" flag from the "user" preferences. If the flag is set and no guide
 * is due, a Handler opens HomeActivity after a delay; otherwise getXieYi shows the dialog.
 * Accepting the dialog stores the flag and moves on to BootPageActivity, while declining stores
 * false and closes. MobLink scene data and new intents are routed through
 * CommonUtil.startIntentUrl.
 */
package com.obnotor.golf.launch.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.utils.ACache;
import com.jalsarex.rootlibs.utils.GlobalUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.common.DefaultPresenterImpl;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.NotificationUtil;

public class SplashActivity extends ObnoTorActivity<IBaseView, DefaultPresenterImpl> implements SceneRestorable {

    private final int SETTING_CODE = 0x1211;
    private ACache mACache;


    /**
     * Set from the "isDirectEnter" intent extra in attachLayoutRes; when true, enterHome waits 100
     * ms instead of 2000 ms before opening HomeActivity.
     */
    private boolean isDirectEnter = false;

    /**
     * True only when the version check fires and BaseConfig.IS_NEW_VERSION_GUIDE is on; a pending
     * guide sends even a user who has already consented to the dialog.
     */
    private boolean isGuideShow;

    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mACache = ACache.get(activity);
        url = getIntent().getStringExtra("url");
        enterHome();
        // The floating view supplied by the base activity is hidden on the launch screen.
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    private void enterHome() {
        String currentVersion = mACache.get("version_cache");
        // The versions are compared numerically, one dot-separated part at a time. An
        // empty cache counts as a first launch.
        boolean showGuide = StringUtil.isEmpty(currentVersion) || compareVersion(GlobalUtils.getVersionName(activity), currentVersion) > 0;
        isGuideShow = showGuide && BaseConfig.IS_NEW_VERSION_GUIDE;
        if (showGuide) {
            // The cache is updated whenever the version is new, even if the guide flag is off, so
            // the check fires at most once per upgrade.
            mACache.put("version_cache", GlobalUtils.getVersionName(activity));
        }
        SharedPreferences read = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = read.edit();
        boolean logins = read.getBoolean("jurisdiction", false);
        // Without the stored consent flag the dialog is shown regardless of the version check.
        if (logins) {
            if (!isGuideShow) {
                int delay = isDirectEnter ? 100 : 2000;
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        finish();
                        return true;
                    }
                });
                // The Handler is created in onCreate on the main thread, so handleMessage runs
                // there; the one message it receives opens HomeActivity and finishes this screen.
                handler.sendEmptyMessageDelayed(0, delay);
            } else {
                getXieYi();
            }
        } else {
            getXieYi();
        }
    }

    /**
     * Returns 1, -1 or 0 by comparing parts from left to right until one differs, and a missing
     * part counts as 0. For example, "1.10" against "1.9" gives 10 > 9 at index 1, so the result
     * is 1; "2.0" against "2" gives 0.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = versionPart(pa, i);
            long y = versionPart(pb, i);
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        // Keeps only the leading digits of the trimmed part, so "3-beta" becomes 3, while "beta"
        // or an index past the end becomes 0; a run of digits too long for a long makes
        // Long.parseLong throw NumberFormatException.
        String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int attachLayoutRes() {
        isDirectEnter = getIntent().getBooleanExtra("isDirectEnter", false);
        return R.layout.activity_splash;
    }

    @Override
    protected void beforeSetContet() {
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //第一次进来需要弹协议
    public void getXieYi() {
        SharedPreferences read = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = read.edit();
        // The layout is inflated without a parent; it gets its size later, when it becomes the
        // dialog's content view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        TextView tv_cancle = inflate.findViewById(R.id.tv_cancle);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您好，感谢您对绿茵球友的一直以来的信任" + "\n" + "我们依据最新的监管要求更新了绿茵球友《隐私权政策》，特此向您说明如下：" + "\n" +
                "1.为向您提供订场和购买相关基本功能，我们收集、使用必要的信息;" + "\n" +
                "2.基于您的明示授权，我们可能会获取您的位置（为您提供附近的球场、俱乐部等信息）、设备号信息（以保障您账号的交易安全）等信息，您有权拒绝或取消授权；" + "\n" +
                "3.未经您的同意，我们不会从第三方获取、共享或向其提供您的信息;" + "\n" +
                "4.您可以查询、更正、删除您的个人信息，我们也提供了账户注销通道。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("http://privacy.example/userprotocalandprivate/private.html");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#35BD67"));
            }
        };

        // Characters 38 to 45 of the built text become a clickable link that opens the privacy
        // page in an external viewer. The range is fixed, so any change to the text above means
        // moving these indices.
        builder.setSpan(clickableSpan, 38, 45, 0);

        tv_content.setText(builder);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        //调整dialog背景大小
        Display d = getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // The content view is given the full display width and height, so the layout fills the
        // screen.
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(width, height));
        // No dialog is shown once the activity is finishing, but the listeners below are still
        // attached.
        if (!isFinishing()) dialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationUtil.checkNotificationEnable(SplashActivity.this);
                startActivity(new Intent(RootActivity.activity, BootPageActivity.class));
                MApplication.getInstance().getStartUp();
                // The flag is written with commit, which is a synchronous write, so the next call
                // to enterHome sees the consent even if the process ends right after.
                editor.putBoolean("jurisdiction", true);
                editor.commit();
                dialog.dismiss();
                finish();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Declining closes the splash and records false, so the dialog appears again at
                // the next launch.
                editor.putBoolean("jurisdiction", false);
                editor.commit();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Every key code returns true, so all keys, including back, are consumed and the
                // dialog closes only through its two buttons.
                if (i == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else return true;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which MobLink reads to restore a scene
        // delivered to a running instance.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }


    @Override
    public void onReturnSceneData(Scene scene) {
        Log.e(getPackageName(), "========GroupDetailActivity" + scene.params);
        if (scene != null) {
            // A "targetAction_And" parameter takes priority; without it the scene path is opened
            // instead.
            if (scene.getParams().get("targetAction_And") != null) {
                CommonUtil.startIntentUrl(this, scene.getParams().get("targetAction_And").toString());
            } else {
                CommonUtil.startIntentUrl(this, scene.getPath());
            }
        }
    }
}
