/*
 * Holds the views common to chat row layouts, plus the row type that decides whether a recycled
 * view can be reused. initIMBaseHolder looks up the shared child views by id from an item view,
 * and IMCallViewHolder's initializer calls it before adding its own views. Rows read these views
 * through getters. setEditMode toggles selection visibility, and initBurnMsg sets the read label
 * and burn countdown for one message.
 */
package com.solrenor.imlib.chatting.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingFragment;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;

public class IMBaseHolder {
	private static final String TAG = LogUtil.getLogUtilsTag(IMBaseHolder.class);

	protected TextView chattingTime;

	protected ImageView chattingAvatar;

	protected View clickAreaView;
	
	protected View chattingMaskView;

	protected ImageView uploadState;

	protected ProgressBar progressBar;

	protected CheckBox checkBox;

	/**
	 * The row classes compare this with their own row type; a mismatch makes them inflate a new
	 * view.
	 */
	protected int type;

	protected View baseView;

	/**
	 * 燃烧消息倒计时
	 */
	protected TextView countDown;

    protected TextView chattingUser;

    public View mHistoryView;

	protected View mBubbleView;

	/**
	 * 会话已读
	 */
	protected TextView chatting_read;

    /**
	 * @param type
	 */
	public IMBaseHolder(int type) {
		this.type = type;
	}

	/**
	 * Leaves type at its default 0 and the child views null until initIMBaseHolder runs.
	 */
	public IMBaseHolder(View itemView) {
		this.baseView = itemView;
	}

	public  IMBaseHolder initIMBaseHolder(View itemView){
		baseView = itemView;
		// An id absent from a given layout leaves its field null, so setEditMode and initBurnMsg
		// null-check the views they touch.
		chattingTime = (TextView) itemView.findViewById(R.id.chatting_time_tv);
        mHistoryView = itemView.findViewById(R.id.chatting_histroy_msg_tip);
		chattingAvatar = (ImageView) itemView.findViewById(R.id.chatting_avatar_iv);
		clickAreaView = itemView.findViewById(R.id.chatting_click_area);
		uploadState = (ImageView) itemView.findViewById(R.id.chatting_state_iv);
		countDown = (TextView) itemView.findViewById(R.id.count_down);
		chatting_read = (TextView) itemView.findViewById(R.id.chatting_read);
		mBubbleView = itemView.findViewById(R.id.chatting_content_itv);
        chattingUser = (TextView) itemView.findViewById(R.id.chatting_user_tv);
		return  this;
	}

	public View getBubbleView() {
		return mBubbleView;
	}

	public void setEditMode(boolean isEditMode) {
		// checkBox and chattingMaskView are not looked up in initIMBaseHolder; they stay null
		// until assigned elsewhere, for example the mask in IMCallViewHolder.
		int editModeVisible = isEditMode ? View.VISIBLE : View.GONE;
		if(checkBox != null && checkBox.getVisibility() != editModeVisible) {
			checkBox.setVisibility(editModeVisible);
		}
		if(chattingMaskView != null && chattingMaskView.getVisibility() != editModeVisible) {
			chattingMaskView.setVisibility(editModeVisible);
		}
	}

	public TextView getChatting_read() {
		return chatting_read;
	}

	/**
	 * @return the baseView
	 */
	public View getBaseView() {
		return baseView;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the progressBar
	 */
	public ProgressBar getUploadProgressBar() {
		return progressBar;
	}

	/**
	 * @return the chattingAvatar
	 */
	public ImageView getChattingAvatar() {
		return chattingAvatar;
	}

	/**
	 * @return the chattingTime
	 */
	public TextView getChattingTime() {
		return chattingTime;
	}

	public void setChattingTime(TextView mStartTime) {
		this.chattingTime = mStartTime;
	}

      public TextView getChattingUser() {
          return chattingUser;
      }

	/**
	 * @return the checkBox
	 */
	public CheckBox getCheckBox() {
		return checkBox;
	}

	/**
	 * @return the uploadState
	 */
	public ImageView getUploadState() {
		return uploadState;
	}

	/**
	 * @return the clickAreaView
	 */
	public View getClickAreaView() {
		return clickAreaView;
	}

	/**
	 * 获取选中蒙板
	 */
	public View getChattingMaskView() {
		return chattingMaskView;
	}

	/**
	 * 燃烧消息倒计时
	 */
	public TextView getCountDown() {
		return countDown;
	}

    public void initBurnMsg(ECMessage message) {
		if(getChatting_read() != null) {
			// The label shows only for a sent message with status SUCCESS whose label tag is an
			// IMChattingFragment; any other combination, including an untagged label, hides it.
			Object mTag = getChatting_read().getTag();
			if (message.getDirection() == ECMessage.Direction.SEND && message.getMsgStatus() == ECMessage.MessageStatus.SUCCESS && mTag instanceof IMChattingFragment) {
				getChatting_read().setVisibility(View.VISIBLE);
			} else {
				getChatting_read().setVisibility(View.GONE);
			}
		}

		if(getCountDown() != null){
			// The burn type comes from DBECMessageTools by message id, not from the ECMessage
			// itself.
			IMUserData.messagType type = DBECMessageTools.getInstance().getMessageType(message.getMsgId());
			boolean isBurn = type == IMUserData.messagType.BurnMsg || type == IMUserData.messagType.BurnMsg_OPEN;
			getCountDown().setVisibility(isBurn ? View.VISIBLE : View.GONE);
			if (isBurn) {
				getCountDown().setBackgroundResource(R.drawable.red_solid_circle);
				// The lock icon shows for any BurnMsg, or for a BurnMsg_OPEN this side sent; for
				// example, direction RECEIVE with BurnMsg_OPEN takes the else branch and clears
				// the drawables.
				if (type == IMUserData.messagType.BurnMsg || (message.getDirection() == ECMessage.Direction.SEND && type == IMUserData.messagType.BurnMsg_OPEN)) {
					Drawable leftDrawable = SDKCoreHelper.getContext().getResources().getDrawable(R.drawable.burn_lock_icon);
					// setCompoundDrawables draws using the drawable's bounds, so they are set to
					// its minimum size first.
					leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
					// The second slot of setCompoundDrawables(left, top, right, bottom) is the
					// top, so the icon sits above the text.
					getCountDown().setCompoundDrawables(null, leftDrawable, null, null);
				} else {
					getCountDown().setCompoundDrawables(null, null, null, null);
				}
			}
		}
    }

}
