/*
 * List adapter for work orders. Each row shows "订单号: " followed by the order number, plus a
 * description that TabUtils.getWorkIntroduce derives from a single state held by the adapter.
 * Because that state belongs to the adapter rather than to each order, every row shows the same
 * description. setState should be called before the list is bound.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.bean.WorkOrder;

import java.util.List;

/**
 * 工作台订单列表：每行显示订单号和所在tab（订单状态）的说明
 */
public class WorkItemAdapter extends BaseAdapter {

    private Context context;
    private List<WorkOrder> datas;
    /**
     * The order state of the tab this list belongs to.
     */
    private int state;

    public WorkItemAdapter(Context context, List<WorkOrder> datas) {
        this.context = context;
        // The list is kept by reference and may be null; getCount then reports 0, so getView is
        // never asked for a row.
        this.datas = datas;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_order, parent, false);
        }
        TextView orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
        TextView introduce = (TextView) convertView.findViewById(R.id.tv_introduce);
        WorkOrder order = datas.get(position);
        orderNo.setText("订单号: " + order.getOrderNo());
        String text = TabUtils.getWorkIntroduce(state);
        // A null description is shown as empty text, which also clears any text left in a recycled
        // row.
        introduce.setText(text == null ? "" : text);
        return convertView;
    }
}
