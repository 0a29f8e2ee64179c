/*
 * Binds each course score entry to a row that shows its score name and its rating as stars, with
 * one row per entry in the adapter's list.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.widget.RatingBar;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.course.bean.CourseScoreBean;

import java.util.List;

public class CommentMarkAdapter extends CommonlyAdapter<CourseScoreBean> {

    public CommentMarkAdapter(List<CourseScoreBean> datas, Context context, int itemlayout) {
        super(datas, context, itemlayout);
    }

    @Override
    public void convert(final ViewHolderHelper helper, final CourseScoreBean item, final int position) {
        helper.setText(R.id.tv_ratting_name,item.getScoreName());
        RatingBar materialRatingBar = (RatingBar) helper.getView(R.id.pf_rating);
        // Indicator mode makes the bar display-only, so touches cannot change the shown rating.
        materialRatingBar.setIsIndicator(true);
        materialRatingBar.setRating(item.getRating());

    }
}
