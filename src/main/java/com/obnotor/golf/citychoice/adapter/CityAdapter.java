/*
 * Supplies the indexed city list with two row kinds: group title rows built from item_index_city,
 * and city rows built from item_city that show each CityEntity's name. Title rows for the two
 * fixed header titles get a white background, and every other title gets default_hot_color, so the
 * header sections look different from the letter groups.
 */
package com.obnotor.golf.citychoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.bean.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityEntity> {

    private Context mContext;
    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tvTitle.setText(indexTitle);
        // The background is set in both branches because title holders are recycled. Setting it in
        // only one case would leave the colour of a previously bound title on the reused view.
        if (indexTitle.equals("当前位置") || indexTitle.equals("热门城市")) {
            ((IndexVH) holder).tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else {
            ((IndexVH) holder).tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.default_hot_color));

        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ((ContentVH) holder).tv.setText(entity.getName());
    }

    /**
     * Caches the title TextView once per holder, so binding does not search the layout each time.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public IndexVH(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
