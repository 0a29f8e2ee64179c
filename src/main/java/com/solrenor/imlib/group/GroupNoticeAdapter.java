package com.solrenor.imlib.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.conversation.IMConversationAdapter;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.plugin.biaoqingmm.CCPTextView;
import com.yuntongxun.plugin.common.common.utils.DateUtil;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;

import java.util.List;

/**
 * Description:群通知列表适配器
 */
public class GroupNoticeAdapter extends BaseAdapter {


    /**
     * TAG
     */
    private static final String TAG = LogUtil.getLogUtilsTag(IMConversationAdapter.class);

    /**
     * 数据源
     */
    private List<RXGroupNotice> list;
    /**
     * 上下文
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    数据源
     */
    public GroupNoticeAdapter(Context context, List<RXGroupNotice> list) {
        // The list is kept by reference and must not be null, because getCount reads its size.
        // Changes to it appear after notifyDataSetChanged.
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes and are not stable.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Rows reuse the conversation item layout. A recycled view must carry a ViewHolder in its
        // tag, and only views inflated here do.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ytx_conversation_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RXGroupNotice item = (RXGroupNotice) getItem(position);

        // The stored audit type is compared with the enum's ordinal, so it depends on the
        // declaration order of ECGroupMessageType. Join replies show the group name instead of a
        // person.
        if (item.getAuditType() == ECGroupNoticeMessage.ECGroupMessageType.REPLY_JOIN.ordinal()) {
            holder.nickname_tv.setText(item.getGroupName());
        } else {
            if (!TextUtil.isEmpty(item.getNickName())) {
                // A nickname equal to the member id is treated as unresolved and looked up through
                // initNickName.
                holder.nickname_tv.setText(item.getNickName().equals(item.getMember()) ? IMLibPluginHelper.initNickName(context,item.getMember()) : item.getNickName());
            }
        }
        // A missing read flag counts as unread, so the dot shows.
        if (item.getIsRead() == null || item.getIsRead() == 0) {
            holder.prospect_iv.setVisibility(View.VISIBLE);
        } else {
            holder.prospect_iv.setVisibility(View.GONE);
        }
        IMLibPluginHelper.initAvatarBindCallBack(context,holder.user_avatar,item.getMember());
        holder.last_msg_tv.setText(item.getContent());
        holder.update_time_tv.setText(DateUtil.getNormalTime(item.getDateCreate()));
        // The draft and mute icons of the shared layout are always hidden for notices.
        holder.image_input_text.setVisibility(View.GONE);
        holder.image_mute.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * viewholder
     */
    public class ViewHolder extends IMConversationAdapter.BaseConversationViewHolder {

        /**
         * 头像
         */
        public ImageView user_avatar;
        /**
         * 未读标记
         */
        public ImageView prospect_iv;
        /**
         * 昵称
         */
        public TextView nickname_tv;
        /**
         * 未读信息数量
         */
        public TextView tipcnt_tv;
        /**
         * 最新消息时间
         */
        public TextView update_time_tv;
        /**
         * 最后一条消息内容
         */
        public CCPTextView last_msg_tv;
        /**
         * 草稿
         */
        public ImageView image_input_text;
        /**
         * 消息免打扰
         */

        public ImageView image_mute;

        /**
         * viewholder
         * @param view
         */
        public ViewHolder(View view) {
            // These ids must exist in ytx_conversation_item, and last_msg_tv there must be a
            // CCPTextView or the cast fails.
            user_avatar = (ImageView) view.findViewById(R.id.avatar_iv);
            prospect_iv = (ImageView) view.findViewById(R.id.avatar_prospect_iv);
            nickname_tv = (TextView) view.findViewById(R.id.nickname_tv);
            tipcnt_tv = (TextView) view.findViewById(R.id.tipcnt_tv);
            update_time_tv = (TextView) view.findViewById(R.id.update_time_tv);
            last_msg_tv = (CCPTextView) view.findViewById(R.id.last_msg_tv);
            image_input_text = (ImageView) view.findViewById(R.id.image_input_text);
            image_mute = (ImageView) view.findViewById(R.id.image_mute);
        }
    }
}
