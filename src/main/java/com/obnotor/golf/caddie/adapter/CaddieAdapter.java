/*
 * Binds each DynamicListBean post to a list row: author name and round avatar, text, distance,
 * city, counters, a user-type label, an image grid and an optional video cover, then wires the
 * row's clicks. CommonlyAdapter calls convert for each visible row and hands back reused row
 * views, so the branches here set views both shown and hidden rather than relying on a fresh
 * layout. Image taps open ImagePagerActivity with the post's image list and the tapped index, and
 * the video area opens VideoPlayActivity. The counters, the layout_dianji area and the whole row
 * all open CommentDetailActivity for the post id and author id. upDataList swaps the backing list
 * and refreshes every row.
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
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.common.utils.EntityUtil;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.moments.activity.VideoPlayActivity;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CaddieAdapter extends CommonlyAdapter<DynamicListBean> {
    public CaddieAdapter(List<DynamicListBean> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    /**
     * Runs once per bound row with that row's post; listeners created here capture this item, so a
     * reused row always acts on the post it was last bound to.
     */
    @Override
    public void convert(ViewHolderHelper helper, final DynamicListBean item, int i) {

        ImageView imageView = helper.getView(R.id.circleImageView);
        helper.setText(R.id.nicheng, item.getUserName());
        // Avatar is cropped by CircleCornerTransform(35) and falls back to ic_head both while
        // loading and when the URL fails or is missing.
        GlideApp.with(context).load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.ic_head).transform(new CircleCornerTransform(35)).error(R.mipmap.ic_head).into(imageView);
        TextView tvTitle = helper.getView(R.id.tv_all_content);
        tvTitle.setText(item.getContent());
        // Empty post text hides the TextView entirely, so the row closes up instead of keeping a
        // blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        // Distance is a string in metres, parsed as a float and shown in kilometres with two
        // decimals, e.g. "1234" gives 1.234 and is shown as "1.23km"; a non-numeric string makes
        // Float.valueOf throw.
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
            // Without a city name a fixed placeholder text is shown, so a reused row never keeps
            // the previous post's city.
            helper.setText(R.id.tv_city, "暂无");
        }



        TextView goodsCount = helper.getView(R.id.tv_goodsCount);
        goodsCount.setText(String.valueOf(item.getGiftNum()));

        helper.setText(R.id.tv_zanCount, String.valueOf(item.getFabulousNum()));

        TextView shareCount = helper.getView(R.id.tv_shareCount);
        shareCount.setText(String.valueOf(item.getShareNum()));

        helper.setText(R.id.tv_commentCount, String.valueOf(item.getForwardNum()));
        TextView userTypeView = helper.getView(R.id.imageView);
        EntityUtil.userTypeTv(context, item.getUserType(), userTypeView);
        NoScrollGridView no_lv = helper.getView(R.id.no_lv);
        // Grid columns follow the image count: 4 images go in a 2x2 square, a single image gets
        // one column and its width from getMediaSize, and any other count uses 3 columns.
        if (!CollectionUtil.isEmpty(item.getDynamicImgs()) && item.getDynamicImgs() != null) {
            PicAdapter noScrollAdapter = new PicAdapter(item.getDynamicImgs(), context, R.layout.item_photo_image);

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
        // The listener is attached even when the grid is hidden; the position passed on is the
        // tapped cell, which ImagePagerActivity uses as its starting page.
        no_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(context, ImagePagerActivity.class);
                context.startActivity(it.putExtra("type", "1").putExtra("urls", (Serializable) item.getDynamicImgs()).putExtra("position", position));
            }
        });
        if (!StringUtil.isEmpty(item.getCityName())) helper.setText(R.id.tv_city, item.getCityName());
        if (!StringUtil.isEmpty(String.valueOf (item.getCreateTime()))) {
            // createTime is taken as epoch milliseconds for java.util.Date and then turned into
            // display text by DateUtil.getTimeFormatText.
            helper.setText(R.id.tv_time, DateUtil.getTimeFormatText(new Date(item.getCreateTime())));
        }


        if (!StringUtil.isEmpty(item.getVideoUrl())) {
            final ImageView imageView_item = helper.getView(R.id.iv_video);
            // The view is tagged with the post it is bound to, so the asynchronous cover load
            // below can tell whether the row still shows the same post when the bitmap arrives.
            imageView_item.setTag(R.id.iv_video, item);
            GlideApp.with(context)
                    .asBitmap()
                    .load(StringUtil.isEmpty(item.getSuoluetu()) ? R.mipmap.bg_default : item.getSuoluetu())
                    .error(R.mipmap.bg_default)
                    .placeholder(R.mipmap.bg_default)

                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // If the row was recycled for another post before the load finished,
                            // the stale bitmap is dropped instead of being drawn over the new
                            // post's cover.
                            if (imageView_item.getTag(R.id.iv_video) != item) {
                                return;
                            }

                            // The cover box is sized from the decoded bitmap's own pixel
                            // dimensions.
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
                            // Bounds come from the screen width; on a 1080 px screen maxWidth is
                            // 540, moreMaxWidth is 360 and minHeight stays 450 px.
                            int maxWidth = ScreenUtils.getScreenWidth(context) / 2;
                            int moreMaxWidth = ScreenUtils.getScreenWidth(context)/3;
                            // With a 1080 px screen: 300x200 becomes 360x240, 800x600 is wider
                            // than 540 so it becomes 540x405, a tall 600x1000 is pinned to height
                            // 450 and becomes 270x450, and a small 200x300 becomes 360x540. All
                            // divisions are integer.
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

                            // FrameLayout.LayoutParams is used because the cover's parent is
                            // expected to be a FrameLayout.
                            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);

                            imageView_item.setLayoutParams(linearParams);
                            imageView_item.setImageBitmap(resource);
                        }
                    });


            // The video container is shown only when a video URL exists and is hidden otherwise,
            // since the row view may be reused from a post that had a video.
            helper.getView(R.id.ll_video_fl).setVisibility(View.VISIBLE);


        } else {
            helper.getView(R.id.ll_video_fl).setVisibility(View.GONE);
        }
        // Opens the player with the post's video URL and cover URL; the TRANSITION flag is read by
        // VideoPlayActivity.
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
        // This and the following listeners all open the same CommentDetailActivity screen, passing
        // dynamicId and itemUserId, so every counter and the row body lead to the post's detail
        // page.
        helper.getView(R.id.zanCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        helper.getView(R.id.shareCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));

            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        helper.getView(R.id.layout_dianji).setOnClickListener(v -> {
            context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));

        });
        helper.getView(R.id.commentCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));

            }
        });
        helper.getView(R.id.goodsCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));

            }
        });
    }

    /**
     * Replaces the list reference held by the base adapter instead of copying it, so later changes
     * to the caller's list show up on the next refresh.
     */
    public void upDataList(List<DynamicListBean> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }
}
