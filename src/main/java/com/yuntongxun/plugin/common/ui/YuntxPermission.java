/*
 * A window-less activity that requests a single runtime permission for a caller and reports back
 * through a static listener. startRequestPermissions stores the listener, puts the request code
 * and the listener's permission name into the intent, and launches this activity as single-top.
 * initView reads those extras; on Android M or later, with the permission not yet granted, it asks
 * the system. If the permission is already granted, or once it is granted, the listener is called
 * and the activity finishes. A denial shows a warning dialog built from the listener's tip text,
 * and closing that dialog finishes the activity without calling the listener.
 */
package com.yuntongxun.plugin.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Window;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.CCPAlertBuilder;
import com.yuntongxun.plugin.common.common.dialog.CCPAlertDialog;
import com.yuntongxun.plugin.common.common.utils.LogUtil;

/**
 * 权限申请辅助帮助类
 */
public class YuntxPermission extends Activity {

    private static final String TAG = "RongXin.YuntxPermission";

    /**
     * Request codes callers can pass in; the code is handed back to onPermissionGrantedListener.
     */
    public static final int REQUEST_CODE_ASK_CAMERA = 11;
    public static final int REQUEST_CODE_ASK_RECORD_AUDIO = 10;
    public static final int REQUEST_CODE_ASK_LOCATION = 12;
    /**
     * 申请权限成功回调接口
     */
    public interface onPermissionGrantedListener {
        /**
         * 授权成功回调接口
         */
        void onPermissionGrantedListener(int requestCode);

        /**
         * 获得权限名称
         *
         * @return 标示权限
         */
        String onPermissionName();

        /**
         * 权限受限时提示说明文字
         *
         * @return
         */
        String onWaringTips();
    }

    String mPermission;

    /**
     * Stays -1 until initView reads the extras. onRequestPermissionsResult compares against it, so
     * results for any other code go to the superclass.
     */
    int requestCode = -1;
    private CCPAlertDialog mAlertDialog;
    /**
     * Static, so only one pending listener exists at a time; a later startRequestPermissions call
     * replaces the earlier listener.
     */
    private static onPermissionGrantedListener mCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so initView reads the new extras; a dialog left from the
        // previous request is dismissed first.
        setIntent(intent);

        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        initView();
    }

    private void initView() {
        Intent currentIntent = getIntent();
        if (currentIntent == null) {
            LogUtil.e(TAG, "Intent is null");
            return;
        }

        // If the extras are missing, the method returns here without finishing the activity or
        // calling the listener.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            LogUtil.e(TAG, "invalid params");
            return;
        }
        // getInt yields 0 when the key is absent.
        requestCode = bundle.getInt("warning_requestCode");
        mPermission = bundle.getString("permission_name");
        startRequestPermissionsInner(mPermission, requestCode);
    }

    /**
     * When a request is made the method returns early, and the outcome arrives in
     * onRequestPermissionsResult. Below M, or when the permission is already granted, the listener
     * is called at once.
     */
    void startRequestPermissionsInner(String permission, int requestCode) {

        // android 6.0 及以上且权限未授予
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !selfPermissionGranted(permission)) {
            // 发起申请，被拒绝时在结果回调中提示功能不可用
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return;
        }

        // 分发授权结果
        dispatchPermissionGranted();
    }

    /**
     * 权限是否已经授权
     *
     * @param permission 权限描述
     * @return 授权 true ，未授权 false
     */
    public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;

        // On M and later, apps that target M or later use ActivityCompat.checkSelfPermission, and
        // older targets use PermissionChecker, which also takes app-op state into account. If the
        // package lookup fails, targetSdkVersion stays -1 and the PermissionChecker branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // targetSdkVersion >= Android M, we can
            // use Context#checkSelfPermission
            int targetSdkVersion = -1;
            try {
                final PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
                targetSdkVersion = info.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                result = ActivityCompat.checkSelfPermission(this,
                    permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(this,
                    permission) == PackageManager.PERMISSION_GRANTED;
            }
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Result codes other than the one this activity requested get the default handling.
        if (this.requestCode != requestCode) {
            super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
            return;
        }

        // 请求结果通过回调通知
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dispatchPermissionGranted();
        } else {
            showWarningDialog();
        }
    }

    /**
     * 动态运行时申请权限操作
     *
     * @param context     activity 上下文
     * @param requestCode 请求码
     * @param callback    授权成功回调
     */
    public static synchronized void startRequestPermissions(Context context,
                                                            int requestCode,
                                                            onPermissionGrantedListener callback) {

        // The listener must be stored before launching so that dispatchPermissionGranted finds it;
        // callback must be non-null because its permission name is read here.
        mCallback = callback;
        Intent intent = new Intent(context, YuntxPermission.class);
        intent.putExtra("warning_requestCode", requestCode);
        intent.putExtra("permission_name", callback.onPermissionName());
        // Single-top makes a repeat launch, while this activity is on top, go to onNewIntent
        // instead of a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 当用户勾选了 <p>不再提醒</p>选项按钮时，应用需要提示当前功能无法使用
     */
    void showWarningDialog() {
        CCPAlertBuilder builder = new CCPAlertBuilder(this);
        builder.setTitle(R.string.ld_permission_request);
        // Falls back to a fixed message when no listener is set.
        builder.setMessage(mCallback != null ? mCallback.onWaringTips() : "权限异常");
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                finish();
            }
        });
        mAlertDialog = builder.create();
        // Only the positive button or a back cancel closes the dialog, and each of them finishes
        // the activity.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    void dispatchPermissionGranted() {
        // The listener receives the request code read from the intent; finish runs whether or not
        // a listener exists.
        if (mCallback != null) {
            mCallback.onPermissionGrantedListener(requestCode);
        }
        // 操作完成 结束
        finish();
    }
}
