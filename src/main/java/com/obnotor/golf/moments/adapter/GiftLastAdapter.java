/*
 * Same binding as GiftGvAdapter, gift image through Glide and count as "x" plus the number, but
 * built on the app's CommonAdapter, whose constructor takes the context first, so the arguments
 * are reordered on the way up.
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.moments.bean.GiftBean;

import java.util.List;

public class GiftLastAdapter extends CommonAdapter<GiftBean> {

    public GiftLastAdapter(List<GiftBean> mDates, Context context, int resId) {
        super(context, resId, mDates);
    }
    @Override
    public void convert(ViewHolder holder, GiftBean item) {
        ImageView mImgGift = (ImageView) holder.getView(R.id.img_gift);
        // mContext is inherited from CommonAdapter.
        GlideApp.with(mContext).load(item.getGiftImg()).into(mImgGift);
        TextView tvGiftNum = (TextView) holder.getView(R.id.tv_gift_num);
        tvGiftNum.setText("x"+item.getGiftNum());
    }

}
