/*
 * Binds each user record to a list row: nickname, gender icon, user-type label, follow button, a
 * time line worded by the constructor's mode, and a rounded avatar. Follow taps go with the view
 * and record to the listener set through setOnClickListenner, while row taps open
 * CaddieAppointDetailActivity for that user; updateDataFunsSource swaps the list and rebinds.
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.moments.bean.FunsBean;

import java.util.List;

public class FunsBeanAdapter extends CommonlyAdapter<FunsBean> {

    /**
     * Display mode read by convert for the time text: 1 and 2 append different wording to the
     * create time, 3 hides it, and any other value leaves that view untouched.
     */
    private int type;

    public FunsBeanAdapter(List<FunsBean> mDates, Context context, int resId, int type) {
        super(mDates, context, resId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolderHelper holder, final FunsBean item, int pos) {

        holder.setText(R.id.gz_name, item.getNickName());

        TextView tvGzCheck = (TextView) holder.getView(R.id.gz_check);
        TextView tvGzCheckName = (TextView) holder.getView(R.id.gz_check_name);
        TextView tvFunRight = (TextView) holder.getView(R.id.tv_course_service_item);
        LinearLayout llCheck = (LinearLayout) holder.getView(R.id.ll_check); //点击关注

        ImageView imageView = (ImageView) holder.getView(R.id.gender);
        // Only "0" and "1" set an icon; an empty or other gender shows none.
        imageView.setImageDrawable(null);
        if (!StringUtil.isEmpty(item.getGender())) {
            if (item.getGender().equals("0")){
                imageView.setImageResource(R.mipmap.icon_girl);
            }else if (item.getGender().equals("1")){
                imageView.setImageResource(R.mipmap.icon_boy);
            }
        }

        //用户类型标签
        EntityUtil.userTypeTv(context,item.getUserType(),tvFunRight);
        //关注状态
        if (!StringUtil.isEmpty(item.getHasAttend())) {
            // Only "1" (check mark, hint colour, normal background) and "0" (plus sign, yellow
            // colour, orange background) restyle the follow button; an empty or other value leaves
            // its three views unchanged.
            if (item.getHasAttend().equals("1")){
                tvGzCheck.setText(" \u221A ");
                tvGzCheck.setTextColor(context.getResources().getColor(R.color.hint));
                tvGzCheckName.setText("已关注");
                tvGzCheckName.setTextColor(context.getResources().getColor(R.color.hint));
                llCheck.setBackground(context.getResources().getDrawable(R.drawable.bg_hotcity_normal));
            }else if (item.getHasAttend().equals("0")){
                tvGzCheck.setText(" + ");
                tvGzCheckName.setText("关注");
                tvGzCheck.setTextColor(context.getResources().getColor(R.color.obnotor_yellow));
                tvGzCheckName.setTextColor(context.getResources().getColor(R.color.obnotor_yellow));
                llCheck.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_orange_normal));
            }
        }
        switch (type) {
            case 1:
                holder.setText(R.id.guanzhu_time, item.getCreateTime() + "关注了你");
                break;
            case 2:
                holder.setText(R.id.guanzhu_time, item.getCreateTime() + "关注");
                break;
            case 3:
                // INVISIBLE hides the text but keeps its space in the layout, so the row's other
                // views do not shift.
                holder.getView(R.id.guanzhu_time).setVisibility(View.INVISIBLE);
                break;
        }

        //点击关注
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host decides what a follow tap does; this adapter only forwards the tapped
                // view and the row's record.
                mListenner.setOnClickListenner(v,item);
            }
        });

        //item点击
        holder.getView(R.id.item_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's user id travels under the extra key "QTid".
                context.startActivity(new Intent(context, CaddieAppointDetailActivity.class).putExtra("QTid",item.getUserId()));
            }
        });

        //关注头像
        ImageView mIconImgAvatar = (ImageView) holder.getView(R.id.iv_guanzhu);
        // Radius handed to CircleCornerTransform; if the avatar URL fails to load, Glide shows
        // ic_head instead.
        int radius = 40;
        GlideApp.with(context).load(item.getHeadPortraitUrl())
                .transform(new CircleCornerTransform(radius))
                .error(R.mipmap.ic_head)
                .into(mIconImgAvatar);
    }

    /**
     * Keeps the given list itself as the data source, not a copy, then notifies so the visible
     * rows are rebound through convert.
     */
    public void updateDataFunsSource(List<FunsBean> mData) {
        this.mDates = mData;
        notifyDataSetChanged();
    }

    public interface OnClickListenner{
        void setOnClickListenner(View view, FunsBean funsBean);
    }

    public void setOnClickListenner(OnClickListenner listenner){
        this.mListenner = listenner;
    }
    OnClickListenner mListenner;
}
