/*
 * Binds each bill detail entry to a row with a rounded portrait, the person's real name and the
 * money value. Holders are marked non-recyclable, so each row's views are bound for one position
 * only.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.SmallBillBean;

import java.util.List;

public class SmallBillAdapter extends CommonAdapter<SmallBillBean.DetailListBean> {
    public SmallBillAdapter(Context context, int layoutId, List<SmallBillBean.DetailListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, SmallBillBean.DetailListBean reviewBean) {
        holder.setIsRecyclable(false);
        // Uses the same loading setup as the other portrait lists: bg_banner_default as
        // placeholder and error image, and a CircleCornerTransform(50).
        GlideApp.with(mContext).load(reviewBean.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_banner_default).transform(new CircleCornerTransform(50)).error(R.mipmap.bg_banner_default)
                .into(((ImageView) holder.getView(R.id.iv_picture)));
        ((TextView) holder.getView(R.id.tv_name)).setText(reviewBean.getRealname());
        // getMoney() is shown exactly as provided; no currency sign, rounding or formatting is
        // added here.
        holder.setText(R.id.tv_collective, reviewBean.getMoney());
    }
}
