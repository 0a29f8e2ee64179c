/*
 * Binds a navigation tab strip whose tabs show a title and a subtitle. The selected flag picks the
 * styling: a selected tab gets a rounded green subtitle background, white subtitle text and a bold
 * green title. A tap marks the item selected and reports its adapter position to the callback set
 * through setOnClickView.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.home.bean.NewHomeBean;

import java.util.List;

public class HomePageNavigationAdapter extends CommonAdapter<NewHomeBean.HomeListBean> {

    public HomePageNavigationAdapter(Context context, int layoutId, List<NewHomeBean.HomeListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final NewHomeBean.HomeListBean item) {
        holder.setIsRecyclable(false);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_underline = holder.getView(R.id.tv_underline);
        tv_name.setText(item.getTitle());
        if (item.isBooSelect()) {
            tv_underline.setBackgroundResource(R.drawable.bg_butler_details_top_green_25);
            tv_underline.setTextColor(Color.parseColor("#ffffff"));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_name.setTextColor(Color.parseColor("#13AD8B"));
        } else {
            // Unselected tabs get a fully transparent subtitle background (alpha 00). The subtitle
            // is near-black at alpha 0x88, about 53% opaque, under a near-black normal-weight
            // title.
            tv_underline.setBackgroundColor(Color.parseColor("#00000000"));
            tv_underline.setTextColor(Color.parseColor("#88050505"));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_name.setTextColor(Color.parseColor("#050505"));
        }

        // The subtitle is set after the styling and on both paths, so every tab shows its subtitle
        // whether or not it is selected.
        tv_underline.setText(item.getSubTitle());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setBooSelect(true);
                // The callback is used without a null check, so a listener must be registered
                // before taps can occur.
                onClickView.OnClickView(holder.getAdapterPosition());
            }
        });
    }

    private OnClickView onClickView;

    public interface OnClickView {
        void OnClickView(int pos);
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }
}
