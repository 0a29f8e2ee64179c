/*
 * Shows a grid of brand logos with names for the mall's combined view; tapping a logo opens
 * ShopAllbrandListActivity for that brand along with the isWish flag given at construction.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.shop.activity.ShopAllbrandListActivity;
import com.obnotor.golf.shop.bean.NewAllBean;
import com.obnotor.golf.shop.bean.ShopBrandListBean;

import java.util.List;

/**
 * Describe: 商城综合adpater
 */
public class ShopPicAdapter extends CommonlyAdapter<ShopBrandListBean> {
    boolean isWish = false;

    public ShopPicAdapter(List<ShopBrandListBean> mDates, Context context, int resouce, boolean isWish) {
        super(mDates, context, resouce);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper helper, final ShopBrandListBean item, int position) {
        ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
        // fitCenter scales the whole logo into the view, and bg_default shows both while loading
        // and on failure.
        GlideApp.with(context).load(item.getLogo()).fitCenter().placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(iv_shop_pic);

        helper.setText(R.id.brandName, item.getName());
        // A new NewAllBean is built on each bind, holding the brand name and putting brand_id in
        // its planid field; the click listener below captures it.
        final NewAllBean goodsBean = new NewAllBean();
        goodsBean.setName(item.getName());
        goodsBean.setPlanid(item.getBrand_id());
        iv_shop_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopAllbrandListActivity.class)
                        .putExtra("goodsBean", goodsBean)
                        .putExtra("isWish", isWish)
                );
            }
        });
    }
}
