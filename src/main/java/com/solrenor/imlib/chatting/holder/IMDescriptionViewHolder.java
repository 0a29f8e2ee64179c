/*
 * Binds a text chat message into a row view. initBaseHolder looks up the row's child views once
 * and sets the row type from the direction flag: 7 for incoming, 8 for outgoing. init fills in the
 * text and wires up tap, double-tap and long-press handling. initBurnMsg sets the read indicator's
 * visibility, then shows either a placeholder string for incoming burn messages or the text with
 * web links made clickable. The lazy getters search the base view when a field is still null, so
 * init and initBurnMsg can use views that initBaseHolder did not look up.
 */
package com.solrenor.imlib.chatting.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingFragment;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.biaoqingmm.CCPTextView;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.MyDialogFragment;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public class IMDescriptionViewHolder extends IMBaseHolder {
    private ViewGroup chatting_item;
    private View meetingView;
    /**
     * Holds the message body view; getDescTextView looks it up again from the base view whenever
     * this is null.
     */
    private CCPTextView descTextView;
    public View chattingContent;

    public IMDescriptionViewHolder(int _type) {
		super(_type);
	}

    /**
     * Call this once per inflated row, before init. The ischatting flag picks the type code. It
     * also decides whether the upload state icon and progress bar are looked up here; for incoming
     * rows they stay null until the lazy getters find them.
     */
    public IMBaseHolder initBaseHolder(View view, boolean ischatting) {
        super.initIMBaseHolder(view);

        chatting_item = (ViewGroup) view.findViewById(R.id.chatting_item);
        chattingTime = (TextView) view.findViewById(R.id.chatting_time_tv);
        chattingUser = (TextView) view.findViewById(R.id.chatting_user_tv);
        descTextView = (CCPTextView) view.findViewById(R.id.chatting_content_itv);
        checkBox = (CheckBox) view.findViewById(R.id.chatting_checkbox);
        chattingMaskView = view.findViewById(R.id.chatting_maskview);
        chattingContent = view.findViewById(R.id.chatting_content_area);



        if (ischatting) {
            // incoming text message
            type = 7;
        } else {
            // Only outgoing rows show send state, so only this branch looks up these views.
            uploadState = (ImageView) view.findViewById(R.id.chatting_state_iv);
            progressBar = (ProgressBar) view.findViewById(R.id.uploading_pb);
            // outgoing text message
            type = 8;
        }
        return this;
    }

    /**
     * Looks the view up on first use and caches it, so later calls skip findViewById.
     */
    public CCPTextView getDescTextView() {
        if (descTextView == null) {
            descTextView = (CCPTextView) getBaseView().findViewById(R.id.chatting_content_itv);
        }
        return descTextView;
    }

    public ImageView getChattingState() {
        if (uploadState == null) {
            uploadState = (ImageView) getBaseView().findViewById(R.id.chatting_state_iv);
        }
        return uploadState;
    }

    @Override
    public ProgressBar getUploadProgressBar() {
        if (progressBar == null) {
            progressBar = (ProgressBar) getBaseView().findViewById(R.id.uploading_pb);
        }
        return progressBar;
    }

    /**
     * Forces the row and the avatar visible on every bind before any content is filled in, so a
     * row hidden on an earlier bind shows again.
     */
    public void init(final MessagePageAble poUiPage, final ECMessage message, int position) {
        final MessagePageAble messagePage = poUiPage;
        chatting_item.setVisibility(View.VISIBLE);
        getChattingAvatar().setVisibility(View.VISIBLE);

        if (message != null) {
            // Change the text view visibility
            getDescTextView().setVisibility(View.VISIBLE);
            // Clears any compound drawables left on the text view, so only the text shows.
            getDescTextView().setCompoundDrawables(null, null, null, null);

            // If the body is null, the view gets null text and the double-click dialog is never
            // shown.
            final ECTextMessageBody textBody = (ECTextMessageBody) message.getBody();
            // The sender name is shown only on incoming rows whose session id starts with "g".
            if (type == 7 && message.getSessionId().startsWith("g")) {
                chattingUser.setVisibility(View.VISIBLE);
                chattingUser.setText(message.getForm());
            }
            getDescTextView().setText(textBody != null ? textBody.getMessage() : null);
            // A double tap opens the full message text in a full-screen no-title dialog. The
            // page's activity is cast to FragmentActivity to reach its support fragment manager.
            getDescTextView().setPreviewListener(new CCPTextView.CCPDoubleClickPreviewListener() {

                @Override
                public boolean doubleClick(View view) {
                    LogUtil.d("CCPDoubleClickPreviewListene doubleClick");

                    if (messagePage != null && textBody != null) {
                        MyDialogFragment.newInstance(new MyDialogFragment.Style(0, android.R.style.Theme_Black_NoTitleBar), textBody.getMessage())
                                .show(((FragmentActivity) messagePage.getCurrentActivity()).getSupportFragmentManager(), "DialogFragment");
                    }

                    return false;
                }

                @Override
                public boolean click(View view) {
                    LogUtil.d("CCPDoubleClickPreviewListene click");
                    return false;
                }

                @Override
                public boolean longClick(View view) {
                    LogUtil.d("CCPDoubleClickPreviewListene longClick ");
                    return true;
                }
            });
            
            // The page's shared listeners tell rows apart by the view tag, so the tag (message, 0,
            // position) goes on the same view that receives the listeners.
            View.OnClickListener oClickListener = messagePage.getOnClickListener();
            final ViewHolderTag poTag = ViewHolderTag.createTag(message, 0, position);
            getDescTextView().setTag(poTag);
            getDescTextView().setOnClickListener(oClickListener);
                
            View.OnLongClickListener oLongClickLis = messagePage.getOnLongClickListener();
            getDescTextView().setOnLongClickListener(oLongClickLis);
        }
    }

    /**
     * Replaces the URL spans in the displayed text with clickable spans that open the in-app web
     * view, passing the URL as an intent extra. Text that is not Spannable is left unchanged.
     */
    protected void setUrlClickAction(final Context context, CCPTextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            final Spannable spannable = (Spannable) text;
            final URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);

            // The builder copies the characters and spans, then clearSpans removes all of them.
            // Only the clickable link spans added in the loop below survive; every other span is
            // dropped.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (final URLSpan url : urlSpans) {
                if (!TextUtils.isEmpty(url.getURL()) && url.getURL().startsWith("http://") || url.getURL().startsWith("https://")) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(context, RongXinWebViewUI.class);
                            intent.putExtra("com.yuntongxun.rongxin_rawUrl", url.getURL());
                            context.startActivity(intent);
                        }
                    };
                    // Start and end are read from the original spannable, whose offsets match the
                    // copy. For example, a link covering characters 6 to 20 gets its new clickable
                    // span over 6 to 20.
                    style.setSpan(clickableSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

            }

            // The rebuilt text replaces the old one, so call this only after the final setText.
            textView.setText(style);
        }
    }


    @Override
    public void initBurnMsg(ECMessage message) {
        super.initBurnMsg(message);

        // The read indicator is hidden for incoming messages and for any message whose user data
        // has a non-empty message_type entry. Otherwise it shows only for a successfully sent
        // message whose indicator tag is an IMChattingFragment.
        if (chatting_read != null) {
            Object holder = chatting_read.getTag();
            if (message.getDirection() == ECMessage.Direction.RECEIVE || ! TextUtils.isEmpty((CharSequence) IMUserData.getInstance().setIMUserData(message.getUserData()).get("com.yuntongxun.rongxin.message_type"))) {
                chatting_read.setVisibility(View.GONE);
            } else if (message.getDirection() == ECMessage.Direction.SEND && message.getMsgStatus() == ECMessage.MessageStatus.SUCCESS
                    && holder instanceof IMChattingFragment) {
                chatting_read.setVisibility(View.VISIBLE);
            } else {
                chatting_read.setVisibility(View.GONE);
            }
        }

        // The type comes from the local message database, looked up by message id. Only incoming
        // burn messages get the placeholder string in place of their text.
        IMUserData.messagType type = DBECMessageTools.getInstance().getMessageType(message.getMsgId());
        if (message.getDirection() == ECMessage.Direction.RECEIVE && type == IMUserData.messagType.BurnMsg) {
            // burn message
            getDescTextView().setText(R.string.ytx_view_burn_image);
        } else {
            // set text
            ECTextMessageBody mTextBody = (ECTextMessageBody) (message.getBody());
            getDescTextView().setText(mTextBody == null ? null : mTextBody.getMessage());
            // LinkMovementMethod lets clickable spans react to taps. setUrlClickAction then swaps
            // the URL spans for ones that open the in-app web view.
            getDescTextView().setMovementMethod(LinkMovementMethod.getInstance());
            setUrlClickAction(getDescTextView().getContext(), getDescTextView());
        }
    }

}
