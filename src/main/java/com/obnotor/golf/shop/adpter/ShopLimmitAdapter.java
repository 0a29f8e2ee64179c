/*
 * Binds flash-sale product rows: stock and button text follow the sale state, the price is drawn
 * with a small currency sign and large digits, and a reward block shows according to the reduction
 * type. Tapping a row opens ShopDetailActivity with goods_id as a string. updataLimitData swaps in
 * a new list and redraws.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.shop.activity.ShopDetailActivity;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;

import java.util.List;

public class ShopLimmitAdapter extends CommonlyAdapter<ShopLimitSaleBean> {


    public ShopLimmitAdapter(List<ShopLimitSaleBean> mDates, Context context, int resouce) {
        super(mDates, context, resouce);
    }

    @Override
    public void convert(ViewHolderHelper helper, final ShopLimitSaleBean item, int position) {
        ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
        TextView tv_qiangGouCount = helper.getView(R.id.tv_qiangGouCount);

        int state = item.getState();
        String statetip = null;
        TextView qiangCount = helper.getView(R.id.tv_shop_count);
        TextView qiangGou = helper.getView(R.id.tv_qiangGou);
        // State 0 is an ongoing sale and 1 an ended one; any other value sets the tip to null and
        // leaves the count and button text as the recycled row had them.
        if (state == 0) {
            qiangCount.setText("仅剩" + item.getEnable_store() + "件");
            statetip = "抢购进行中...";
            qiangGou.setText("立即抢购");
        }else if (state == 1) {
            statetip = "已结束";
            qiangCount.setText("");
            qiangGou.setText("已结束");
        }
        tv_qiangGouCount.setText(statetip);
        helper.setText(R.id.tv_shop_name, item.getName());
        SpannableString span = new SpannableString("¥ " + item.getPrice());
        // For price 99 the text is "¥ 99": characters 0 to 2, the sign and space, get sp_11 and
        // the rest gets sp_17.
        span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_17)), 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_shop_price, span);
        GlideApp.with(context).load(item.getThumbnail()).error(R.mipmap.ic_apks).into(iv_shop_pic);


        TextView tv = helper.getView(R.id.zengSongJuan_Name);
        // Type 1 formats the credit into the reward text, type 2 shows a fixed points label, type
        // 0 hides the block; other values keep the recycled visibility.
        if (item.getReduction() == 1) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
            tv.setText(String.format(context.getResources().getString(R.string.order_zhengsong_juan), item.getCredit()));
        } else if (item.getReduction() == 2) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
            tv.setText("赠送积分");
        } else if (item.getReduction() == 0) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.GONE);
        }



        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("goods_id", String.valueOf(item.getGoods_id())));
            }
        });
    }

    public void updataLimitData(List<ShopLimitSaleBean> mDatas) {
        // Holds the caller's list itself; later changes to it appear only after another redraw.
        this.mDates = mDatas;
        notifyDataSetChanged();

    }
}
