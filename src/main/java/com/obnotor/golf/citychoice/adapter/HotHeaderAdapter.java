/*
 * Adds one header section to the indexed city list, holding a non-scrolling grid of hot cities
 * drawn by HotCityGridViewAdapter in style 1, which hides the pin icon. The grid's cities come
 * from setHotListData, not from the data given to the constructor, so that setter must be called
 * before the header is bound.
 */
package com.obnotor.golf.citychoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.bean.CityEntity;
import com.jalsarex.rootlibs.widget.NoScrollGridView;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class HotHeaderAdapter extends IndexableHeaderAdapter {

    private HotCityGridViewAdapter mHotCityAdapter;
    private Context mContext;
    /**
     * Returned as this header's item view type. It differs from LocationHeaderAdapter's 0, so the
     * two headers use separate view types.
     */
    private static final int mType = 0x00000001;
    private List<CityEntity> hotListData;

    public HotHeaderAdapter(Context context, String index, String indexTitle, List data) {
        super(index, indexTitle, data);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_header, parent, false);
        return new VH(view);
    }

    public void setHotListData(List<CityEntity> hotListData) {
        this.hotListData = hotListData;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {

        VH vh = (VH) holder;

        // A new grid adapter is created on each bind, so it always reflects the hotListData set
        // most recently.
        mHotCityAdapter = new HotCityGridViewAdapter(hotListData, mContext, R.layout.item_gridview_hot_city, mType);
        vh.head_home_change_city_gridview.setAdapter(mHotCityAdapter);
        // Makes the embedded grid itself non-focusable.
        vh.head_home_change_city_gridview.setFocusable(false);
    }

    @Override
    public int getItemViewType() {
        return mType;
    }

    private class VH extends RecyclerView.ViewHolder {
        NoScrollGridView head_home_change_city_gridview;

        public VH(View itemView) {
            super(itemView);
            head_home_change_city_gridview = (NoScrollGridView) itemView.findViewById(R.id.item_header_city_gridview);
        }
    }
}
