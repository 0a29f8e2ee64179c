/*
 * Binds each PlatformBean to a single label whose text, background color and text color all come
 * from the bean. Tapping the item hands that bean to the OnClickView listener set through
 * setOnClickView.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.PlatformBean;

import java.util.List;

public class TStationScoringAdapter extends CommonAdapter<PlatformBean> {
    public TStationScoringAdapter(Context context, int layoutId, List<PlatformBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(ViewHolder holder, final PlatformBean listBean) {
        holder.setIsRecyclable(false);
        TextView my_textview = (TextView) holder.getView(R.id.my_textview);
        my_textview.setText(listBean.getName());
        // imgRgb and fontRgb go through Color.parseColor, which accepts strings such as "#RRGGBB"
        // or "#AARRGGBB" and throws IllegalArgumentException on anything else.
        my_textview.setBackgroundColor(Color.parseColor(listBean.getImgRgb()));
        my_textview.setTextColor(Color.parseColor(listBean.getFontRgb()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured at bind time is passed on, not a position. The listener must
                // be set before the first tap, because it is called without a check.
                OnClickView.OnClickView(listBean);
            }
        });
    }

    /**
     * Because the field shares the interface's name, the call in onClick resolves to this field.
     */
    private OnClickView OnClickView;

    public void setOnClickView(TStationScoringAdapter.OnClickView onClickView) {
        this.OnClickView = onClickView;
    }


    /**
     * Receives the tapped PlatformBean.
     */
    public interface OnClickView {
        void OnClickView(PlatformBean integer);
    }
}
