/*
 * Binds a coupon row. initBaseHolder binds the title, state, content and sender views, with type 3
 * for left rows and 4 for right rows. init fills the texts from the "info" map parsed out of the
 * text body, and hooks tvState to the page click listener with a tag whose type depends on the
 * coupon's "type" entry.
 */
package com.solrenor.imlib.chatting.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

import java.util.Map;

/**
 * ticket
 */
public class IMTicketViewHolder extends IMBaseHolder {
    TextView tvTitle;
    TextView tvState;
    TextView tvContent;

    public IMTicketViewHolder(int position) {
        super(position);
    }

    public IMBaseHolder initBaseHolder(View baseView, boolean isLeft) {
        super.initIMBaseHolder(baseView);
        tvTitle = (TextView) baseView.findViewById(R.id.tv_title);
        tvState = (TextView) baseView.findViewById(R.id.tv_state);
        tvContent = (TextView) baseView.findViewById(R.id.tv_content);
        chattingUser = (TextView) baseView.findViewById(R.id.chatting_user_tv);
        if (isLeft) {
            type = 3;
        } else {
            progressBar = (ProgressBar) baseView.findViewById(R.id.uploading_pb);
            type = 4;
        }
        return this;
    }


    public void init(MessagePageAble baseAble, ECMessage msg, int position) {
        if (msg != null){
            // Keeps the value "2" when the body text is empty, which gives tag type 1 below.
            String ticketType = "2";
            // The sender name is shown only on left rows in sessions whose id starts with "g".
            if (type == 3 && msg.getSessionId().startsWith("g")){
                this.chattingUser.setVisibility(View.VISIBLE);
                chattingUser.setText(msg.getForm());
            }
            ECTextMessageBody messageBody = (ECTextMessageBody) msg.getBody();
            // The body's message is parsed by IMUserData, and its "info" entry is read as a string
            // map.
            if (!TextUtils.isEmpty(messageBody.getMessage())) {
                Map<String, Object> hashMap = IMUserData.getInstance().setIMUserData(messageBody.getMessage());
                Map<String,String> map = (Map<String, String>) hashMap.get("info");

                // An empty subtitle shows blank, and an empty title falls back to "送你一张优惠券".
                tvContent.setText(TextUtils.isEmpty(map.get("subTitle"))?"":map.get("subTitle"));
                tvTitle.setText(TextUtils.isEmpty(map.get("title"))?"送你一张优惠券":map.get("title"));
                // Replaces the default with the parsed coupon type.
                ticketType = map.get("type");
            }

            View.OnClickListener listener = baseAble.getOnClickListener();

            // The value "2" maps to tag type 1 and any other value to 5. For example, a parsed
            // type of "1" yields tag type 5.
            ViewHolderTag tag = ViewHolderTag.createTag(msg, ticketType.equals("2")?1:5, position);
            tvState.setTag(tag);
            tvState.setOnClickListener(listener);
        }
    }
}
