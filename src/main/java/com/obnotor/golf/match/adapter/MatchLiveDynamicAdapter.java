/*
 * Binds live-broadcast posts: avatar, nickname, relative post time, user type badge, text, an
 * optional video thumbnail, and a picture grid built from a comma-separated URL string. The delete
 * label is visible only when the post's user id equals the logged-in user's id. Tapping the avatar
 * opens a profile screen with the numeric user id, tapping the video opens the player, and tapping
 * delete forwards the bean to the DeleteClickListener.
 */
package com.obnotor.golf.match.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.common.widget.NineGridTestLayout;
import com.obnotor.golf.match.bean.MatchLiveBroadCastBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.VideoPlayActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/****
 * @desc 赛事直播动态的adapter
 */

public class MatchLiveDynamicAdapter extends CommonlyAdapter<MatchLiveBroadCastBean> {

    /**
     * Must be set through setDeleteListener before a delete label is tapped, because the click
     * calls it without a check.
     */
    private DeleteClickListener deleteListener;

    public void setDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Takes an Activity rather than a plain Context.
     */
    public MatchLiveDynamicAdapter(List<MatchLiveBroadCastBean> mDates, Activity context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchLiveBroadCastBean data, int position) {

        //头像
        ImageView iv_zhanwei = helper.getView(R.id.circleImageView);
        //昵称
        helper.setText(R.id.nicheng, data.getNickname());
        GlideApp.with(context)
                .load(TextUtils.isEmpty(data.getHeadportraiturl()) ? R.mipmap.bg_default : data.getHeadportraiturl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(iv_zhanwei);
        TextView tvContent = helper.getView(R.id.tv_content); //内容

        // Looked up on every bind; it is null when no one is logged in, which hides the delete
        // label.
        UserInfoBean userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        // +动态是否可以删除
        TextView tv_delete = helper.getView(R.id.tv_delete);
        if (userInfoBean != null && userInfoBean.getUserId().equals(data.getUserId())) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }

        // Hidden when the content is empty; the text is still set, so a recycled row never keeps
        // old content.
        tvContent.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        tvContent.setText(data.getContent());
        TextView imageView = helper.getView(R.id.imageView);

        //发布时间
        if (!StringUtil.isEmpty(data.getCreateTime())) {
            // createTime is read as epoch milliseconds in decimal; a non-numeric value makes
            // Long.valueOf throw.
            helper.setText(R.id.tv_time, DateUtil.getTimeFormatText(new Date(Long.valueOf(data.getCreateTime()))));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        //用户类型
        if (!StringUtil.isEmpty(data.getUserType())) {
            imageView.setVisibility(View.VISIBLE);
            EntityUtil.userTypeTv(context,data.getUserType(),imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        //视频部分
        if (!StringUtil.isEmpty(data.getVideoUrl())) {
            ImageView iv_income = helper.getView(R.id.iv_video);
            GlideApp.with(context)
                    .load(StringUtil.isEmpty(data.getVideoImg()) ? R.mipmap.bg_default : data.getVideoImg())
                    .error(R.mipmap.bg_default)
                    .into(iv_income);
            helper.getView(R.id.ll_video_fl).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_video_fl).setVisibility(View.GONE);
        }

        //点击去详情和动态
        iv_zhanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CaddieAppointDetailActivity.class).
                        putExtra("QTid", Integer.valueOf(data.getUserId())));
            }
        });

        //去视频播放
        helper.getView(R.id.subscaleview_vidio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("TRANSITION", true);
                intent.putExtra("videoUrl", data.getVideoUrl());
                intent.putExtra("suolueTU", data.getVideoImg());
                context.startActivity(intent);
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Always passes null for the position argument.
                deleteListener.onDeleteClickListener(tv_delete, null, data);

            }
        });

        //图片显示部分
        List<String> strings = new ArrayList<>();
        String imgUrl = data.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Example: "a.jpg,b.jpg" gives two URLs; "a.jpg," gives one, since split drops
            // trailing empty strings, but ",a.jpg" keeps a leading empty entry.
            String[] split = imgUrl.split(",");
            for (String url : split) {
                strings.add(url);
            }
        }
        NineGridTestLayout nineGridTestLayout = helper.getView(R.id.no_lv);
        nineGridTestLayout.setIsShowAll(false);
        nineGridTestLayout.setUrlList(strings);
        // The grid is hidden when no URL was found.
        nineGridTestLayout.setVisibility(strings.size() > 0 ? View.VISIBLE : View.GONE);

    }

    public void updataLoad(List<MatchLiveBroadCastBean> mDates) {
        // Keeps the given list itself and redraws every row.
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    /**
     * dialog 点击删除动态监听
     */
    public interface DeleteClickListener {
        /**
         * This adapter always passes null as position.
         */
        void onDeleteClickListener(View v, String position, MatchLiveBroadCastBean bean);
    }

}
