/*
 * Binds each category to a row whose text_name shows its name, styled from the item's select flag:
 * white text on the selected background, or black text on the white one. Tapping a row sets that
 * item's flag to true and passes the item to the listener given to setOnClickView. The tap changes
 * no other item and does not redraw the row, so the new style appears only after the list is bound
 * again.
 */
package com.obnotor.golf.housekeep.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.housekeep.bean.CategoryListBean;

import java.util.List;

public class CategoryListTypeAdapter extends CommonAdapter<CategoryListBean> {
    private OnClickView onClickView;
    public CategoryListTypeAdapter(Context context, int layoutId, List<CategoryListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CategoryListBean item) {
        TextView text_name = (TextView) holder.itemView.findViewById(R.id.text_name);
        text_name.setText(item.getName());
        if (item.isSelect()) {
            text_name.setBackgroundResource(R.drawable.bg_item_category_list_selected);
            text_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            text_name.setBackgroundResource(R.drawable.bg_item_category_list_white);
            text_name.setTextColor(Color.parseColor("#000000"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(true);
                // setOnClickView must be called before the first tap, because onClickView is used
                // here with no null check.
                onClickView.OnClickView(item);
            }
        });
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(CategoryListBean item);
    }
}
