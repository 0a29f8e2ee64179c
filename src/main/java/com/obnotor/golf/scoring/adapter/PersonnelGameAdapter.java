/*
 * Binds each hole of an IntentBean to a row that shows only its hole name in tv_title, turning
 * recycling off for every holder.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.IntentBean;

import java.util.List;

public class PersonnelGameAdapter extends CommonAdapter<IntentBean.HoleListBean> {

    public PersonnelGameAdapter(Context context, int layoutId, List<IntentBean.HoleListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final IntentBean.HoleListBean item) {
        holder.setIsRecyclable(false);
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getHoleName());
    }
}
