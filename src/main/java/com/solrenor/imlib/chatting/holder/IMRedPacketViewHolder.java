/*
 * Renders a red packet row. initBaseHolder binds the greeting text, state text, icon and clickable
 * container, and records type 3 for left rows or 4 for right rows. init picks the state text, icon
 * and background from the message status, reads the greeting from the message body parsed by
 * IMUserData, and hands rlView a tag and the page's click listener. init depends on the fields
 * bound by initBaseHolder.
 */
package com.solrenor.imlib.chatting.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

import java.util.Map;

/**
 * red packet
 */
public class IMRedPacketViewHolder extends IMBaseHolder {
   /**
    * tvBless shows the greeting, tvState the packet state, imgIcon the opened or closed packet
    * icon, and rlView is the clickable bubble.
    */
   TextView tvBless,tvState;
   ImageView imgIcon;
   RelativeLayout rlView;

    public IMRedPacketViewHolder(int position) {
        super(position);
    }

    public IMBaseHolder initBaseHolder(View baseView, boolean isLeft) {
        super.initIMBaseHolder(baseView);
        tvBless = (TextView) baseView.findViewById(R.id.tv_bless);
        tvState = (TextView) baseView.findViewById(R.id.tv_red_state);
        rlView = (RelativeLayout)baseView.findViewById(R.id.rl_redpacket);
        imgIcon = (ImageView) baseView.findViewById(R.id.img_icon);

        // chattingUser is bound only for left rows and the progress bar only for right rows.
        if (isLeft) {
            type = 3;
            this.chattingUser = (TextView) baseView.findViewById(R.id.chatting_user_tv);
        } else {
            progressBar = (ProgressBar) baseView.findViewById(R.id.uploading_pb);
            type = 4;
        }
        return this;
    }


    public void init(MessagePageAble baseAble, ECMessage msg, int position) {
        if (msg != null){
            ECMessage.MessageStatus status = msg.getMsgStatus();
            Log.e("aaa","sss = "+status);
            // Only sessions whose id starts with "g" get the sender name, state text, icon and
            // background set. Other sessions leave them as they are.
            if (msg.getSessionId().startsWith("g")){
                this.chattingUser.setVisibility(View.VISIBLE);
                chattingUser.setText(msg.getForm());
                // Statuses are compared by ordinal. RECEIVE shows "红包已过期" (the packet has expired)
                // with the opened-packet icon.
                if (status.ordinal() == ECMessage.MessageStatus.RECEIVE.ordinal()){
                    tvState.setText("红包已过期");
                    imgIcon.setImageResource(R.drawable.img_hongbao_kai);

                    // Type 3 is a left row, so it gets the left variant of the opened background
                    // and any other type gets the right variant.
                    if (type == 3){
                        rlView.setBackground(getBaseView().getResources().getDrawable(R.drawable.im_qiangg_left));
                    }else {
                        rlView.setBackground(getBaseView().getResources().getDrawable(R.drawable.im_qiangg_right));


                    }
                }else if (status.ordinal() == ECMessage.MessageStatus.READ.ordinal()){
                    // READ shows "红包已领取" (the packet has been claimed), with the same opened icon
                    // and backgrounds as RECEIVE.
                    tvState.setText("红包已领取");
                    imgIcon.setImageResource(R.drawable.img_hongbao_kai);
                    if (type == 3){
                        rlView.setBackground(getBaseView().getResources().getDrawable(R.drawable.im_qiangg_left));
                    }else {
                        rlView.setBackground(getBaseView().getResources().getDrawable(R.drawable.im_qiangg_right));

                    }
                }
                else{
                    // Any other status, for example SENDING, shows "查看红包" (view the red packet)
                    // with the closed icon and the red packet background.
                    tvState.setText("查看红包");
                    imgIcon.setImageResource(R.drawable.img_hongbao);
                    if (type == 3){
                        rlView.setBackground(getBaseView().getResources().getDrawable(R.drawable.im_redpacket_left));
                    }else {
                        rlView.setBackground(getBaseView().getResources().getDrawable(R.drawable.im_redpacket_right));

                    }

                }
            }
            // 红包
            ECTextMessageBody messageBody = (ECTextMessageBody) msg.getBody();
            // The check is on the message's user data, while the text that gets parsed is the text
            // body's message. Its "info" entry is read as a string map, and a non-empty "title"
            // replaces the default greeting "恭喜发财，大吉大利".
            if (!TextUtils.isEmpty(msg.getUserData())) {
                Map<String, Object> hashMap = IMUserData.getInstance().setIMUserData(messageBody.getMessage());
                Map<String,String> map = (Map<String, String>) hashMap.get("info");
                tvBless.setText(TextUtils.isEmpty(map.get("title"))?"恭喜发财，大吉大利":map.get("title"));
            }

            View.OnClickListener listener = baseAble.getOnClickListener();

            // Tag type 10 with the position is attached to rlView, so the page's click listener
            // can tell a red packet tap apart from other rows.
            ViewHolderTag tag = ViewHolderTag.createTag(msg, 10, position);
            rlView.setTag(tag);
            rlView.setOnClickListener(listener);
        }
    }
}
