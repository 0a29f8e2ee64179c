/*
 * Binds each course in a search result list into a row showing the name, a formatted lowest price,
 * an optional luxury price line, a rounded photo, a star rating and the straight-line distance.
 * convert builds both price texts inside one try block, so a parse failure there falls back to the
 * raw price string. Tapping the row opens CourseDetailActivity with the course, its site id and
 * the constructor's isWish flag. Tapping the address icon shows MapGuideUtil's popup anchored on
 * the view v.
 */
package com.obnotor.golf.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.util.MapGuideUtil;

import java.util.List;

public class SearchSiteNewAdapter extends CommonAdapter<CourseListBean> {
    /**
     * Anchor view handed to the map popup on every address tap; all rows share it.
     */
    private View v;
    /**
     * Fixed for the adapter's life and forwarded unchanged to every detail screen it opens.
     */
    private boolean isWish;

    public SearchSiteNewAdapter(List<CourseListBean> dataSource, Context context, int layoutId,View v,boolean isWish) {
        super(context, layoutId, dataSource);
        this.v = v;
        this.isWish=isWish;
    }

    @Override
    public void convert(ViewHolder holder, final CourseListBean model) {
        holder.setText(R.id.tv_site_name,model.getSiteName());
        SpannableStringBuilder priceSpan;
        SpannableStringBuilder haoPriceSpan;
        try {
            // throws when the minimum price is not a number
            Double.valueOf(model.getMinPrice());
            // Example: a minimum price of "380" gives "¥380起" (length 5). The spans below make
            // index 0 dp_13, make indices 1 to 4 ("380") bold dp_14, and make the last character
            // dp_9, so the styling assumes a one-character prefix and suffix.
            String priceText = "¥"+model.getMinPrice()+"起";
            priceSpan = new SpannableStringBuilder(priceText);
            priceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_13)),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_14)),1,priceSpan.length() -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD),1,priceSpan.length() -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_9)),priceSpan.length() -1, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Shown only for a non-empty luxury price above zero. A non-numeric luxury price
            // throws here and jumps to the catch, which replaces the already built main price with
            // the plain fallback.
            if (!TextUtils.isEmpty(model.getLuxuryFriendsMinPrice()) && Double.valueOf(model.getLuxuryFriendsMinPrice()) > 0) {
                String minHaoPrice = model.getLuxuryFriendsMinPriceName()+"\n¥";
                // Example: name "Club" makes minHaoPrice "Club\n¥" (length 6), and price "200"
                // makes "Club\n¥200起" (length 10). Indices 0 to 6 get dp_11, red starts at index 5
                // so the ¥ is coloured with the number, "200" is bold dp_16 over 6 to 9, and the
                // last character is dp_9.
                String haoPriceText = minHaoPrice + model.getLuxuryFriendsMinPrice()+"起";
                haoPriceSpan = new SpannableStringBuilder(haoPriceText);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_11)),0, minHaoPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#DD1714")),minHaoPrice.length() -1,haoPriceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_16)),minHaoPrice.length(),haoPriceSpan.length() -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new StyleSpan(Typeface.BOLD),minHaoPrice.length(),haoPriceSpan.length() -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_9)), haoPriceSpan.length() -1, haoPriceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                haoPriceSpan = new SpannableStringBuilder("");
            }
        } catch (Exception e) {
            // Reached for a null, empty or non-numeric minimum price. Null or empty shows the
            // fixed text 暂不可订, any other value is shown as-is at one size, and the luxury line
            // stays empty.
            priceSpan = new SpannableStringBuilder(TextUtils.isEmpty(model.getMinPrice())? "暂不可订" : model.getMinPrice());
            priceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_12)),0, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            haoPriceSpan = new SpannableStringBuilder("");
        }
        ((TextView)holder.getView(R.id.tv_site_price)).setText(priceSpan);
        ((TextView)holder.getView(R.id.tv_site_hao_price)).setText(haoPriceSpan);

        GlideApp.with(mContext)
                .load(model.getPicUrl())
                .transform(new GlideRoundTransform(6))
                .into( (ImageView) holder.getView(R.id.img_site));
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        ratingBar.setClickable(false);
        // A missing rating draws as zero stars instead of failing on unboxing.
        Float flt = model.getStars() == null ? 0.0f : model.getStars().floatValue();
        ratingBar.setStar(flt);
        holder.setText(R.id.tv_distance,"直线距离"+model.getDistance()+"km");
        holder.getView(R.id.rl_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class)
                        .putExtra("siteId",model.getSiteID())
                        .putExtra("isWish",isWish)
                        .putExtra("course",model));
            }
        });

        holder.getView(R.id.image_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails unless the adapter was built with an Activity context.
                MapGuideUtil.getInstance((Activity) mContext).showPopupWindow(model.getLat(),model.getLon(),model.getSiteAddr(),SearchSiteNewAdapter.this.v);

            }
        });

    }

}
