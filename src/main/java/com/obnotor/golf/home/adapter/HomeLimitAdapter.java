/*
 * Binds each flash-sale product row in a list: stock and status text depend on the item's sale
 * state, the price is drawn with a smaller currency sign, a gift row appears by reduction type,
 * and the thumbnail loads through Glide. Tapping a row opens the product detail screen with the
 * goods id as a string. All work happens in convert, which the base adapter calls once per bound
 * position.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.shop.activity.ShopDetailActivity;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;

import java.util.List;

public class HomeLimitAdapter extends CommonAdapter<ShopLimitSaleBean> {

    public HomeLimitAdapter(Context context, int layoutId, List<ShopLimitSaleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ShopLimitSaleBean item) {
        // Keeps this holder out of RecyclerView's reuse pool while the flag is set, so views set
        // for one item are not rebound for another.
        holder.setIsRecyclable(false);
        String name = "";
        String qianggou_count = null;
        ImageView iv_shop_pic = holder.getView(R.id.iv_shop_pic);
        TextView tv_qgct = holder.getView(R.id.tv_qiangGouCount);
        int state = item.getState();
        TextView tv_shop_count = holder.getView(R.id.tv_shop_count);
        TextView tv_qiangGou = holder.getView(R.id.tv_qiangGou);
        // State 0 is a running sale: stock becomes "仅剩N件" (N left, e.g. 5 gives "仅剩5件") and the
        // button invites purchase; state 1 is ended and clears the stock text. Any other state
        // sets none of these, so the sale-status label gets null text.
        if (state == 0) {
            name = "仅剩" + item.getEnable_store() + "件";
            qianggou_count = "抢购进行中...";
            tv_shop_count.setText(name);
            tv_qiangGou.setText("立即抢购");
        } else if (state == 1) {
            qianggou_count = "已结束";
            tv_shop_count.setText("");
            tv_qiangGou.setText("已结束");
        }
        tv_qgct.setText(qianggou_count);
        holder.setText(R.id.tv_shop_name, item.getName());
        // The first two characters are the currency sign and a space, e.g. price 99.00 gives "¥
        // 99.00". Span 0–2 draws "¥ " at the sp_11 size and span 2–end draws "99.00" at sp_17.
        // Changing the prefix length would break these offsets.
        SpannableString string = new SpannableString("¥ " + item.getPrice());
        string.setSpan(
                new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                0,
                2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(
                new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_17)),
                2,
                string.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_shop_price)).setText(string);
        GlideApp.with(mContext)
                .load(item.getThumbnail())
                .error(R.mipmap.ic_apks)
                .into(iv_shop_pic);
        TextView textView=holder.getView(R.id.zengSongJuan_Name);
        // Values other than 0, 1 and 2 leave the row's visibility unchanged.
        if (item.getReduction()==1)//1代金券
        {
            holder.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
            textView.setText(String.format(mContext.getResources().getString(R.string.order_zhengsong_juan),item.getCredit()));
        }else if (item.getReduction()==2)//2赠送积分
        {
            holder.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
            textView.setText("赠送积分");
        }else if (item.getReduction()==0)//0无赠送
        {
            holder.getView(R.id.ll_juanXs).setVisibility(View.GONE);
        }
        holder.getConvertView()
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.startActivity(
                                        new Intent(mContext, ShopDetailActivity.class)
                                                .putExtra("goods_id", String.valueOf(item.getGoods_id())));
                            }
                        });
    }
}
