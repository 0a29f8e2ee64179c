/*
 * Binds each player of a match to a small cell showing the real name and a rounded portrait.
 * ScoringListAdapter and ScoringListHomeAdapter create one of these per match row for their
 * horizontal player lists.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.ListBean;

import java.util.List;

public class ScoringListItemAdapter extends CommonAdapter<ListBean.PlayerListBean> {
    public ScoringListItemAdapter(Context context, int layoutId, List<ListBean.PlayerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ListBean.PlayerListBean s) {
        holder.setIsRecyclable(false);

        holder.setText(R.id.tv_title, s.getRealname());
        // Glide loads the portrait URL with CircleCornerTransform(50); bg_banner_default shows
        // while loading and also when the load fails.
        GlideApp.with(mContext).load(s.getHeadPortraitUrl()).transform(new CircleCornerTransform(50)).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(((ImageView) holder.getView(R.id.iv_head_portrait)));

    }
}
