package com.yuntongxun.plugin.im.presentercore.view;

import com.yuntongxun.ecsdk.ECMessage;

import java.util.List;

/**
 * The message history screen: a page of messages came, there are no more, or it failed.
 */
public interface IHistoryView {
    void onLoadComplete(List<ECMessage> messages);

    void onLoadFinish();

    void onFailure(String errorCode, String errorMsg);
}
