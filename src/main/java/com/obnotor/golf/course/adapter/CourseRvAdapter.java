/*
 * Binds course rows like CourseAdapter, but through CommonAdapter and ViewHolder, with special
 * handling for price and distance. The price view stores its first text size in its tag, so later
 * binds of the same view can restore it after a 17 sp override. A zero price shows 封场 instead of
 * an amount. The distance is formatted through a string resource only when it parses as a number.
 */
package com.obnotor.golf.course.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CourseListBean;

import java.util.List;

/**
 * 球场列表适配器
 */
public class CourseRvAdapter extends CommonAdapter<CourseListBean> {


    public CourseRvAdapter(Context context, int layoutId, List<CourseListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder helper, CourseListBean item) {
        helper.setNetImage(R.id.iv_course_item,R.mipmap.bg_default, item.getPicUrl());
        helper.setText(R.id.tv_course_item_title, item.getSiteName());
        helper.setText(R.id.tv_course_item_comm, item.getSiteParam() + " " + item.getSiteModel());
        helper.setText(R.id.tv_course_item_addr, item.getSiteAddr());

        TextView price = (TextView) helper.getView(R.id.tv_course_item_price);
        if (price.getTag() == null) {
            // getTextSize is in pixels, so the size is restored below with COMPLEX_UNIT_PX rather
            // than the default sp unit.
            price.setTag(price.getTextSize());
        }
        try {
            // A price equal to 0 shows 封场 at 17 sp. A non-numeric or null price throws and is
            // shown raw at 17 sp.
            if (Double.valueOf(item.getMinPrice()) == 0) {
                price.setText("封场");
                price.setTextSize(17);
            } else {
                price.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) price.getTag());
                // The Html small and big tags make the ¥ smaller and the amount larger than the
                // restored base size.
                price.setText(Html.fromHtml("<font><small>¥</small></font>" + "<font><big>" + item.getMinPrice() + "</big></font>"));
            }
        } catch (Exception e) {
            price.setText(item.getMinPrice());
            price.setTextSize(17);
        }

        // dataStr keeps the raw distance when it is empty or not a number; only a parseable value
        // is formatted with the course_list_distance string.
        String dataStr = item.getDistance();
        if (!StringUtil.isEmpty(dataStr)) {
            try {
                double distance = Double.parseDouble(item.getDistance());
                dataStr = mContext.getString(R.string.course_list_distance, ObnoTorUtils.getFormatDouble(distance));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        helper.setText(R.id.course_comments, item.getCommentNum() + "评论");
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.course_ratingBar);
        if (StringUtil.isEmpty(String.valueOf(item.getStars()))) {
            ratingBar.setRating(0);
        } else {
            ratingBar.setRating(item.getStars());
        }
        helper.setText(R.id.tv_course_item_distance, dataStr);
    }



}
