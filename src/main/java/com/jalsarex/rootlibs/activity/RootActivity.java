/*
 * A shared base screen that subclasses extend by supplying a layout id. It also gives them common
 * UI services: title-bar wiring, status pages on a ThrowLayout, notice dialogs, list popups,
 * toasts, runtime permission requests, keyboard control and finishing with a result. The startup
 * order is fixed. onCreate stores the instance in the static activity field and calls the
 * beforeSetContet hook. It then inflates attachLayoutRes() through the overridden setContentView,
 * which wraps it in a FloatingDragger, and only after that binds ButterKnife and looks up
 * throw_layout. Toasts and popups are built on the static activity field rather than on this, and
 * that field is reset in onResume. The single dialog and mPopupWindow fields mean a new dialog or
 * list popup first dismisses the one showing. Both the back key and the default title-bar back
 * button go through baseFinish.
 */
package com.jalsarex.rootlibs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.bean.CommListPopBean;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.RoolibUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.FloatingDragger;
import com.jalsarex.rootlibs.widget.common.CommListPopupWindow;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity基类
 */
public abstract class RootActivity extends AppCompatActivity implements IBaseView {
    /**
     * Holds the RootActivity on top (set when it is created and when it comes back to the top).
     * Toasts, dialogs and popups below are built on this field rather than on this instance.
     */
    public static Activity activity;
    //靠右
    protected int RIGHT = 0;
    //靠左
    protected int LEFT = 1;
    // 居中
    protected int CENTER = 2;
    /**
     * Created only by setContentView; onResume calls saveInitial on its floatingDraggedView each
     * time the screen returns.
     */
    protected FloatingDragger floatingDragger;
    /**
     * The root obtained from floatingDragger and handed to super.setContentView, so it is the
     * window content rather than the bare subclass layout.
     */
    protected View view;
    //已通过/未通过的权限
    List<String> passedPermissions = new ArrayList<>();
    List<String> unPassedPermissions = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * The one notice dialog owned by this screen; every dialogShow method dismisses a
     * still-showing instance before replacing it, and onDestroy dismisses it too.
     */
    CommonNoticeDialog dialog;
    /**
     * Only one list popup exists at a time; showing a single or multiple list replaces it, and
     * hidePopListView nulls it after dismissing.
     */
    private CommListPopupWindow mPopupWindow;
    /**
     * Looked up by numeric request code in onRequestPermissionsResult to report granted and denied
     * permissions.
     */
    private Map<Integer, RequestPermissionListener> permissionListeners = new HashMap<>();
    /**
     * Set by initGoBack; stays null if the layout has no back icon.
     */
    protected View goBackView;
    /**
     * Obtained in onCreate and used by toggleSoftInput, so that method must not be called before
     * onCreate runs.
     */
    protected InputMethodManager inputMethodManager;
    public LayoutInflater mInflater;
    /**
     * Null when the layout has no R.id.throw_layout; the status methods then end in the catch
     * block of setThrowLayout.
     */
    @Nullable
    protected ThrowLayout throwLayout;

    /**
     * The order matters: the layout must exist before ButterKnife binds views and before
     * initThrowView searches for throw_layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the hook and layout steps so that anything they trigger that reads the
        // static field already sees this instance.
        activity = this;
        // Hook for subclasses that must act before any layout is inflated; it is empty here.
        beforeSetContet();
        // Goes through the override below, so a 0 id leaves the screen without content and without
        // a floatingDragger.
        setContentView(attachLayoutRes());
        // Binding must follow setContentView, because the annotated views are found in the
        // inflated hierarchy.
        unbinder = ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Built from the static field, which at this point is this instance.
        mInflater = LayoutInflater.from(activity);

        //设置activity默认UI interface
        initThrowView();
    }

    /**
     * 设置 standand_header 布局 标题
     *
     * @param title
     */
    public void settitle(String title) {
        // Null when the layout has no common header, in which case the call changes nothing.
        TextView tvTitle = (TextView) findViewById(R.id.tv_common_title);
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    /**
     * 启用标题栏 返回按钮(左上方)
     */
    protected void initGoBack() {
        // With no listener, the default click hides the keyboard and then calls baseFinish.
        initGoBack(null);
    }

    protected void initGoBack(View.OnClickListener onClickListener) {
        // The click goes on rl_left when the layout has it, otherwise on the back icon itself.
        goBackView = findViewById(R.id.iv_common_back);
        View realPressView = findViewById(R.id.rl_left);
        if (realPressView == null) {
            realPressView = goBackView;
        }
        // Nothing is wired when the back icon is absent, even if rl_left exists.
        if (goBackView != null) {
            goBackView.setVisibility(View.VISIBLE);
            if (onClickListener != null) {
                realPressView.setOnClickListener(onClickListener);
            } else {
                realPressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden before finishing so it does not stay up over the
                        // previous screen.
                        hideSoftKeyboard();
                        baseFinish();
                    }
                });
            }
        }
    }


    /**
     * 使用标题栏右边按钮
     *
     * @param text             按钮text
     * @param onClickListener
     * @param btnCommonVisible
     */
    protected TextView enableRightButton(String text, View.OnClickListener onClickListener, boolean btnCommonVisible) {
        TextView btnCommon = (TextView) findViewById(R.id.tv_common_btn);
        // The text, view and listener must all be present; otherwise the view is returned
        // untouched, possibly null.
        if (!TextUtils.isEmpty(text) && btnCommon != null && onClickListener != null) {
            btnCommon.setText(text);
            btnCommon.setOnClickListener(onClickListener);
            if (!btnCommonVisible) {
                btnCommon.setVisibility(View.GONE);
            } else {
                btnCommon.setVisibility(View.VISIBLE);
            }
        }
        return btnCommon;
    }

    /**
     * 使用标题栏右边Image 按钮
     *
     * @param imgRes
     * @param onClickListener
     */
    protected ImageView enableRightImage(int imgRes, View.OnClickListener onClickListener) {
        // Returned even when null, so callers must check before use.
        ImageView btnCommon = (ImageView) findViewById(R.id.iv_common_image_right);
        if (btnCommon != null) {
            // An imgRes of 0 or below keeps the icon already set in the layout; the listener is
            // set as given, null included.
            if (imgRes > 0) {
                btnCommon.setImageResource(imgRes);
            }
            btnCommon.setOnClickListener(onClickListener);
            btnCommon.setVisibility(View.VISIBLE);
        }
        return btnCommon;
    }

    /**
     * Each status method passes its own code, from 1001 to 1006, to setThrowLayout. The retry
     * listener is replaced on every call, so showProgress and hideProgress set it to null.
     */
    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener onRetryListener) {
        setThrowLayout(1004, onRetryListener);
    }

    @Override
    public void showProgress() {
        setThrowLayout(1002, null);

    }

    @Override
    public void hideProgress() {
        setThrowLayout(1001, null);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener) {
        setThrowLayout(1003, onRetryListener);
    }

    @Override
    public void showSysErrLayout(String message, ThrowLayout.OnRetryListener onRetryListener) {
        //开启 请求错误toast
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(message)) {
            toast(message);
        }
        setThrowLayout(1005, onRetryListener);
    }

    @Override
    public void showPower(String message, ThrowLayout.OnRetryListener onRetryListener) {
        //开启 请求错误toast
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(message)) {
            toast(message);
        }
        setThrowLayout(1006, onRetryListener);
    }

    @Override
    public void dialogShowMessage(int imgRes, String title, String content, String posiText, int contentGravity) {

        // Defaults: no custom button listener, back-cancelable, not dismissed by an outside touch.
        dialogShowMessage(imgRes, title, content, posiText, contentGravity, null, true, false);
    }

    @Override
    public void dialogShowMessage(int imgRes, String title, String content, String posiText) {
        dialogShowMessage(imgRes, title, content, posiText, Gravity.CENTER);
    }

    @Override
    public void dialogShowMessage(int imgRes, String title, String content, String posiText, int contentGravity,
                                  DialogInterface.OnClickListener posiListener, boolean cancelable,
                                  boolean canceledOnTouchOutside) {
        // Only one notice dialog is kept; a showing one is closed so the field always holds the
        // newest.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(this);
        dialog.setIcon(imgRes);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setPosiText(posiText);
        dialog.setContentPosi(contentGravity);
        // With no listener, the positive button just dismisses the dialog.
        if (posiListener == null) {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setPositiveBtnListener(posiListener);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        // Uses an empty title, a retry button and a back button; the two listeners map to positive
        // and negative in that order.
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", getString(R.string.common_neterror_exc),
                getString(R.string.common_dialog_error_retry), getString(R.string.common_back),
                onClickListener, onClickListener2);
    }

    @Override
    public void dialogShowSystemError(String message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        //开启 请求错误toast,并提示
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(message)) {
            toast(message);
        }
        dialogShowRemind(R.mipmap.icon_common_system_dialog, "", message,
                getString(R.string.common_dialog_error_retry), getString(R.string.common_back),
                onClickListener, onClickListener2);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int imgRes, String title, String content, String posiText, String negativeText,
                                               DialogInterface.OnClickListener posiListener,
                                               DialogInterface.OnClickListener negativeListener) {
        // Defaults: centered content, back-cancelable, not cancelled by touching outside.
        return dialogShowRemind(imgRes, title, content, posiText, negativeText, posiListener, negativeListener,
                Gravity.CENTER, true, false);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int imgRes, String title, String content, String posiText, String negativeText,
                                               DialogInterface.OnClickListener posiListener,
                                               DialogInterface.OnClickListener negativeListener,
                                               int contentPosi, boolean cancelable,
                                               boolean canceledOndimiss) {
        // Same replace-the-showing-dialog rule as dialogShowMessage.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(this);
        dialog.setIcon(imgRes);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setPosiText(posiText);
        dialog.setNegText(negativeText);
        dialog.setContentPosi(contentPosi);
        // Each button whose listener is null falls back to a plain dismiss.
        if (posiListener != null) {
            dialog.setPositiveBtnListener(posiListener);
        } else {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        if (negativeListener != null) {
            dialog.setCancelBtnListener(negativeListener);
        } else {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOndimiss);
        dialog.show();
        // Returned so callers can keep or adjust the dialog they just showed.
        return dialog;
    }


    /**
     * 显示多选列表弹框
     */
    public void showMultipleListPopupWindow(List<? extends BaseSiftTxt> entries, CommListPopupWindow.CommListPopMultipleSelectListener onMutipleSelectedListener) {
        // Anchors on the content root with no preselection, bottom placement and gravity 0.
        showMultipleListPopupWindow(activity.findViewById(android.R.id.content), entries, onMutipleSelectedListener, null,
                null, false, 0);
    }

    public void showMultipleListPopupWindow(List<? extends BaseSiftTxt> entries, List<BaseSiftTxt> selected, CommListPopupWindow.CommListPopMultipleSelectListener onMutipleSelectedListener, ListPopDismissListener listPopDismissListener) {

        // Same bottom placement on the content root, with a preselection and a dismiss callback.
        showMultipleListPopupWindow(activity.findViewById(android.R.id.content), entries, onMutipleSelectedListener,
                listPopDismissListener, selected, false,
                0);
    }

    /**
     * 显示多选列表弹框
     *
     * @param anchor
     * @param dataList                  数据源
     * @param onMutipleSelectedListener 多选回调
     * @param asdrop                    是否显示在view的下方（默认显示在底部）
     */
    public void showMultipleListPopupWindow(View anchor, List<? extends BaseSiftTxt> dataList,
                                            CommListPopupWindow.CommListPopMultipleSelectListener onMutipleSelectedListener, ListPopDismissListener pdl, List<BaseSiftTxt> selectedStr,
                                            boolean asdrop, int gravity) {
        // A null or empty list returns at once and leaves any popup already showing in place.
        if (CollectionUtil.isEmpty(dataList)) {
            return;
        }
        // An open popup is closed first so only one list is on screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // Only each entry's getSift text reaches the popup, kept in dataList order.
        List<String> strings = new ArrayList<>();
        for (BaseSiftTxt baseSiftTxt : dataList) {
            strings.add(baseSiftTxt.getSift());
        }

        List<CommListPopBean> commListPopBeanList = RoolibUtils.convert2PopBeans(strings);
        mPopupWindow = new CommListPopupWindow(activity, commListPopBeanList, gravity);
        mPopupWindow.setOnMutipleSelectedListener(onMutipleSelectedListener);
        mPopupWindow.setMutiSelected(selectedStr);
        // On dismiss the window alpha is restored to 1 before the caller's listener runs.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (pdl != null) {
                    pdl.onDismiss();
                }
            }
        });
        // The window is dimmed to 0.7 before showing, and the dismiss listener above undoes it.
        backgroundAlpha(0.7f);
        // With asdrop the list drops below the anchor; otherwise it sits at the bottom centre of
        // the anchor's window.
        if (asdrop) {
            mPopupWindow.showAsDropDown(anchor);
        } else {
            mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /* 显示单选列表弹框
     *
     */
    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> entries, AdapterView.OnItemClickListener onItemClickListener) {
        // Uses the content root as anchor, with no selection, no dismiss callback, bottom
        // placement and gravity 0.
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), entries, onItemClickListener, null,
                null, false, 0);
    }

    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> entries, BaseSiftTxt selected, AdapterView.OnItemClickListener onItemClickListener, ListPopDismissListener listPopDismissListener) {
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), entries, onItemClickListener, listPopDismissListener, selected, false, 0);
    }

    /**
     * Mirrors the multiple-choice version but takes one preselected entry and reports picks
     * through an AdapterView item-click listener.
     */
    public void showSingleListPopupWindow(View anchor, List<? extends BaseSiftTxt> dataList, AdapterView.OnItemClickListener onItemClickListener, ListPopDismissListener pdl, BaseSiftTxt selectedStr, boolean asdrop, int gravity) {
        if (CollectionUtil.isEmpty(dataList)) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (CollectionUtil.isEmpty(dataList)) {
            return;
        }
        List<String> strings = new ArrayList<>();
        for (BaseSiftTxt baseSiftTxt : dataList) {
            strings.add(baseSiftTxt.getSift());
        }
        List<CommListPopBean> commListPopBeanList = RoolibUtils.convert2PopBeans(strings);
        mPopupWindow = new CommListPopupWindow(activity, commListPopBeanList, gravity);
        mPopupWindow.setOnItemSelectedListener(onItemClickListener);
        // The preselected entry may be null.
        mPopupWindow.setSelected(selectedStr);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (pdl != null) {
                    pdl.onDismiss();
                }
            }
        });
        backgroundAlpha(0.7f);
        if (asdrop) {
            mPopupWindow.showAsDropDown(anchor);
        } else {
            mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 隐藏列表弹框
     */
    public void hidePopListView() {
        // Nulled after dismissing so the next show builds a new popup.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void hideExpectionPages() {
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    /**
     * Called by both list popups after the window alpha has been restored.
     */
    public interface ListPopDismissListener {
        void onDismiss();
    }

    /**
     * 短弹Toast提示
     */
    @Override
    public void toast(CharSequence charSequence) {
        // Built on the static activity, that is the screen most recently created or resumed.
        CToast.showShort(activity, charSequence);
    }

    /**
     * 短弹Toast提示
     */
    @Override
    public void toast(int resString) {
        // Resolves the string resource and shows it for the short duration.
        toast(getString(resString));
    }

    /**
     * 长弹Toast提示
     */
    @Override
    public void toastLong(CharSequence charSequence) {
        CToast.showLong(activity, charSequence);
    }

    /**
     * 长弹Toast提示
     */
    @Override
    public void toastLong(int resString) {
        toastLong(getString(resString));
    }

    @Override
    public boolean checkLogin() {
        // Both checkLogin variants always return false here; subclasses override them to enforce
        // login.
        return false;
    }

    @Override
    public boolean checkLogin(int code) {
        return false;
    }

    /**
     * 申请权限，首次申请前先弹框说明用途
     *
     * @param requestCode        记录申请状态用的标识
     * @param permissions        要申请的权限
     * @param permissionListener 结果回调
     * @param content            说明文字
     */
    protected void requestPermission(String requestCode, String[] permissions, RequestPermissionListener permissionListener, String content) {
        // Throws IllegalArgumentException when the listener is null or the permission array is
        // null or empty.
        if (permissionListener == null || permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("permissionListener == null");
        }
        // The "user" preferences hold a flag per key "power_" + requestCode. It is true once a
        // request under that key has succeeded, which lets later calls skip the explanation
        // dialog.
        final SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        // When every permission is already granted, the code goes straight to onPass at the else
        // branch below.
        if (!AndPermission.hasPermission(this, permissions)) { //有未授权的权限
            // Trace for one key: the first call reads false and shows the explanation, and a grant
            // then stores true. A later call reads true and requests directly. If a denial is
            // permanent the flag returns to false, so the explanation shows again next time.
            final boolean isgo = sp.getBoolean("power_" + requestCode, false);
            if (isgo) {
                // AndPermission is given the fixed request code 1; the string requestCode is used
                // only for the preference key.
                AndPermission.with(this)
                        .requestCode(1)
                        .permission(permissions)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int code, @NonNull List<String> grantPermissions) {
                                editor.putBoolean("power_" + requestCode, true);
                                editor.commit();
                                // onPass receives the full requested array, not the
                                // grantPermissions list.
                                permissionListener.onPass(permissions);


                            }

                            @Override
                            public void onFailed(int code, @NonNull List<String> deniedPermissions) {
                                // 用户勾选了不再提示并且拒绝了权限
                                if (AndPermission.hasAlwaysDeniedPermission(RootActivity.this, deniedPermissions)) {
                                    editor.putBoolean("power_" + requestCode, false);
                                    editor.commit();
                                    permissionListener.onUnPass(null);
                                } else {
                                    permissionListener.onUnPass(null);
                                }
                            }
                        })
                        .start();

            } else {
                // The explanation dialog is not cancelable, so the user must choose one of its two
                // buttons.
                AlertDialog.newBuilder(this)
                        .setTitle("温馨提示")
                        .setMessage(content)
                        .setCancelable(false)
                        .setPositiveButton("确定", (dialogInterface, which) -> {
                            // Same request and callback logic as the direct path above, started
                            // only after the user confirms.
                            AndPermission.with(this)
                                    .requestCode(1)
                                    .permission(permissions)
                                    .callback(new PermissionListener() {
                                        @Override
                                        public void onSucceed(int code, @NonNull List<String> grantPermissions) {
                                            // 申请成功
                                            editor.putBoolean("power_" + requestCode, true);
                                            editor.commit();
                                            permissionListener.onPass(permissions);

                                        }

                                        @Override
                                        public void onFailed(int code, @NonNull List<String> deniedPermissions) {
                                            // 用户勾选了不再提示并且拒绝了权限
                                            if (AndPermission.hasAlwaysDeniedPermission(RootActivity.this, deniedPermissions)) {
                                                editor.putBoolean("power_" + requestCode, false);
                                                editor.commit();
                                                permissionListener.onUnPass(null);

                                            } else {
                                                permissionListener.onUnPass(null);
                                            }
                                        }
                                    }).start();

                        })

                        .setNegativeButton("我拒绝", (dialogInterface, which) -> {
                            // Refusing in the explanation dialog reports onUnPass(null) without
                            // asking the system at all.
                            dialogInterface.cancel();
                            permissionListener.onUnPass(null);
                        })
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // The listener returns true for every key, so key presses, back
                                // included, are consumed while the dialog shows.
                                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                                    return true;
                                }
                                return true;
                            }
                        })
                        .show();

            }
        } else {
            // Already granted: onPass gets the requested array without any dialog or system
            // prompt.
            permissionListener.onPass(permissions);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Stores false for "power_" plus the numeric request code. It then sorts each permission
        // into passed or unpassed by its grant result and calls the listener registered for that
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("power_" + requestCode, false);
        editor.commit();
        for (int i = 0; i < grantResults.length; i++) {
            // 0 is PackageManager.PERMISSION_GRANTED; any other value counts as not granted.
            if (grantResults[i] == 0) { //权限申请成功
                // The notice dialog is dismissed whichever way each permission went.
                if (dialog != null) {
                    dialog.dismiss();
                }
                passedPermissions.add(permissions[i]);
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
                unPassedPermissions.add(permissions[i]);

            }
        }
        // When a listener is registered, onPass and onUnPass are both called, either of them
        // possibly with an empty array.
        if (permissionListeners.get(requestCode) != null) {
            permissionListeners.get(requestCode).onPass(passedPermissions.toArray(new String[passedPermissions.size()]));
            permissionListeners.get(requestCode).onUnPass(unPassedPermissions.toArray(new String[unPassedPermissions.size()]));


        }
    }

    protected void initPermissionFail() {
        // Shows the warning, then finishes the screen 400 ms later through a handler on the
        // calling thread's looper. The callback does not read the 0x1001 message code.
        Toast.makeText(activity, R.string.common_permission_warn, Toast.LENGTH_SHORT).show();
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                finish();
                return false;
            }
        }).sendEmptyMessageDelayed(0x1001, 400);
    }

    /**
     * setContentview之前
     */
    protected void beforeSetContet() {
    }

    /**
     * 设置contentview，布局由FloatingDragger包装
     *
     * @param layoutResId
     */
    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // A layout id of 0 leaves the activity without content. floatingDragger then stays null,
        // and onResume skips it.
        if (layoutResId == 0) {
            return;
        }
        floatingDragger = new FloatingDragger(this, layoutResId);
        // Kept in the view field for subclasses that need the wrapped root.
        view = floatingDragger.getView();
        super.setContentView(view);
    }

    /**
     * floatingDragger is only created in setContentView, so it is null when attachLayoutRes
     * returns 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        if (floatingDragger != null) {
            // saveInitial runs on every resume, not only the first.
            floatingDragger.floatingDraggedView.saveInitial();
        }
    }

    /**
     * Empty hook; subclasses override it where needed.
     */
    protected void disableSwipeBack() {
    }

    /**
     * 设置状态栏背景状态
     */
    protected void setStatusBar() {
        // From Lollipop up, the translucent flags are cleared and the layout extends behind a
        // transparent status bar. On KitKat only the translucent status flag is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(flag);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the translucent flag into the existing window flags instead of replacing them.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    /**
     * The lookup runs only when throwLayout is still null, so a value set earlier is kept.
     */
    private void initThrowView() {
        if (throwLayout == null) {
            throwLayout = (ThrowLayout) findViewById(R.id.throw_layout);
        }
    }

    /**
     * Any exception is printed and swallowed, including a NullPointerException when the layout has
     * no throw_layout. A debug-mode toast then points to the missing status layout.
     */
    private void setThrowLayout(int type, ThrowLayout.OnRetryListener onRetryListener) {
        try {
            throwLayout.setEmptyStatus(type);
            throwLayout.setRetryListener(onRetryListener);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (ApplicationConfig.DEVELOP_DEBUG_MODE) {
                CToast.showShort(activity, "未引入相关异常和loading布局");
            }
        }
    }

    /**
     * Back is routed through baseFinish, so subclasses change back behaviour by overriding
     * baseFinish. Other keys still go on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键处理
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the event, so super.onKeyDown and its default back handling
            // are not run.
            baseFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换键盘状态
     */
    @Override
    public void toggleSoftInput() {
        // Flags 0 show the keyboard if it is hidden, and HIDE_NOT_ALWAYS hides it if it is
        // showing.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隱藏键盘
     */
    public void hideSoftKeyboard() {
        // Fetched again from the static activity on each call. The keyboard is hidden only when
        // the window's soft input mode is not STATE_HIDDEN and a view has focus.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha
     */
    @Override
    public void backgroundAlpha(float alpha) {
        // Alpha applies to the whole window: 0.7 dims it under a popup and 1 restores it fully.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void baseFinish() {
        // Overridden by subclasses that need other back behaviour, since the back key and the
        // default back button both land here.
        finish();
    }

    @Override
    public void baseFinish(int resultCode) {
        // A null data becomes setResult(resultCode) without an Intent.
        baseFinish(resultCode, null);
    }

    @Override
    public void baseFinish(int resultCode, Intent data) {
        if (data != null) {
            setResult(resultCode, data);
        } else {
            setResult(resultCode);
        }
        finish();
    }


    /**
     * override了getResource,相关字体资源以正常比例展现
     */
    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults on the shared Resources, so a user font
        // scale of, say, 1.3 becomes 1.0 for this app's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 取应用的targetSdkVersion
     *
     * @return sdkversion
     */
    private int getTargetSdk() {
        // Returns 0 when the package lookup throws NameNotFoundException.
        int targetSdkVersion = 0;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }


    @Override
    protected void onDestroy() {
        // The dialog and popup are dismissed before super.onDestroy, and ButterKnife is unbound
        // after it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
        //自动解除ButterKnife注解
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 获取应用详情页面intent
     *
     * @return
     */
    public Intent getAppDetailSettingIntent() {
        // Opens the system app-details settings page for this package, for example so the user can
        // grant permissions there.
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + getPackageName()));
        return localIntent;
    }

    /**
     * 设置进度框样式
     *
     * @param customerProgressCreator
     */
    protected void setProgressDialog(ThrowLayout.CustomerProgressCreator customerProgressCreator) {
        // Does nothing when the layout has no throw_layout.
        if (throwLayout != null) {
            throwLayout.setProgressCreator(customerProgressCreator);
        }
    }

    /**
     * 布局资源id
     *
     * @return
     */
    @LayoutRes
    protected abstract int attachLayoutRes();

}
