/*
 * Binds MerchantIfunBean rows with the same title, text and image layout as the merchant list. A
 * tap hands a custom-scheme merchant-detail URI to CommonUtil.startIntentUrl instead of starting a
 * pay screen directly.
 */
package com.obnotor.golf.business.adpter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.business.bean.DrivingRangeBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

//练习场
public class DrivingRangeAdapter extends CommonAdapter<DrivingRangeBean.MerchantIfunBean> {
    public DrivingRangeAdapter(Context mContext, int mLayoutId, List<DrivingRangeBean.MerchantIfunBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }

    @Override
    public void convert(com.obnotor.golf.common.adapter.ViewHolder holder, DrivingRangeBean.MerchantIfunBean item) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_home_item_title,item.getNickName());
        holder.setText(R.id.club_content,item.getSettleItem());
        ImageView imgView = (ImageView) holder.getView(R.id.iv_home_item);
        // The same bg_default image is used as the placeholder and on error, so a failed load
        // never leaves the view blank.
        GlideApp.with(mContext)
                .load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(imgView);
        holder.getView(R.id.rl_home_horiz_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.encode percent-encodes the nickname so that spaces, '&' or '=' in it cannot
                // split the query, e.g. "A&B" becomes "A%26B". The user id is appended as is.
                CommonUtil.startIntentUrl(mContext,"ifungolf://merchantDetail?id="+item.getUserId()+"&name="+Uri.encode(item.getNickName()));
            }
        })
        ;
    }
}
