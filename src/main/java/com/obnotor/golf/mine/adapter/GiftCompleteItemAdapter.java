/*
 * Lists OrderShopCenterTitle gift orders in a ListView using the item_gift_list_complete layout.
 * Each row shows the first ordered item's image and name, plus the courier name, shipping number
 * and ship time. getView reuses a row's ViewHolder through the view tag, so inflation and
 * findViewById run only when the ListView passes no recycled row. The constructor's list is read
 * directly by getCount and getItem.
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

public class GiftCompleteItemAdapter extends BaseAdapter {

    Context context;
    List<OrderShopCenterTitle> list;
    int state;

    public void setState(int state) {
        this.state = state;
    }

    public GiftCompleteItemAdapter(Context context, List<OrderShopCenterTitle> data) {
        this.context = context;
        this.list = data;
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
        // The row position doubles as its id, so an id follows the index rather than the order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Because the parent is null, the parent does not apply layout params from the row
            // root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_list_complete, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderShopCenterTitle bean = (OrderShopCenterTitle) getItem(position);

        // Only the first order item is shown. With a null or empty item list the image and title
        // are cleared.
        if (bean.getOrderItemVoList() != null && bean.getOrderItemVoList().size() >= 1) {
            GlideApp.with(context).load(bean.getOrderItemVoList().get(0).getGiftCardTemplateMainImage()).transform(new GlideRoundTransform(6)).into(holder.image_exhibition);
            holder.text_title.setText(bean.getOrderItemVoList().get(0).getGoodsName());
        } else {
            // Clearing the Glide request stops a load still in flight for an earlier order from
            // landing in this recycled row.
            GlideApp.with(context).clear(holder.image_exhibition);
            holder.image_exhibition.setImageDrawable(null);
            holder.text_title.setText("");
        }
        // The three detail lines are set on every call, recycled or not, so nothing from a
        // previous order stays visible.
        holder.text_number.setText("快递公司:"+bean.getLogiName());
        holder.text_time.setText("快递单号:"+bean.getShipNo());
        holder.text_num.setText("发货时间:"+bean.getSaleCmplTime());




        return convertView;
    }

    class ViewHolder {

        TextView text_title;
        TextView text_number;
        TextView text_time;
        TextView text_num;
        ImageView image_exhibition;

        public ViewHolder(View view) {
            text_title = view.findViewById(R.id.text_title);
            text_number = view.findViewById(R.id.text_number);
            text_time = view.findViewById(R.id.text_time);
            text_num = view.findViewById(R.id.text_num);
            image_exhibition = view.findViewById(R.id.image_exhibition);
        }
    }

}
