/*
 * Binds each player's GameResultBean to a header cell with the real name and a rounded portrait.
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
import com.obnotor.golf.scoring.bean.GameRecordBean;

import java.util.List;

public class TitleGameTopAdapter extends CommonAdapter<GameRecordBean.GameResultBean> {
    public TitleGameTopAdapter(Context context, int layoutId, List<GameRecordBean.GameResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, GameRecordBean.GameResultBean reviewBean) {
        holder.setIsRecyclable(false);
        ((TextView) holder.getView(R.id.tv_name)).setText(reviewBean.getRealname());
        // Glide applies CircleCornerTransform(50) and shows bg_banner_default while loading and
        // when the load fails.
        GlideApp.with(mContext).load(reviewBean.getHeadPortraitUrl()).placeholder(R.mipmap.bg_banner_default).transform(new CircleCornerTransform(50)).error(R.mipmap.bg_banner_default).into(((ImageView) holder.getView(R.id.iv_headportrait)));
    }
}
