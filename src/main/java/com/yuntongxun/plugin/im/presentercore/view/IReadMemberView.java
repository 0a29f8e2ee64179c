package com.yuntongxun.plugin.im.presentercore.view;

import com.yuntongxun.plugin.im.net.model.GetMessageReceiptResponse;

import java.util.List;

/**
 * A list of the members who read (or not yet) a message: a page of them came.
 */
public interface IReadMemberView {
    void onLoadComplete(List<GetMessageReceiptResponse.ResultBean> members);
}
