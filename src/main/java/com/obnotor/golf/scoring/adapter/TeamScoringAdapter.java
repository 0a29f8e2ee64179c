/*
 * Binds each TeamBean to a row with its name, portrait and a privacy icon chosen by isBooPrivacy.
 * A tap reports the row's adapter position, not the bean, to the OnClickView listener, so the
 * receiver has to index its own list to find the entry.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.TeamBean;

import java.util.List;

public class TeamScoringAdapter extends CommonAdapter<TeamBean> {

    public TeamScoringAdapter(Context context, int layoutId, List<TeamBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final TeamBean teamBean) {
        holder.setIsRecyclable(false);

        holder.setText(R.id.tv_title, teamBean.getRealname());
        // Unlike the other portrait loads in these adapters, no CircleCornerTransform is applied
        // here, so the portrait keeps its original shape.
        GlideApp.with(mContext).load(teamBean.getHeadPortraitUrl()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(((ImageView) holder.getView(R.id.iv_picture)));
        // true loads iv_privacy_ture and false loads iv_privacy_falst. Both resources go through
        // Glide, so the icon switches through the same loader as the portrait.
        if (teamBean.isBooPrivacy()) {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_ture).into(((ImageView) holder.getView(R.id.iv_check)));
        } else {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_falst).into(((ImageView) holder.getView(R.id.iv_check)));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it follows inserts and removals
                // made after binding. It can be NO_POSITION (-1) while an adapter update is
                // pending.
                OnClickView.OnClickView(holder.getAdapterPosition());
            }
        });
    }

    private OnClickView OnClickView;

    public void setOnClickView(TeamScoringAdapter.OnClickView onClickView) {
        this.OnClickView = onClickView;
    }


    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnClickView {
        void OnClickView(int integer);
    }
}
