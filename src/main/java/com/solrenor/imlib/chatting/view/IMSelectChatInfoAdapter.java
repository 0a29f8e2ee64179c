/*
 * Adapts search results: each row shows the conversation's avatar, for groups the group name, and
 * the message text with the search keyword tinted green. The activity supplies the rows with
 * setList, the keyword with setKeyWord and the row style with setmEmployeeType. It then calls
 * notifyDataSetChanged itself.
 */
package com.solrenor.imlib.chatting.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.common.IMPortraitureUtils;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;

import java.util.ArrayList;

public class IMSelectChatInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holder of the row being bound; getView sets it before setChatInfo writes into it, so the two
     * must stay in that order.
     */
    private ViewHolder mContactViewHolder;
    private ArrayList<ECMessage> list;
    private String keyWord;
    private int mEmployeeType;
    private String recipients;

    public IMSelectChatInfoAdapter(Context context, String recipients) {
        this.context = context;
        this.recipients = recipients;
    }

    @Override
    public int getCount() {
        // setList must run before the adapter is attached to a list, since the list reference is
        // read directly here.
        return list.size();
    }

    public void setList(ArrayList<ECMessage> list) {
        this.list = list;
    }

    public void setKeyWord(String word) {
        keyWord = word;
    }

    public void setmEmployeeType(int type) {
        mEmployeeType = type;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null && convertView.getTag() != null) {
            mContactViewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.activity_select_chat_listview, null);
            mContactViewHolder = new ViewHolder();

            mContactViewHolder.mAvatar = (ImageView) convertView.findViewById(R.id.avatar_iv);
            mContactViewHolder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            mContactViewHolder.chat_msg = (TextView) convertView.findViewById(R.id.chat_msg);
            convertView.setTag(mContactViewHolder);
        }
        // Every row in a result set belongs to the same conversation, so avatar and name come from
        // recipients, not from the message. Any type other than 1 or 2 leaves the row unbound.
        if (mEmployeeType == 1) {
            IMLibPluginHelper.initAvatarBindCallBack(context, mContactViewHolder.mAvatar, recipients);
            setChatInfo(position);
        }
        if (mEmployeeType == 2) {
            //群组
            ECGroup group = DBECGroupTools.getInstance().getECGroup(recipients);
            String groupName = group != null ? group.getName() : recipients;
            IMPortraitureUtils.initRongxinPortraiture(context, mContactViewHolder.mAvatar, recipients);
            mContactViewHolder.name_tv.setText(groupName);
            setChatInfo(position);
        }
        return convertView;
    }

    private void setChatInfo(int position) {

        // The body's string form is cut to drop its first 19 characters and its last one; a string
        // shorter than 20 characters makes substring throw.
        String infoDetail = list.get(position).getBody().toString();
        String infoResult = infoDetail.substring(19, infoDetail.length() - 1);
        if (keyWord != null) {
            // Only the first match is tinted, case-sensitively. Example: keyword "hi" in "say hi"
            // gives start 4 and a span from 4 to 6; a start of -1 leaves the text untinted. With
            // keyWord null, chat_msg is not set at all.
            int start = infoResult.indexOf(keyWord);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.GREEN);
            SpannableStringBuilder builder = new SpannableStringBuilder(infoResult);
            if (start == 0) {
                builder.setSpan(colorSpan, 0, keyWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (start > 0) {
                builder.setSpan(colorSpan, start, keyWord.length() + start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            mContactViewHolder.chat_msg.setText(builder);
        }
    }

    class ViewHolder {
        ImageView mAvatar; // 头像
        TextView name_tv; // 联系人名称
        TextView chat_msg; // 联系人描述

    }


}
