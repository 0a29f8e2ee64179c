/*
 * Fills each cell with a gift's image, loaded by Glide from the gift's image URL, and its count
 * shown after an "x", so a count of 3 reads "x3".
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.moments.bean.GiftBean;

import java.util.List;

public class GiftGvAdapter extends CommonlyAdapter<GiftBean> {
    public GiftGvAdapter(List<GiftBean> mDates, Context context, int resId) {
        super(mDates, context, resId);
    }
    @Override
    public void convert(ViewHolderHelper holder, GiftBean item, int pos) {
        ImageView mImgGift = (ImageView) holder.getView(R.id.img_gift);
        // Unlike the avatar adapters, no transform or error image is applied to the gift image.
        GlideApp.with(context).load(item.getGiftImg()).into(mImgGift);
        TextView tvGiftNum = (TextView) holder.getView(R.id.tv_gift_num);
        tvGiftNum.setText("x"+item.getGiftNum());
    }
}
