/*
 * Renders category beans with a label color and an indicator view's background that follow the
 * select flag. A click marks the bean selected and passes it to the listener from setOnClickView.
 * Unselecting other beans and redrawing are left to that listener.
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

public class StoreTypeAdapter extends CommonAdapter<CategoryListBean> {
    private OnClickView onClickView;

    /**
     * The list comes first here, but the parent receives context, layout id, then list.
     */
    public StoreTypeAdapter(List<CategoryListBean> data, Context context, int resid) {
        super(context, resid, data);
    }

    @Override
    public void convert(ViewHolder holder, final CategoryListBean item) {
        holder.setText(R.id.tv_item_hotcity, item.getName());
        TextView textView = holder.getView(R.id.tv_item_hotcity);
        View view = holder.getView(R.id.view);
        if (item.isSelect()) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            view.setBackgroundColor(Color.parseColor("#51B8B3"));
        } else {
            textView.setTextColor(Color.parseColor("#4F4F4F"));
            // In this ARGB value the alpha byte is 00, so the indicator becomes fully transparent
            // instead of white.
            view.setBackgroundColor(Color.parseColor("#00ffffff"));
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
