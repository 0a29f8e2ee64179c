/*
 * Binds course list rows: picture, name, parameters and model, address, star rating, price,
 * distance and comment count. A price that parses as a number gets a small currency sign and a
 * larger amount; any other price is shown as raw text. updateDataSource swaps the backing list and
 * redraws.
 */
package com.obnotor.golf.course.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.course.CourseUtils;
import com.obnotor.golf.course.bean.CourseListBean;

import java.util.List;

/**
 * 球场列表适配器
 */
public class CourseAdapter extends CommonlyAdapter<CourseListBean> {


    public CourseAdapter(List<CourseListBean> mDatas, Context context, int layoutId) {
        super(mDatas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, CourseListBean item, int position) {
        helper.setImageByUrl(R.id.iv_course_item, item.getPicUrl(), R.mipmap.bg_default);
        helper.setText(R.id.tv_course_item_title, item.getSiteName());
        helper.setText(R.id.tv_course_item_comm, item.getSiteParam() + " " + item.getSiteModel());
        helper.setText(R.id.tv_course_item_addr, item.getSiteAddr());

        if (StringUtil.isEmpty(item.getStars() + "")) {
            ((RatingBar) helper.getView(R.id.course_ratingBar)).setRating(0);
        } else {
            ((RatingBar) helper.getView(R.id.course_ratingBar)).setRating(item.getStars());
        }

        TextView price = (TextView) helper.getView(R.id.tv_course_item_price);
        // Double.valueOf serves only as a numeric check and its value is discarded. Any failure,
        // including a null price, drops to the catch branch.
        try {
            Double.valueOf(item.getMinPrice());
            // For "380" the text becomes "¥380": the span from 0 to 1 sizes the sign at sp_13, and
            // the span from 1 to 4 sizes the digits at sp_16.
            SpannableStringBuilder spanString = new SpannableStringBuilder("¥" + item.getMinPrice());
            // 设置文字样式
            spanString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_13)
            ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_16)
            ), 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(spanString);
        } catch (Exception e) {
            // Non-numeric prices are shown as they are, at 17 sp and with no currency sign.
            price.setText(item.getMinPrice());
            price.setTextSize(17);
        }
        helper.setText(R.id.tv_course_item_distance, CourseUtils.getDistance(item.getDistance()));
        helper.setText(R.id.course_comments, item.getCommentNum() + "评论");
    }


    /**
     * Replaces the inherited mDates list by reference, so later changes to data show after the
     * next refresh.
     */
    public void updateDataSource(List<CourseListBean> data) {
        this.mDates = data;
        this.notifyDataSetChanged();
    }


}
