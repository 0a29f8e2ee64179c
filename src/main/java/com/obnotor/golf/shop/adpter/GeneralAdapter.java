/*
 * Binds products to shop rows: name, remaining stock, a price in two text sizes, a Glide
 * thumbnail, and a click that opens ShopGeneralDetailActivity with the goods id and the wish flag.
 * updataProductGeneralData swaps in a new list and redraws.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.shop.activity.ShopGeneralDetailActivity;
import com.obnotor.golf.shop.bean.ProductBean;

import java.util.List;

public class GeneralAdapter extends CommonlyAdapter<ProductBean> {


    /**
     * Fixed at construction and sent with every detail launch as "isWish".
     */
    boolean isWish;

    public GeneralAdapter(List<ProductBean> datas, Context context, int itemlayout, boolean isWish) {
        super(datas, context, itemlayout);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper helper, final ProductBean item, int position) {
        ImageView ivItemPic = (ImageView) helper.getView(R.id.iv_shop_pic);

        helper.setText(R.id.tv_shop_name, item.getName());

        helper.setText(R.id.tv_shop_count, "仅剩 " + String.valueOf(item.getEnable_store()) + " 件");

        // "¥ " is exactly two characters, so the span from 0 to 2 sets the currency sign and space
        // small and the rest large. For example, a price of 99.0 gives "¥ 99.0", with characters
        // 0–1 at sp_11 and 2–5 at sp_17.
        SpannableString spannableString = new SpannableString("¥ " + item.getPrice());
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_17)), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView priceView = (TextView) helper.getView(R.id.tv_shop_price);
        priceView.setGravity(Gravity.RIGHT);

        priceView.setText(spannableString);
        // The tv_qiangGou view of the shared item_shop layout is always hidden in this list.
        helper.getView(R.id.tv_qiangGou).setVisibility(View.GONE);
        //加载图片
        GlideApp.with(context).load(item.getThumbnail()).error(R.mipmap.ic_apks).into(ivItemPic);
        helper.getView(R.id.ll_shop_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen takes the id as a string, so String.valueOf turns the numeric
                // goods id into text.
                context.startActivity(new Intent(context, ShopGeneralDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getGoods_id()))
                        .putExtra("isWish", isWish));

            }
        });

    }

    public void updataProductGeneralData(List<ProductBean> datas) {
        // Replaces the list reference rather than copying it, so after this call, changes to the
        // list passed at construction no longer reach the adapter.
        mDates = datas;
        notifyDataSetChanged();

    }
}
