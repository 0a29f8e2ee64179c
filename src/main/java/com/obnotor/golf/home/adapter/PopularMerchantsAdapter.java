/*
 * Binds popular merchants on the home page. Each row shows a rounded avatar, the nickname and a
 * popularity count. A tap opens either the shop's own page or the in-app merchant detail screen.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.detail.activity.BusinessDetailActivity;
import com.obnotor.golf.home.bean.NewHomeBean;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

public class PopularMerchantsAdapter extends CommonAdapter<NewHomeBean.homePopularMserchantsBean> {

    public PopularMerchantsAdapter(Context context, int layoutId, List<NewHomeBean.homePopularMserchantsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final NewHomeBean.homePopularMserchantsBean item) {
        ImageView imageView = holder.getView(R.id.img_guid);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.bg_banner_default);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(mContext, 10)));

        // The request is started from the application instance rather than mContext. The same
        // default image is used as placeholder and on error, and the corners are rounded by 10dp
        // converted with dip2px.
        GlideApp
                .with(MApplication.getInstance())
                .load(item.getHeadPortraitUrl())
                .apply(options)
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(imageView);

        holder.setText(R.id.text_name,item.getNickName());
        holder.setText(R.id.text_browse,item.getPopularity()+"人看过");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both a null and an empty URL as missing. Only a
                // non-empty shop URL goes to CommonUtil.startIntentUrl; otherwise the user id is
                // sent as "merchantId".
                if(TextUtils.isEmpty(item.getShopHomePageUrl()))
                    mContext.startActivity(new Intent(mContext, BusinessDetailActivity.class).putExtra("merchantId",item.getUserId()));
                else {
                    CommonUtil.startIntentUrl(mContext,item.getShopHomePageUrl());
                }
            }
        });
    }

    //把Dp转换成像素
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 1.5, 5dp is 7.5 and becomes 8; at density 3.0, 10dp becomes 30.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
