package com.solrenor.imlib.conversation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.biaoqingmm.CCPTextView;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One row per map key, mapping a sender or group id to its matching messages. Rows follow the key
 * order captured in setDatas.
 */
public class IMSearchedConsListAdapter extends BaseAdapter {
   private Map<String, List<ECMessage>> mData;
   private Context mContext;
   List<String> senderList = new ArrayList<>();

   int padding;
   public IMSearchedConsListAdapter(Context cxt) {
      mContext = cxt;
   }

   /**
    * A null map keeps the previous senderList while getCount returns 0. Does not call
    * notifyDataSetChanged.
    */
   public void setDatas(Map<String, List<ECMessage>> data) {
      mData = data;
      if(mData != null ) {
         senderList.clear();
         senderList.addAll(mData.keySet());
      }
   }

   @Override
   public int getCount() {
      return mData == null ? 0 : mData.size();
   }

   @Override
   public List<ECMessage> getItem(int position) {
      // Out-of-range positions and a missing map give null.
      if(position < 0
          || mData == null
          || mData.size() <= position) {
         return null;
      }

      if(mData == null) {
         return null;
      }
      return mData.get(senderList.get(position));
   }

   //Get the sender id at the given position
   public String getMobleNumber(int position){
      // Out-of-range positions return null through the caught exception.
      try {
         return senderList.get(position);
      }catch (Exception e){
         return null;
      }
   }
   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(final int position, View view, ViewGroup viewGroup) {
      ViewHolder holder = null;
      if (view == null
          || view.getTag() == null ) {
         view = View.inflate(mContext, R.layout.conversation_item, null);
         holder = new ViewHolder();
         holder.user_avatar = (ImageView) view.findViewById(R.id.avatar_iv);
         holder.prospect_iv = (ImageView) view.findViewById(R.id.avatar_prospect_iv);
         holder.nickname_tv = (TextView) view.findViewById(R.id.nickname_tv);
         holder.tipcnt_tv = (TextView) view.findViewById(R.id.tipcnt_tv);
         holder.update_time_tv = (TextView) view.findViewById(R.id.update_time_tv);
         holder.last_msg_tv = (CCPTextView) view.findViewById(R.id.last_msg_tv);
         holder.image_input_text = (ImageView) view.findViewById(R.id.image_input_text);
         view.setTag(holder);
      } else {
         holder = (IMSearchedConsListAdapter.ViewHolder) view.getTag();
      }
      holder.image_input_text.setVisibility(View.GONE);
      List<ECMessage> msgs = getItem(position);
      if(msgs != null) {
         // Example: 3 matching messages show "3条相关的聊天记录".
         holder.last_msg_tv.setText(msgs.size()+"条相关的聊天记录");
         String sender =  senderList.get(position);

         // A leading "g" under the default locale marks a group. Its name is shown when the
         // group is found locally, otherwise the group id is shown.
         if (sender.toLowerCase(Locale.getDefault()).startsWith("g")) {
            // 是一个组
            holder.user_avatar.setImageResource(R.drawable.group_head);
            ECGroup group = DBECGroupTools.getInstance().getECGroup(sender);

            if (group != null) {
               holder.nickname_tv.setText(group.getName());
            } else {
               holder.nickname_tv.setText(sender);
            }
         } else {
            // 非群组会话
            IMLibPluginHelper.initAvatarBindCallBack(mContext, holder.user_avatar, senderList.get(position));

           // The manager writes the display name into the TextView itself.
           IMPluginManager.getManager().getDisplayNamebyId(senderList.get(position),holder.nickname_tv);
         }
      }

      return view;
   }
   static class ViewHolder {
      ImageView user_avatar;
      ImageView prospect_iv;
      TextView nickname_tv;
      TextView tipcnt_tv;
      TextView update_time_tv;
      CCPTextView last_msg_tv;
      ImageView image_input_text;
   }

}
