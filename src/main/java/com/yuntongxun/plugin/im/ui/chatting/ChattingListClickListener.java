/*
 * Handles taps on chat message rows: it reads the ViewHolderTag stored on the tapped view and
 * opens, plays or resends the message behind it. Every tap first reports an unread
 * burn-after-reading message as read. A received burn text message's first tap only marks it
 * opened and stops there. Other taps switch on the tag's numeric type. Voice playback shares the
 * MediaPlayTools singleton's mVoicePosition with the adapter. Image and video previews install a
 * static listener in ImagePreViewMgr, which calls back into getImageEntry to find the on-screen
 * row for the opening animation.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.common.utils.ImagePreViewMgr;
import com.yuntongxun.plugin.im.common.utils.MediaPlayTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.model.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;
import com.yuntongxun.plugin.im.ui.file.FileHelper;
import com.solrenor.imlib.history.IMMessageHistoryActivity;

import java.io.File;

@SuppressWarnings("unchecked")
public class ChattingListClickListener<T extends MessagePageAble> implements View.OnClickListener {

    /**
     * Host page that supplies the current activity, the list adapter and the ListView used by
     * every branch below.
     */
    private T mContext;
    private long lastClickTime = 0;

    public ChattingListClickListener(T manager) {
        mContext = manager;
    }

    @Override
    public void onClick(View v) {

        LogUtil.d("ChattingListClickListener onClick");
        // Views without a tag are not message rows, so the click is ignored.
        ViewHolderTag tag = (ViewHolderTag) v.getTag();
        if(tag == null) {
            return;
        }

        final ECMessage iMessage = tag.detail;
        // Any tap on a burn message that is not yet READ reports it as read, before the
        // type-specific handling below.
        if (DBECMessageTools.getInstance().isBurnMessage(iMessage)) {

            if (iMessage.getMsgStatus() != ECMessage.MessageStatus.READ) {
                IMChattingHelper.readMessage(iMessage);
            }
        }
        // The stored message type comes from the database by message id, not from the message
        // object itself.
        final IMUserData.messagType type = DBECMessageTools.getInstance().getMessageType(iMessage.getMsgId());

        if (iMessage.getDirection() == ECMessage.Direction.RECEIVE &&
                iMessage.getType() == ECMessage.Type.TXT && type == IMUserData.messagType.BurnMsg) {
            DBECMessageTools.getInstance().updataMessageType(iMessage.getMsgId(), IMUserData.messagType.BurnMsg_OPEN.ordinal());
            return ;
        }


        switch (tag.type) {
            case 0:
                contentClick(iMessage);
                break;

            case 3:

                // The history screen receives the whole message as an extra, while the chat screen
                // receives only its id.
                if(mContext.getCurrentActivity() instanceof IMMessageHistoryActivity) {
                    startChattingHistoryImageViewAction(mContext.getCurrentActivity(), v, iMessage);
                } else {
                    startChattingImageViewAction2(mContext.getCurrentActivity(), v, iMessage.getMsgId());
                }
                break;

            case 1:
                FileHelper.getInstance().handleClickFileMessage(mContext.getCurrentActivity(), iMessage);
                break;

            case 2:
                IMChattingHelper.readMessage(iMessage);
                // Only received messages that are not yet READ get their local status changed and
                // saved. Sent messages are left as they are.
                if (iMessage.getDirection() == ECMessage.Direction.RECEIVE &&
                        iMessage.getMsgStatus() != ECMessage.MessageStatus.READ) {
                    iMessage.setMsgStatus(ECMessage.MessageStatus.READ);
                    DBECMessageTools.getInstance().update(iMessage);
                }
                final MediaPlayTools mInstance = MediaPlayTools.getInstance();
                final BaseAdapter adapter = mContext.getBaseAdapter();
                boolean isPlaying = mInstance.isPlaying();
                // Any voice that is playing is stopped first, so at most one voice message plays
                // at a time.
                if(isPlaying) {
                    mInstance.stop();
                }

                // clicking the voice message that is currently playing only stops it
                if(mInstance.mVoicePosition == tag.position) {
                    // -1 means no row is playing, and notifyDataSetChanged redraws the rows so the
                    // playing indicator goes away.
                    mInstance.mVoicePosition = -1;
                    adapter.notifyDataSetChanged();
                    return;
                }
                // The completion listener is replaced on each play. When playback ends, it clears
                // the playing row and, for a received burn voice message, stores BurnMsg_OPEN. It
                // uses the type read at click time.
                mInstance.setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
                    @Override
                    public void OnVoicePlayCompletion() {
                        final ECVoiceMessageBody voiceBody = (ECVoiceMessageBody) iMessage.getBody();
                        LogUtil.d("OnVoicePlayCompletion " + tag.position + " - this is " + isPlaying + " - instance isplaying " + mInstance.isPlaying() + " msg " + iMessage.getMsgId() + " voiceBody " + voiceBody.getDuration());
                        mInstance.mVoicePosition = -1;
                        adapter.notifyDataSetChanged();
                        if(iMessage.getDirection() == ECMessage.Direction.RECEIVE
                                &&
                                type == IMUserData.messagType.BurnMsg) {
                            DBECMessageTools.getInstance().updataMessageType(iMessage.getMsgId(), IMUserData.messagType.BurnMsg_OPEN.ordinal());

                        }
                    }
                });
                // Plays the locally stored voice file, and the handset setting from
                // IMPluginManager is passed along as the output choice.
                String suffix = ((ECVoiceMessageBody)tag.detail.getBody()).getLocalUrl();
                mInstance.playVoice(suffix, IMPluginManager.getManager().getHandSetSetting());
                    // The position is recorded after playVoice starts, so the redraw that follows
                    // marks this row as the one playing.
                    mInstance.mVoicePosition = tag.position;
                adapter.notifyDataSetChanged();
                break;

            case 9:
                // Taps on this type with a non-video body do nothing.
                if(iMessage.getBody() instanceof ECVideoMessageBody) {

                    IMChattingHelper.readMessage(iMessage);

                    final ECVideoMessageBody  securityBody = (ECVideoMessageBody) iMessage.getBody();
                    String rawUrl = ((ECVideoMessageBody) iMessage.getBody()).getLocalUrl();
                    if(iMessage.getDirection() == ECMessage.Direction.RECEIVE) {
                        // A null local path becomes "", which never exists as a file, so the
                        // message is treated as not downloaded.
                        File file = new File(securityBody.getLocalUrl() == null ? "" : securityBody.getLocalUrl());
                        // A received video whose file is missing or empty opens the sight player
                        // activity. The return skips the gallery below.
                        if(!file.exists() || file.length() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("com.yuntongxun.rongxin.msgId", iMessage.getMsgId());
                            // In this branch the local path is used only for an existing but empty
                            // .mp4. For example, an existing 0-byte "x.mp4" passes the local path,
                            // and a missing file passes the remote URL.
                            if(securityBody.getLocalUrl() != null && securityBody.getLocalUrl().endsWith(".mp4")
                                    && file.exists()) {
                                intent.putExtra("com.yuntongxun.rongxin.sightUrl", securityBody.getLocalUrl());
                            } else {
                                intent.putExtra("com.yuntongxun.rongxin.sightUrl", securityBody.getRemoteUrl());
                            }

                            intent.setClassName(mContext.getCurrentActivity(), "com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI");
                            // A local path that holds a "thumb_" image rather than an .mp4 is
                            // handed over as the thumbnail path.
                            if(securityBody.getLocalUrl() != null && !securityBody.getLocalUrl().endsWith(".mp4")
                            && securityBody.getLocalUrl().contains("thumb_")) {
                                intent.putExtra("com.yuntongxun.rongxin.sighThumbnailPath", securityBody.getLocalUrl());
                            }
                            intent.putExtra("com.yuntongxun.rongxin.sighThumbnailUrl", securityBody.getThumbnailUrl());
                            ImagePreViewMgr.startPreViewAnimationActivity(mContext.getCurrentActivity(), v, intent);
                            return;
                        }
                    }

                    // Sent videos, and received ones with a non-empty local file, open in the
                    // image gallery pager like images.
                    if(mContext.getCurrentActivity() instanceof IMMessageHistoryActivity) {
                        startChattingHistoryImageViewAction(mContext.getCurrentActivity(), v, iMessage);
                    } else {
                        startChattingImageViewAction2(mContext.getCurrentActivity(), v, iMessage.getMsgId());
                    }
                }
                break;
            case 7:
                if(iMessage.getBody() instanceof ECLocationMessageBody) {

                    ECLocationMessageBody body = (ECLocationMessageBody) iMessage.getBody();
                    Intent intent = new Intent();
                    intent.putExtra("com.yuntongxun.rongxin.location_lat", body.getLatitude());
                    intent.putExtra("com.yuntongxun.rongxin.location_lng", body.getLongitude());
                    intent.putExtra("com.yuntongxun.rongxin.location_addr", body.getTitle());
                    // The message id is added only when the location body has no local URL.
                    if(TextUtil.isEmpty(body.getLocalUrl())) {
                        intent.putExtra("com.yuntongxun.rongxin.location_msgId", iMessage.getMsgId());
                    }
                    intent.setClassName(mContext.getCurrentActivity(), "com.yuntongxun.plugin.im.ui.location.RongXinProxyUI");
                    mContext.getCurrentActivity().startActivity(intent);
                }
                break;
            case 4:
                // Resend prompts exist only when the host is a ChattingFragment, so other hosts
                // ignore this tap.
                if (mContext instanceof ChattingFragment) {
                    ((ChattingFragment) mContext).doResendMsgRetryTips(iMessage, tag.position);
                }
                break;
            case 8:

                // Link previews open the web view activity with the preview URL.
                if(iMessage.getBody() instanceof  ECPreviewMessageBody) {
                    Intent intent = new Intent();
                    intent.setClassName(mContext.getCurrentActivity(), "com.yuntongxun.plugin.im.ui.webview.RongXinWebViewUI");
                    intent.putExtra("com.yuntongxun.rongxin_rawUrl", ((ECPreviewMessageBody)iMessage.getBody()).getUrl());
                    mContext.getCurrentActivity().startActivity(intent);
                }

                break;

        }
    }

    /**
     * Reads the message type from the message's user data. Only a video meeting message starts an
     * activity; every other type, VOICE_MEETING included, does nothing here. For example, userData
     * holding message_type "2" maps to VIDEO_MEETING and opens VideoMeetingActivity.
     */
    public void contentClick(ECMessage iMessage) {

        final String userData = iMessage.getUserData();


        String userDataStr = IMUserData.getInstance().getResultByKey(userData, "com.yuntongxun.rongxin.message_type");
        // "1" and "2" are the short forms of the meeting types, anything else is an enum name
        IMUserData.messagType type = null;
        if (!TextUtils.isEmpty(userDataStr)) {
            if (userDataStr.equals("1")) {
                type = IMUserData.messagType.VOICE_MEETING;
            } else if (userDataStr.equals("2")) {
                type = IMUserData.messagType.VIDEO_MEETING;
            } else {
                // valueOf throws IllegalArgumentException for any value that is not an enum
                // constant name, and such a value leaves the type null.
                try {
                    type = IMUserData.messagType.valueOf(userDataStr);
                } catch (IllegalArgumentException e) {
                    type = null;
                }
            }
        }
        if (type == IMUserData.messagType.VIDEO_MEETING) {
            Intent intent = new Intent();
            intent.setClassName(mContext.getCurrentActivity(), "com.yuntongxun.rongxin.ui.videomeeting.VideoMeetingActivity");
            String meetingId = IMUserData.getInstance().getResultByKey(userData, "com.yuntongxun.rongxin.meeting_id");
            // The message's session id is passed as the meeting creator, and the meeting id comes
            // from the same user data.
            intent.putExtra("EXTRA_Meeting_creator", iMessage.getSessionId());
            intent.putExtra("EXTRA_Meetingid", meetingId);
            mContext.getCurrentActivity().startActivity(intent);
        }


    }

    /**
     * Replaces the static preview listener that the gallery queries by message id for each image's
     * on-screen bounds. Lookups by index always return null. The gallery is then launched with
     * only the message id.
     */
    public void startChattingImageViewAction2(Activity context, View view, final String msgId) {

        ImagePreViewMgr.mOnPreviewImageListener = new ImagePreViewMgr.OnPreviewImageListener() {

            @Override
            public ImagePreViewMgr.ImageEntry onPreviewImage(String msgId) {
                return getImageEntry(msgId);
            }

            @Override
            public ImagePreViewMgr.ImageEntry onPreviewImage(int i) {
                return null;
            }
        };
        Intent intent = new Intent(context, ECImageGralleryPagerActivity.class);
        intent.putExtra("message_id", msgId);

        ImagePreViewMgr.startPreViewAnimationActivity(context, view, intent);
    }



    /**
     * Same as startChattingImageViewAction2, except the whole ECMessage goes into the intent under
     * "rx_message_info", which the history screen uses.
     */
    public void startChattingHistoryImageViewAction(Activity context, View view, final ECMessage message) {

        ImagePreViewMgr.mOnPreviewImageListener = new ImagePreViewMgr.OnPreviewImageListener() {

            @Override
            public ImagePreViewMgr.ImageEntry onPreviewImage(String msgId) {

                return getImageEntry(msgId);
            }

            @Override
            public ImagePreViewMgr.ImageEntry onPreviewImage(int i) {
                return null;
            }
        };
        Intent intent = new Intent(context, ECImageGralleryPagerActivity.class);
        intent.putExtra("rx_message_info", message);

        ImagePreViewMgr.startPreViewAnimationActivity(context, view, intent);
    }


    /**
     * Only visible rows are searched. For example, first=10 with 6 children checks list positions
     * 10..15, and with 1 header these are adapter items 9..14.
     */
    private ImagePreViewMgr.ImageEntry getImageEntry(String msgId) {

        // Any exception during the lookup is swallowed, and the empty entry below is returned.
        try {
            ListView mListView = mContext.getListView();
            if (mListView != null) {
                int first = mListView.getFirstVisiblePosition();
                // Index of the last row on screen. Positions with no adapter item behind them are
                // skipped in the loop.
                int lastPos = first + mListView.getChildCount() - 1;
                int headers = mListView.getHeaderViewsCount();
                for (int i = first; i <= lastPos; i++) {
                    // Header rows and positions past the adapter's item count (footers) are
                    // skipped.
                    if (i < headers || i - headers >= mContext.getBaseAdapter().getCount()) {
                        continue;
                    }
                    ECMessage message = (ECMessage) mContext.getBaseAdapter().getItem(i - headers);
                    if (message != null && msgId.equals(message.getMsgId())) {
                        final View view = ImagePreViewMgr.getViewByPosition(i, mListView);
                        // The entry is built from the row's click area, so rows without that view
                        // never match.
                        if (view != null && view.findViewById(R.id.chatting_click_area) != null) {
                            return ImagePreViewMgr.buildImageEntry(view.findViewById(R.id.chatting_click_area));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // An empty entry is the fallback when the message is not on screen.
        return new ImagePreViewMgr.ImageEntry();
    }

}
