/*
 * Shows one travel subject per row: a header with its name and image, and a grid of its lines
 * drawn by TourismListAdapter. Tapping the header's right text opens the list screen for that
 * subject. The grid gets a fresh adapter on every bind, or none when the subject has no lines.
 */
package com.obnotor.golf.tourism.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.tourism.activity.TourismListActivity;
import com.obnotor.golf.tourism.bean.TravelSubjectBean;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

public class TourismZoneAdapter extends CommonlyAdapter<TravelSubjectBean> {

    public TourismZoneAdapter(List<TravelSubjectBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
   public void convert(final ViewHolderHelper helper, final TravelSubjectBean item, int position) {
        CommonItem commonItem = (CommonItem) helper.getView(R.id.coitem_title);
        // The header's title, left image and right text are reached through the CommonItem's
        // public fields.
        commonItem.titleTv.setText(item.getSubjectName());
        GlideApp.with(context).load(item.getImgUrl()).into(commonItem.leftImg);
        commonItem.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras: "param" is 1, "type" is the subject id as a string, and "name" is the
                // subject name followed by "路线".
                Intent intent = new Intent(context, TourismListActivity.class);
                intent.putExtra("param", 1);
                intent.putExtra("type", String.valueOf(item.getSubjectId()));
                intent.putExtra("name", item.getSubjectName()+"路线");
                context.startActivity(intent);
            }
        });
        NoScrollGridView gridView = (NoScrollGridView) helper.getView(R.id.gv_tour);
        // When the subject has no lines, the grid's adapter is cleared so a reused row shows no
        // lines.
        if (!CollectionUtil.isEmpty(item.getTravelLineVo())) {
            // A new TourismListAdapter is built on every bind, from this subject's line list.
            gridView.setAdapter(new TourismListAdapter(item.getTravelLineVo(), context, R.layout.item_tour_cube));
        } else {
            gridView.setAdapter(null);
        }
    }
}
