/*
 * Binds each hole to a column showing its name and par. At the 9th and 18th positions it also
 * shows an OUT or IN box with the par total of the front or back nine. The constructor keeps the
 * full list in data so that those totals can read holes other than the one being bound.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.IntentBean;

import java.util.List;

public class TitleScoringAdapter extends CommonAdapter<IntentBean.HoleListBean> {
    /**
     * Holds the same list reference passed to super, so the totals read the adapter's own entries.
     */
    List<IntentBean.HoleListBean> data;
    public TitleScoringAdapter(Context context, int layoutId, List<IntentBean.HoleListBean> datas) {
        super(context, layoutId, datas);
        this.data = datas;
    }

    @Override
    public void convert(ViewHolder holder, IntentBean.HoleListBean reviewBean) {
        holder.setIsRecyclable(false);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_stem_number = (TextView) holder.getView(R.id.tv_stem_number);

        tv_title.setText(reviewBean.getHoleName());
        tv_stem_number.setText(reviewBean.getHolePar());

        // after the 9th hole show the front-nine par total, after the 18th the back-nine total
        if (holder.getAdapterPosition() == 8) {
            holder.getView(R.id.ll_out_in).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_out_in, "OUT");
            // Reaching position 8 means the list has at least 9 entries, so indices 0 to 8 exist.
            // Example: pars 4,4,3,5,4,4,3,5,4 give 36. Each holePar must parse as an int, or
            // Integer.valueOf throws.
            int number = 0;
            for (int i = 0; i < 9; i++) {
                number = number + Integer.valueOf(data.get(i).getHolePar());
            }
            holder.setText(R.id.tv_number, number + "");
        } else if (holder.getAdapterPosition() == 17) {
            holder.getView(R.id.ll_out_in).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_out_in, "IN");
            // IN sums the holes at indices 9 through 17; entries past the 18th are not
            // counted.
            int number = 0;
            // Position 17 being bound means at least 18 entries exist, so index 17 is in range.
            for (int i = 9; i < 18; i++) {
                number = number + Integer.valueOf(data.get(i).getHolePar());
            }
            holder.setText(R.id.tv_number, number + "");
        }else {
            // Every other position hides the box explicitly, so a column never shows a total
            // except at positions 8 and 17.
            holder.getView(R.id.ll_out_in).setVisibility(View.GONE);
        }
    }
}
