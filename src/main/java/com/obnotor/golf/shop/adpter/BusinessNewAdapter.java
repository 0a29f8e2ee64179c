/*
 * Fills a list row for each merchant: a rounded-corner head portrait loaded with Glide, name,
 * address, a read-only star rating with the score text, and a view count. Tapping a row opens
 * BusinessDetailActivity for that merchant. dip2px converts the corner radius from dp to pixels
 * for the current screen.
 */
package com.obnotor.golf.shop.adpter;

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

public class BusinessNewAdapter  extends CommonlyAdapter<FindMerchantListByCategoryIdBean>{
    public BusinessNewAdapter(List<FindMerchantListByCategoryIdBean> datas, Context context, int itemlayout) {
        super(datas, context, itemlayout);
    }

    @Override
    public void convert(ViewHolderHelper helper, final FindMerchantListByCategoryIdBean item, int position) {
        ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.view_image);

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.bg_banner_default);
        RequestOptions options2 = RequestOptions
                .bitmapTransform(new RoundedCorners(dip2px(context,10)));

        // Glide is tied to the application rather than the activity here, so the load is not
        // cancelled along with the activity lifecycle.
        GlideApp.with(MApplication.getInstance())
                .load(item.getHeadPortraitUrl())
                .apply(options2)
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(imageView);

        helper.setText(R.id.text_name, item.getNickName());
        helper.setText(R.id.text_addresss, item.getAddress());


        RatingBar ratingBar = (RatingBar) helper.getConvertView().findViewById(R.id.ratingBar);
        ratingBar.setClickable(false);
        // The score is parsed as a float: a null score gives NullPointerException and a
        // non-numeric one NumberFormatException.
        ratingBar.setStar(Float.valueOf(item.getScore()));
        helper.setText(R.id.tv_evaluate_attitude, item.getScore());
        // For example, a popularity of 12 shows "12人浏览过".
        helper.setText(R.id.text_browse, item.getPopularity() + "人浏览过");




        //设置item监听
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The merchant's user id is the id the detail screen receives as "merchantId".
                context.startActivity(new Intent(context, BusinessDetailActivity.class)
                        .putExtra("merchantId", item.getUserId())
                );
            }
        });

    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 1.5 gives 15.5, cast to 15; at density 2.75 it gives 28.0, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
