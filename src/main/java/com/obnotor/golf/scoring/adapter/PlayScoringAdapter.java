/*
 * Shows the play list as rows of names; tapping a row passes its PlayScoringBean to the
 * OnClickView callback set by the host with setOnClickView.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.PlayScoringBean;

import java.util.List;

/**
 * 玩法列表
 */
public class PlayScoringAdapter extends CommonAdapter<PlayScoringBean> {

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public PlayScoringAdapter(Context context, int layoutId, List<PlayScoringBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(ViewHolder holder, final PlayScoringBean data) {
        holder.setIsRecyclable(false);//防错乱
        holder.setText(R.id.tv_title, data.getName());
        // The whole row is the tap target, and the callback is called without a null check, so
        // setOnClickView must run before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickView.OnClickView(data);
            }
        });
    }

    public interface OnClickView {
        void OnClickView(PlayScoringBean data);
    }
}
