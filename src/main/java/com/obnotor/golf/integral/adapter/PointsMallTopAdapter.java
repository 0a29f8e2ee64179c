/*
 * Shows goods categories as text tabs, colouring each one from its bean's isSelect flag, and
 * passes the tapped tab's adapter position and catId to the registered OnClickMyTextView. The
 * adapter never changes isSelect itself, so moving the highlight needs the listener to update the
 * beans and refresh the list.
 */
package com.obnotor.golf.integral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.integral.bean.GoodsCatListBean;

import java.util.List;

public class PointsMallTopAdapter extends CommonAdapter<GoodsCatListBean> {

    public PointsMallTopAdapter(Context context, int layoutId, List<GoodsCatListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Must be set through setOnClickMyTextView before any tab is tapped, because the click handler
     * calls it without a null check.
     */
    private OnClickMyTextView onClickMyTextView;

    @Override
    public void convert(final ViewHolder holder, final GoodsCatListBean data) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_name, data.getName());
        final TextView myTextView = holder.getView(R.id.tv_name);
        // Selected tabs get white text on the green background, and all others get dark grey text
        // on white.
        if (data.isSelect()) {
            myTextView.setTextColor(Color.parseColor("#ffffff"));
            myTextView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_green));
        } else {
            myTextView.setTextColor(Color.parseColor("#333333"));
            myTextView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_white));
        }
        myTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it can be -1 (NO_POSITION) if the item
                // was removed and the layout has not yet caught up.
                onClickMyTextView.myTextViewClick(holder.getAdapterPosition(), data.getCatId());

            }
        });

    }

    public void setOnClickMyTextView(OnClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }

    public interface OnClickMyTextView {
        void myTextViewClick(int postion, String catId);
    }
}
