/*
 * Starts a payment in the wallet app for an order session and reports any failure through a
 * registered listener. Callers take the shared instance from getInstance, register a
 * MocamOpenPayListener, then call pay. pay checks which of two wallet packages is installed and
 * whether the older one is recent enough. It then either reports an error code with a JSON payload
 * holding a web payment URL, or starts the wallet's SDK entry activity with the order extras. The
 * order session is also shared through a static field of MocamOpenPayConfig.
 */
package com.cmcc.wallet.openpay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 针对外部接口而提供的SDK，用于调用和包引流支付
 */
public class MocamOpenPayManager {

    public static MocamOpenPayManager instance = null;
    /**
     * Receives every result that pay reports; setMocamOpenPayListener is the only place in the
     * class that assigns it.
     */
    private MocamOpenPayListener listener;

    private MocamOpenPayManager() {
    }

    /**
     * 获取MocamOpenPayManager实例
     *
     * @return
     */
    public static MocamOpenPayManager getInstance() {
        if (instance == null) {
            synchronized (MocamOpenPayManager.class) {
                // This second check runs under the class lock, so a thread that waited for the
                // lock finds the instance already built and does not create another.
                if (instance == null) {
                    instance = new MocamOpenPayManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发起和包支付
     *
     * @param context      activity
     * @param orderSession 订单号，必填
     * @param account      用户和包账号，选填
     */
    public void pay(@NonNull Activity context, @NonNull String orderSession, @NonNull String account) {
        // Delegates with no extra data, so the intent's data extra is null.
        pay(context, orderSession, account, null);
    }


    /**
     * 发起和包支付
     *
     * @param context      　activity
     * @param orderSession 　订单号，必填
     * @param account      　用户和包账号，选填
     * @param data         　附加数据，用于网页的订单说明，选填
     */
    public void pay(@NonNull Activity context, @NonNull String orderSession, @NonNull String account, String data) {

        // The whole flow sits inside this block, so while no listener is set, pay returns silently
        // without checking packages or starting anything.
        if (null != listener) {
            Map<String, String> contentMap = new HashMap<>();

            //共享引流订单号
            MocamOpenPayConfig.orderSession = orderSession;

            String url = String.format("https://p.10086.cn/ptw/tohebaopay.xhtml?sessionId=%s", orderSession);
            contentMap.put("url", url);

            // If neither package is installed, the code is -2. If only the older package is
            // installed and its versionCode is under the threshold, the code is -3. Whenever the
            // newer package is installed the check passes, whatever the older one's version.
            if (checkMocanInstalled(context) || checkNewMocanInstalled(context)) {
                // 旧版和包已安装但版本过低
                if (!isMocamSupport(context) && checkMocanInstalled(context) && !checkNewMocanInstalled(context)) {
                    listener.onMocamPayResponse(-3, "和包版本不支持，请更新和包！", new JSONObject(contentMap).toString());
                    return;
                }
            } else {
                listener.onMocamPayResponse(-2, "和包未安装！", new JSONObject(contentMap).toString());
                return;
            }

            //执行真正的支付
            Intent it = new Intent();

            // The newer package is preferred when both are installed; both are addressed with the
            // same entry activity class name.
            if (checkNewMocanInstalled(context)) {
                it.setComponent(new ComponentName("com.cmcc.hebao", "com.cmcc.wallet.mocam.activity.MocamSDKEntry"));
            } else {
                it.setComponent(new ComponentName("com.cmcc.wallet", "com.cmcc.wallet.mocam.activity.MocamSDKEntry"));
            }
            it.putExtra("sdkId", 2);//必须，分配给各个APP使用和包SDK的凭证
            it.putExtra("orderSession", orderSession); //必须，订单号
            it.putExtra("sdkVersionName", "1.1");//必须, SDK版本name，目前是1.1
            it.putExtra("sdkVersionCode", 160110);//必须, SDK版本code，目前是160110
            it.putExtra("packageName", context.getPackageName());//必须
            it.putExtra("account", account);//选填，用户和包账户
            it.putExtra("data", data);//选填，用户自定义数据
            context.startActivity(it);

        }
    }

    public MocamOpenPayListener getMocamOpenPayListener() {
        return listener;
    }

    public void setMocamOpenPayListener(@NonNull MocamOpenPayListener mocamListener) {
        listener = mocamListener;
    }

    /**
     * 检查客户端是否安装和包
     *
     * @param context
     * @return 已安装为true，否则为false
     */
    private boolean checkMocanInstalled(Context context) {
        // A NameNotFoundException leaves pkgInfo null, so a missing package yields false instead
        // of an exception.
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo("com.cmcc.wallet", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (pkgInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查客户端是否安装新包
     *
     * @param context
     * @return 已安装为true，否则为false
     */
    private boolean checkNewMocanInstalled(Context context) {
        // Same check as checkMocanInstalled, but for the newer package name.
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo("com.cmcc.hebao", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (pkgInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the older package is installed with versionCode at or above
     * 140408000. For example, 140407999 gives false; a missing package prints the stack trace and
     * also gives false.
     */
    private boolean isMocamSupport(Context context) {
        boolean isOK = false;
        final int externVersion = 140408000;

        try {
            int versionCode = context.getPackageManager().getPackageInfo(
                    "com.cmcc.wallet", 0).versionCode;

            if (versionCode >= externVersion) {
                isOK = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isOK;
    }

}
