/*
 * Binds score-attribute beans to rows that each have a name label and an editable rating bar
 * moving in steps of 0.1. Each rating change goes to a single external listener along with the
 * bar, the row position, the bean and the row's score text view. The caller then decides how the
 * score is shown and stored.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.GetScoreBean;

import java.util.List;

public class MarkCommentAdapter extends CommonlyAdapter<GetScoreBean> {
    OnRatingBarChangeListene mOnRatingBarChangeListene;

    public MarkCommentAdapter(List<GetScoreBean> mDates, Context mContext, int mLayoutId) {
        super(mDates, mContext, mLayoutId);
    }
    @Override
    public void convert(ViewHolderHelper viewHolderHelper, GetScoreBean item,int position) {
        viewHolderHelper.setText(R.id.tv_ratting_name, item.getAttrNam());
        RatingBar r = viewHolderHelper.getView(R.id.pf_rating);
        r.setIsIndicator(false);
        r.setStepSize(0.1f);
        final TextView markFen = viewHolderHelper.getView(R.id.mark_fen);
        // Each bind replaces the old listener, so a reused row reports its current position and
        // bean. The external listener must be set before the user first rates.
        r.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                   mOnRatingBarChangeListene.setOnRatingBarChangeListene(ratingBar,position,item,markFen);
            }
        });
    }

    public interface OnRatingBarChangeListene {
        void setOnRatingBarChangeListene(RatingBar ratingBar,int position,GetScoreBean item,TextView markFen);
    }

    public List<GetScoreBean> getListData() {
        return this.mDates;
    }

    public void setOnRatingBarChangeListene(MarkCommentAdapter.OnRatingBarChangeListene mOnRatingBarChangeListene) {
        this.mOnRatingBarChangeListene = mOnRatingBarChangeListene;
    }

}
