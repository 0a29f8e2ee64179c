/*
 * Binds a gift message row. initBaseHolder looks up the gift image, name, state and container
 * views and sets the type to 3 for incoming or 4 for outgoing. init styles the row by session and
 * status, then parses the gift name and image address from the JSON text body and loads the image
 * with Glide. Taps on the gift container go to the page's shared click listener, and a tag
 * identifies the row.
 */
package com.solrenor.imlib.chatting.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.common.IMUserData;
import com.jalsarex.rootlibs.image.GlideApp;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

import java.util.Map;

public class IMGiftViewHolder extends IMBaseHolder {

	ImageView imgGift;
	TextView tvState;
	TextView tvName;
	LinearLayout llGift;


	public IMGiftViewHolder(int _type) {
		super(_type);
	}

	public IMBaseHolder initBaseHolder(View view, boolean ischatting) {
		super.initIMBaseHolder(view);

		imgGift=(ImageView) view.findViewById(R.id.chatting_gift_img);
		tvState=(TextView) view.findViewById(R.id.tv_gift_state);
		tvName=(TextView) view.findViewById(R.id.tv_gift_name);
		llGift=(LinearLayout) view.findViewById(R.id.ll_gift);
		chattingUser = (TextView) view.findViewById(R.id.chatting_user_tv);

		if (ischatting) {
			type = 3;
		} else {

			progressBar = (ProgressBar) view.findViewById(R.id.uploading_pb);
			type = 4;
		}

		return this;
	}

	public void init(MessagePageAble page, ECMessage message, int position) {

		if (message != null) {
			ECMessage.MessageStatus msgStatus=message.getMsgStatus();
			//群聊
			if (message.getSessionId().startsWith("g")){
				chattingUser.setVisibility(View.VISIBLE);
				chattingUser.setText(message.getForm());
				// Only READ and SUCCESS change the state label. READ shows the claimed text with
				// the name and state in hint color; SUCCESS shows a red prompt to claim the gift.
				// Any other status leaves the label and colors as the view already had them.
				if (msgStatus.ordinal()==ECMessage.MessageStatus.READ.ordinal()){
					tvState.setText("礼物已被领取");
					tvState.setTextColor(getBaseView().getResources().getColor(R.color.hint_color_white_bg));
					tvName.setTextColor(getBaseView().getResources().getColor(R.color.hint_color_white_bg));
				}else if (msgStatus.ordinal()==ECMessage.MessageStatus.SUCCESS.ordinal()){
					tvState.setText("领取礼物");
					tvState.setTextColor(Color.RED);
					tvName.setTextColor(getBaseView().getResources().getColor(R.color.txt_light_gray));
				}
			}else {
				// Outside group sessions only the name color is set; the state label is not
				// touched.
				tvName.setTextColor(getBaseView().getResources().getColor(R.color.txt_light_gray));
			}
			ECTextMessageBody textBody = (ECTextMessageBody) message.getBody();
			//解析json数据
			if (!TextUtils.isEmpty(textBody.getMessage())) {
				String remoreData = textBody.getMessage();
				// The text body is parsed into a map, and the gift fields sit under its "info"
				// entry, e.g. {"info":{"giftName":...,"giftImg":...}}.
				Map<String, Object> userData = IMUserData.getInstance().setIMUserData(remoreData);
				Map<String, Object> userInfoData = (Map<String, Object>) userData
						.get("info");
				tvName.setText((String) userInfoData.get("giftName"));
				// If loading the image fails, Glide shows the ic_apks mipmap instead.
				GlideApp.with(getBaseView().getContext())
						.load(userInfoData.get("giftImg"))
						.error(R.mipmap.ic_apks)
						.into(imgGift);
			}
			View.OnClickListener oClickListener = page.getOnClickListener();
			// The tag (message, 6, position) on the gift container lets the shared click listener
			// find this row's message.
			ViewHolderTag poTag = ViewHolderTag.createTag(message, 6, position);
			llGift.setTag(poTag);
			llGift.setOnClickListener(oClickListener);

		}
	}

}
