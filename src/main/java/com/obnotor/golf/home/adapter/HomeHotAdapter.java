/*
 * Binds course rows for the home heat list. A row shows a star rating from getStars (0 when null),
 * the site name, a price label and a picture with 5 dp rounded corners. Tapping a row opens
 * CourseDetailActivity with the site id, isWish false and the whole CourseListBean under "course".
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.RoundedCornersTransform;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;

import java.util.List;

/**
 * 首页球场热度列表
 */
public class HomeHotAdapter extends CommonAdapter<CourseListBean> {

    public HomeHotAdapter(Context context, int layoutId, List<CourseListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CourseListBean listBean) {
        // Recycling is off for every row of this list.
        holder.setIsRecyclable(false);

        RatingBar rb_site = (RatingBar) holder.getView(R.id.rb_site);
        rb_site.setRating(listBean.getStars() == null ? 0 : listBean.getStars());
        ((TextView) holder.getView(R.id.text_hot_1)).setText(listBean.getSiteName());
        // Double.valueOf serves only as a parse check and its result is discarded. A numeric price
        // like "350" shows "¥350起". Any exception, including from a null or empty price, falls
        // back to fixed text when the price is null or empty, and to the raw string otherwise.
        SpannableStringBuilder builder1 = null;
        try {
            Double.valueOf(listBean.getMinPrice());
            builder1 = new SpannableStringBuilder("¥" + listBean.getMinPrice() + "起");
        } catch (Exception e) {
            builder1 = new SpannableStringBuilder(TextUtils.isEmpty(listBean.getMinPrice()) ? "暂不可订" : listBean.getMinPrice());
        }

        ((TextView) holder.getView(R.id.text_hot_price_1)).setText(builder1);

        // DensityUtil.dip2px(5) converts the radius to pixels, and the four true flags round every
        // corner.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(5));
        transform.setNeedCorner(true, true, true, true);
        GlideApp.with(mContext)
                .load(listBean.getPicUrl())
                .transform(transform
                )
                .into((ImageView) holder.getView(R.id.shop1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class)
                        .putExtra("siteId", listBean.getSiteID())
                        .putExtra("isWish", false)
                        .putExtra("course", listBean));
            }
        });
    }

}
