/*
 * Binds a guide cell with a title. The image loads, is sized and handles taps the same way as in
 * GuideAdapter, and the title comes from getTitle(). The Glide request also skips the load
 * animation and caches the transformed resource on disk.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.StrContants;

import java.util.List;

public class GuideNewAdapter extends CommonAdapter<HomeBaseBean> {
    boolean boo;

    public GuideNewAdapter(Context context, int layoutId, List<HomeBaseBean> data, boolean boo) {
        super(context, layoutId, data);
        this.boo = boo;
    }

    @Override
    public void convert(ViewHolder holder, HomeBaseBean bean) {
        ImageView img_guid = holder.getView(R.id.img_guid);
        TextView text_name = holder.getView(R.id.text_name);
        GlideApp.with(mContext)
                .load(bean.getUrl() + StrContants.IMG_COMPRESS)
                .error(R.mipmap.bg_default)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(img_guid);
        // Same sizing rule as the plain guide cell: on a 720 px screen, (720 - 30) / 5 = 138 px
        // wide, with wrapped height.
        img_guid.setLayoutParams(new LinearLayout.LayoutParams((DisplayUtil.getScreenWidth(mContext) - 30) / 5, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Set on every bind, so the title always shows in the normal style whatever style the
        // layout gives it.
        text_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        text_name.setText(bean.getTitle());

        holder.getView(R.id.item_home_guid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bean captured at bind time, so each cell opens its own link.
                CommonUtil.startIntentUrl(mContext, bean.getLinkUrl());
            }
        });
    }
}
