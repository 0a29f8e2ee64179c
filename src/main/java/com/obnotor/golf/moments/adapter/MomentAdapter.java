/*
 * Binds each moments feed entry (a MomentsBean) into a list row. The row shows the author avatar
 * and name, text, distance, city and relative time, plus counters. It can also hold a video
 * thumbnail sized to its bitmap, an image grid, wish cards, praise and share avatar strips, a gift
 * grid and a comment list. Most taps open another activity directly, with the entry's ids as
 * extras. Praise, share, comment, gift and delete taps, and comment taps that pass a filter, are
 * reported through the single MomentClickLiesener set by setMomentOnclickListenner. convert
 * refreshes the shared fields on every bind, so they hold values from the most recently bound row.
 */
package com.obnotor.golf.moments.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.common.widget.NineGridTestLayout;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.AddNewSearchActivity;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.moments.activity.HelpHopeActivity;
import com.obnotor.golf.moments.activity.VideoPlayActivity;
import com.obnotor.golf.moments.bean.DynamicCommentBean;
import com.obnotor.golf.moments.bean.HopesBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.scoring.activity.ScoringWebActivity;
import com.obnotor.golf.util.StrContants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for the moments feed, built on CommonlyAdapter, which calls convert for each visible
 * row; it also implements DTDetailAdapter.DTDetailClickLisener so a detail click can be forwarded
 * upward without an entry.
 */
public class MomentAdapter extends CommonlyAdapter<MomentsBean> implements DTDetailAdapter.DTDetailClickLisener {
    /**
     * Comment list view of the most recently bound row; reassigned in every convert call.
     */
    NoScrollListView pl_content;
    /**
     * Comment adapter created for the most recently bound row; a new one is built on every bind.
     */
    CommentsAdapter adapterComment;
    /**
     * Position of the last row passed to convert.
     */
    int mPosition;
    /**
     * Receiver for row actions; set through setMomentOnclickListenner and used by the click
     * listeners attached in convert.
     */
    MomentClickLiesener mListener;
    /**
     * Logged-in user, reloaded on each bind and read later, at tap time, when a comment is tapped.
     */
    UserInfoBean userInfo;

    public MomentAdapter(List<MomentsBean> mDates, Activity context, int layoutId) {
        super(mDates, context, layoutId);
    }

    /**
     * Replaces the backing list and redraws the whole list; the caller's list is stored as given,
     * so later changes to it show up on the next redraw.
     */
    public void updataListData(List<MomentsBean> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolderHelper holder, final MomentsBean item, int position) {
        // A null entry leaves the recycled row exactly as it was last bound.
        if (item == null) return;
        mPosition = position;

        ImageView iv_avatar = holder.getView(R.id.circleImageView);
        holder.setText(R.id.nicheng, item.getUserName());
        GlideApp.with(context)
                .load(TextUtils.isEmpty(item.getHeadPortraitUrl() + StrContants.IMG_COMPRESS) ? R.mipmap.ic_default_avatar : item.getHeadPortraitUrl())
                .transform(new CircleCornerTransform(35))
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(iv_avatar);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        tv_content.setText(item.getContent());
        //距离
        if (!StringUtil.isEmpty(item.getDistance())){
            // Distance comes in metres as a string; for example "1234" becomes 1234/1000.0 = 1.234
            // and is shown as "1.23km". Float.valueOf throws on a non-numeric string.
            holder.setText(R.id.tv_juli, String.format("%.2f", (Float.valueOf(item.getDistance())/1000.0))+"km");
        }else {
            // An empty distance shows a fixed zero kilometres label.
            holder.setText(R.id.tv_juli,"0"+" km");
        }
        if (!StringUtil.isEmpty(item.getCityName())) {
            holder.setText(R.id.tv_city, item.getCityName());

        } else {
            // Placeholder text meaning no city is available.
            holder.setText(R.id.tv_city, "暂无");

        }
        final TextView user_type = holder.getView(R.id.imageView);
        // The creation time is a millisecond timestamp, turned into text relative to now by
        // DateUtil.
        if (!StringUtil.isEmpty(item.getCreateTime() + "")) {
            holder.setText(R.id.tv_time, DateUtil.getTimeFormatText(new Date(item.getCreateTime())));
        }
        // EntityUtil fills the user type label from the entry's user type.
        EntityUtil.userTypeTv(context, item.getUserType(), user_type);
        //点头像时的操作
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile page, passing the author's user id under "QTid".
                context.startActivity(new Intent(context, CaddieAppointDetailActivity.class).putExtra("QTid", item.getUserId()));
            }
        });
        TextView tv_goodsCount = holder.getView(R.id.tv_goodsCount);
        tv_goodsCount.setText(String.valueOf(item.getGiftNum()));
        holder.setText(R.id.tv_zanCount, String.valueOf(item.getFabulousNum()));
        TextView tv_shareCount = holder.getView(R.id.tv_shareCount);
        tv_shareCount.setText(String.valueOf(item.getShareNum()));
        // The comment count label is filled from the forward count.
        holder.setText(R.id.tv_commentCount, String.valueOf(item.getForwardNum()));// 评论

        //视频的问题
        if (!StringUtil.isEmpty(item.getVideoUrl())) {
            final ImageView iv_video = holder.getView(R.id.iv_video);
            // The view is tagged with the entry it is bound to, so a bitmap that arrives after the
            // row was recycled for another entry can be recognised and dropped.
            iv_video.setTag(R.id.iv_video, item);
            GlideApp.with(context)
                    .asBitmap()
                    .load(StringUtil.isEmpty(item.getSuoluetu()) ? R.mipmap.bg_default : item.getSuoluetu())
                    .error(R.mipmap.bg_default)
                    .placeholder(R.mipmap.bg_default)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // A different tag means this row now shows another entry; applying the
                            // late bitmap would show the wrong thumbnail.
                            if (iv_video.getTag(R.id.iv_video) != item) {
                                return;
                            }
                            int resuWitch = 0;
                            int ressHeight = 0;
                            resuWitch = resource.getWidth();
                            ressHeight = resource.getHeight();
                            // mediaSize is a "width,height" string, used only when there is no
                            // decoded bitmap.
                            if (!StringUtil.isEmpty(item.getMediaSize())) {
                                if (resource == null) {
                                    String[] split = item.getMediaSize().split(",");
                                    resuWitch = new Double(split[0]).intValue();
                                    ressHeight = new Double(split[1]).intValue();
                                }
                            }
                            // Sizing caps tall images at 450 px high and wide images at half the
                            // screen width.
                            int heightLeach = 450;// 最大高度
                            int screenWidth = ScreenUtils.getScreenWidth(context) / 2;
                            int screenThree = ScreenUtils.getScreenWidth(context) / 3;
                            int position_heigh = heightLeach;
                            int position_witch = screenWidth;
                            // Three cases, traced on a 1080 px screen (half 540, third 360): a
                            // 720x1280 portrait gets width 720*450/1280 = 253 at height 450; a
                            // 1280x720 landscape gets height 720*540/1280 = 303 at width 540; a
                            // 400x300 image gets height 300*360/400 = 270 at width 360. A small
                            // 300x300 square also falls in the last case and becomes 360x360.
                            if (ressHeight >= resuWitch && ressHeight >= heightLeach) {// 竖图且过高：按最大高度缩放
                                position_witch = resuWitch * heightLeach / ressHeight;
                            } else if (ressHeight < resuWitch && resuWitch > screenWidth) {// 宽图且超过半屏：按半屏宽缩放
                                position_heigh = ressHeight * screenWidth / resuWitch;
                            } else {// 其余按三分之一屏宽缩放
                                position_heigh = ressHeight * screenThree / resuWitch;
                                position_witch = screenThree;
                            }
                            // FrameLayout params, since the thumbnail sits inside a FrameLayout;
                            // the size is set before the bitmap so the computed aspect ratio
                            // applies.
                            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(position_witch, position_heigh);
                            iv_video.setLayoutParams(linearParams);
                            iv_video.setImageBitmap(resource);
                        }
                    });


            // The video block is shown only for entries with a video URL; others hide it so a
            // recycled row loses a previous thumbnail area.
            holder.getView(R.id.ll_video_fl).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_video_fl).setVisibility(View.GONE);
        }
        // 播放视频
        holder.getView(R.id.subscaleview_vidio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("TRANSITION", true);
                intent.putExtra("videoUrl", item.getVideoUrl());
                intent.putExtra("suolueTU", item.getSuoluetu());
                context.startActivity(intent);
            }
        });

        // imgUrl holds several URLs joined by ";", so "a.jpg;b.jpg" gives two grid cells; an empty
        // value gives an empty list and hides the grid.
        List<String> list = new ArrayList<>();//url 集合
        String Url = item.getImgUrl();
        if (!TextUtils.isEmpty(Url)) {
            String[] split = Url.split(";");
            for (String s : split) {
                list.add(s);
            }
        }
        // 图片appgv
        NineGridTestLayout no_lv = (NineGridTestLayout) holder.getView(R.id.no_lv);
        // The grid is told not to show all images, then given the URLs.
        no_lv.setIsShowAll(false);
        no_lv.setUrlList(list);
        no_lv.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);


        // 愿望：1 打球  2 礼物
        NoScrollListView mLv_hope = (NoScrollListView) holder.getView(R.id.lv_hopes);
        if (!CollectionUtil.isEmpty(item.getHopes())) {
            mLv_hope.setVisibility(View.VISIBLE);
            // A fresh inner adapter per bind renders each wish of this entry with
            // item_moment_wish.
            CommonlyAdapter<HopesBean> commonlyAdapter = new CommonlyAdapter<HopesBean>(item.getHopes(), context, R.layout.item_moment_wish) {
                @Override
                public void convert(ViewHolderHelper holder, final HopesBean hope, int position) {
                    if (hope == null) return;
                    TextView tv_wish_name = holder.getView(R.id.tv_wish_name);

                    TextView wish_tip = holder.getView(R.id.wish_tip);
                    // The tip line is always hidden, though its text is still set below.
                    wish_tip.setVisibility(View.GONE);

                    String hopeType = hope.getHopeType();
                    // Type "1" is a golf wish labelled with the product name; type "2" is a gift
                    // wish labelled with the hope name. Any other type sets neither text nor icon,
                    // leaving what the view already had.
                    if (!TextUtils.isEmpty(hopeType) && hopeType.equals("1")) {
                        tv_wish_name.setText("一个打球的愿望");
                        wish_tip.setText(context.getResources().getText(R.string.ball_park_tip));
                        holder.setText(R.id.tv_wish_address, hope.getProductName());
                        tv_wish_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_ball), null, null, null);
                    } else if (!TextUtils.isEmpty(hopeType) && hopeType.equals("2")) {
                        tv_wish_name.setText("一个礼物的愿望");
                        wish_tip.setText(context.getResources().getText(R.string.gift_wish_tip));
                        holder.setText(R.id.tv_wish_address, hope.getHopeName());
                        tv_wish_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_gift_wish), null, null, null);
                    }
                    ImageView img_wish = holder.getView(R.id.img_wish);
                    ImageView v_bg2 = holder.getView(R.id.img_pro);
                    // hopeState is a completed fraction between 0 and 1, held as text. For "0.25"
                    // the overlay is 120*(1-0.25) = 90 px tall, anchored to the bottom of the
                    // image; for "1" the overlay is hidden. An empty state leaves the overlay
                    // untouched.
                    if (!StringUtil.isEmpty(hope.getHopeState()) && !hope.getHopeState().equals("1")) {
                        double v2 = 120 * (1 - Double.valueOf(hope.getHopeState()));
                        FrameLayout.LayoutParams linearParams =
                                new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        (int) v2);
                        linearParams.gravity = Gravity.BOTTOM;
                        v_bg2.setLayoutParams(linearParams);
                        v_bg2.setVisibility(View.VISIBLE);
                    } else if (!StringUtil.isEmpty(hope.getHopeState())) {
                        v_bg2.setVisibility(View.GONE);
                    }
                    GlideApp.with(context)
                            .load(StringUtil.isEmpty(hope.getImgUrl() + StrContants.IMG_COMPRESS) ? R.mipmap.bg_default : hope.getImgUrl())
                            .placeholder(R.mipmap.bg_default)
                            .error(R.mipmap.bg_default)
                            .into(img_wish);
                    if (!StringUtil.isEmpty(hope.getHopeState())) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        // Shows the same fraction as a percentage with two decimals, so "0.25"
                        // gives "25.00%".
                        holder.setText(R.id.tv_wish_progress, "已实现：" + decimalFormat.format(Double.valueOf(hope.getHopeState()) * 100) + "%");
                    }
                    holder.getView(R.id.ll_hope).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the wish page for this hope id.
                            context.startActivity(new Intent(context, HelpHopeActivity.class).putExtra("HopeId", hope.getHopeId()));
                        }
                    });
                }
            };
            mLv_hope.setAdapter(commonlyAdapter);
        } else {
            mLv_hope.setVisibility(View.GONE);
        }
        // 图片布局
        RelativeLayout ll_dianzan = (RelativeLayout) holder.getView(R.id.ll_dianzan);
        LinearLayout dynamicPraises = (LinearLayout) holder.getView(R.id.dynamicPraises);
        // One shared 80x80 size with 5 px margins is used for every praise and share avatar.
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(80, 80);
        sp.setMargins(5, 5, 5, 5);
        if (!CollectionUtil.isEmpty(item.getDynamicPraises()) && item.getDynamicPraises() != null) {//点赞图像
            // Old avatars are removed first because the row may be recycled; without this the
            // strip would keep growing on each bind.
            dynamicPraises.removeAllViews();
            for (int i = 0; i < item.getDynamicPraises().size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(sp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideApp.with(context)
                        .load(item.getDynamicPraises().get(i).getHeadPortraitUrl() + StrContants.IMG_COMPRESS)
                        .transform(new CircleCornerTransform(35))
                        .placeholder(R.mipmap.bg_default)
                        .error(R.mipmap.bg_default)
                        .into(imageView);
                dynamicPraises.addView(imageView);
            }
            ll_dianzan.setVisibility(View.VISIBLE);
        } else {
            ll_dianzan.setVisibility(View.GONE);
        }
        //mob分享头像
        LinearLayout dynamicShare = (LinearLayout) holder.getView(R.id.dynamicShare);
        LinearLayout mobShare = (LinearLayout) holder.getView(R.id.mobShare);
        // Share avatars go into mobShare, which is cleared first for the same recycling reason;
        // the outer dynamicShare container hides the section when there are no shares.
        if (item.getDynamicShares() != null && item.getDynamicShares().size() > 0) {
            mobShare.removeAllViews();
            for (int i = 0; i < item.getDynamicShares().size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(sp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideApp.with(context).load(item.getDynamicShares().get(i).getHeadPortraitUrl() + StrContants.IMG_COMPRESS)
                        .transform(new CircleCornerTransform(35))
                        .placeholder(R.mipmap.bg_default)
                        .error(R.mipmap.bg_default)
                        .into(imageView);
                mobShare.addView(imageView);
            }
            mobShare.setVisibility(View.VISIBLE);
            dynamicShare.setVisibility(View.VISIBLE);
        } else {
            dynamicShare.setVisibility(View.GONE);
        }

        //礼物
        LinearLayout dynamicGift = (LinearLayout) holder.getView(R.id.dynamicGift);
        NoScrollGridView gv_gift = (NoScrollGridView) holder.getView(R.id.gv_gift);
        LinearLayout.LayoutParams giftLinearParams = new LinearLayout.LayoutParams(100, 100);
        giftLinearParams.setMargins(5, 5, 5, 5);
        // Gifts fill a grid through GiftGvAdapter; with no gifts the gift section is hidden.
        if (!CollectionUtil.isEmpty(item.getDynamicGift()) && item.getDynamicGift().size() > 0) {
            gv_gift.setAdapter(new GiftGvAdapter(item.getDynamicGift(), context, R.layout.item_gv_gift));
            dynamicGift.setVisibility(View.VISIBLE);
        } else {
            dynamicGift.setVisibility(View.GONE);
        }

        // 评论列表
        LinearLayout ll_pinglun = (LinearLayout) holder.getView(R.id.ll_pinglun);
        pl_content = (NoScrollListView) holder.getView(R.id.pl_lv_content);
        TextView mMore = (TextView) holder.getView(R.id.check_more);
        // The comment block is visible only when the entry has comments.
        if (!CollectionUtil.isEmpty(item.getDynamicComments())) {
            ll_pinglun.setVisibility(View.VISIBLE);
        } else {
            ll_pinglun.setVisibility(View.GONE);
        }
        // The divider separates praises from comments, so it shows only when both lists are
        // non-empty.
        boolean b = item.getDynamicPraises() != null && item.getDynamicComments() != null &&
                item.getDynamicPraises().size() > 0 && item.getDynamicComments().size() > 0;

        holder.getView(R.id.view_divide).setVisibility(b ? View.VISIBLE : View.GONE);
        // 点赞、评论、礼物、分享是否显示
        holder.getView(R.id.ll).setVisibility((CollectionUtil.isEmpty(item.getDynamicPraises())
                && CollectionUtil.isEmpty(item.getDynamicComments()) && CollectionUtil.isEmpty(item.getDynamicGift())
                && CollectionUtil.isEmpty(item.getDynamicShares())) ? View.GONE : View.VISIBLE
        );
        // 评论信息
        adapterComment = new CommentsAdapter(item.getDynamicComments(), context, R.layout.item_comment, mMore, item.getDynamicId(), item.getUserId());
        // The "more" link appears only above five comments: six comments show it, five do not.
        if (item.getDynamicComments() != null && item.getDynamicComments().size() > 5) {
            mMore.setVisibility(View.VISIBLE);
        } else {
            mMore.setVisibility(View.GONE);
        }
        pl_content.setAdapter(adapterComment);
        adapterComment.setonDTDetaliaClickLisener(new CommentsAdapter.DTDetailClickLisener() {
            @Override
            public void onDetailClickLisener(View v, String str, DynamicCommentBean bean) {
                if (mListener != null) {
                    // A comment tap is forwarded only when nobody is logged in, or when its reply
                    // user id differs from the logged-in user's id, compared as strings. userInfo
                    // is read at tap time, so it holds the value from the latest bind.
                    if(userInfo == null || !String.valueOf(bean.getReplyUserId()).equals(userInfo.getUserId())){
                        mListener.momentOnclickListenner(v, item, str, bean);
                    }
                }
            }
        });
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full comment page for this entry, passing the entry id and the author
                // id.
                context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        holder.getView(R.id.zanCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise, share, comment and gift taps all reach the same callback with no comment
                // data; the receiver tells them apart by the view passed in.
                mListener.momentOnclickListenner(v, item, null, null);
            }
        });
        holder.getView(R.id.shareCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.momentOnclickListenner(v, item, null, null);
            }
        });
        holder.getView(R.id.commentCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.momentOnclickListenner(v, item, null, null);
            }
        });
        holder.getView(R.id.goodsCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.momentOnclickListenner(v, item, null, null);
            }
        });

        // 删除
        ImageView tv_delete = (ImageView) holder.getView(R.id.tv_delete);
        // Reloaded on every bind, before any tap can reach the comment callback above.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getUserId())) {
            // The delete button shows only on the logged-in user's own entries, comparing the
            // parsed user id with the entry's numeric user id.
            tv_delete.setVisibility(Integer.valueOf(userInfo.getUserId()) == item.getUserId() ? View.VISIBLE : View.GONE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is also reported through the callback; the receiver carries out the
                // removal.
                mListener.momentOnclickListenner(v, item, null, null);
            }
        });
        // 进入动态详情
        holder.getView(R.id.quanzi_str).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        // 更多点赞
        holder.getView(R.id.ll_zan_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddNewSearchActivity.class);
                // Type 1 asks the list page for praising users; the share link below sends type 2.
                intent.putExtra("type", 1);
                intent.putExtra("dynamicId", item.getDynamicId());
                context.startActivity(intent);
            }
        });
        //更多分享
        holder.getView(R.id.ll_share_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddNewSearchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("dynamicId", item.getDynamicId());
                context.startActivity(intent);
            }
        });
        //点击item
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("dynamicId", item.getDynamicId()).putExtra("itemUserId", item.getUserId()));
            }
        });
        LinearLayout ll_url = (LinearLayout) holder.getView(R.id.ll_url);
        // Rows with a share URL show a link card with its title and image; other rows hide it.
        if (!TextUtils.isEmpty(item.getShareUrl())) {
            ll_url.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_nema, item.getShareUrlTitle());
            GlideApp.with(context).load(item.getShareUrlImg())
                    .placeholder(R.mipmap.ic_apks)
                    .error(R.mipmap.ic_apks)
                    .into((ImageView) holder.getView(R.id.iv_url));
        } else {
            ll_url.setVisibility(View.GONE);
        }
        ll_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens in the scoring web page, titled with a fixed scorecard label.
                context.startActivity(new Intent(context, ScoringWebActivity.class).putExtra("url", item.getShareUrl()).putExtra("name", "记分卡"));

            }
        });


    }

    /**
     * Detail clicks from a DTDetailAdapter arrive here and are forwarded with a null entry, so
     * receivers must handle a missing item.
     */
    @Override
    public void onDetailClickLisener(View v, String str, DynamicCommentBean bean) {
        if (mListener != null) {
            mListener.momentOnclickListenner(v, null, str, bean);
        }
    }

    public void setMomentOnclickListenner(MomentClickLiesener mListener) {
        this.mListener = mListener;
    }

    /**
     * One callback for every action in a row: v identifies the tapped view and item the entry
     * (null from detail clicks), while str and bean carry comment data only for comment taps.
     */
    public interface MomentClickLiesener {
        void momentOnclickListenner(View v, MomentsBean item, String str, DynamicCommentBean bean);
    }
}
