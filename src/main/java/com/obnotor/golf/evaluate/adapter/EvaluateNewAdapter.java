/*
 * Binds each attribute row of the rating form: a title, a star bar in half-star steps, and a word
 * label for the current rating. Star changes are written straight into the row's CourseScoreBean,
 * which the activity reads on submit, and getRatingBar refreshes the label both on bind and on
 * every change.
 */
package com.obnotor.golf.evaluate.adapter;

import android.content.Context;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.course.bean.CourseScoreBean;

import java.util.List;

public class EvaluateNewAdapter extends CommonAdapter<CourseScoreBean> {


    public EvaluateNewAdapter(Context context, int layoutId, List<CourseScoreBean> list) {
        super(context, layoutId, list);
    }


    @Override
    public void convert(final ViewHolder holder, final CourseScoreBean data) {

        RatingBar ratingBar = holder.getView(R.id.ratingBar);

        ratingBar.setClickable(true);

        ratingBar.setStar(data.getRating());

        ratingBar.setStepSize(RatingBar.StepSize.Half);

        // A new listener is set on each bind, so a recycled row always writes into the bean it
        // currently shows.
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                data.setRating(RatingCount);
                getRatingBar(holder, ratingBar,RatingCount);
            }

        });

        getRatingBar(holder, ratingBar,data.getRating());

        if (!StringUtil.isEmpty(data.getRating()+"")){
            ratingBar.setStar(data.getRating());
        }else {
            ratingBar.setStar(0);
        }

        holder.setText(R.id.tv_evaluate_name, data.getScoreName());

    }


    //评价列表 态度等选项
    public void getRatingBar(ViewHolder holder, RatingBar ratingBar,float ratingCount) {

        // Thresholds are inclusive upper bounds: 0 and 1 get the lowest label, 2.5 passes the ≤2
        // test and lands on ≤3, and anything above 4, such as 4.5, gets the highest.
        if (!StringUtil.isEmpty(ratingCount + "")) {
            if (ratingCount <= 1) {
                holder.setText(R.id.tv_evaluate_attitude, "非常差");
            } else if (ratingCount <= 2) {
                holder.setText(R.id.tv_evaluate_attitude, "差");
            } else if (ratingCount <= 3) {
                holder.setText(R.id.tv_evaluate_attitude, "一般");
            }else if (ratingCount <= 4) {
                holder.setText(R.id.tv_evaluate_attitude, "满意");
            } else {
                holder.setText(R.id.tv_evaluate_attitude, "非常满意");
            }

        } else {
            ratingBar.setStar(0);
            holder.setText(R.id.tv_evaluate_attitude, "非常差");
        }
    }


}
