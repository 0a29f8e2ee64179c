/*
 * Shows one travel subject per row: its name, plus a nested vertical list of that subject's lines
 * drawn by TourismNewListAdapter. Tapping the row header opens the list screen filtered to the
 * subject. Each bind gives the nested list a new layout manager and a new adapter built from the
 * subject's lines.
 */
package com.obnotor.golf.tourism.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.tourism.activity.TourismNewListActivity;
import com.obnotor.golf.tourism.bean.TravelSubjectBean;

import java.util.List;

public class TourismNewZoneAdapter extends CommonAdapter<TravelSubjectBean> {

    public TourismNewZoneAdapter(List<TravelSubjectBean> datas, Context context, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
   public void convert(ViewHolder holder, final TravelSubjectBean item) {
        holder.setText(R.id.text_name, item.getSubjectName());
        holder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras: "param" is 1, "type" is the subject id as a string, and "name" is the
                // subject name followed by "路线".
                Intent intent = new Intent(mContext, TourismNewListActivity.class);
                intent.putExtra("param", 1);
                intent.putExtra("type", String.valueOf(item.getSubjectId()));
                intent.putExtra("name", item.getSubjectName()+"路线");
                mContext.startActivity(intent);
            }
        });
       RecyclerView gridView = (RecyclerView) holder.getView(R.id.rv_list);
        // A new layout manager is set on every bind, replacing whatever a reused row had before.
        gridView.setLayoutManager(new LinearLayoutManager(mContext));
        // When the subject has no lines, the nested list's adapter is cleared.
        if (!CollectionUtil.isEmpty(item.getTravelLineVo())) {
            gridView.setAdapter(new TourismNewListAdapter(item.getTravelLineVo(), mContext, R.layout.item_new_tour_cube));
        } else {
            gridView.setAdapter(null);
        }
    }
}
