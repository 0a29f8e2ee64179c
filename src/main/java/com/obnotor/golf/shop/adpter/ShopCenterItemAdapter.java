/*
 * Binds one product line of an order: price prefixed with "¥ ", name, spec, and count shown as,
 * for example, "x 2". The product image loads through Glide, falling back to bg_default when
 * loading fails.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.bean.OrderShopCenterBean;

import java.util.List;

public class ShopCenterItemAdapter extends CommonlyAdapter<OrderShopCenterBean> {
    public ShopCenterItemAdapter(List<OrderShopCenterBean> mDates, Context context, int resouce) {
        super(mDates, context, resouce);
    }

    @Override
    public void convert(ViewHolderHelper helper, OrderShopCenterBean item, int position) {
        TextView otherTv = helper.getView(R.id.order_shop_price);
        otherTv.setText("¥ " + item.getPrice());
        helper.setText(R.id.order_shop_name, item.getGoodsName());
        helper.setText(R.id.order_shop_spec, item.getSpec());
        helper.setText(R.id.order_shop_count,
                "x " +item.getNum());
        ImageView iv_order_center = helper.getView(R.id.iv_order_center);
        // Each bind starts a new load into the recycled image view, replacing the previous row's
        // request.
        GlideApp.with(context).load(item.getImgUrl()).error(R.mipmap.bg_default).into(iv_order_center);
    }
}
