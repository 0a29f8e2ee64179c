/*
 * Builds an indexed list in which each row is a CityEntityNewBean group with its name, an arrow
 * icon, and a nested list of its CityVOListBean cities that opens and closes on tap. Title rows
 * stay hidden except for the two fixed header titles. A tap on a nested city is passed to the
 * OnClickView registered through setOnClickView, so the host screen decides what choosing a city
 * does. That listener must be set before any nested city is tapped.
 */
package com.obnotor.golf.citychoice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.bean.CityEntityNewBean;
import com.obnotor.golf.common.adapter.OnItemClickListener;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityNewAdapter extends IndexableAdapter<CityEntityNewBean> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnClickView onClickView;

    public CityNewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_new_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_new_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tvTitle.setText(indexTitle);
        ((IndexVH) holder).tvTitle.setVisibility(View.GONE);
        // Visibility and colour are set on every bind because recycled title holders may still
        // carry another title's state. For example, a letter title such as "A" ends up GONE with
        // default_hot_color, while the two header titles are shown on white.
        if (indexTitle.equals("当前位置") || indexTitle.equals("热门城市")) {
            ((IndexVH) holder).tvTitle.setVisibility(View.VISIBLE);
            ((IndexVH) holder).tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else {
            ((IndexVH) holder).tvTitle.setVisibility(View.GONE);
            ((IndexVH) holder).tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.default_hot_color));

        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final CityEntityNewBean entity) {

        final ContentVH vh = (ContentVH) holder;
        // The listener toggles only this holder's nested list and swaps the arrow between
        // icon_city_top when open and icon_city_botton when closed.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vh.rv_list.getVisibility() == View.VISIBLE) {
                    vh.rv_list.setVisibility(View.GONE);
                    vh.image_icon.setBackgroundResource(R.mipmap.icon_city_botton);
                } else {
                    vh.rv_list.setVisibility(View.VISIBLE);
                    vh.image_icon.setBackgroundResource(R.mipmap.icon_city_top);
                }
            }
        });
        vh.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is built on every bind, so the inner list always matches the entity
        // bound now rather than the one this recycled holder showed before.
        CityNewViewAdapter cityNewViewAdapter = new CityNewViewAdapter(entity.getCityVOList(), mContext, R.layout.item_new_city_city);
        vh.rv_list.setAdapter(cityNewViewAdapter);
        cityNewViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position indexes the same getCityVOList() list handed to the nested adapter, so
                // the bean passed on is the one shown in the tapped row.
                onClickView.OnClickView(entity.getCityVOList().get(position));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        vh.tv.setText(entity.getName());
        // Every bind starts collapsed with the closed arrow, so an expanded state from a recycled
        // holder does not carry over to another group.
        vh.rv_list.setVisibility(View.GONE);
        vh.image_icon.setBackgroundResource(R.mipmap.icon_city_botton);
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public IndexVH(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;
        RecyclerView rv_list;
        ImageView image_icon;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            rv_list = (RecyclerView) itemView.findViewById(R.id.rv_list);
            image_icon = (ImageView) itemView.findViewById(R.id.image_icon);
        }
    }


    /**
     * Callback the host implements to receive the city picked from a nested list.
     */
    public interface OnClickView {
        void OnClickView(CityEntityNewBean.CityVOListBean cityVOListBean);
    }

}
