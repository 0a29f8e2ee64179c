/*
 * Renders one game player inside the horizontal nested list built by AddListAdapter, showing the
 * player's real name and a head portrait loaded through Glide.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.TwoBean;

import java.util.List;

public class AddListItemAdapter extends CommonAdapter<TwoBean.GamePlayerListBean> {

    public AddListItemAdapter(Context context, int layoutId, List<TwoBean.GamePlayerListBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, TwoBean.GamePlayerListBean data) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title,data.getRealname());
        // Loads the portrait URL with CircleCornerTransform(50) and shows bg_banner_default both
        // while the image loads and when the load fails.
        GlideApp
                .with(mContext)
                .load(data.getHeadPortraitUrl())
                .transform(new CircleCornerTransform(50))
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(((ImageView) holder.getView(R.id.iv_head_portrait)));
    }
}
