/*
 * Binds product search results with name, remaining stock as "仅剩 N 件", price and thumbnail, while
 * hiding the flash-sale button. Tapping a row opens ShopGeneralDetailActivity with goods_id as a
 * string and the isWish flag; when the flag is set the current activity is also registered with
 * AppManager, which needs an Activity context. updataSearchtList swaps in a new list and redraws.
 */
package com.obnotor.golf.shop.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.shop.activity.ShopGeneralDetailActivity;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;

import java.util.List;

/**
 * Describe: 主页搜索
 */
public class ShopHomeSearchAdapter extends CommonlyAdapter<ShopLimitSaleBean> {
    boolean isWish = false;

    public ShopHomeSearchAdapter(List<ShopLimitSaleBean> mDates, Context context, int resouce, boolean isWish) {
        super(mDates, context, resouce);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper helper, final ShopLimitSaleBean item, int position) {
        ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
        helper.setText(R.id.tv_shop_name, item.getName());
        helper.setText(R.id.tv_shop_count, "仅剩 " + item.getEnable_store() + " 件");
        helper.setText(R.id.tv_shop_price, "¥ " + item.getPrice());
        helper.getView(R.id.tv_qiangGou).setVisibility(View.GONE);
        if (!StringUtil.isEmpty(item.getThumbnail())) {
            GlideApp.with(context).load(item.getThumbnail()).error(R.mipmap.ic_apks).into(iv_shop_pic);
        } else {
            // With no thumbnail, the pending Glide load is cleared and the image emptied so a
            // recycled row does not keep showing the previous product's picture.
            GlideApp.with(context).clear(iv_shop_pic);
            iv_shop_pic.setImageDrawable(null);
        }
        helper.getView(R.id.ll_shop_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopGeneralDetailActivity.class).putExtra("goods_id", String.valueOf(item.getGoods_id()))
                        .putExtra("isWish", isWish)
                );
                if (isWish) {
                    AppManager.getAppManager().addActivity((Activity) context);
                }
            }
        });
    }

    public void updataSearchtList(List<ShopLimitSaleBean> mDatas) {
        // Holds the caller's list itself, so later changes to it show on the next redraw.
        this.mDates = mDatas;
        notifyDataSetChanged();
    }
}
