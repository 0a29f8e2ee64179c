/*
 * Fetches the current user's message history from a REST service and turns each returned record
 * into an SDK ECMessage for an IHistoryView. getHistoryMessage reads the logged-in ClientUser,
 * stores its lvsHost and sends the request. The Retrofit callback turns the response's status code
 * into onFailure, onLoadFinish or onLoadComplete, the last with the list built by
 * parseHistroyMessage. That parser Base64-decodes the text fields, creates a typed message through
 * createMessage and hands it to a per-type handler that attaches the body. The voice and video
 * handlers start a media download when the local file is absent, with this presenter as the
 * listener, and onDownloadMessageComplete then finishes the body and passes the message to an
 * optional OnDownloadMessageListener.
 */
package com.solrenor.imlib.chatting.model;

import android.text.TextUtils;

import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ClientUser;
import com.yuntongxun.plugin.common.common.BackwardSupportUtil;
import com.yuntongxun.plugin.common.common.utils.Base64;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.FileAccessor;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.net.IMRequestUtils;
import com.yuntongxun.plugin.im.net.model.GetClientHistroyMsgResponse;
import com.yuntongxun.plugin.im.presentercore.view.IHistoryView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the SDK download listener so that downloads started by the voice and video handlers
 * report back to onDownloadMessageComplete on this same instance.
 */
public class IMLibHistoryPresenter extends BasePresenter<IHistoryView> implements ECChatManager.OnDownloadMessageListener {

    private static final String TAG = LogUtil.getLogUtilsTag(IMLibHistoryPresenter.class);

    /**
     * Host prefix taken from the user on each history request; the image and rich-text handlers
     * prepend it to relative file paths, so it must be set before parsing runs.
     */
    private String lvsHost;

    /**
     * Optional receiver that is told about every finished media download; stays null until
     * setOnDownloadMessageListener is called.
     */
    private OnDownloadMessageListener onDownloadMessageListener;

    // 消息创建时间的格式
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * 获取记录
     *
     * @param isPullMsg 是否是拉取消息的接口
     * @param version   最早的消息版本号
     * @param limit     从获取数据的数量
     * @param order     排序方式
     */
    public void getHistoryMessage(boolean isPullMsg, String version, int limit, String order) {
        final ClientUser user = AppMgr.getClientUser();
        // With no logged-in user the request is not sent and the view receives no callback at all.
        if (user == null){
            LogUtil.e(TAG, "clientnUser is null...");
            return;
        }
        // Refreshed before the asynchronous request, so the callback's parsing uses the host of
        // the most recent call.
        lvsHost = user.getLvsHost();
        IMRequestUtils.clientHistroyMsg(user.getRestHost(), user.getAppKey(), user.getAppToken(),
                isPullMsg, version, limit, order, new Callback<GetClientHistroyMsgResponse>() {
                    @Override
                    public void onResponse(Call<GetClientHistroyMsgResponse> call,
                                           Response<GetClientHistroyMsgResponse> response) {
                        LogUtil.d(TAG, "[onResponse] " + response);
                        // A missing response or body is reported to the view with the local code
                        // "-2".
                        if (response == null || response.body() == null){
                            if(mView != null){
                                mView.onFailure("-2", "返回包体异常");
                            }
                            return;
                        }

                        GetClientHistroyMsgResponse body = response.body();
                        LogUtil.d(TAG, "[onResponse] body " + body);
                        // Only "000000" counts as success; any other code ends here without
                        // parsing.
                        if (!"000000".equals(body.getStatusCode())){
                            if(mView != null){
                                // These two status codes are reported as the end of loading rather
                                // than as an error.
                                if("560105".equals(body.getStatusCode())
                                        || "560106".equals(body.getStatusCode())){
                                    mView.onLoadFinish();
                                    return;
                                }
                                mView.onFailure(body.getStatusCode(), body.getStatusMsg());
                            }
                            return;
                        }

                        List<GetClientHistroyMsgResponse.MessageHistroy> result = body.getResult();
                        // The view may have been detached by the time the response arrives, so
                        // each view call is guarded by a null check.
                        if(mView != null){
                            mView.onLoadComplete(parseHistroyMessage(result));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetClientHistroyMsgResponse> call, Throwable t) {
                        LogUtil.e(TAG, "[onFailure] " + t.getMessage());
                        if(mView != null){
                            // Transport or conversion failures reach the view with the local code
                            // "-1" and the throwable's localized message.
                            mView.onFailure("-1", t.getLocalizedMessage());
                        }
                    }
                }
        );
    }

    /**
     * Keeps the server's order, drops records whose type createMessage does not support and
     * messages the local database marks as burn messages; an empty input list gives an empty
     * result.
     */
    private List<ECMessage> parseHistroyMessage(List<GetClientHistroyMsgResponse.MessageHistroy> histroyMessage){

        List<ECMessage> list = new ArrayList<>();
        String msgSender;
        String msgReceiver;
        String msgContent;
        String msgId;
        String msgDomain;
        String msgFileName;
        String msgExtOpts;
        String msgDateCreated;
        String msgFileUrl;
        String msgFileSize;
        Integer msgType;

        for (GetClientHistroyMsgResponse.MessageHistroy histroyMsg : histroyMessage){

            msgId = histroyMsg.getMsgId();
            msgReceiver = histroyMsg.getMsgReceiver();
            msgSender = histroyMsg.getMsgSender();
            // 解码失败时，失败项及其后的字段保持为 null
            msgContent = null;
            msgDomain = null;
            msgFileName = null;
            msgExtOpts = null;
            try {
                msgContent = new String(Base64.decode(BackwardSupportUtil.nullAsNil(histroyMsg.getMsgContent())));
                msgDomain = new String(Base64.decode(BackwardSupportUtil.nullAsNil(histroyMsg.getMsgDomain())));
                msgFileName = new String(Base64.decode(BackwardSupportUtil.nullAsNil(histroyMsg.getMsgFileName())));
                msgExtOpts = new String(Base64.decode(BackwardSupportUtil.nullAsNil(histroyMsg.getExtOpts())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            msgDateCreated = histroyMsg.getMsgDateCreated();
            msgFileUrl = histroyMsg.getMsgFileUrl();
            msgFileSize = histroyMsg.getMsgFileSize();
            msgType = histroyMsg.getMsgType();
            // Returns null for type codes other than 1, 11, 26, 8, 4, 3, 2 and 6; the switch below
            // then matches no case and the record is skipped by the null check further down.
            ECMessage ecMessage = createMessage(msgType, msgId, msgSender, msgReceiver, msgDateCreated);

            switch (msgType){
                case 2: // 语音
                    handleVoiceMessage(ecMessage, msgFileUrl, msgDomain, msgFileName);
                    break;
                case 4: // 图片
                    handleImageMessage(ecMessage, msgFileUrl, msgDomain, msgExtOpts);
                    break;
                case 8: // 富文本
                    handleRichTextMessage(ecMessage, msgFileUrl, msgDomain, msgExtOpts);
                    break;
                case 6: // 文件
                    // An empty size string becomes 0; otherwise the string is parsed as a long,
                    // for example "2048" gives 2048 bytes.
                    handleFileMessage(ecMessage, msgFileUrl, msgDomain, msgFileName,TextUtils.isEmpty(msgFileSize) ? 0 : Long.parseLong(msgFileSize));
                    break;
                case 3: // 视频
                    handleVideoMessage(ecMessage, msgFileUrl, msgDomain, TextUtils.isEmpty(msgFileSize) ? 0 : Long.parseLong(msgFileSize));
                    break;
                // Codes 1, 11 and 26 all get a plain text body with the decoded content, even
                // though createMessage gives 26 the CMD type.
                case 1:
                case 11:
                case 26:
                    ECTextMessageBody body = new ECTextMessageBody(msgContent);
                    ecMessage.setUserData(msgDomain);
                    ecMessage.setBody(body);
                    break;
                default:break;
            }

            // Messages the database reports as burn messages are left out of the result shown in
            // history.
            if(ecMessage != null && !DBECMessageTools.getInstance().isBurnMessage(ecMessage)){
                list.add(ecMessage);
            }
        }

        return list;
    }


    /**
     * 处理富文本消息
     *
     * @param msg 传入消息对象
     */
    private void handleRichTextMessage(ECMessage msg, String msgFileUrl, String msgDomain,
                                             String msgExtOpts){
        LogUtil.d(TAG, "[handleRichTextMessage] " + "msgDomain:" + msgExtOpts);

        // Without a host or extension options the message keeps no body, yet the parser still adds
        // it to the list.
        if (TextUtils.isEmpty(lvsHost)) {
            LogUtil.e(TAG, "clientUser is null or lvsHost is null...");
            return;
        }

        if(TextUtils.isEmpty(msgExtOpts)){
            LogUtil.e(TAG, "msgExtOpts is null...");
            return;
        }
        final ECPreviewMessageBody body;

        try {
            // The stored path is relative, so the thumbnail address is the host followed by that
            // path.
            String thumbnailFileUrl = lvsHost + msgFileUrl;
            body = new ECPreviewMessageBody();
            //解析预览的标题、描述和链接
            JSONObject jsonObject = new JSONObject(msgExtOpts);
            // Missing keys leave the matching fields unset; malformed JSON jumps to the catch
            // before setBody, so the message is left without a body.
            if(jsonObject.has("title")){
                body.setTitle(jsonObject.getString("title"));
            }
            if(jsonObject.has("desc")){
                body.setDescContent(jsonObject.getString("desc"));
            }
            if(jsonObject.has("url")){
                body.setUrl(jsonObject.getString("url"));
            }
            body.setThumbnailFileUrl(thumbnailFileUrl);
            msg.setBody(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理文件消息
     *
     * @param msg 传入消息对象
     */
    private void handleFileMessage(ECMessage msg, String msgFileUrl, String msgDomain,
                                   String msgFileName, long msgFileSize){
        LogUtil.d(TAG, "[handleFileMessage] " + "msgDomain " + msgDomain);
        ECFileMessageBody body = new ECFileMessageBody();
        String extensionName = DemoUtils.getExtensionName(msgFileUrl);
        // When the decoded name is empty, the name falls back to an MD5 of the current time in
        // milliseconds, so it differs between calls.
        String fileName = TextUtils.isEmpty(msgFileName)? DemoUtils.md5(String.valueOf(System.currentTimeMillis())) : msgFileName;
        // Unlike the image handler, the file URL is used as-is with no host prefix.
        body.setRemoteUrl(msgFileUrl);
        body.setFileExt(extensionName);
        body.setFileName(fileName);
        body.setLength(msgFileSize);

        if (!TextUtils.isEmpty(msgDomain)) {
            try {
                // When the domain contains "customtype=501" it is not copied into the message's
                // user data; any other non-empty domain is.
                if (!msgDomain.contains("customtype=501")) {
                    msg.setUserData(msgDomain);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        msg.setBody(body);
    }

    /**
     * 处理图片消息
     *
     * @param msg 传入消息对象
     */
    private void handleImageMessage(ECMessage msg, String msgFileUrl, String msgDomain,
                                    String msgExtOpts){
        if (TextUtils.isEmpty(lvsHost)) {
            LogUtil.e(TAG, "clientUser is null or lvsHost is null...");
            return;
        }
        ECImageMessageBody body = new ECImageMessageBody();
        String thumbnailFileUrl = lvsHost + msgFileUrl;
        String tmpMsgFileUrl;
        // Strips the thumbnail suffix to reach the full image: for "/img/a.jpg_thum" the thumbnail
        // is host + "/img/a.jpg_thum" and the remote URL is host + "/img/a.jpg".
        if (msgFileUrl.endsWith("_thum")){
            tmpMsgFileUrl = msgFileUrl.substring(0, msgFileUrl.length() -"_thum".length());
        }else {
            tmpMsgFileUrl = msgFileUrl;
        }
        String extensionName = DemoUtils.getExtensionName(tmpMsgFileUrl);
        // The local file name hashes the unstripped URL, so the same server path always maps to
        // the same cached file in the image directory.
        File file = new File(FileAccessor.getImagePathName(), DemoUtils.md5(msgFileUrl) + "." + extensionName);
        String localUrl = file.getAbsolutePath();

        body.setThumbnailFileUrl(thumbnailFileUrl);
        body.setRemoteUrl(lvsHost + tmpMsgFileUrl);
        body.setFileExt(extensionName);
        body.setLocalUrl(localUrl);
        // The HD image URL points at the same local path that the local URL uses.
        body.setIsHD(true);
        body.setHDImageURL(localUrl);
        setImageWidthAndHeight(body, msgExtOpts);
        msg.setBody(body);
        msg.setUserData(msgDomain);
    }

    /**
     * 设置图片的宽高
     *
     * @param body image
     */
    private void setImageWidthAndHeight(ECImageMessageBody body, String msgExtOpts){
        // No extension options means width and height stay at the body's defaults.
        if(BackwardSupportUtil.isNullOrNil(msgExtOpts)){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(msgExtOpts);
            // Both values are read as ints; a value that cannot be read as one throws, so a height
            // set just before a bad width is kept while the width stays unset.
            if(jsonObject.has("sizeH")){
                body.setHeight(jsonObject.getInt("sizeH"));
            }
            if(jsonObject.has("sizeW")){
                body.setWidth(jsonObject.getInt("sizeW"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理视频消息
     *
     * @param msg 传入消息对象
     */

    private void handleVideoMessage(ECMessage msg, String msgFileUrl, String msgDomain, long msgFileSize){
        ECVideoMessageBody body = new ECVideoMessageBody();
        String extensionName = DemoUtils.getExtensionName(msgFileUrl);
        File file = new File(FileAccessor.getVideoPathName(), msgFileUrl.substring(msgFileUrl.lastIndexOf("/")));
        String localUrl = file.getAbsolutePath();
        body.setRemoteUrl(msgFileUrl);
        body.setFileExt(extensionName);
        body.setLocalUrl(localUrl);
        body.setLength(msgFileSize);
        msg.setBody(body);
        msg.setUserData(msgDomain);

        // A download is started only when no cached file exists and the chat manager is available;
        // the result arrives in onDownloadMessageComplete.
        if (!file.exists() && (IMLibChattingHelper.getECChatManager() != null)) {
            IMLibChattingHelper.getECChatManager()
                    .downloadMediaMessage(msg, this);
        }
    }

    /**
     * 处理语音消息
     *
     * @param msg 传入消息对象
     */
    private void handleVoiceMessage(ECMessage msg, String msgFileUrl, String msgDomain, String msgFileName){
        String fileName = voiceFileName(msgFileName);
        File file = new File(FileAccessor.getVoicePathName(), fileName);
        String localUrl = file.getAbsolutePath();

        // Duration starts at 0 and is filled in either below or once the download completes.
        ECVoiceMessageBody body = new ECVoiceMessageBody(new File(localUrl), 0);
        body.setLocalUrl(localUrl);
        body.setRemoteUrl(msgFileUrl);
        msg.setUserData(msgDomain);

        // The body is attached before the download starts so that onDownloadMessageComplete can
        // read its local URL to measure the duration.
        if (!file.exists() && (IMLibChattingHelper.getECChatManager() != null)) {
            msg.setBody(body);
            IMLibChattingHelper.getECChatManager().downloadMediaMessage(msg, this);
        } else {
            // The file is already on disk, so its duration can be measured right away.
            body.setDuration(DemoUtils.calculateVoiceTime(body.getLocalUrl()));
            msg.setBody(body);
        }
    }

    /**
     * Keeps only the last path element of the server's name, so "a/b/c.amr" becomes "c.amr"; an
     * empty result, "." or ".." falls back to an MD5 of the current time in milliseconds.
     */
    private static String voiceFileName(String msgFileName) {
        String name = TextUtils.isEmpty(msgFileName) ? null : new File(msgFileName).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            return DemoUtils.md5(String.valueOf(System.currentTimeMillis()));
        }
        return name;
    }

    /**
     * 创建消息对象
     *
     * @param msgType      消息类型
     * @param msgId        传入消息ID
     * @param msgSender    传入发送者
     * @param msgReceiver  传入接受者
     * @param msgDateCreated  消息时间
     * @return 消息对象，类型不支持时为 null
     */
    private ECMessage createMessage (Integer msgType, String msgId, String msgSender,
                                     String msgReceiver, String msgDateCreated){
        ECMessage msg = null;
        switch (msgType) {
            case 1:
            case 11:
                msg = ECMessage.createECMessage(ECMessage.Type.TXT);
                break;
            case 26:
                msg = ECMessage.createECMessage(ECMessage.Type.CMD);
                break;
            case 8:
                msg = ECMessage.createECMessage(ECMessage.Type.RICH_TEXT);
                break;
            case 4:
                msg = ECMessage.createECMessage(ECMessage.Type.IMAGE);
                break;
            case 3:
                msg = ECMessage.createECMessage(ECMessage.Type.VIDEO);
                break;
            case 2:
                msg = ECMessage.createECMessage(ECMessage.Type.VOICE);
                break;
            case 6:
                msg = ECMessage.createECMessage(ECMessage.Type.FILE);
                break;

            default:
                msg = null;
        }

        // The shared fields below are filled only for supported types; a null message is returned
        // unchanged.
        if (null != msg) {
            msg.setMsgId(msgId);
            msg.setFrom(msgSender);
            msg.setTo(msgReceiver);
            // The session is keyed by the receiver whichever side sent the message.
            msg.setSessionId(msgReceiver);
            // When the creation time does not match the millisecond pattern, the message time
            // stays at -1.
            long createDate = -1;
            try {
                createDate = sdf.parse(msgDateCreated).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            msg.setMsgTime(createDate);
            msg.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
            // A sender equal to the current user id marks the message as outgoing; any other
            // sender marks it as incoming.
            msg.setDirection(AppMgr.getUserId().equals(msgSender)
                    ? ECMessage.Direction.SEND : ECMessage.Direction.RECEIVE);
        }
        return msg;
    }

    /**
     * Download progress is not tracked.
     */
    @Override public void onProgress(String msgId, int rate, int total) {

    }

    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage msg) {
        if (msg != null) {
            // File and image downloads need no follow-up here; only voice and video bodies are
            // updated.
            switch (msg.getType()) {
                case FILE:
                case IMAGE:
                    break;
                case VOICE:
                    ECVoiceMessageBody body = (ECVoiceMessageBody)msg.getBody();
                    // The duration is measured from the file at the body's local URL now that the
                    // download has finished.
                    int length = DemoUtils.calculateVoiceTime(body.getLocalUrl());
                    body.setDuration(length);
                    break;
                case VIDEO:
                    if (error.errorCode == 200) { //下载成功 生成第一帧缩略图
                        ECVideoMessageBody videoBody = (ECVideoMessageBody)msg.getBody();
                        if (null != videoBody && null != videoBody.getLocalUrl()) {
                            BackwardSupportUtil.generateThumbnail(videoBody.getLocalUrl());
                        }
                    }
                    break;
                default:break;
            }

            // The listener hears about every non-null message whatever the error code, so it must
            // check the message itself if it needs a successful download.
            if (null != onDownloadMessageListener) {
                onDownloadMessageListener.onDownloadComplete(msg);
            }
        }
    }

    /**
     * 消息下载完成监听
     */
    public interface OnDownloadMessageListener {

        /**
         * 消息下载完成事件
         *
         * @param msg 下载成功的消息对象
         */
        void onDownloadComplete(ECMessage msg);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnDownloadMessageListener(OnDownloadMessageListener onDownloadMessageListener) {
        this.onDownloadMessageListener = onDownloadMessageListener;
    }
}
