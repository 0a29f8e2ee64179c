package com.solrenor.imlib.chatting.model;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.im.presentercore.view.IChattingView;

/**
 * Presenter that forwards send requests to its own IMChattingModel. Text sends always use the
 * plain text path, with the typing flag passed as false. File sends pass the burn and resend flags
 * through unchanged.
 */
public class IMChattingPresenter extends BasePresenter<IChattingView> {

    private static final String TAG = ".IMChattingPresenter";

    public enum ImUserState {
        NO, WRITE, RECORDE
    };

    private IMChattingModel chattingModel;

    /**
     * Each presenter makes its own model in the constructor, so the forwarding methods never see a
     * null model.
     */
    public IMChattingPresenter() {
        this.chattingModel = new IMChattingModel();
    }

    public void handleSendTextMessage(CharSequence text, final String sessionId, boolean burn, String[] atMembers){
        chattingModel.handleSendTextMessage(false,text,sessionId,burn,atMembers);
    }

    public void handleSendUserStateMessage(CharSequence text, final String sessionId){
    }

    public void sendFileMsg(ECMessage ecMessage, String to, boolean burn4, boolean reSend){
        chattingModel.sendFileMsg(ecMessage,to,burn4,reSend);
    }

}
