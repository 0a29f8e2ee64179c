/*
 * Binds shop thumbnails in a row, loading each through Glide with the banner default as
 * placeholder and error image. Each image is sized to one third of the screen width and full
 * parent height. No tap handling is attached.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.home.bean.NewHomeBean;

import java.util.List;

public class HomeShopAdapter extends CommonAdapter<NewHomeBean.HomeShopBean> {

    public HomeShopAdapter(Context context, int layoutId, List<NewHomeBean.HomeShopBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final NewHomeBean.HomeShopBean listBean) {
        ImageView iv_recommend = holder.getView(R.id.iv_recommend);
        GlideApp.with(mContext)
                .load(listBean.getThumbnail())
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(iv_recommend);
        // Integer division truncates: a 1080 px screen gives 360 px, and 1081 px also gives 360.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext) /3, ViewGroup.LayoutParams.MATCH_PARENT);

        iv_recommend.setLayoutParams(layoutParams);

    }
}
