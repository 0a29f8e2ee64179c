/*
 * Binds products to shop rows in the same way as GeneralAdapter, with three differences. An empty
 * thumbnail clears the image view, a badge shows a credit or points reward depending on the
 * product's reduction value, and a tap falls back to the product id when the goods id is 0. When
 * isWish is set, a tap also registers the current activity with AppManager.
 */
package com.obnotor.golf.shop.adpter;

import android.app.Activity;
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
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.shop.activity.ShopGeneralDetailActivity;
import com.obnotor.golf.shop.bean.ProductBean;

import java.util.List;

public class ProductAdapter extends CommonlyAdapter<ProductBean> {


    boolean isWish;

    public ProductAdapter(List<ProductBean> datas, Context context, int itemlayout, boolean isWish) {
        super(datas, context, itemlayout);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper helper, final ProductBean item, int position) {
        ImageView ivItemPic = (ImageView) helper.getView(R.id.iv_shop_pic);

        helper.setText(R.id.tv_shop_name, item.getName());

        helper.setText(R.id.tv_shop_count, "仅剩 " + String.valueOf(item.getEnableStore()) + " 件");

        SpannableString spannableString = new SpannableString("¥ " + item.getPrice());
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_17)), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView priceView = (TextView) helper.getView(R.id.tv_shop_price);
        priceView.setGravity(Gravity.RIGHT);

        priceView.setText(spannableString);
        helper.getView(R.id.tv_qiangGou).setVisibility(View.GONE);
        //加载图片
        if (!StringUtil.isEmpty(item.getThumbnail())) {
            GlideApp.with(context).load(item.getThumbnail()).error(R.mipmap.ic_apks).into(ivItemPic);

        } else {
            // Clearing matters because rows are recycled; without it, an item with no thumbnail
            // would keep the image of the row it reuses.
            GlideApp.with(context).clear(ivItemPic);
        }
        // Badge text is set only for reduction 1 or 2, and visibility only for 0, 1 or 2; any
        // other value leaves both as the recycled row last had them.
        TextView zengSongJuanName = (TextView) helper.getView(R.id.zengSongJuan_Name);

        // Reduction 1 shows the badge with the credit amount, 2 shows it with the points text, and
        // 0 hides it.
        if (item.getReduction() == 1) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
            // The credit value is formatted into the order_zhengsong_juan string resource.
            zengSongJuanName.setText((String.format(context.getResources().getString(R.string.order_zhengsong_juan), item.getCredit())));
        } else if (item.getReduction() == 2) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
            zengSongJuanName.setText("赠送积分");
        } else if (item.getReduction() == 0) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.GONE);


        }
        helper.getView(R.id.ll_shop_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int gid = item.getGoods_id();
                // When the goods id is 0, the product id is sent instead. For example, goods_id 0
                // and productId 57 open the detail screen with "57".
                if (gid == 0) {
                    gid = item.getProductId();
                }
                context.startActivity(new Intent(context, ShopGeneralDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(gid))
                        .putExtra("isWish", isWish));
                if(isWish){
                    // The cast requires the adapter's context to be an Activity whenever isWish is
                    // true; otherwise it throws ClassCastException.
                    AppManager.getAppManager().addActivity((Activity) context);
                }
            }
        });

    }

    public void updataProductList(List<ProductBean> datas) {
        // Replaces the list reference, not its contents, so later edits to the old list are no
        // longer shown.
        mDates = datas;
        notifyDataSetChanged();

    }
}
