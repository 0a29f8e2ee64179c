/*
 * Binds each player of an IntentBean to a row showing a coloured text badge, a round-cropped
 * portrait loaded with Glide and the player's real name. The badge text, background and text
 * colours all come from the player record.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.IntentBean;

import java.util.List;

public class PersonnelLeftScoringAdapter extends CommonAdapter<IntentBean.PlayerListBean> {

    public PersonnelLeftScoringAdapter(Context context, int layoutId, List<IntentBean.PlayerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final IntentBean.PlayerListBean item) {
        // Recycling is turned off for this holder, so its views are not reused for another
        // player's row.
        holder.setIsRecyclable(false);
        TextView mTextView = (TextView) holder.getView(R.id.my_textview);
        mTextView.setText(item.getTtName());
        // imgRgb and fontRgb must be colour strings Color.parseColor accepts, such as "#RRGGBB";
        // any other text makes parseColor throw IllegalArgumentException and binding fails.
        mTextView.setBackgroundColor(Color.parseColor(item.getImgRgb()));//设置背景色
        mTextView.setTextColor(Color.parseColor(item.getFontRgb()));//设置字体色
        //圆角处理
        GlideApp.with(mContext).load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into((ImageView) holder.getView(R.id.iv_headportrait));
        // The placeholder and error image are the same, so a missing or failed portrait looks like
        // one still loading.
        holder.setText(R.id.tv_name, item.getRealname());
    }
}
