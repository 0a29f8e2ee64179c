/*
 * Binds each DynamicListVoBean in the home feed to a card. The card has a cover image, an optional
 * content line, the poster's name, a rounded avatar with an optional badge, and a like count. A
 * click on the card opens CommentDetailActivity for that post, passing its dynamic id and user id.
 * Each position reports its own view type and every holder is marked unrecyclable, so no card's
 * views are ever handed to another post.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.home.bean.initHomeTrendsBean;
import com.obnotor.golf.moments.activity.CommentDetailActivity;

import java.util.List;

/**
 * 首页动态
 */
public class HomeTrendsAdapter extends CommonAdapter<initHomeTrendsBean.DynamicListVoBean> {

    public HomeTrendsAdapter(Context context, int layoutId, List<initHomeTrendsBean.DynamicListVoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final initHomeTrendsBean.DynamicListVoBean data) {
        holder.setIsRecyclable(false);

        // A non-empty Suoluetu becomes the cover and reveals subscaleview_vidio over it. Otherwise
        // the first entry of DynamicImgs is the cover and that overlay is hidden, so DynamicImgs
        // must hold at least one item in that case. Both paths center-crop first and then round
        // the corners with a radius of 20.
        if (!TextUtils.isEmpty(data.getSuoluetu())) {
            GlideApp.with(mContext)
                    .load(data.getSuoluetu())
                    .placeholder(R.mipmap.bg_default)
                    .error(R.mipmap.bg_default)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20))))
                    .into((ImageView) holder.getView(R.id.iv_coach));
            holder.getView(R.id.subscaleview_vidio).setVisibility(View.VISIBLE);
        } else {
            GlideApp.with(mContext)
                    .load(data.getDynamicImgs().get(0))
                    .placeholder(R.mipmap.bg_default)
                    .error(R.mipmap.bg_default)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20))))
                    .into((ImageView) holder.getView(R.id.iv_coach));
            holder.getView(R.id.subscaleview_vidio).setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a post without content hides
        // text_content; setText is still called on it either way.
        if (TextUtils.isEmpty(data.getContent())) {
            holder.setVisible(R.id.text_content, false);
        } else {
            holder.setVisible(R.id.text_content, true);
        }
        holder.setText(R.id.text_content, data.getContent());
        holder.setText(R.id.text_name, data.getUserName());
            GlideApp.with(mContext)
                    .load(data.getHeadPortraitUrl())
                    .transform(new GlideRoundTransform(30))
                    .into((ImageView) holder.getView(R.id.image_head));
        // With no badge URL, an empty string is still loaded into image_head_identity, so that
        // view gets a request on every bind.
        if (!TextUtils.isEmpty(data.getAvatarMarkUrl())) {
            GlideApp.with(mContext)
                    .load(data.getAvatarMarkUrl())
                    .into((ImageView) holder.getView(R.id.image_head_identity));
        }else{
                GlideApp.with(mContext)
                        .load("")
                        .into((ImageView) holder.getView(R.id.image_head_identity));
        }

        holder.setText(R.id.text_like, data.getFabulousNum());

        LinearLayout ll_top = holder.getView(R.id.ll_top);
        LinearLayout ll_botton = holder.getView(R.id.ll_botton);
        //条目点击事件监听
        holder.itemView.setOnClickListener((view) -> mContext.startActivity(new Intent(mContext, CommentDetailActivity.class).putExtra("dynamicId", data.getDynamicId()).putExtra("itemUserId", data.getUserId())));
    }

    /**
     * Ids are plain positions, so an item's id changes whenever rows before it are removed or
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so the RecyclerView pool never passes one position's
     * holder to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
