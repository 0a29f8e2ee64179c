/*
 * Extends the base item holder with text views and a rating bar for a course card. The title,
 * button, image and container click come from HomeBaseItemHolder, so the layout needs those ids
 * too.
 */
package com.obnotor.golf.home.holder;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;

public class HomeCourseItemHolder extends HomeBaseItemHolder {

    @BindView(R.id.iv_home_course_param)
    public TextView paramTv;
    @BindView(R.id.iv_home_course_addr)
    public TextView addrTv;
    @BindView(R.id.iv_home_item_distance)
    public TextView distanceTv;
    @BindView(R.id.rb_item_rating_home)
    public RatingBar ratingPb;
    @BindView(R.id.tv_item_rating_home)
    public TextView ratingTv;


    public HomeCourseItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
        super(type, position, listener);
    }

}
