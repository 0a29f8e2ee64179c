/*
 * Binds each CityVOListBean of one group into the given row layout by writing its name into
 * tv_name. CityNewAdapter creates one of these for every group row it binds.
 */
package com.obnotor.golf.citychoice.adapter;

import android.content.Context;

import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.bean.CityEntityNewBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class CityNewViewAdapter extends CommonAdapter<CityEntityNewBean.CityVOListBean> {

    private int mType;

    public CityNewViewAdapter(List<CityEntityNewBean.CityVOListBean> datas, Context context, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CityEntityNewBean.CityVOListBean entity) {
        holder.setText(R.id.tv_name,entity.getName());
    }

}
