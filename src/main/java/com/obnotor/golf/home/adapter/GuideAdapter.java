/*
 * Binds each HomeBaseBean to a guide cell. The image at getUrl() plus StrContants.IMG_COMPRESS
 * loads through Glide, with bg_default on error. Tapping the cell passes getLinkUrl() to
 * CommonUtil.startIntentUrl.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.StrContants;

import java.util.List;

public class GuideAdapter extends CommonAdapter<HomeBaseBean> {

    public GuideAdapter(Context context, int layoutId, List<HomeBaseBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, HomeBaseBean bean) {
        ImageView img_guid = holder.getView(R.id.img_guid);
        GlideApp.with(mContext)
                .load(bean.getUrl() + StrContants.IMG_COMPRESS)
                .error(R.mipmap.bg_default)
                .into(img_guid);

        // Width is a fifth of the screen after taking 30 px off: on a 1080 px screen, (1080 - 30)
        // / 5 = 210 px. Integer division drops any remainder, and the height wraps the image.
        img_guid.setLayoutParams(new LinearLayout.LayoutParams((DisplayUtil.getScreenWidth(mContext) - 30) / 5, ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.getView(R.id.item_home_guid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.startIntentUrl(mContext, bean.getLinkUrl());
            }
        });
    }
}
