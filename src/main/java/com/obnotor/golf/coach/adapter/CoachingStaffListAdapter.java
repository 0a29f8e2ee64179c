/*
 * Binds each CoachingStaffListBean to a row that shows its name and introduction, and reports a
 * tap on the whole row to one listener registered through setOnClickMyTextView.
 */
package com.obnotor.golf.coach.adapter;

import android.content.Context;

import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class CoachingStaffListAdapter extends CommonAdapter<CoachingStaffListBean> {
    private OnClickMyTextView onClickMyTextView;
    public CoachingStaffListAdapter(Context c, int Id, List<CoachingStaffListBean> d) {
        super(c, Id, d);
    }

    @Override
    public void convert(ViewHolder holder, final CoachingStaffListBean data) {
        holder.setText(R.id.text_name, data.getName());
        holder.setText(R.id.text_introduce, data.getIntroduce());
        // The listener field is read only when a row is tapped, so it must be set before any tap,
        // but it may be set after rows are bound; each row reports its own bean.
        holder.itemView.setOnClickListener(v -> onClickMyTextView.myTextViewClick(data));
    }
    public interface OnClickMyTextView{
        void myTextViewClick(CoachingStaffListBean t);
    }
    public void setOnClickMyTextView(OnClickMyTextView listenerOne){
        this.onClickMyTextView=listenerOne;
    }
}
