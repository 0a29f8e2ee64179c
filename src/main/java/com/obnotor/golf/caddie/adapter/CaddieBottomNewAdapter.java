/*
 * Binds each DynamicListBean post to a row of the CommonAdapter-based list: author, text,
 * distance, city, counters, user-type label, image grid and an optional video cover. Views are
 * reused between rows, so each branch sets both the shown and hidden state it controls. For the
 * video cover, the Glide target of the previous bind is kept in the view's tag and cleared before
 * a new load starts, so a late bitmap from an earlier post cannot land on a reused row. Taps open
 * ImagePagerActivity for images, VideoPlayActivity for the video, and CommentDetailActivity with
 * the post id and author id for the counters and the quanzi_str area.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.tools.ScreenUtils;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.utils.EntityUtil;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.moments.activity.VideoPlayActivity;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CaddieBottomNewAdapter extends CommonAdapter<DynamicListBean> {
    public CaddieBottomNewAdapter(Context context, int layoutId, List<DynamicListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder helper, DynamicListBean item) {
        ImageView imageView = helper.getView(R.id.circleImageView);
        helper.setText(R.id.nicheng, item.getUserName());
        // Avatar loads without a shape transform here; ic_head covers both the loading and the
        // failure state.
        GlideApp.with(mContext).load(item.getHeadPortraitUrl()).placeholder(R.mipmap.ic_head).error(R.mipmap.ic_head).into(imageView);
        TextView tvTitle = helper.getView(R.id.tv_all_content);
        tvTitle.setText(item.getContent());
        tvTitle.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        // Distance arrives in metres as a string; "2500" becomes 2.5 and is shown as "2.50km".
        if (!StringUtil.isEmpty(item.getDistance())) {
            Float juli = Float.valueOf(item.getDistance());
            double km = juli / 1000.00;
            String dis = String.format("%.2f", km) + "km";
            helper.setText(R.id.tv_juli, dis);

        } else {
            helper.setText(R.id.tv_juli, "0 km");
        }
        if (!StringUtil.isEmpty(item.getCityName())) {
            helper.setText(R.id.tv_city, item.getCityName());
        } else {
            // A missing city shows a fixed placeholder text so the reused row drops the previous
            // post's city.
            helper.setText(R.id.tv_city, "暂无");
        }

        TextView goodsCount = helper.getView(R.id.tv_goodsCount);
        goodsCount.setText(String.valueOf(item.getGiftNum()));

        helper.setText(R.id.tv_zanCount, String.valueOf(item.getFabulousNum()));

        TextView shareCount = helper.getView(R.id.tv_shareCount);
        shareCount.setText(String.valueOf(item.getShareNum()));

        helper.setText(R.id.tv_commentCount, String.valueOf(item.getForwardNum()));
        TextView userTypeView = helper.getView(R.id.imageView);
        EntityUtil.userTypeTv(mContext, item.getUserType(), userTypeView);
        NoScrollGridView no_lv = helper.getView(R.id.no_lv);
        // Column count depends on how many images there are: exactly 4 gives a 2x2 layout, exactly
        // 1 gives one column sized from getMediaSize, anything else gives 3 columns.
        if (!CollectionUtil.isEmpty(item.getDynamicImgs()) && item.getDynamicImgs() != null) {
            PicAdapter noScrollAdapter = new PicAdapter(item.getDynamicImgs(), mContext, R.layout.item_photo_image);

            if (item.getDynamicImgs().size() == 4) {
                no_lv.setNumColumns(2);
            } else if (item.getDynamicImgs().size() == 1) {
                no_lv.setNumColumns(1);
                noScrollAdapter.setWidth(item.getMediaSize());
            } else {
                no_lv.setNumColumns(3);
            }
            no_lv.setAdapter(noScrollAdapter);
            no_lv.setVisibility(View.VISIBLE);
        } else {
            no_lv.setVisibility(View.GONE);
        }
        // Hands the full image list plus the tapped cell index to the pager, which opens on that
        // image.
        no_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(mContext, ImagePagerActivity.class);
                mContext.startActivity(it.putExtra("type", "1").putExtra("urls", (Serializable) item.getDynamicImgs()).putExtra("position", position));
            }
        });
        if (!StringUtil.isEmpty(item.getCityName())) {
            helper.setText(R.id.tv_city, item.getCityName());
        }
        if (!StringUtil.isEmpty(String.valueOf(item.getCreateTime()))) {
            // The creation time is treated as epoch milliseconds and formatted as relative text by
            // DateUtil.
            helper.setText(R.id.tv_time, DateUtil.getTimeFormatText(new Date(item.getCreateTime())));
        }


        if (!StringUtil.isEmpty(item.getVideoUrl())) {
            final ImageView imageView_item = helper.getView(R.id.iv_video);
            // The tag under R.id.iv_video holds the Glide target from this view's last bind;
            // clearing it cancels that request so its callback never resizes or fills this view
            // for an old post.
            Object previousTarget = imageView_item.getTag(R.id.iv_video);
            if (previousTarget instanceof SimpleTarget) {
                GlideApp.with(mContext).clear((SimpleTarget<?>) previousTarget);
            }
            SimpleTarget<Bitmap> coverTarget = GlideApp.with(mContext)
                    .asBitmap()
                    .load(StringUtil.isEmpty(item.getSuoluetu()) ? R.mipmap.bg_default : item.getSuoluetu())
                    .error(R.mipmap.bg_default)
                    .placeholder(R.mipmap.bg_default)

                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // Sizing starts from the decoded cover bitmap's pixel width and
                            // height.
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            if (!StringUtil.isEmpty(item.getMediaSize()) && resource == null) {
                                String[] split = item.getMediaSize().split(",");
                                width = new Double(split[0]).intValue();
                                height = new Double(split[1]).intValue();
                            }
                            int layoutHeight = 10;
                            int layoutWidth = 10;
                            int minHeight = 450;
                            // With a 1080 px wide screen the caps are 540 px (half) and 360 px (a
                            // third), and covers at least 450 px tall and not wider than tall are
                            // pinned to 450 px high.
                            int maxWidth = ScreenUtils.getScreenWidth(mContext) / 2;
                            int moreMaxWidth = ScreenUtils.getScreenWidth(mContext)/3;
                            // Examples on a 1080 px screen: a 1280x720 landscape cover becomes
                            // 540x303, a 400x300 cover becomes 360x270, and a 720x1280 portrait
                            // cover becomes 253x450; integer division truncates each result.
                            if (height < width || height < minHeight) {
                                if (height >= width || width <= maxWidth) {
                                    layoutHeight = (moreMaxWidth * height) / width;
                                    layoutWidth = moreMaxWidth;
                                } else {
                                    layoutHeight = (maxWidth * height) / width;
                                    layoutWidth = maxWidth;
                                }
                            } else {
                                layoutWidth = (minHeight * width) / height;
                                layoutHeight = minHeight;
                            }

                            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);

                            imageView_item.setLayoutParams(linearParams);
                            imageView_item.setImageBitmap(resource);
                        }
                    });
            // Stores the new target so the next bind of this view can cancel it, which pairs with
            // the clear step above.
            imageView_item.setTag(R.id.iv_video, coverTarget);


            helper.getView(R.id.ll_video_fl).setVisibility(View.VISIBLE);


        } else {
            // Hides the video container when there is no video URL, since a recycled row may still
            // show one from before.
            helper.getView(R.id.ll_video_fl).setVisibility(View.GONE);
        }
        helper.getView(R.id.subscaleview_vidio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                intent.putExtra("TRANSITION", true);
                intent.putExtra("videoUrl", item.getVideoUrl());
                intent.putExtra("suolueTU", item.getSuoluetu());
                mContext.startActivity(intent);

            }
        });
        // All of the following counter and label listeners open CommentDetailActivity with the
        // same dynamicId and itemUserId extras.
        helper.getView(R.id.zanCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        helper.getView(R.id.shareCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));

            }
        });
        helper.getView(R.id.quanzi_str).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        helper.getView(R.id.commentCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));

            }
        });
        helper.getView(R.id.goodsCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));

            }
        });
    }
}
