/*
 * Shows each person's name in a row and passes taps on the row's tv_delete view to the registered
 * OnClickView with that person. The adapter changes no data on a tap itself, so any removal has to
 * come from the listener.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.util.List;

public class FictitousScoringAdapter extends CommonAdapter<PersonnelBean> {

    public FictitousScoringAdapter(Context context, int layoutId, List<PersonnelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void  convert(final ViewHolder holder, final PersonnelBean data) {
        // With recycling off, each bound holder stays tied to its own row, so its delete listener
        // always refers to the data captured here.
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_name, data.getName());

        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickView.OnClickView(data);
            }
        });

    }

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView  onClickView) {
        this.OnClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(PersonnelBean data);
    }
}
