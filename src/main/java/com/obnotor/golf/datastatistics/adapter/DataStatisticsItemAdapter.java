/*
 * Binds each person of a statistics entry to a row showing the real name and an avatar loaded
 * through Glide with a CircleCornerTransform, falling back to the default banner image.
 */
package com.obnotor.golf.datastatistics.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.datastatistics.bean.DataStatisticsBean;

import java.util.List;

public class DataStatisticsItemAdapter extends CommonAdapter<DataStatisticsBean.DataBean.PersonBillVOListBean> {
    public DataStatisticsItemAdapter(Context context, int layoutId, List<DataStatisticsBean.DataBean.PersonBillVOListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, DataStatisticsBean.DataBean.PersonBillVOListBean data) {
        // Prevents this row's views from being reused for another item.
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title, data.getRealname());
        // The same default image serves as placeholder while loading and as the image shown when
        // loading fails.
        GlideApp.with(mContext).load(data.getHeadPortraitUrl()).transform(new CircleCornerTransform(50)).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into((ImageView) holder.getView(R.id.iv_head_portrait));
    }


}
