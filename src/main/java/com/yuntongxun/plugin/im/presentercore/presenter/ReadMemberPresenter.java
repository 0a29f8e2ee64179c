/*
 * Loads the message by id from the local database and asks the SDK for its read and unread member
 * lists. On a successful answer it builds one page of the chosen list for the attached view.
 * Nothing reaches the view when the message isn't found locally, when the SDK answers with an
 * error code other than 200, or when the view has gone.
 */
package com.yuntongxun.plugin.im.presentercore.presenter;

import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.net.model.GetMessageReceiptRequest;
import com.yuntongxun.plugin.im.net.model.GetMessageReceiptResponse;
import com.yuntongxun.plugin.im.presentercore.view.IReadMemberView;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the IM SDK who read a message (or has not yet) and hands the view one page of ten at a
 * time (page 1 first).
 */
public class ReadMemberPresenter extends BasePresenter<IReadMemberView> {

    public static final int PAGE_SIZE = 10;

    public void getReadMemberList(String msgId, final int pageNo, final GetMessageReceiptRequest.TYPE type) {
        // A message absent locally ends the call silently and the view gets no callback, so it
        // must not wait for one.
        ECMessage message = DBECMessageTools.getInstance().getECMessage(msgId);
        if (message == null) {
            return;
        }
        IMLibChattingHelper.getInstance().queryMessageReadStatus(message, new ECChatManager.OnQueryMessageReadStatusListener() {
            @Override
            public void onQueryMessageReadStatusResult(ECError error, ArrayList<String> readMembers, ArrayList<String> unreadMembers) {
                // The answer arrives asynchronously, so mView is checked here because the view may
                // have detached in the meantime.
                if (error.errorCode != 200 || mView == null) {
                    return;
                }
                List<String> members = type == GetMessageReceiptRequest.TYPE.READ ? readMembers : unreadMembers;
                List<GetMessageReceiptResponse.ResultBean> page = new ArrayList<>();
                // Every entry of the page gets the same time: when the answer arrived, not when
                // each member read the message.
                String now = String.valueOf(System.currentTimeMillis());
                // Page 1 starts at index 0 and page 3 at 20. A pageNo of 0 or below clamps to 0
                // and so repeats page 1.
                int from = Math.max(0, (pageNo - 1) * PAGE_SIZE);
                // With 23 members, page 3 yields indexes 20 to 22, three entries. Page 4 yields an
                // empty list, which the view still receives.
                for (int i = from; i < members.size() && i < from + PAGE_SIZE; i++) {
                    page.add(new GetMessageReceiptResponse.ResultBean(members.get(i), now));
                }
                mView.onLoadComplete(page);
            }
        });
    }
}
