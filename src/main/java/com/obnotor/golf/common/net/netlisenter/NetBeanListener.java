/*
 * Receives a typed result T on success, or an error code and message on failure.
 */
package com.obnotor.golf.common.net.netlisenter;

import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;

/**
 * 普通Bean返回监听
 *
 */

public interface NetBeanListener<T> extends IBaseListener {
    void onSuc(T response);

    void onFail(String errCode, String errMsg);
}
