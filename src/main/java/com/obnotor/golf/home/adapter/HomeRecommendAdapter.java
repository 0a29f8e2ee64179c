/*
 * Binds a horizontal row of recommendation images, each sized to a third of the screen width minus
 * 28 dp. It gives each image outer margins by its position and opens the item's link URL on tap
 * through CommonUtil.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

public class HomeRecommendAdapter extends CommonAdapter<HomeBaseBean> {

    public HomeRecommendAdapter(Context context, int layoutId, List<HomeBaseBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final HomeBaseBean listBean) {
        ImageView iv_recommend = holder.getView(R.id.iv_recommend);
        GlideApp.with(mContext)
                .load(listBean.getUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(iv_recommend);
        // Width is (screen width − 28 dp) / 3 in pixels; on a 1080 px screen at density 3, 28 dp
        // is 84 px, so each image is (1080 − 84) / 3 = 332 px wide.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 28)) / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not dp. The first item gets only a right margin, the last only a
        // left one, and middle items both. With a single item, position 0 matches the first
        // branch.
        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(0,0,10,0);
        } else if (holder.getAdapterPosition() == getDatas().size() - 1) {
            layoutParams.setMargins(10,0,0,0);
        } else {
            layoutParams.setMargins(10,0,10,0);
        }
        iv_recommend.setLayoutParams(layoutParams);
        holder.getView(R.id.iv_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.startIntentUrl(mContext,listBean.getLinkUrl());
            }
        });
    }


}
