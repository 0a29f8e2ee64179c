/*
 * Lists the messages of one session that a search found, using the conversation_item row layout.
 * Each row shows the sender's avatar and display name, the text of a text message and the
 * formatted time. setDatas replaces the whole list, accepts a raw ArrayList and turns null into an
 * empty list.
 */
package com.yuntongxun.plugin.im.ui.conversation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.biaoqingmm.CCPTextView;
import com.yuntongxun.plugin.im.common.RongXinTimeUtils;
import com.yuntongxun.plugin.im.manager.IMPluginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one session that matched a search: sender, text and time each.
 */
public class SearchedMsgDetailListAdapter extends BaseAdapter {

    private final Context mContext;
    private final String mSessionId;
    /**
     * Starts empty, so the list shows no rows before setDatas is called.
     */
    private List<ECMessage> mMessages = new ArrayList<>();

    public SearchedMsgDetailListAdapter(Context context, String sessionId) {
        mContext = context;
        mSessionId = sessionId;
    }

    @SuppressWarnings("unchecked")
    public void setDatas(ArrayList messages) {
        // Keeps the caller's list itself rather than a copy, and redraws at once.
        mMessages = messages == null ? new ArrayList<ECMessage>() : (List<ECMessage>) messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public ECMessage getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates only when there is no recycled row to reuse.
        if (view == null) {
            view = View.inflate(mContext, R.layout.conversation_item, null);
        }
        ECMessage message = getItem(position);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar_iv);
        TextView name = (TextView) view.findViewById(R.id.nickname_tv);
        CCPTextView text = (CCPTextView) view.findViewById(R.id.last_msg_tv);
        TextView time = (TextView) view.findViewById(R.id.update_time_tv);
        // Hides the layout's input-indicator view, which has no meaning for a search result.
        view.findViewById(R.id.image_input_text).setVisibility(View.GONE);
        // Falls back to the session id when the message has no sender, and that id then drives
        // both the avatar and the name.
        String sender = message.getForm() != null ? message.getForm() : mSessionId;
        IMLibPluginHelper.initAvatarBindCallBack(mContext, avatar, sender);
        name.setText(IMPluginManager.getManager().getDisplayNamebyId(sender, null));
        // Non-text bodies get an empty string, so a recycled row never keeps the text of the
        // message it showed before.
        text.setText(message.getBody() instanceof ECTextMessageBody ? ((ECTextMessageBody) message.getBody()).getMessage() : "");
        time.setText(RongXinTimeUtils.getChattingItemTime(mContext, message.getMsgTime(), true));
        return view;
    }
}
