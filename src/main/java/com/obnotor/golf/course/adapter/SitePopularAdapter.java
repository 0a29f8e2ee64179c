/*
 * Binds a popular-course item: the site name, a formatted lowest price, an optional luxury price
 * and a rounded photo. The luxury price view is restyled for LuxuryPriceShowStyle "2". So convert
 * first calls resetHaoPriceStyle, which saves the view's layout style into its tag on first use
 * and restores it on every later bind. Tapping the item opens CourseDetailActivity with isWish
 * fixed at false. Tapping the luxury text in style "2" opens its link through CommonUtil.
 */
package com.obnotor.golf.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

public class SitePopularAdapter extends CommonAdapter<CourseListBean> {
    public SitePopularAdapter(List<CourseListBean> dataSource, Context context, int layoutId) {
        super(context, layoutId, dataSource);
    }

    @Override
    public void convert(ViewHolder holder, final CourseListBean model) {
        //设置名字
        holder.setText(R.id.tv_distance, model.getSiteName());
        //获取价格控件
        TextView priceTv = ((TextView)holder.getView(R.id.tv_site_price));
        TextView haoPriceTv = ((TextView)holder.getView(R.id.tv_site_hao_price));
        // Must run before the branches below, so a view recycled from a style "2" row loses the
        // badge background, colours and padding.
        resetHaoPriceStyle(haoPriceTv);

        SpannableString priceSpan;
        SpannableString haoPriceSpan;

        try {
            // throws when the minimum price is not a number
            Double.valueOf(model.getMinPrice());
            // Example: "380" gives "¥380起". The ¥ is dp_13, "380" over indices 1 to 4 is bold
            // dp_14, and the last character is dp_9.
            String priceText = "¥"+model.getMinPrice()+"起";
            priceSpan = new SpannableString(priceText);
            priceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_13)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_14)),1,priceSpan.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD),1,priceSpan.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_9)),priceSpan.length()-1,priceSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Style "1" needs a name and a luxury price above zero, and it keeps the reset default
            // style. A non-numeric luxury price throws and sends the row to the catch, which
            // replaces the main price with the fallback.
            if (!TextUtils.isEmpty(model.getLuxuryPriceShowStyle()) && model.getLuxuryPriceShowStyle().equals("1") && !TextUtils.isEmpty(model.getLuxuryFriendsMinPriceName()) && !TextUtils.isEmpty(model.getLuxuryFriendsMinPrice()) && Double.valueOf(model.getLuxuryFriendsMinPrice()) > 0) {
                String minHaoPrice = model.getLuxuryFriendsMinPriceName()+"\n¥";
                // Example: "Club" and "200" give "Club\n¥200起" of length 10. Indices 0 to 6 get
                // dp_11, red runs from the ¥ at index 5 to the end, indices 6 to 9 are bold dp_16,
                // and the last character is dp_9.
                String haoPriceText = minHaoPrice + model.getLuxuryFriendsMinPrice()+"起";
                haoPriceSpan = new SpannableString(haoPriceText);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_11)),0,minHaoPrice.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#DD1714")),minHaoPrice.length()-1,haoPriceSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_16)),minHaoPrice.length(),haoPriceSpan.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new StyleSpan(Typeface.BOLD),minHaoPrice.length(),haoPriceSpan.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_9)),haoPriceSpan.length()-1,haoPriceSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if(!TextUtils.isEmpty(model.getLuxuryPriceShowStyle())&& !TextUtils.isEmpty(model.getLuxuryFriendsMinPriceName()) && model.getLuxuryPriceShowStyle().equals("2")){
                String minHaoPrice = model.getLuxuryFriendsMinPriceName();
                haoPriceSpan=new SpannableString(minHaoPrice);
                // The padding below is in raw pixels; resetHaoPriceStyle undoes all three changes
                // on the next bind.
                haoPriceTv.setBackgroundResource(R.drawable.bg_ac6d3d_10);
                haoPriceTv.setTextColor(Color.parseColor("#F3E8CD"));
                haoPriceTv.setPadding(20,10,20,10);
            }else {
                haoPriceSpan = new SpannableString("");
            }
        } catch (Exception e) {
            // A null or empty minimum price shows 暂不可订, other unparsable text is shown as-is, and
            // the luxury text is cleared.
            priceSpan = new SpannableString(TextUtils.isEmpty(model.getMinPrice())? "暂不可订" : model.getMinPrice());
            priceSpan.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_12)),0,priceSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            haoPriceSpan = new SpannableString("");
        }
        priceTv.setText(priceSpan);
        //设置豪球会价格
        haoPriceTv.setText(haoPriceSpan);
        // A tap does something only in style "2" with a non-empty link URL.
        haoPriceTv.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(model.getLuxuryPriceShowStyle()) && model.getLuxuryPriceShowStyle().equals("2") && !TextUtils.isEmpty(model.getBuyLuxuryFriendsLinkUrl())){
                CommonUtil.startIntentUrl(mContext,model.getBuyLuxuryFriendsLinkUrl());
            }
        });

        //设置图片
        GlideApp.with(mContext)
                .load(model.getPicUrl())
                .transform(new GlideRoundTransform(6))
                .into((ImageView) holder.getView(R.id.img_site));
        //Item设置onClick方法
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isWish is always false from this list, unlike the search adapters, which forward
                // their constructor flag.
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class)
                        .putExtra("siteId",model.getSiteID())
                        .putExtra("isWish",false)
                        .putExtra("course",model));
            }
        });
    }

    /**
     * Uses the view's tag as storage. The first call saves an Object[] of background,
     * ColorStateList and an int[4] of left, top, right and bottom padding; later calls find it and
     * restore it. The tag of this view must not be set to any other Object[], because the casts
     * assume this exact layout.
     */
    private void resetHaoPriceStyle(TextView tv) {
        if (!(tv.getTag() instanceof Object[])) {
            tv.setTag(new Object[]{tv.getBackground(), tv.getTextColors(),
                    new int[]{tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom()}});
        }
        Object[] d = (Object[]) tv.getTag();
        int[] p = (int[]) d[2];
        tv.setBackground((Drawable) d[0]);
        tv.setTextColor((ColorStateList) d[1]);
        tv.setPadding(p[0], p[1], p[2], p[3]);
    }

}
