/*
 * Adds a location header section to the indexed city list as a non-scrolling grid drawn through
 * HotCityGridViewAdapter in style 0, which shows the pin icon. The constructor's data list goes to
 * the superclass and is also kept in mData, whose size sets how many cells the grid gets.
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

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class LocationHeaderAdapter extends IndexableHeaderAdapter {

    private HotCityGridViewAdapter mHotCityAdapter;
    private Context mContext;
    /**
     * Item view type 0, kept distinct from HotHeaderAdapter's 1.
     */
    private static final int mType = 0x00000000;
    private List<CityEntity> cityEntityList;
    private List mData;

    public LocationHeaderAdapter(Context context, String index, String indexTitle, List data) {
        super(index, indexTitle, data);
        mData = data;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_header, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {

        VH vh = (VH) holder;
        // The list is rebuilt on each bind, with the bound entity repeated once per element of
        // mData. For example, a one-element data list yields a single-cell grid that shows the
        // entity being bound.
        cityEntityList = new ArrayList<>();
        CityEntity city = (CityEntity) entity;
        for (int i = 0; i < mData.size(); i++) {
            cityEntityList.add(city);
        }
        mHotCityAdapter = new HotCityGridViewAdapter(cityEntityList, mContext, R.layout.item_gridview_hot_city, mType);
        vh.head_home_change_city_gridview.setAdapter(mHotCityAdapter);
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
