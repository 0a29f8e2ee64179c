/*
 * Binds each praise record into a gift-style cell, reusing the img_gift and tv_gift_num views: the
 * image shows the record's avatar through a rounded transform, and the count text is hidden.
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.moments.bean.DynamicPraisesBean;

import java.util.List;

public class LikeLastAdapter extends CommonAdapter<DynamicPraisesBean> {
    public LikeLastAdapter(List<DynamicPraisesBean> mDates, Context context, int resId) {
        super(context, resId, mDates);
    }

    @Override
    public void convert(ViewHolder holder, DynamicPraisesBean item) {
        ImageView mImgGift = (ImageView) holder.getView(R.id.img_gift);
        // Radius for CircleCornerTransform, smaller than the 40 used for follow avatars;
        // bg_default shows if the avatar fails to load.
        int radius = 35;
        GlideApp.with(mContext).load(item.getHeadPortraitUrl())
                .transform(new CircleCornerTransform(radius))
                .error(R.mipmap.bg_default)
                .into(mImgGift);

        TextView tvGiftNum = (TextView) holder.getView(R.id.tv_gift_num);
        // GONE removes the unused count text from the layout so it takes no space.
        tvGiftNum.setVisibility(View.GONE);
    }
}
