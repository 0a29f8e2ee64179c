/*
 * Shows a per-hole game result as one signed score computed from three fields of each entry. The
 * score is red when positive and black otherwise. Row taps pass the entry and its current adapter
 * position to the OnClickView set through setOnClickView.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.GameRecordBean;

import java.util.List;

public class HoleGameAdapter extends CommonAdapter<GameRecordBean.GameResultBean.GameResultListBean> {

    public HoleGameAdapter(Context context, int layoutId, List<GameRecordBean.GameResultBean.GameResultListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void  convert(final ViewHolder holder, final GameRecordBean.GameResultBean.GameResultListBean data) {
        holder.setIsRecyclable(false);
        TextView  tv_distance=(TextView) holder.getView(R.id.tv_distance);

        // The score is defen plus chirou minus juanguo, each converted with Double.valueOf; for
        // example, 2, 1 and 4 give 2 + 1 − 4 = -1.0.
        double Point=Double.valueOf(data.getDefen())+Double.valueOf(0+Double.valueOf(data.getChirou()))- Double.valueOf(data.getJuanguo());

        // A positive score gets a "+" prefix and red text, so 3.0 shows as "+3.0". Negative values
        // already carry their sign, and zero shows as "0.0", both in black.
        if (Point>0){
            tv_distance.setTextColor(Color.parseColor("#da0000"));
            tv_distance.setText("+"+Point);
        }else if (Point<0){
            tv_distance.setTextColor(Color.parseColor("#000000"));
            tv_distance.setText(Point+"");
        }else {
            tv_distance.setTextColor(Color.parseColor("#000000"));
            tv_distance.setText(Point+"");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickView.OnClickView(data,holder.getAdapterPosition());
            }
        });


    }


    private OnClickView OnClickView;

    public void setOnClickView(OnClickView  onClickView) {
        this.OnClickView = onClickView;
    }


    public interface OnClickView {
        void OnClickView(GameRecordBean.GameResultBean.GameResultListBean data, int adapterPosition);
    }
}
