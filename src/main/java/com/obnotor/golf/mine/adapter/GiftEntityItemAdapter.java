/*
 * Fills purchased-gift order rows, one per order-title bean, from a reused row layout whose views
 * are cached in a ViewHolder tag. Each bind reads the bean's nested order item list. It writes the
 * first item's picture and text fields with fixed label prefixes, or resets every view when there
 * is no item. Because rows are reused, both branches write all five views, so nothing from an
 * earlier order stays visible.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;

import java.util.List;

public class GiftEntityItemAdapter extends BaseAdapter {

    Context context;

    List<OrderShopCenterTitle> list;
    int state;

    public GiftEntityItemAdapter(Context context, List<OrderShopCenterTitle> list) {
        this.context = context;
        this.list = list;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent. Its holder is stored as the tag that the else
            // branch reads back when the row is reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_list_purchased, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderShopCenterTitle item = (OrderShopCenterTitle) getItem(position);

        // Only the first entry of the order's item list fills the row: image, goods name, order
        // number, creation time and quantity. When that list is null or empty, these views are
        // cleared on this pass.
        if(item.getOrderItemVoList()!=null && item.getOrderItemVoList().size()>=1){
            GlideApp.with(context).load(item.getOrderItemVoList().get(0).getGiftCardTemplateMainImage()).transform(new GlideRoundTransform(6)).into(holder.image_exhibition);
            holder.text_title.setText(item.getOrderItemVoList().get(0).getGoodsName());
            holder.text_number.setText("订单编号:" + item.getOrderItemVoList().get(0).getOrderNo());
            holder.text_time.setText("下单时间:" + item.getOrderItemVoList().get(0).getCreateTime());
            holder.text_num.setText("数量:" + item.getOrderItemVoList().get(0).getNum());
        } else {
            // Clearing the Glide request stops a load still running for the row's previous order
            // from landing on this row after it has been emptied. Setting a null drawable then
            // blanks whatever was already drawn.
            GlideApp.with(context).clear(holder.image_exhibition);
            holder.image_exhibition.setImageDrawable(null);
            holder.text_title.setText("");
            holder.text_number.setText("");
            holder.text_time.setText("");
            holder.text_num.setText("");
        }


        return convertView;
    }

    class ViewHolder {
        /**
         * These views are looked up once per inflated row. The ids must exist in the
         * purchased-list layout, or findViewById returns null and the setters in getView fail.
         */
        TextView text_title, text_number, text_time, text_num;
        ImageView image_exhibition;

        public ViewHolder(View view) {
            text_title = (TextView) view.findViewById(R.id.text_title);
            text_number = (TextView) view.findViewById(R.id.text_number);
            text_time = (TextView) view.findViewById(R.id.text_time);
            text_num = (TextView) view.findViewById(R.id.text_num);
            image_exhibition = (ImageView) view.findViewById(R.id.image_exhibition);

        }
    }

}
