/*
 * Shows the list of detail modules as numbered entries, each with a circle showing its 1-based
 * index and the module's name. An entry is drawn highlighted when its module reports isType() or
 * when its position matches the shared selected index. Selection and long-click callbacks update
 * that index and redraw the list. Taps on an entry go to a listener registered from outside.
 */
package com.obnotor.golf.tourism.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.tourism.bean.LineDetailModulesBean;

import java.util.List;

public class TourismDetailPopAdapter extends CommonlyAdapter<LineDetailModulesBean> implements AdapterView.OnItemSelectedListener, AdapterView.OnItemLongClickListener {
    /**
     * Static, so every instance of this adapter shares one selected index and it outlives any
     * single list; -1 means nothing is selected.
     */
    public static int select_item = -1;

    public interface OnItemClickListenner {
        void setOnItemClickListenner(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListenner is called; taps are ignored until then.
     */
    OnItemClickListenner onItemClickListenner;

    public TourismDetailPopAdapter(List<LineDetailModulesBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type.
        return position;
    }

    @Override
    public void convert(final ViewHolderHelper helper, final LineDetailModulesBean module, int position) {
        TextView circle = (TextView) helper.getView(R.id.tour_circle);
        TextView name = (TextView) helper.getView(R.id.name);
        // Highlighted style (larger text, primary colour, selected state) applies when isType() is
        // true or the row is the selected one. For example, with select_item 2 the third row shows
        // "3" in 15sp and its name in 17sp.
        if (!module.isType() && select_item != position) {
            circle.setText("" + (position + 1));
            name.setText(module.getName());
            circle.setSelected(false);
            name.setSelected(false);
            name.setTextSize(15);
            circle.setTextSize(10);
            name.setTextColor(context.getResources().getColor(R.color.light_gray));
        } else {
            circle.setSelected(true);
            circle.setText("" + (position + 1));
            name.setText(module.getName());
            circle.setTextSize(15);
            name.setTextSize(17);
            name.setSelected(true);
            name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // The listener is set on every bind so it reports the position of the row now bound, not
        // the one the view was first made for.
        helper.getView(R.id.tour_pop_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListenner != null)
                    onItemClickListenner.setOnItemClickListenner(v, position);
            }
        });
    }

    /**
     * Replaces the adapter's list reference and redraws every row.
     */
    public void updataTourData(List<LineDetailModulesBean> datas) {
        this.mDates = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the chosen index in the shared static field, then redraws so convert restyles
        // each row.
        select_item = position;
        notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        select_item = position;

        notifyDataSetChanged();

        // Returning false leaves the long press unconsumed, so other handlers still receive it.
        return false;
    }

    public void setOnItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }
}
