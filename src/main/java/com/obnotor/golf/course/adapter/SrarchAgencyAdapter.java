/*
 * Fills a CommonAdapter row with a SearchAgencyBean's nickname and user name. A tap on the row
 * hands that bean to the OnClickView listener.
 */
package com.obnotor.golf.course.adapter;

import android.content.Context;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.course.bean.SearchAgencyBean;

import java.util.List;

public class SrarchAgencyAdapter extends CommonAdapter<SearchAgencyBean> {
    private OnClickView onClickView;

    public SrarchAgencyAdapter(List<SearchAgencyBean> datas, Context mContext, int layoutId) {
        // Argument order differs from the super constructor: context and layout come first, data
        // last.
        super(mContext, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final SearchAgencyBean resultBean) {
        holder.setText(R.id.text_name, resultBean.getNickname());
        holder.setText(R.id.text_phone, resultBean.getUserName());
        // The listener is read at tap time, so setOnClickView must have been called before any row
        // is tapped.
        holder.itemView.setOnClickListener(v -> onClickView.OnClickView(resultBean));
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(SearchAgencyBean resultBean);
    }
}
