/*
 * Lists OrderShopCenterTitle gift orders in a ListView. Each row shows the first ordered item's
 * image and name, the recipient name, phone and address, and two actions. The logistics action
 * opens RegisterTipActivity with the order id and type 16. The collect action hands the order to
 * the OnClickView callback set through setOnClickView. Rows are recycled through a ViewHolder
 * stored in the view tag, and getCount and getItem read the constructor's list directly.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.mine.activity.RegisterTipActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;

import java.util.List;

public class GiftDeliveryItemAdapter extends BaseAdapter {

    Context context;
    List<OrderShopCenterTitle> list;
    int state;

    public void setState(int state) {
        this.state = state;
    }

    public GiftDeliveryItemAdapter(Context context, List<OrderShopCenterTitle> data) {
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
        // Position is returned as the id, so ids follow the row index rather than the order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflation and the ViewHolder's findViewById lookups run only for new rows; recycled
            // rows get their holder back from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_list_delivery, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderShopCenterTitle bean = (OrderShopCenterTitle) getItem(position);

        // Only the first order item is displayed, and its element must be an OrderShopCenterBean.
        // A null or empty list clears the image and title.
        if (bean.getOrderItemVoList() != null && bean.getOrderItemVoList().size() >= 1) {
            GlideApp.with(context).load(bean.getOrderItemVoList().get(0).getGiftCardTemplateMainImage()).transform(new GlideRoundTransform(6)).into(holder.image_exhibition);
            holder.text_title.setText(bean.getOrderItemVoList().get(0).getGoodsName());
        } else {
            // Cancels any load for a previous order still bound to this recycled ImageView before
            // blanking it.
            GlideApp.with(context).clear(holder.image_exhibition);
            holder.image_exhibition.setImageDrawable(null);
            holder.text_title.setText("");
        }
        holder.text_number.setText("收件人:"+bean.getName());
        holder.text_time.setText("联系电话:"+bean.getTel());
        holder.text_num.setText(bean.getAddress());

        // Both listeners are replaced on every getView call, so a recycled row acts on the order
        // now bound to it and not on the one it showed before.
        holder.text_logistics.setOnClickListener((View v) -> {
            // The order id goes in as a String extra and type goes in as an int extra, so the
            // receiving screen has to read each with the matching getter.
            context.startActivity(new Intent(context, RegisterTipActivity.class).putExtra("id", "" + bean.getShopOrderId()).putExtra("type", 16));
        });
        holder.text_collect.setOnClickListener((View v) -> {
            // A tap on collect before setOnClickView has been called fails here, because the
            // callback is used without a null check.
            onClickView.OnClickView(bean);

        });
        return convertView;
    }

    class ViewHolder {

        TextView text_title;
        TextView text_number;
        TextView text_time;
        TextView text_num;
        TextView text_logistics;
        TextView text_collect;
        ImageView image_exhibition;

        public ViewHolder(View view) {
            text_title = view.findViewById(R.id.text_title);
            text_number = view.findViewById(R.id.text_number);
            text_time = view.findViewById(R.id.text_time);
            text_num = view.findViewById(R.id.text_num);
            text_logistics = view.findViewById(R.id.text_logistics);
            text_collect = view.findViewById(R.id.text_collect);
            image_exhibition = view.findViewById(R.id.image_exhibition);
        }
    }

    public interface OnClickView {
        void OnClickView(OrderShopCenterTitle position);
    }

    private OnClickView onClickView;

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

}
