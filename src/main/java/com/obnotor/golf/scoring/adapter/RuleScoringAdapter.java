/*
 * Shows the players in the scoring rules as rows with a name, a round portrait and a checked or
 * unchecked image chosen from boo. Tapping a row passes the player and its current position to the
 * OnClickView callback set by the host; the adapter itself changes no data.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.TwoBean;

import java.util.List;

/**
 * 记分规则
 */
public class RuleScoringAdapter extends CommonAdapter<TwoBean.GamePlayerListBean> {

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public RuleScoringAdapter(Context context, int layoutId, List<TwoBean.GamePlayerListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final TwoBean.GamePlayerListBean data) {
        holder.setIsRecyclable(false);//防错乱
        holder.setText(R.id.tv_title, data.getName());
        // boo picks the check image on every bind, so the image shows the flag as it was when the
        // row was last bound.
        if (data.isBoo()) {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_ture)
                    .into((ImageView) holder.getView(R.id.iv_check));
        } else {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_falst)
                    .into((ImageView) holder.getView(R.id.iv_check));
        }
        // The portrait is cropped with CircleCornerTransform(50), and the same default image is
        // used as placeholder and on error.
        GlideApp.with(mContext).load(data.getUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into((ImageView) holder.getView(R.id.iv_one_photo));
        // holder.getAdapterPosition is read at tap time, so the position handed over is the row's
        // current one; the callback is called without a null check, so setOnClickView must run
        // first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickView.OnClickView(data, holder.getAdapterPosition());
            }
        });
    }

    public interface OnClickView {
        void OnClickView(TwoBean.GamePlayerListBean data, int position);
    }
}
