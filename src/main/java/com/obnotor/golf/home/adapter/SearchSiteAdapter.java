/*
 * Binds golf course search results. The site name goes to EntityUtil.matcherSearchTitle with the
 * search keyword and a highlight color. The minimum price is styled when it parses as a number and
 * shown as received otherwise. A tap opens the course detail screen, and the isWish flag given at
 * construction is passed on unchanged.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseListBean;

import java.util.List;

public class SearchSiteAdapter extends CommonlyAdapter<CourseListBean> {
    private boolean isWish;

    public SearchSiteAdapter(List<CourseListBean> items, Context context, int layoutId, boolean isWish ) {
        super(items, context, layoutId);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper helper, final CourseListBean item, int position) {
        TextView tv_site_name = helper.getView(R.id.tv_site_name);
        TextView tv_site_price = helper.getView(R.id.tv_site_price);

        tv_site_name.setText(EntityUtil.matcherSearchTitle(context.getResources().getColor(R.color.ccp_green),item.getSiteName(),item.getKeyWord()));
        try {
            //价格不是数字时走catch，原样显示
            double p = Double.valueOf(item.getMinPrice());
            // For a minimum price of 300, "¥300起" has length 5. The currency mark at 0–1 is 10sp,
            // the digits at 1–4 are 14sp and bold, and the suffix at 4–5 is 11sp.
            String site_price = "¥"+item.getMinPrice()+"起";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(site_price);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_10)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_14)), 1, spannableStringBuilder.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 1,  spannableStringBuilder.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11)), spannableStringBuilder.length()-1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_site_price.setText(spannableStringBuilder);
        } catch (Exception e) {
            // Non-numeric prices are shown as received, with the whole text at 14sp and bold and
            // no currency mark or suffix added.
            String site_price = item.getMinPrice();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(site_price);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_14)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,spannableStringBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_site_price.setText(spannableStringBuilder);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the site id, the whole course bean and the isWish
                // flag as extras.
                Intent intent = new Intent(context,CourseDetailActivity.class);
                intent.putExtra("siteId",item.getSiteID());
                intent.putExtra("course",item);
                intent.putExtra("isWish",isWish);
                context.startActivity(intent);
            }
        });

    }
}
