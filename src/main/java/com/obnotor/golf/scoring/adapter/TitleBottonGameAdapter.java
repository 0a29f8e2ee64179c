/*
 * Shows two totals for each player's GameResultBean, summed over its gameResultList. tv_total adds
 * defen and chirou and subtracts juanguo for every entry, and tv_pot adds the juanguo values
 * alone.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.GameRecordBean;

import java.util.List;

public class TitleBottonGameAdapter extends CommonAdapter<GameRecordBean.GameResultBean> {
    public TitleBottonGameAdapter(Context context, int layoutId, List<GameRecordBean.GameResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, GameRecordBean.GameResultBean reviewBean) {
        holder.setIsRecyclable(false);
        double tv_total = 0.0;
        // Example with two entries, (defen 3, chirou 1, juanguo 2) and (defen -1, chirou 0,
        // juanguo 1): total = (3+1-2) + (-1+0-1) = 0.0. Each field must parse as a double,
        // otherwise NumberFormatException is thrown during the bind.
        for (int i = 0; i < reviewBean.getGameResultList().size(); i++) {
            tv_total = tv_total + Double.valueOf(reviewBean.getGameResultList().get(i).getDefen()) + Double.valueOf(reviewBean.getGameResultList().get(i).getChirou()) - Double.valueOf(reviewBean.getGameResultList().get(i).getJuanguo());
        }
        // Concatenating a double gives Java's default rendering, for example "2.0" rather than
        // "2"; an empty list shows "0.0".
        holder.setText(R.id.tv_total, tv_total + "");

        double tv_pot = 0.0;
        for (int i = 0; i < reviewBean.getGameResultList().size(); i++) {
            // With the example above, pot = 2 + 1 = 3.0.
            tv_pot = tv_pot + Double.valueOf(reviewBean.getGameResultList().get(i).getJuanguo());
        }
        holder.setText(R.id.tv_pot, tv_pot + "");
    }
}
