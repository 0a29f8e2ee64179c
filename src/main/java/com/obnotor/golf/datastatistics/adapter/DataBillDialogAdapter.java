/*
 * Binds one row per person in a bill dialog, showing a round avatar, the person's real name and
 * their bill amount. DataStatisticsAdapter uses it for the list in its bill dialog.
 */
package com.obnotor.golf.datastatistics.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.datastatistics.bean.DataStatisticsBean;

import java.util.List;

public class DataBillDialogAdapter extends CommonAdapter<DataStatisticsBean.DataBean.PersonBillVOListBean> {

    public DataBillDialogAdapter(Context context, int layoutId, List<DataStatisticsBean.DataBean.PersonBillVOListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, DataStatisticsBean.DataBean.PersonBillVOListBean data) {
        // Holders are not recycled, so every row keeps its own views.
        holder.setIsRecyclable(false);
        // bg_banner_default is shown while the avatar loads and again if loading fails;
        // CircleCornerTransform rounds the image.
        GlideApp.with(mContext).load(data.getHeadPortraitUrl()).placeholder(R.mipmap.bg_banner_default).transform(new CircleCornerTransform(50)).error(R.mipmap.bg_banner_default).into((ImageView) holder.getView(R.id.iv_picture));
        TextView view = (TextView)holder.getView(R.id.tv_name);
        view.setText(data.getRealname());
        holder.setText(R.id.tv_total,data.getBillMoney());
    }


}
