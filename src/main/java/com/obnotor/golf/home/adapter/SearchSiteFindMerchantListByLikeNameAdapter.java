/*
 * Binds merchant search results. Each row loads the merchant's avatar with rounded corners and
 * fills in the name, address and popularity. The score is shown both on a non-clickable star bar
 * and as text. A tap opens the merchant detail screen with the merchant's user id.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.detail.activity.BusinessDetailActivity;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;

import java.util.List;

public class SearchSiteFindMerchantListByLikeNameAdapter extends CommonlyAdapter<FindMerchantListByCategoryIdBean> {
    private boolean isWish;

    public SearchSiteFindMerchantListByLikeNameAdapter(List<FindMerchantListByCategoryIdBean> items, Context context, int layoutId, boolean isWish) {
        super(items, context, layoutId);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper helper, final FindMerchantListByCategoryIdBean item, int position) {
        ImageView imageView = helper.getConvertView().findViewById(R.id.view_image);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.bg_banner_default);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(context, 10)));

        // Loaded from the application instance with 10dp rounded corners, using the same default
        // image as placeholder and on error.
        GlideApp
                .with(MApplication.getInstance())
                .load(item.getHeadPortraitUrl())
                .apply(options)
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(imageView);

        helper.setText(R.id.text_name,item.getNickName());
        helper.setText(R.id.text_addresss,item.getAddress());
        RatingBar ratingBar = helper.getConvertView().findViewById(R.id.ratingBar);
        ratingBar.setClickable(false);
        // The score arrives as text and is parsed with Float.valueOf, so it must be a numeric
        // string. The same text is shown unchanged in the score field.
        ratingBar.setStar(Float.valueOf(item.getScore()));
        helper.setText(R.id.tv_evaluate_attitude,item.getScore());
        helper.setText(R.id.text_browse,item.getPopularity()+"人浏览过");
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row always opens the in-app detail screen and does not check for a shop URL
                // first.
                context.startActivity(new Intent(context, BusinessDetailActivity.class).putExtra("merchantId",item.getUserId()));
            }
        });

    }

    //把Dp转换成像素
    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating so positive results round to the nearest pixel. At density
        // 2.0, 10dp gives 20.5, which becomes 20.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
