/*
 * Binds a list of gift beans to list rows and reuses inflated rows through a ViewHolder kept in
 * each row's tag. getView shows each bean's serial number and rounded cover image. It then picks
 * the action badge's text, background and visibility from the bean's status string. The list is
 * held by reference, so its size and contents at bind time decide what is shown.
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
import com.obnotor.golf.mine.bean.GifrAreaBean;

import java.util.List;

public class GiftElectronicsItemAdapter extends BaseAdapter {

    Context context;

    List<GifrAreaBean> list;
    int state;

    public GiftElectronicsItemAdapter(Context context, List<GifrAreaBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setState(int state){
        this.state=state;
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
            // Inflating with a null parent means the layout parameters from the row's XML root are
            // not resolved against the list. The new holder is stored as the tag so that later
            // reuses skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_list_mine, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GifrAreaBean item = (GifrAreaBean) getItem(position);
        holder.text_id.setText("编号:" + item.getSerialNumber()+"");
        // The rounding transform gets a corner radius of 6. Glide replaces any earlier request on
        // the same ImageView, so a reused row does not end up showing the previous item's cover.
        GlideApp.with(context).load(item.getCoverImgUrl()).transform(new GlideRoundTransform(6)).into(holder.image_category);
        // Status "1" and status "3" both show the badge, each with its own text and background,
        // and status "2" hides it. Any other value leaves the badge exactly as the reused row last
        // set it.
        if(item.getStatus().equals("1")){
            holder.text_hairpin.setVisibility(View.VISIBLE);
            holder.text_hairpin.setText("去发卡");
            holder.text_hairpin.setBackgroundResource(R.drawable.bg_ff2b20_25);
        }else if(item.getStatus().equals("3")){
            holder.text_hairpin.setVisibility(View.VISIBLE);
            holder.text_hairpin.setText("未使用");
            holder.text_hairpin.setBackgroundResource(R.drawable.bg_88c305_25);
        }else if(item.getStatus().equals("2")){
            holder.text_hairpin.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView text_id, text_hairpin;
        ImageView image_category;

        public ViewHolder(View view) {
            text_id = (TextView) view.findViewById(R.id.text_id);
            text_hairpin = (TextView) view.findViewById(R.id.text_hairpin);
            image_category = (ImageView) view.findViewById(R.id.image_category);

        }
    }

}
