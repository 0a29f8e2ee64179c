/*
 * Binds a list of push notification records to list rows. getView reuses a recycled row when one
 * is given, keeping its child views in a ViewHolder stored as the row's tag. It then fills in the
 * name, time, text, rounded avatar and identity mark from the record at that position. The list is
 * kept by reference, so the caller's later changes to it are what getCount and getItem see.
 */
package com.obnotor.golf.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.db.bean.PushNotifyBean;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.utils.EntityUtil;
import com.yuntongxun.plugin.common.common.utils.DateUtil;

import java.util.List;

public class PushAdapter extends BaseAdapter {

    private List<PushNotifyBean> list;
    private Context context;

    public PushAdapter(Context context, List<PushNotifyBean> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the row id, so ids do not stay attached to a record when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflating only when no recycled view is given, and caching the view lookups in the tag,
        // avoids repeated findViewById calls while scrolling.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.push_conversation_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PushNotifyBean bean = (PushNotifyBean) getItem(position);
        // The unread marker is hidden on every bind, so a recycled row never shows it.
        holder.unread.setVisibility(View.GONE);
        // An empty or null nickname falls back to a string resource, and empty content falls back
        // to a fixed text below.
        holder.nicheng.setText(TextUtils.isEmpty(bean.getNickName()) ? context.getString(R.string.ec_voip_unknown_user) : bean.getNickName());
        holder.tvTime.setText(DateUtil.getNormalTime(bean.getCreateTime()));
        holder.tvMsg.setText(TextUtils.isEmpty(bean.getContent()) ? "未知消息" : bean.getContent());
        // The avatar goes through GlideRoundTransform with argument 50 and shows the default
        // avatar image if loading fails.
        GlideApp.with(context).load(bean.getHeadPortraitUrl())
                .transform(new GlideRoundTransform(50))
                .error(R.mipmap.ic_default_avatar).into(holder.avatar);

        if (!TextUtils.isEmpty(bean.getAvatarMarkUrl())) {
            GlideApp.with(context).load(bean.getAvatarMarkUrl())
                    .into(holder.avatarIdentity);
        } else {
            // Loading even without a mark URL gives the identity view a new request on every bind,
            // so a recycled row does not keep the previous record's mark.
            GlideApp.with(context).load("")
                    .into(holder.avatarIdentity);
        }
        EntityUtil.userTypeTv(context, bean.getUserType(), holder.tvType);

        return convertView;
    }

    public class ViewHolder {

        private TextView tvType;
        private TextView nicheng;
        private TextView tvMsg;
        private TextView tvTime;
        private ImageView avatar;
        private ImageView unread;
        private ImageView avatarIdentity;

        public ViewHolder(View item) {
            avatar = item.findViewById(R.id.circleImageView);
            avatarIdentity = item.findViewById(R.id.circleImageView_identity);
            nicheng = item.findViewById(R.id.nicheng);
            tvType = item.findViewById(R.id.tv_push_type);
            tvMsg = item.findViewById(R.id.push_last_msg);
            tvTime = item.findViewById(R.id.push_time);
            unread = item.findViewById(R.id.push_unread);
        }
    }

}
