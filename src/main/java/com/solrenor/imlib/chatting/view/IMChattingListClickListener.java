/*
 * Handles taps on chat message rows. It reads the ViewHolderTag on the tapped view, marks
 * burn-after-reading messages, then dispatches on the tag's type code to play voice, preview
 * images or video, open locations, links and video meetings, or open app screens for coupons,
 * rewards, gifts and red packets. Voice playback state is shared through the MediaPlayTools
 * singleton's mVoicePosition, and the adapter is refreshed so rows redraw against it. Image
 * previews install a static listener on ImagePreViewMgr that calls back into getImageEntry to find
 * the on-screen view the preview animates from.
 */
package com.solrenor.imlib.chatting.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.base.IMChattingFragment;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.common.utils.ImagePreViewMgr;
import com.yuntongxun.plugin.im.common.utils.MediaPlayTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;
import com.solrenor.imlib.history.IMMessageHistoryActivity;

import java.io.File;
import java.util.Map;

/**
 * Generic over the page that hosts the chat list. Every branch takes its current activity from
 * that page, and getImageEntry also takes the ListView and adapter from it, so one listener can
 * serve any such page.
 */
public class IMChattingListClickListener<T extends MessagePageAble> implements View.OnClickListener {

    private long lastClickTime = 0; // 上次点击的时间
    /**
     * Host page passed in at construction and never replaced. Each call to getCurrentActivity,
     * getListView or getBaseAdapter goes through it at click time, not at construction.
     */
    private T mContext;

    public IMChattingListClickListener(T context) {
        mContext = context;
    }

    @Override
    public void onClick(final View v) {
        LogUtil.d("IMChattingListClickListener onClick");
        // The row views store a ViewHolderTag as the view's tag. A view with no tag is ignored, so
        // non-message views that share this listener simply do nothing.
        final ViewHolderTag viewHolderTag = (ViewHolderTag) v.getTag();
        if (viewHolderTag == null) {
            return;
        }

        final ECMessage iMessage = viewHolderTag.detail;

        // Runs before the type dispatch, so any tap on an unread burn message counts as reading
        // it, whatever branch follows.
        if (DBECMessageTools.getInstance().isBurnMessage(iMessage)
                && iMessage.getMsgStatus() != ECMessage.MessageStatus.READ) {
            IMLibChattingHelper.readMessage(iMessage);
        }

        // The message kind is looked up by message id in the local database, separately from the
        // SDK's own message type. It is captured as a final local because the voice completion
        // listener below reads it later.
        final IMUserData.messagType type = DBECMessageTools.getInstance().getMessageType(iMessage.getMsgId());
        // A received text burn message only has its stored type switched to BurnMsg_OPEN, and the
        // tap does nothing more. A second tap finds BurnMsg_OPEN and falls through to the normal
        // dispatch.
        if (iMessage.getDirection() == ECMessage.Direction.RECEIVE
                && iMessage.getType() == ECMessage.Type.TXT
                && type == IMUserData.messagType.BurnMsg) {
            // 收到阅后即焚消息, 标记为已打开
            DBECMessageTools.getInstance().updataMessageType(iMessage.getMsgId(), IMUserData.messagType.BurnMsg_OPEN.ordinal());
            return;
        }
        Intent intent;
        // The codes come from the ViewHolderTag set by the row views. The cases are not in numeric
        // order, and any code not listed does nothing.
        switch (viewHolderTag.type) {
            case 0: // 会议消息
                // Meeting messages carry their data in the user data field, not the body, so
                // contentClick parses that field.
                contentClick(iMessage);
                break;
            case 1://优惠券
                if (iMessage.getBody() instanceof ECTextMessageBody) {
                    intent = new Intent();
                    // Session ids starting with "g" open IMTicketActivity with fields parsed from the
                    // text; an empty text there opens nothing. All other sessions open
                    // TicketNewActivity with no extras.
                    if (iMessage.getSessionId().startsWith("g")) {
                        if (!TextUtils.isEmpty(((ECTextMessageBody) iMessage.getBody()).getMessage())) {
                            // setIMUserData parses the message text into a map whose "info" entry
                            // is itself a map of coupon fields. The target activity is named by a
                            // class name string in the context's package, so it must exist in the
                            // app at run time or startActivity will fail.
                            Map<String, Object> map = (Map<String, Object>)IMUserData.getInstance()
                                    .setIMUserData(((ECTextMessageBody) iMessage.getBody()).getMessage())
                                    .get("info");
                            intent.putExtra("id", (String)map.get("couponId"));
                            intent.putExtra("ticketZzId", (String)map.get("ticketZzId"));
                            intent.putExtra("title", (String)map.get("title"));
                            //发送优惠券
                            intent.setClassName(mContext.getCurrentActivity(), "com.obnotor.golf.chart.activity.IMTicketActivity");
                            mContext.getCurrentActivity().startActivity(intent);
                        }
                    } else {
                        //接收优惠券
                        intent.setClassName(mContext.getCurrentActivity(), "com.obnotor.golf.mine.activity.TicketNewActivity");
                        mContext.getCurrentActivity().startActivity(intent);
                    }
                }
                break;
            case 2: // 语音
                // For voice, readMessage is always called. Only received messages that are not yet
                // READ also get their local status set and written back through update.
                IMLibChattingHelper.readMessage(iMessage);
                if (iMessage.getDirection() == ECMessage.Direction.RECEIVE && iMessage.getMsgStatus() != ECMessage.MessageStatus.READ) {
                    iMessage.setMsgStatus(ECMessage.MessageStatus.READ);
                    DBECMessageTools.getInstance().update(iMessage);
                }
                final MediaPlayTools instance = MediaPlayTools.getInstance();
                final BaseAdapter adapterForce = mContext.getBaseAdapter();
                // The playing state is captured before stop() so that the completion log reports
                // the state at the time of the tap.
                final boolean isPlaying = instance.isPlaying();
                // Any voice already playing is stopped first, so at most one voice plays at a
                // time.
                if (isPlaying) {
                    instance.stop();
                }
                // Tapping the row that is already playing acts as a stop toggle. For example, with
                // mVoicePosition 3, tapping row 3 stops playback, sets -1, refreshes and returns.
                // Tapping row 5 instead stops row 3 and starts row 5.
                if (instance.mVoicePosition == viewHolderTag.position) {
                    instance.mVoicePosition = -1;
                    adapterForce.notifyDataSetChanged();
                    return;
                }
                // The completion listener is replaced on every play. When playback completes it
                // clears mVoicePosition and refreshes the rows. A received burn voice message is
                // marked opened only here, after it has played through, not when the tap starts
                // it.
                instance.setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
                    @Override
                    public void OnVoicePlayCompletion() {
                        // 重置
                        final ECVoiceMessageBody voiceBody = (ECVoiceMessageBody) iMessage.getBody();
                        LogUtil.d("OnVoicePlayCompletion " + viewHolderTag.position
                                + " - this is " + isPlaying + " - instance isplaying "
                                + instance.isPlaying() + " msg " + iMessage.getMsgId()
                                + " voiceBody " + voiceBody.getDuration());
                        instance.mVoicePosition = -1;
                        adapterForce.notifyDataSetChanged();
                        if (iMessage.getDirection() == ECMessage.Direction.RECEIVE
                                && type == IMUserData.messagType.BurnMsg) {
                            // 标记阅后即焚消息为已打开
                            DBECMessageTools.getInstance().updataMessageType(iMessage.getMsgId(), IMUserData.messagType.BurnMsg_OPEN.ordinal());
                        }
                    }
                });
                // Playback reads the body's local file path, not the remote URL. The second
                // argument is the handset setting held by the plugin manager.
                instance.playVoice(((ECVoiceMessageBody) viewHolderTag.detail.getBody()).getLocalUrl(), IMPluginManager.getManager().getHandSetSetting());
                // The position is recorded after playVoice starts. The refresh then lets each row
                // compare its own position against mVoicePosition when it redraws.
                instance.mVoicePosition = viewHolderTag.position;
                adapterForce.notifyDataSetChanged();
                break;
            case 3: // 图片
                // Inside the history screen the whole message is handed to the gallery. Everywhere
                // else only the message id is passed.
                if (mContext.getCurrentActivity() instanceof IMMessageHistoryActivity) {
                    startChattingHistoryImageViewAction(mContext.getCurrentActivity(), v, iMessage);
                    return;
                }
                ((ECFileMessageBody) iMessage.getBody()).getRemoteUrl();
                startChattingImageViewAction2(mContext.getCurrentActivity(), v, iMessage.getMsgId());
                break;
            // Resend tips are shown only when the host is the chat fragment. Any other host
            // ignores this code.
            case 4:
                // 重发提示
                if (mContext instanceof IMChattingFragment) {
                    ((IMChattingFragment) mContext).doResendMsgRetryTips(iMessage, viewHolderTag.position);
                }
                break;
            case 7: // 位置信息
                // Latitude, longitude and title are always passed. The message id is added only
                // when the body has no local path.
                if (iMessage.getBody() instanceof ECLocationMessageBody) {
                    final ECLocationMessageBody locationMessageBody = (ECLocationMessageBody) iMessage.getBody();
                    intent = new Intent();
                    intent.putExtra("com.yuntongxun.rongxin.location_lat", locationMessageBody.getLatitude());
                    intent.putExtra("com.yuntongxun.rongxin.location_lng", locationMessageBody.getLongitude());
                    intent.putExtra("com.yuntongxun.rongxin.location_addr", locationMessageBody.getTitle());
                    if (TextUtil.isEmpty(locationMessageBody.getLocalUrl())) {
                        intent.putExtra("com.yuntongxun.rongxin.location_msgId", iMessage.getMsgId());
                    }

                    // The location screen is launched by class name string, so no compile-time
                    // link to it exists here.
                    intent.setClassName(mContext.getCurrentActivity(), "com.yuntongxun.plugin.im.ui.location.RongXinProxyUI");
                    mContext.getCurrentActivity().startActivity(intent);
                }
                break;
            case 8: // 网页链接
                // Link previews open the web view screen with the preview's URL as the raw URL
                // extra.
                if (iMessage.getBody() instanceof ECPreviewMessageBody) {
                    intent = new Intent();
                    intent.setClassName(mContext.getCurrentActivity()
                            , "com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI");
                    intent.putExtra("com.yuntongxun.rongxin_rawUrl", ((ECPreviewMessageBody) iMessage.getBody()).getUrl());
                    mContext.getCurrentActivity().startActivity(intent);
                }
                break;
            case 9: // 视频
                // For video, readMessage runs first. Received videos whose local file is missing
                // or zero-length go to the video player screen. Any other video, including every
                // sent video, opens in the gallery preview the same way images do.
                if (iMessage.getBody() instanceof ECVideoMessageBody) {
                    IMLibChattingHelper.readMessage(iMessage);
                    final ECVideoMessageBody videoBody = (ECVideoMessageBody) iMessage.getBody();
                    ((ECVideoMessageBody) iMessage.getBody()).getLocalUrl();
                    if (iMessage.getDirection() == ECMessage.Direction.RECEIVE) {
                        // A null path is replaced with "" so that the File constructor does not
                        // throw. A File for "" does not exist, which sends the tap to the player
                        // branch.
                        File fileSight = new File(videoBody.getLocalUrl() == null ? "" : videoBody.getLocalUrl());
                        boolean isExist = fileSight.exists();
                        if (!isExist || fileSight.length() == 0) {
                            intent = new Intent();
                            intent.putExtra("com.yuntongxun.rongxin.msgId", iMessage.getMsgId());
                            // In this branch the file is either missing or empty. The local path
                            // is used only if it ends in ".mp4" and the file exists. For example,
                            // a zero-byte "a.mp4" gives the local path, while a missing file gives
                            // the remote URL.
                            if (videoBody.getLocalUrl() != null && videoBody.getLocalUrl().endsWith(".mp4") && fileSight.exists()) {
                                intent.putExtra("com.yuntongxun.rongxin.sightUrl",
                                        videoBody.getLocalUrl());
                            } else {
                                intent.putExtra("com.yuntongxun.rongxin.sightUrl",
                                        videoBody.getRemoteUrl());
                            }
                            intent.setClassName(mContext.getCurrentActivity(),
                                    "com.solrenor.imlib.sight.IMSightVideoPlayUI");

                            // A local path that is not an mp4 but contains "thumb_", such as
                            // "x/thumb_1.jpg", is passed as the thumbnail path. The thumbnail URL
                            // below is always added.
                            if (videoBody.getLocalUrl() != null && !videoBody.getLocalUrl().endsWith(".mp4")) {
                                if (videoBody.getLocalUrl().contains("thumb_")) {
                                    intent.putExtra("com.yuntongxun.rongxin.sighThumbnailPath", videoBody.getLocalUrl());
                                }
                            }

                            intent.putExtra("com.yuntongxun.rongxin.sighThumbnailUrl", videoBody.getThumbnailUrl());
                            // The player screen is started through the preview animation, so it
                            // animates from the tapped view.
                            ImagePreViewMgr.startPreViewAnimationActivity(mContext.getCurrentActivity(), v, intent);
                        } else {
                            if (mContext.getCurrentActivity() instanceof IMMessageHistoryActivity) {
                                startChattingHistoryImageViewAction(mContext.getCurrentActivity(), v, iMessage);
                                return;
                            }
                            startChattingImageViewAction2(mContext.getCurrentActivity(), v, iMessage.getMsgId());
                        }
                    } else {
                        if (mContext.getCurrentActivity() instanceof IMMessageHistoryActivity) {
                            startChattingHistoryImageViewAction(mContext.getCurrentActivity(), v, iMessage);
                            return;
                        }
                        startChattingImageViewAction2(mContext.getCurrentActivity(), v, iMessage.getMsgId());
                    }
                }
                break;
            case 5://悬赏
                // The reward screen opens even when the text is empty. In that case it gets no
                // HopeId extra, because only a non-empty text is parsed for "info".wishId.
                if (iMessage.getBody() instanceof ECTextMessageBody) {
                    intent = new Intent();
                    if (!TextUtils.isEmpty(((ECTextMessageBody) iMessage.getBody()).getMessage())) {
                        Map<String, Object> map = IMUserData.getInstance()
                                .setIMUserData(((ECTextMessageBody) iMessage.getBody()).getMessage());
                        Map<String, Object> mapNeedKey = (Map<String, Object>) map.get("info");
                        intent.putExtra("HopeId", (String)mapNeedKey.get("wishId"));

                    }
                    //发送悬赏
                    intent.setClassName(mContext.getCurrentActivity(), "com.obnotor.golf.moments.activity.HelpHopeActivity");
                    mContext.getCurrentActivity().startActivity(intent);
                }
                break;
            case 6://礼物
                // The gift screen opens only when both conditions in the comment below hold. The
                // session id is passed as "form".
                if (iMessage.getBody() instanceof ECTextMessageBody) {
                    intent = new Intent();
                    if (!TextUtils.isEmpty(((ECTextMessageBody) iMessage.getBody()).getMessage())) {
                        // Gifts open only in sessions whose id starts with "g" and with a non-empty
                        // text; other sessions do nothing.
                        if (iMessage.getSessionId().startsWith("g")) {
                            Map<String, Object> map = IMUserData.getInstance()
                                    .setIMUserData(((ECTextMessageBody) iMessage.getBody()).getMessage());
                            Map<String, Object> info = (Map<String, Object>) map.get("info");
                            intent.putExtra("giftId", (String) info.get("id"));
                            intent.putExtra("giftName", (String) info.get("giftName"));
                            intent.putExtra("giftImg", (String) info.get("giftImg"));
                            intent.putExtra("giftGiveId", (String) info.get("giftGiveId"));
                            intent.putExtra("form", iMessage.getSessionId());
                            // 领取礼物
                            intent.setClassName(mContext.getCurrentActivity(), "com.obnotor.golf.chart.activity.GetGiftActivity");
                            mContext.getCurrentActivity().startActivity(intent);
                            // The gift message is marked READ and saved only after its screen has
                            // been launched. Taps that open nothing leave the status unchanged.
                            iMessage.setMsgStatus(ECMessage.MessageStatus.READ);
                            DBECMessageTools.getInstance().update(iMessage);
                        }
                    }

                }
                break;
            case 10://红包
                // The red packet screen always opens. The id, title and giftGiveId extras and the
                // message itself are added only when the text is non-empty, while "form" always
                // comes from the message's getForm.
                if (iMessage.getBody() instanceof ECTextMessageBody) {
                    intent = new Intent();
                    if (!TextUtils.isEmpty(((ECTextMessageBody) iMessage.getBody()).getMessage())) {
                        Map<String, Object> map = IMUserData.getInstance()
                                .setIMUserData(((ECTextMessageBody) iMessage.getBody()).getMessage());
                        Map<String, Object> info = (Map<String, Object>) map.get("info");
                        intent.putExtra("id", (String) info.get("id"));
                        intent.putExtra("title", (String) info.get("title"));
                        intent.putExtra("giftGiveId", (String) info.get("giftGiveId"));
                        // The whole message is attached as an extra, so the opened screen receives
                        // the message object directly instead of looking it up.
                        intent.putExtra("msg", iMessage);

                    }
                    intent.putExtra("form", iMessage.getForm());
                    // 打开红包
                    intent.setClassName(mContext.getCurrentActivity(), "com.obnotor.golf.chart.activity.OpenRedPacketActivity");
                    mContext.getCurrentActivity().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Only a video meeting type leads to an action. VOICE_MEETING, any other valid type and an
     * unparsable or empty type all end without doing anything.
     */
    public void contentClick(ECMessage iMessage) {
        MessagePageAble container = mContext;
        String userData = iMessage.getUserData();
        // The user data string is parsed into a map, and the type is read under a fixed key as a
        // String.
        Map<String, Object> userMap = IMUserData.getInstance().setIMUserData(userData);
        String type = (String) userMap.get("com.yuntongxun.rongxin.message_type");
        IMUserData.messagType messageType = null;
        if (!TextUtils.isEmpty(type)) {
            // "1" and "2" are numeric codes. Any other value must be an exact enum constant name,
            // otherwise no type is set.
            if (type.equals("1")) {
                messageType = IMUserData.messagType.VOICE_MEETING;
            } else if (type.equals("2")) {
                messageType = IMUserData.messagType.VIDEO_MEETING;
            } else {
                Class<IMUserData.messagType> messagesType = IMUserData.messagType.class;
                try {
                    // Enum.valueOf matches the constant name exactly and is case-sensitive. For
                    // example, "VIDEO_MEETING" matches, while "video_meeting" throws and is turned
                    // into null.
                    messageType = Enum.valueOf(messagesType, type);
                } catch (IllegalArgumentException e) {
                    messageType = null;
                }
            }
        }
        if (messageType == IMUserData.messagType.VIDEO_MEETING) {
            Intent intent = new Intent();
            intent.setClassName(container.getCurrentActivity()
                    , "com.yuntongxun.rongxin.ui.videomeeting.VideoMeetingActivity");
            // The user data is parsed a second time to read the meeting id. The session id is
            // passed as the meeting creator.
            String meetingId = (String) IMUserData.getInstance().setIMUserData(userData).get("com.yuntongxun.rongxin.meeting_id");
            intent.putExtra("EXTRA_Meeting_creator", iMessage.getSessionId());
            intent.putExtra("EXTRA_Meetingid", meetingId);
            container.getCurrentActivity().startActivity(intent);
        }
    }

    /**
     * The static preview listener is set before the gallery starts, so lookups by message id
     * resolve through getImageEntry on this listener's list. It is a single shared field, so the
     * most recent call wins. Lookups by index always return null.
     */
    public void startChattingImageViewAction2(Activity paramActivity, View paramView, String paramString) {
        Log.e("ss", "startChattingImageViewAction2 = ");
        ImagePreViewMgr.mOnPreviewImageListener = new ImagePreViewMgr.OnPreviewImageListener() {
            @Override
            public ImagePreViewMgr.ImageEntry onPreviewImage(String arg1) {
                return IMChattingListClickListener.this.getImageEntry(arg1);
            }

            @Override
            public ImagePreViewMgr.ImageEntry onPreviewImage(int arg1) {
                return null;
            }
        };
        // Only the message id is passed, so the gallery works out the images from that id.
        Intent localIntent = new Intent(paramActivity, IMECImageGralleryPagerActivity.class);
        localIntent.putExtra("message_id", paramString);
        ImagePreViewMgr.startPreViewAnimationActivity(paramActivity, paramView, localIntent);
    }

    /**
     * History variant of the image preview. It installs the same listener but passes the whole
     * message under "rx_message_info" instead of its id.
     */
    public void startChattingHistoryImageViewAction(Activity paramActivity, View paramView, ECMessage paramECMessage) {
        Log.e("ss", "startChattingHistoryImageViewAction = ");
        ImagePreViewMgr.mOnPreviewImageListener = new ImagePreViewMgr.OnPreviewImageListener() {

            @Override
            public ImagePreViewMgr.ImageEntry onPreviewImage(String s) {
                return IMChattingListClickListener.this.getImageEntry(s);
            }

            @Override
            public ImagePreViewMgr.ImageEntry onPreviewImage(int i) {
                return null;
            }
        };
        // The history gallery receives the message object itself, not an id, as the extra.
        Intent localIntent = new Intent(paramActivity, IMECImageGralleryPagerActivity.class);
        localIntent.putExtra("rx_message_info", paramECMessage);
        ImagePreViewMgr.startPreViewAnimationActivity(paramActivity, paramView, localIntent);
    }

    /**
     * Finds the on-screen view of the message with this id so the preview can animate from it.
     * Only visible rows are scanned, e.g. first visible 10 with 5 children and no header gives i = 10..14. A
     * message that is off screen, or any exception, yields an empty ImageEntry rather than null.
     */
    private ImagePreViewMgr.ImageEntry getImageEntry(String paramString) {
        Log.e("ss", "getImageEntry = ");
        try {
            ListView localListView = mContext.getListView();
            if (localListView != null) {
                int headers = localListView.getHeaderViewsCount();
                // The visible range is converted from list positions to adapter indices by
                // subtracting the headers. For example, with 1 header, first visible 0 and 5
                // children, start is max(-1, 0) = 0.
                int start = Math.max(localListView.getFirstVisiblePosition() - headers, 0);
                // Continuing that example, end = 0 + 5 - 1 - 1 = 3, so adapter items 0 to 3 are
                // checked.
                int end = localListView.getFirstVisiblePosition() + localListView.getChildCount() - 1 - headers;
                for (int i = start; i <= end; i++) {
                    // Adapter items are indexed without the header rows and are cast to ECMessage,
                    // so the adapter must hold messages.
                    ECMessage localECMessage = (ECMessage) mContext.getBaseAdapter().getItem(i);
                    if ((localECMessage != null) && (paramString.equals(localECMessage.getMsgId()))) {
                        // The header count is added back to turn the adapter index into a ListView
                        // position before looking up the child view.
                        View localView = ImagePreViewMgr.getViewByPosition(headers + i, localListView);
                        if ((localView != null) && (localView.findViewById(R.id.chatting_click_area) != null)) {
                            // The entry is built from the row's click area view, not the whole
                            // row, so the preview animates from the tapped content.
                            return ImagePreViewMgr.buildImageEntry(localView.findViewById(R.id.chatting_click_area));
                        }
                    }
                }

            }

        } catch (Exception localException) {
        }
        return new ImagePreViewMgr.ImageEntry();
    }


}
