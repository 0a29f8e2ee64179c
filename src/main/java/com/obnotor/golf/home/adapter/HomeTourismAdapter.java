/*
 * Binds one tourism line into a home-page card. It picks a cover image, loads it with rounded
 * corners through Glide, and fills in the destination, name and price. Tapping the card opens the
 * detail screen. The static ToDBC helper is separate from binding and rewrites full-width
 * characters into their narrow forms.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.home.RoundedCornersTransform;
import com.obnotor.golf.tourism.activity.ToursimDetailActivity;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;

import java.util.List;

//旅游专线
public class HomeTourismAdapter extends CommonAdapter<TourismBean> {
    public HomeTourismAdapter(Context context,int layoutId, List<TourismBean> data) {
        super(context,layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, final TourismBean item) {

        // Marks the holder as not recyclable, so this position gets a new holder instead of one
        // already bound to another item.
        holder.setIsRecyclable(false);

        ImageView img_tour_cube = holder.getView(R.id.img_tour_cube);

        String imgUrl = "";
        // The first entry of the picture list wins and the single picture field is only a
        // fallback.
        if(!CollectionUtil.isEmpty(item.getPictures())){
           imgUrl = item.getPictures().get(0);
        }else {
            imgUrl = item.getPicture();
        }

        // A new transform is created on every bind, with 5dp converted to pixels for the current
        // screen density.
        RoundedCornersTransform mTransformation = new RoundedCornersTransform(mContext, DensityUtil.dip2px(5));
        mTransformation.setNeedCorner(true,true,true,true);

        GlideApp
                .with(mContext)
                .load(imgUrl)
                .transform(mTransformation)
                .into(img_tour_cube);

        holder.setText(R.id.tv_price_address,"地点:"+item.getDestination());


        holder.setText(R.id.title_tour_cube,item.getLineName());
        // The text always has one currency character at the start and one suffix character at the
        // end, and the three spans below rely on that. For a price of 1280, "¥1280起" has length 6,
        // so the spans cover 0–1 at 13sp, 1–5 at 16sp and 5–6 at 13sp.
        String realPrice = "¥"+item.getRealPrice()+"起";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(realPrice);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_13)),
                0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                1,spannableStringBuilder.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_13)),
                spannableStringBuilder.length()-1,spannableStringBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv_price_cube = holder.getView(R.id.tv_price_cube);
        tv_price_cube.setText(spannableStringBuilder);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line id is converted to a String before it goes under "tourId", so the
                // detail screen reads it as text.
                mContext.startActivity(new Intent(mContext, ToursimDetailActivity.class).putExtra("tourId",String.valueOf(item.getLineId())));
            }
        });
    }

    /**
     * Works on a copy of the characters in a single pass and returns a new String, so the input
     * must not be null.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) { //全角空格转半角空格
                c[i] = (char) 32;
                continue;
            }
            // Both bounds are exclusive. 65281 becomes 33 and 65374 becomes 126, while 65280 and
            // 65375 are left unchanged.
            if (c[i]> 65280&& c[i]< 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
