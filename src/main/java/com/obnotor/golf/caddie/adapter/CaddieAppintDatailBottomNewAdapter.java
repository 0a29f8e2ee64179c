/*
 * Fills one review row with a circular avatar, the reviewer's nickname, a relative creation time
 * and the review text from a CaddieBottomBean. Avatar loading falls back to the default avatar
 * image on failure or while loading.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.Date;
import java.util.List;

public class CaddieAppintDatailBottomNewAdapter extends CommonAdapter<CaddieBottomBean> {
    public CaddieAppintDatailBottomNewAdapter(Context context, int layoutId, List<CaddieBottomBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CaddieBottomBean item) {
        GlideApp.with(mContext).
                load(item.getHead_portrait_url())
                .centerCrop()
                .transform(new CircleCornerTransform(40))
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_picture));

        holder.setText(R.id.tv_name, item.getNickname());
        // createTime is a string of epoch milliseconds; Long.valueOf throws NumberFormatException
        // if it is null or not numeric, which would fail the whole bind.
        holder.setText(R.id.tv_time, DateUtil.getTimeFormatText(new Date(Long.valueOf(item.getCreateTime()))));
        holder.setText(R.id.tv_evaluate, item.getContent());


    }
}
