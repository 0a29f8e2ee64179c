/*
 * Fills each row with a CourseScoreBean's score name and shows its rating as stars on the custom
 * RatingBar found by id in that row.
 */
package com.obnotor.golf.coach.adapter;

import android.content.Context;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.course.bean.CourseScoreBean;

import java.util.List;

public class MarkAdapter extends CommonlyAdapter<CourseScoreBean> {
    public MarkAdapter(List<CourseScoreBean> mDatas, Context context, int layoutId) {
        super(mDatas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, CourseScoreBean item, int position) {
        helper.setText(R.id.tv_ratting_name,item.getScoreName());
        // The rating goes to setStar with no range check or rounding in this adapter.
        RatingBar ratingBar=helper.getView(R.id.ratingBar);
        ratingBar.setStar(item.getRating());
        ratingBar.setClickable(false);//不可点击

    }
}
