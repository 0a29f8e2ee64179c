/*
 * Renders the person bills of an IntentBean total, one row per player, with a circular-cropped
 * head portrait, the player's real name and the bill money string as given. It binds the
 * IntentBean nested list type, not the BillTotalBean type that BillBottomAdapter uses.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.IntentBean;

import java.util.List;

/**
 * 赛事账单
 *
 */
public class BillDialogAdapter extends CommonAdapter<IntentBean.PersonBillTotalVOBean.PersonBillVOListBean> {

    public BillDialogAdapter(Context context, int layoutId, List<IntentBean.PersonBillTotalVOBean.PersonBillVOListBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, IntentBean.PersonBillTotalVOBean.PersonBillVOListBean data) {
        holder.setIsRecyclable(false);
        // Placeholder and error both use bg_banner_default, so a missing or failed URL still
        // leaves an image in place.
        GlideApp
                .with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into(((ImageView) holder.getView(R.id.iv_picture)));
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getRealname());
        // Bill money is shown verbatim, with no sign or color applied here.
        holder.setText(R.id.tv_total,data.getBillMoney());
    }
}
