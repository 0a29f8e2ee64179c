/*
 * Lists courts to choose one for scoring; each row shows the site name, the distance string and a
 * picture loaded with Glide. A row tap does nothing locally and only passes the CourtBean to the
 * OnClickView callback set by the host.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.CourtBean;

import java.util.List;

/**
 * 选择球场（记分）
 *
 */
public class CourtScoringAdapter extends CommonAdapter<CourtBean> {

    public CourtScoringAdapter(Context context, int layoutId, List<CourtBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, final CourtBean data) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title,data.getSiteName());
        holder.setText(R.id.tv_km,data.getDistance());
        // No transform is applied here, unlike the portrait adapters; placeholder and error both
        // use bg_banner_default.
        GlideApp
                .with(mContext)
                .load(data.getPicUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(((ImageView) holder.getView(R.id.iv_exhibition)));
        // The listener covers the whole row view, so any tap inside it reports this row's
        // CourtBean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickView.OnClickView(data);
            }
        });
    }
    public interface OnClickView{
        void OnClickView(CourtBean data);
    }
    /**
     * Holds a single callback, and setting a new one replaces the old.
     */
    private OnClickView OnClickView;
    public void setOnClickView(OnClickView OnClickView){
        this.OnClickView =OnClickView;
    }

}
