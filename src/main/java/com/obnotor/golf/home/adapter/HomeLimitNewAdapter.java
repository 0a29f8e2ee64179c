/*
 * Binds each row of a newer limited-sale list: a rounded product image, the goods name, the
 * current price, and the market price drawn struck through. Tapping a row opens the mall web
 * screen with type "3" and the goods and product ids. dip2px turns the 10 dp corner radius into
 * pixels for Glide's RoundedCorners transform.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.shop.bean.ShopLimitSaleNewBean;

import java.util.List;

public class HomeLimitNewAdapter extends CommonAdapter<ShopLimitSaleNewBean> {

    public HomeLimitNewAdapter(Context context, int layoutId, List<ShopLimitSaleNewBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ShopLimitSaleNewBean item) {
        holder.setIsRecyclable(false);
        ImageView iv_shop_pic = holder.getView(R.id.iv_shop_pic);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.bg_banner_default);
        // The corner radius is passed in pixels, so it is converted from dp to stay the same
        // physical size across screen densities.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(mContext, 10)));
        // Loading through the application instance ties this request to the app's lifetime, not to
        // the hosting screen. The banner default image serves as both placeholder and error image.
        GlideApp.with(MApplication.getInstance()).load(item.getMainImage()).apply(options).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(iv_shop_pic);

        holder.setText(R.id.text_name,item.getGoodsName());
        holder.setText(R.id.text_current_price,item.getGoodsPrice());

        // The strike-through span covers the whole market price string, from index 0 to its
        // length.
        SpannableString spannableString = new SpannableString(item.getMarketPrice());
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView text_market_price=holder.getView(R.id.text_original_price);
        text_market_price.setText(spannableString);

        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, MallHomeWebActivity.class)
                                .putExtra("type","3")
                                .putExtra("goodsId",item.getGoodsId())
                                .putExtra("productId",item.getProductId()));
                    }
                });
    }
    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 before truncating to
     * int, which rounds to nearest. With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px;
     * with density 3.0 it gives 30.5, truncated to 30.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
