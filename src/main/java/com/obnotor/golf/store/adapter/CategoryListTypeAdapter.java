/*
 * Binds each category bean to a row whose text view shows the name, with a selected or unselected
 * background and text color chosen by the bean's select flag. A row click sets that bean's flag to
 * true and passes the bean to the listener registered through setOnClickView.
 */
package com.obnotor.golf.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.store.bean.CategoryListBean;

import java.util.List;

public class CategoryListTypeAdapter extends CommonAdapter<CategoryListBean> {
    private OnClickView onClickView;

    public CategoryListTypeAdapter(Context context, int layoutId,  List<CategoryListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(ViewHolder holder, final CategoryListBean item) {
        TextView textView;
        textView = holder.itemView.findViewById(R.id.text_name);
        textView.setText(item.getName());
        // Both branches set both the background and the text color, so a recycled row never keeps
        // the look of the item it showed before.
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.bg_item_category_list_selected);
            textView.setTextColor(Color.parseColor("#ffffff"));

        } else {
            textView.setBackgroundResource(R.drawable.bg_item_category_list_white);
            textView.setTextColor(Color.parseColor("#000000"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this bean's flag is changed and the row is not redrawn here, so clearing
                // other beans and refreshing the list are left to the listener.
                item.setSelect(true);
                onClickView.OnClickView(item);
            }
        });
    }



    public interface OnClickView {
        void OnClickView(CategoryListBean categoryListBean);

    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

  
}
