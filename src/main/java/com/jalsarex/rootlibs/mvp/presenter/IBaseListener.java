/*
 * Callbacks for one request's lifecycle.
 */
package com.jalsarex.rootlibs.mvp.presenter;

/**
 * 请求过程的公共回调：开始、结束、网络异常、系统异常
 */
public interface IBaseListener {

    void onLoadStart();

    void onLoadFinished();

    void onNetErr();

    void onSysErr(int sysCode, String sysMsg);
}
