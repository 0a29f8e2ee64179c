/*
 * Shows each ManagerSourceBean as a row with its account name and a switch whose checked state
 * comes from isBoo(). A tap on either the switch or the whole row passes the row's holder to the
 * registered OnClickMyTextView, which decides what changes. The listener must be set before the
 * list can be tapped, because both handlers call it directly.
 */
package com.obnotor.golf.booking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.ManagerSourceBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class ManagerSourceAdapter extends CommonAdapter<ManagerSourceBean> {
    private OnClickMyTextView onClickMyTextView;
    public ManagerSourceAdapter(Context context, int layoutId, List<ManagerSourceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final ManagerSourceBean managerSourceBean) {
        ((Switch)holder.getView(R.id.switch_item_next)).setChecked(managerSourceBean.isBoo());
        ((TextView)holder.getView(R.id.tv_source_name)).setText(managerSourceBean.getAccountName());
        // The Switch flips its own checked state when clicked. The data only changes if the
        // callback updates the bean and rebinds.
        holder.getView(R.id.switch_item_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickMyTextView.myTextViewClick(holder);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickMyTextView.myTextViewClick(holder);
            }
        });
    }
    /**
     * Must be called before rows are tapped, since both click handlers call this listener.
     */
    public void setOnClickMyTextView(ManagerSourceAdapter.OnClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }

    public interface OnClickMyTextView {
        void myTextViewClick(ViewHolder ViewHolder);
    }
}
