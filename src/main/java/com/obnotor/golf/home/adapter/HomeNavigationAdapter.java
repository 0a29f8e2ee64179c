/*
 * Binds the home screen's navigation tab strip. Each tab shows its title, and the item's selected
 * flag picks between a bold green style with a visible underline and a plain black style with the
 * underline gone. A tap marks that item selected and passes its adapter position to the callback
 * set through setOnClickView.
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

public class HomeNavigationAdapter extends CommonAdapter<NewHomeBean.HomeListBean> {

    public HomeNavigationAdapter(Context context, int layoutId, List<NewHomeBean.HomeListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final NewHomeBean.HomeListBean item) {
        holder.setIsRecyclable(false);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_underline = holder.getView(R.id.tv_underline);
        tv_name.setText(item.getTitle());
        // The selected look uses green #50b396 for the title and underline; the unselected look
        // uses black and hides the underline.
        if (item.isBooSelect()) {
            tv_underline.setBackgroundColor(Color.parseColor("#50b396"));
            tv_underline.setTextColor(Color.parseColor("#50b396"));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_underline.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#50b396"));
        } else {
            tv_underline.setBackgroundColor(Color.parseColor("#000000"));
            tv_underline.setTextColor(Color.parseColor("#000000"));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_underline.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#000000"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped item's flag is set here; the flags of other items are left as
                // they are.
                item.setBooSelect(true);
                // onClickView is called without a null check, so setOnClickView must be called
                // before any tab can be tapped.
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
