/*
 * Contract that every screen implements so presenters can drive the UI without knowing whether it
 * is an Activity or a Fragment. It covers progress, error pages that take retry listeners,
 * dialogs, toasts, login checks, soft input, background alpha and finishing.
 */
package com.jalsarex.rootlibs.mvp.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

/**
 * 所有界面(Activity/Fragment)的基础接口：加载、异常页、弹框、吐司、结束界面
 */
public interface IBaseView {

    /**
     * 无数据页
     */
    void showNullMessageLayout(ThrowLayout.OnRetryListener onRetryListener);

    /**
     * Progress indicator, shown and hidden in pairs around a request.
     */
    void showProgress();

    void hideProgress();

    /**
     * 网络异常页
     */
    void showNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener);

    /**
     * 系统(服务器)异常页
     */
    void showSysErrLayout(String message, ThrowLayout.OnRetryListener onRetryListener);

    /**
     * 无权限页
     */
    void showPower(String message, ThrowLayout.OnRetryListener onRetryListener);

    /**
     * 隐藏所有异常页
     */
    void hideExpectionPages();

    /**
     * The longer overloads add, in order, content gravity, a positive-button listener and cancel
     * flags.
     */
    void dialogShowMessage(int imgRes, String title, String content, String posiText);

    void dialogShowMessage(int imgRes, String title, String content, String posiText, int contentGravity);

    void dialogShowMessage(int imgRes, String title, String content, String posiText, int contentGravity,
                           DialogInterface.OnClickListener posiListener, boolean cancelable,
                           boolean canceledOnTouchOutside);

    /**
     * The two listeners are the dialog's two buttons.
     */
    void dialogShowNetError(DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2);

    /**
     * Same as the network dialog, with a message to show.
     */
    void dialogShowSystemError(String message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2);

    /**
     * Returns the dialog so the caller can keep and dismiss it.
     */
    CommonNoticeDialog dialogShowRemind(int imgRes, String title, String content, String posiText, String negativeText,
                                        DialogInterface.OnClickListener posiListener,
                                        DialogInterface.OnClickListener negativeListener);

    CommonNoticeDialog dialogShowRemind(int imgRes, String title, String content, String posiText, String negativeText,
                                        DialogInterface.OnClickListener posiListener,
                                        DialogInterface.OnClickListener negativeListener,
                                        int contentPosi, boolean cancelable,
                                        boolean canceledOndimiss);

    /**
     * Text and string-resource forms, each in short and long durations.
     */
    void toast(CharSequence charSequence);

    void toast(int resString);

    void toastLong(CharSequence charSequence);

    void toastLong(int resString);

    /**
     * The int overload takes a code, passed through to the implementation.
     */
    boolean checkLogin();

    boolean checkLogin(int code);

    void toggleSoftInput();

    void backgroundAlpha(float alpha);

    /**
     * The overloads add a result code and then result data for the caller.
     */
    void baseFinish();

    void baseFinish(int resultCode);

    void baseFinish(int resultCode, Intent data);
}
