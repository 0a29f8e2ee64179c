/*
 * Binds one feed post per row: author avatar and name, text, distance, city, counters, user-type
 * label, an image grid, an optional video cover, and tap handlers. Every view is set on each bind,
 * so a reused row never keeps an earlier post's state. The video cover is loaded asynchronously
 * and checked against a tag when it arrives, so a late bitmap cannot land on a row now showing
 * another post. Five counter and comment areas open the same comment-detail screen with the post
 * and author ids. Calling upDataList swaps the whole list and redraws every row.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.common.widget.NineGridTestLayout;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.moments.activity.VideoPlayActivity;

import java.util.Date;
import java.util.List;

public class CaddiesAdapter extends CommonlyAdapter<DynamicListBean> {
    public CaddiesAdapter(List<DynamicListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }


    @Override
    public void convert(ViewHolderHelper helper, final DynamicListBean item, int position) {
        final ImageView imageView = helper.getView(R.id.circleImageView);
        helper.setText(R.id.nicheng,item.getUserName());
        GlideApp.with(context)
                .load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .into(imageView);


        /**
         * 内容
         */
        TextView content = helper.getView(R.id.tv_all_content);
        content.setText(item.getContent());

        // TextUtils.isEmpty treats null as empty, so a post without text collapses the view
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(item.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(item.getDistance())) {
            // Distance is read as metres and shown in kilometres to two decimals, e.g. "1534"
            // becomes 1.534 and is shown as "1.53km". A value that is not numeric makes
            // Float.valueOf throw NumberFormatException.
            double distance = Float.valueOf(item.getDistance()) / 1000.0;
            String distan = String.format("%.2f", distance);

            helper.setText(R.id.tv_juli, distan + "km");
        } else {
            helper.setText(R.id.tv_juli, "0 km");
        }

        if (!StringUtil.isEmpty(item.getCityName())) {
            helper.setText(R.id.tv_city, item.getCityName());
        } else {
            helper.setText(R.id.tv_city, "暂无");
        }

        /**
         * 礼物数量
         */
        TextView zanCount = helper.getView(R.id.tv_goodsCount);
        zanCount.setText(String.valueOf(item.getGiftNum()));


        /**
         * 点赞数量
         */
        helper.setText(R.id.tv_zanCount, String.valueOf(item.getFabulousNum()));


        /**
         * 分享数量
         */
        TextView shareCount = helper.getView(R.id.tv_shareCount);
        shareCount.setText(String.valueOf(item.getShareNum()));

        /**
         * 转发量
         */
        helper.setText(R.id.tv_commentCount, String.valueOf(item.getForwardNum()));

        /**
         * 用户类型
         *
         */
        final TextView imageView1 = helper.getView(R.id.imageView);
        EntityUtil.userTypeTv(context, item.getUserType(), imageView1);

        /**
         * 动态图片
         */
        NineGridTestLayout ninclayout = helper.getView(R.id.no_lv);

        ninclayout.setIsShowAll(false);
        // The grid gets the URL list and is shown only when the post has images. Otherwise it is
        // set to GONE, so the row takes no space for it.
        if (!CollectionUtil.isEmpty(item.getDynamicImgs()) && item.getDynamicImgs() != null) {
            ninclayout.setUrlList(item.getDynamicImgs());
            ninclayout.setVisibility(View.VISIBLE);
        } else {
            ninclayout.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(item.getCityName())) helper.setText(R.id.tv_city, item.getCityName());

        if (!StringUtil.isEmpty(String.valueOf(item.getCreateTime()))) {
            // createTime is passed to Date(long), so it is taken as milliseconds since the epoch
            // before DateUtil formats it as display text.
            helper.setText(R.id.tv_time, DateUtil.getTimeFormatText(new Date(item.getCreateTime())));
        }


        // The video block is built only when the post has a video URL. Without one, the whole
        // ll_video_fl container is hidden.
        if (!StringUtil.isEmpty(item.getVideoUrl())) {
            final ImageView videoImageView = helper.getView(R.id.iv_video);
            // The view is tagged with the item bound now, and the Glide callback compares against
            // that tag later.
            videoImageView.setTag(R.id.iv_video, item);
            GlideApp.with(context)
                    .asBitmap()
                    .load(item.getSuoluetu())
                    .error(R.mipmap.banner_default)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // If the row was rebound to another post while the cover was loading,
                            // the tag no longer matches and the stale bitmap is dropped.
                            if (videoImageView.getTag(R.id.iv_video) != item) {
                                return;
                            }
                            int with = 0;
                            int height = 0;

                            // mediaSize is read as "width,height", e.g. "720,1280" gives 720 by
                            // 1280. When it is empty both stay 0, so the cover view is given zero
                            // size.
                            if (!StringUtil.isEmpty(item.getMediaSize())) {
                                String str[] = item.getMediaSize().split(",");
                                for (int i = 0; i < str.length; i++) {
                                    Double withd = new Double(str[0]);
                                    with = withd.intValue();
                                    Double heightd = new Double(str[1]);
                                    height = heightd.intValue();
                                }
                            }

                            // The parsed values go straight into FrameLayout params as pixel
                            // sizes, with no scaling to the screen.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(with, height);
                            videoImageView.setLayoutParams(layoutParams);
                            videoImageView.setImageBitmap(resource);//实现ImageView显示
                        }
                    });

            helper.getView(R.id.ll_video_fl).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_video_fl).setVisibility(View.GONE);
        }

        // The play listener is attached on every bind. It passes the video URL and the cover URL
        // to the player screen, along with a TRANSITION flag.
        helper.getView(R.id.subscaleview_vidio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("TRANSITION", true);
                intent.putExtra("videoUrl", item.getVideoUrl());
                intent.putExtra("suolueTU", item.getSuoluetu());
                context.startActivity(intent);
            }
        });


        /**
         * 点赞
         */

        helper.getView(R.id.zanCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });


        /**
         * 分享
         */

        helper.getView(R.id.shareCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });


        /**
         * 评论跳转
         */

        helper.getView(R.id.quanzi_str).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        /**
         * 评论统计
         */

        helper.getView(R.id.commentCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                context.startActivity(new Intent(context,
                        CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        /**
         * 礼物统计
         */
        helper.getView(R.id.goodsCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });

    }


    /**
     * 更新数据源
     *
     * @param datas
     */

    public void upDataList(List<DynamicListBean> datas) {
        // The adapter's list reference is replaced, not copied into. notifyDataSetChanged then
        // rebinds every visible row.
        this.mDates = datas;
        notifyDataSetChanged();
    }

}
