/*
 * Receives the raw String response, which the caller assembles into objects itself.
 */
package com.obnotor.golf.common.net.netlisenter;

import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;

/**
 * 返回的是String,手动组装
 */

public interface NetStringListener extends IBaseListener {
    void onResponse(String response);
}
