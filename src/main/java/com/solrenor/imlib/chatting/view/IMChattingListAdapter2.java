/*
 * Adapts one conversation's stored messages to a chat list, reading them through DBECMessageTools
 * as a window of the newest mMsgCount rows, starting at 18. Each row's class is chosen from the
 * message type, any stored extended type and the direction. On private cloud a plugin listener may
 * swap that row class, and the result is decorated with a time header, sender colour, history
 * marker and burn countdown. mMsgCount and mTotalCount hold the window state: increaseCount and
 * smartHistory enlarge the window to load older messages, and notifyChange re-queries it. onResume
 * registers the adapter as a database observer and refreshes; onPause stops voice playback and
 * unregisters.
 */
package com.solrenor.imlib.chatting.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.base.IMChattingFragment;
import com.solrenor.imlib.chatting.chatRow.IMBaseChattingRow;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.interfaces.OnIMBindViewHolderListener;
import com.solrenor.imlib.db.IMCCPListAdapter;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.common.RongXinTimeUtils;
import com.yuntongxun.plugin.im.common.utils.MediaPlayTools;
import com.yuntongxun.plugin.im.dao.bean.ECMessageDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class IMChattingListAdapter2 extends IMCCPListAdapter<ECMessage> {

	private static final String TAG = "IMChattingListAdapter2";
	/**
	 * Ids of messages whose rows must show a time header whatever the gap to the previous message.
	 */
	private ArrayList<String> mShowTimePosition = null;
	/**
	 * List position of the voice message being played, or -1 when none is.
	 */
	public int mVoicePosition = -1;
	protected View.OnClickListener mOnClickListener;
	protected View.OnLongClickListener mOnLongClickListener;
	private int mVerticalPadding;
	private int mHorizontalPadding;
	/**
	 * Index 0 colours the time header text; index 1 colours sender names.
	 */
	private ColorStateList[] mChatNameColor;
	private IMChattingFragment mChattingFragment;
	private String mUsername;
	/**
	 * -1 means unset; initMsgCount only queries the database once a time has been set.
	 */
	private long msgtime = -1;
	/**
	 * Conversation row id; a negative value means it has not been resolved from the username yet.
	 */
	private long mThread = -1;
	/**
	 * Both fields start at 18, so isLimitCount is false until the real total is read.
	 */
	private int mMsgCount=18;
	private long mTotalCount= mMsgCount;
	/**
	 * Id of the message whose row shows the history marker; null hides the marker on every row.
	 */
	private String mHistoryMarkMsgId = null;
	
	public IMChattingListAdapter2(IMChattingFragment chattingFragment, Context aContext, ECMessage aCursor, 
			String username, long thread) {
		super(aContext, aCursor);
		mChattingFragment = chattingFragment;
		this.mContext = aContext;

		this.mUsername = username;
		mThread = thread;
		mShowTimePosition = new ArrayList<String>();
		mOnClickListener  = new IMChattingListClickListener<>(mChattingFragment);
		mOnLongClickListener = new IMChattingListLongClickListener(mChattingFragment);
		mVerticalPadding=mContext.getResources().getDimensionPixelSize(R.dimen.SmallestPadding);
		mHorizontalPadding=mContext.getResources().getDimensionPixelSize(R.dimen.LittlePadding);

		mChatNameColor = new ColorStateList[]{mContext.getResources().getColorStateList(R.color.white),
											  mContext.getResources().getColorStateList(R.color.chatroom_user_displayname_color)};

	}

	@Override
	public int getViewTypeCount() {
		// One view type per ChattingRowType, so that ListView only recycles views between rows of
		// the same layout.
		return ChattingRowType.values().length;
	}

	@Override
	public int getItemViewType(int position) {
		// Resolves the row type with the same steps as getView, so the type reported here matches
		// the view getView builds. That means a stored extended type first, then a re-evaluation
		// of text messages using their user data.
		try {
			ECMessage msg = getItem(position);
			int msgType = IMChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getBody());
			boolean isSend = msg.getDirection() == ECMessage.Direction.SEND;
			IMUserData.messagType messagType = DBECMessageTools.getInstance().getMessageType(msg.getMsgId());
			if(messagType != null && messagType != IMUserData.messagType.None) {
				msgType = IMChattingsRowUtils.getMessageExType(msgType , ECMessage.Type.TXT , messagType);
			} else if(msg.getType() == ECMessage.Type.TXT) {
				msgType = IMChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getUserData(), msg.getBody());
				if(msgType == 14) {
					isSend = false;
				}
			}
			IMBaseChattingRow baseRow = IMChattingsRowUtils.getBaseChattingRow(msgType, isSend);


			return baseRow.getChatViewType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure while resolving falls back to view type 8.
		return 8;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ECMessage msg = getItem(position);
		if(msg == null) {
			return null;
		}

		// The first row always shows a time header.
		boolean needShowTime = position == 0 ? true : false;

		if(position != 0) {
			ECMessage preMsg =  getItem(position - 1);
			// A gap of 180000 ms or more shows the header. For example, a message 179999 ms after
			// the previous one gets none, and one 180000 ms after gets one.
			long time = msg.getMsgTime() - preMsg.getMsgTime();
			if(mShowTimePosition.contains(msg.getMsgId())
					|| time >= 3 * 60 * 1000) {
				needShowTime = true;
			}
		}

		int msgType = IMChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getBody());
		boolean isSend = msg.getDirection() == ECMessage.Direction.SEND;
		boolean isNoticeMessage = false;
		IMUserData.messagType messagType = DBECMessageTools.getInstance().getMessageType(msg.getMsgId());
		if(messagType != null && messagType != IMUserData.messagType.None) {
			msgType = IMChattingsRowUtils.getMessageExType(msgType , ECMessage.Type.TXT , messagType);
		} else if(msg.getType() == ECMessage.Type.TXT) {
			msgType = IMChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getUserData(), msg.getBody());
			// Type 14 is laid out as a received row and flagged as a notice, which also keeps the
			// plugin listener from replacing it.
			if(msgType == 14) {
				isNoticeMessage = true;
				isSend = false;
			}
		}

		IMBaseChattingRow baseRow = IMChattingsRowUtils.getBaseChattingRow(msgType, isSend);
		// The row class reuses convertView when it can; the holder is read back from the view's
		// tag.
		View customView = baseRow.buildChatView(LayoutInflater.from(mContext), convertView);
		IMBaseHolder holder = null;
		if(customView != null) {
			holder = (IMBaseHolder) customView.getTag();
			baseRow.buildChattingBaseData(mChattingFragment, holder, msg, position);
			OnIMBindViewHolderListener listener = IMPluginManager.getOnBindViewHolderListener();
			//chect listener
			LogUtil.d(TAG, " listener:" + listener + ",isPrivateCloud:" + AppMgr.isPrivateCloud()
			+ ",isSystemNotice:" + isNoticeMessage);
			// On private cloud the listener may return another row class; if it does, that class
			// rebuilds the view and rebinds the data, replacing the first result.
			if(listener != null && AppMgr.isPrivateCloud() && !isNoticeMessage) {
				IMBaseChattingRow attachRow = listener.onBindView(msg, baseRow);
				LogUtil.d(TAG, "paramsRow:" + baseRow
						+ ",returnRow:" + attachRow + "," +
						(attachRow != null && attachRow != baseRow));
				if(attachRow != null && attachRow != baseRow) {
					customView  = attachRow.buildChatView(LayoutInflater.from(mContext), convertView);
					holder = (IMBaseHolder) customView.getTag();
					attachRow.buildChattingBaseData(mChattingFragment, holder, msg, position);
				}
			}
			if (holder!=null){
				holder.initBurnMsg(msg);
				TextView time = holder.getChattingTime();
				if(time != null) {
					// Both branches set the text colour and padding, so a recycled view never
					// keeps styling from a row it showed before.
					if(needShowTime) {
						time.setVisibility(View.VISIBLE);
						time.setBackgroundResource(R.drawable.chat_tips_bg);
						time.setText(RongXinTimeUtils.getChattingItemTime(mContext, msg.getMsgTime(), false));
						time.setTextColor(mChatNameColor[0]);
						time.setPadding(mHorizontalPadding,mVerticalPadding,mHorizontalPadding,mVerticalPadding);
						// Plugin-wide tip colours, when set, override the default background and
						// text colour.
						if(IMPluginManager.getManager().mTipsTextBackgroundColor != null) {
							time.setBackgroundColor(IMPluginManager.getManager().mTipsTextBackgroundColor.getDefaultColor());
						}
						if(IMPluginManager.getManager().mTipsTextColor != null) {
							time.setTextColor(IMPluginManager.getManager().mTipsTextColor);
						}

					} else {
						time.setVisibility(View.GONE);
						time.setShadowLayer(0,0,0,0);
						time.setBackgroundResource(0);
						time.setTextColor(mChatNameColor[0]);
						time.setPadding(mHorizontalPadding,mVerticalPadding,mHorizontalPadding,mVerticalPadding);
					}

				}
				if(holder.getChattingUser() != null && holder.getChattingUser().getVisibility() == View.VISIBLE) {
					holder.getChattingUser().setTextColor(mChatNameColor[1]);
					holder.getChattingUser().setShadowLayer(0, 0, 0, 0);
				}

            	if(holder.mHistoryView != null) {
            		// Only the marked message shows the history view; every other row hides it
            		// explicitly because views are recycled.
            		if(mHistoryMarkMsgId != null &&  mHistoryMarkMsgId.equals(msg.getMsgId())) {
            			holder.mHistoryView.setVisibility(View.VISIBLE);
            		} else {
            			holder.mHistoryView.setVisibility(View.GONE);
            		}
            	}

				IMCountDownManager.getInstance().todoBurnMsgLog(msg,holder);
			}
		}

		return customView;
	}

	public  long initMsgCount(){
		// Once msgtime is set, the window is replaced by the count the database returns for this
		// thread and time; otherwise the current window is returned unchanged.
		if (msgtime != -1) {
            if(DBECMessageTools.getInstance().getDao() != null) {
                mMsgCount=DBECMessageTools.getInstance().queryIMessagMsgCount(mThread,msgtime);
            }
		}

		return mMsgCount;
	}

	public void setVoicePosition(int position) {
		mVoicePosition = position;
	}

	public View.OnClickListener getOnClickListener() {
		return mOnClickListener;
	}

	public View.OnLongClickListener getOnLongClickListener() {
		return mOnLongClickListener;
	}

	/**
	 * Stops playback and unregisters, so database changes no longer refresh the list while the
	 * page is paused.
	 */
	public void onPause() {
		palyPause();
		if(DBECMessageTools.getInstance().getDao() != null) {
			DBECMessageTools.getInstance().unregisterObserver(this);
		}
	}

	public void palyPause(){
		mVoicePosition = -1;
		MediaPlayTools.getInstance().stop();
	}

	public void onResume() {
		if(DBECMessageTools.getInstance().getDao() != null) {
			// Registering before notifying means this adapter receives the change notification and
			// re-queries.
			DBECMessageTools.getInstance().registerObserver(this);
			DBECMessageTools.getInstance().notifyChanged("");
		}

		super.notifyDataSetChanged();
	}


	/**
	 * After this runs, mShowTimePosition is null, so checkTimeShower and getView for any non-zero
	 * position must not be called again.
	 */
	public void onDestory() {
		mHistoryMarkMsgId = null;
		if(mShowTimePosition != null) {
			mShowTimePosition.clear();
			mShowTimePosition = null;
		}
		mOnClickListener = null;
	}

	public long setUsername(String username) {
		this.mUsername = username;
		// Finds the conversation whose session id equals the username; the first match's id
		// becomes the thread. When nothing matches, the previous thread is kept.
		Property property = RXConversationDao.Properties.SessionId;
		WhereCondition wc = property.eq(mUsername);
		List<RXConversation> list = DBRXConversationTools.getInstance().query(wc);
		if(list != null && list.size() > 0) {
			mThread = list.get(0).getId();
		}
		return mThread;
	}

	public long getThread() {
		return mThread;
	}

	@Override
	public void notifyChange() {
		notifyChange(false);
	}

	@Override
	public void notifyChange(boolean inertAbot) {
		// Re-resolves the thread from the username while it is still negative.
		if(mThread < 0 || mThread != getThread()) {
			setUsername(mUsername);
		}
		if(DBECMessageTools.getInstance().getDao() != null) {

			// The total is only updated when the count is positive, so an empty result keeps the
			// previous total.
			if(DBECMessageTools.getInstance().getCount(mThread) > 0)
			mTotalCount = DBECMessageTools.getInstance().getCount(mThread);
			if (inertAbot){
				// When the list exactly fills the window, the window grows by one so a newly
				// inserted message does not push the oldest loaded one out.
				if (getCount()==mMsgCount
						&&getCount()<=mTotalCount){
					mMsgCount=mMsgCount+1;

				}
			}

			LogUtil.d(TAG, "[ChattingListAdapter - notifyChange] mTotalCount " + mTotalCount + ",mThread is " + mThread + ",mMsgCount" + mMsgCount);
			// Loads at most mMsgCount rows of this thread; a null cursor leaves the current one in
			// place.
			Cursor cursor = DBECMessageTools.getInstance().queryIMessageCursor(mThread, mMsgCount);
			if(cursor != null) {
				LogUtil.d(TAG, "[ChattingListAdapter - notifyChange] queryIMessageCursor Count " + cursor.getCount());
				LogUtil.d(TAG, "DBMessageTools.getInstance().queryIMessageCursor Count " + (cursor == null ? 0:cursor.getCount()));
				setCursor(cursor);
			}
		}
	}

	private void readMessage(Cursor cursor) {
		// Walks from the first row and marks each message read, stopping at the first row that is
		// not a received message in READ state.
		if(cursor.moveToFirst()){
			do{
				int status = cursor.getInt(cursor.getColumnIndex(ECMessageDao.Properties.State.columnName));
				int boxType = cursor.getInt(cursor.getColumnIndex(ECMessageDao.Properties.BoxType.columnName));
				if(boxType != ECMessage.Direction.RECEIVE.ordinal() || status != ECMessage.MessageStatus.READ.ordinal()) {
					break;
				}
				String msgId = cursor.getString(cursor.getColumnIndex(ECMessageDao.Properties.MsgId.columnName));
				if(DBECMessageTools.getInstance().getDao() != null) {
					ECMessage msg = DBECMessageTools.getInstance().getECMessage(msgId);
					IMLibChattingHelper.readMessage(msg);
				}
			}while(cursor.moveToNext());
		}
	}

	@Override
	protected void initCursor() {
		LogUtil.d("initCursor mThread " + mThread);
		// With a known thread the full query runs; otherwise the list is given the empty cursor
		// from DBECMessageTools.
		if(mThread >= 0) {
			notifyChange();
		} else {
			if(DBECMessageTools.getInstance().getDao() != null) {
				setCursor(DBECMessageTools.getInstance().getNullCursor());
			}

		}
	}

	@Override
	protected ECMessage getItem(ECMessage msg, Cursor cursor) {
		if(DBECMessageTools.getInstance().getDao() == null) {
			return null;
		}
		// Column 1 of the cursor holds the message id, which is used to load the full message.
		ECMessage build = DBECMessageTools.getInstance().getECMessage(cursor.getString(1));
		// Binding a row has a side effect: every message that is not voice, video, call or
		// burn-after-reading is marked read as soon as it is fetched.
		if(build.getType() != ECMessage.Type.VOICE
				&& build.getType() != ECMessage.Type.VIDEO
				&& build.getType() != ECMessage.Type.CALL
				&& !DBECMessageTools.getInstance().isBurnMessage(build)) {
			IMLibChattingHelper.readMessage(build);
		}
		return build;
	}
	
	/**
	 * True once the window is larger than the total, meaning everything is loaded. With a total of
	 * 40, a window of 54 gives true.
	 */
	public boolean isLimitCount(){
		return mTotalCount<mMsgCount;
	}
	
	/**
	 * Returns how many older rows the next load adds, or 0 when the window already exceeds the
	 * total. With a total of 40 and a window of 36, the window becomes 54 and 40 + 18 - 54 = 4 is
	 * returned; after an insert grew it to 37, it becomes 55 and 40 + 18 - 55 = 3.
	 */
	public long increaseCount(){
		if (isLimitCount()) {
			return 0;
		}
		mMsgCount=mMsgCount+18;
		long result;
		if (mMsgCount>mTotalCount) {
			result=mTotalCount+18-mMsgCount;
		}else {
			result = 18;
		}
		return result;
	}

	public void checkTimeShower() {
		// Pins a time header to the current first row by its id, so the header stays after older
		// rows are loaded above it.
		if(getCount() > 0) {
			ECMessage msg = getItem(0);
			if(msg != null) {
				mShowTimePosition.add(msg.getMsgId());
			}
		}
	}

	public void setMsgtime(long msgtime) {
		this.msgtime = msgtime;
	}

	public long smartHistory(int firstVisibleItem) {
		if(isLimitCount()) {
			return 0;
		}

		// The window grows by the distance from the window size to the first visible item, or by
		// 18 when that distance is not positive.
		int count = firstVisibleItem - mMsgCount;
		count =  count > 0 ? count : 18;

		mMsgCount = mMsgCount + count;

		// With a total of 100, a window of 18 and first visible item 5, the distance is -13, so
		// the window becomes 36 and 64 is returned. With a total of 20 the same call returns 18.
		return mMsgCount > mTotalCount ? count : (mTotalCount - mMsgCount);
	}
	
	public void markHistoryPosition(int firstVisible) {
		// Records the id of the message at the first visible position, if that position exists, so
		// getView can show the history marker on it.
		if(getCount() > firstVisible) {
			ECMessage msg = getItem(firstVisible);
			if(msg != null) {
				mHistoryMarkMsgId = msg.getMsgId();
			}
		}
	}
}
