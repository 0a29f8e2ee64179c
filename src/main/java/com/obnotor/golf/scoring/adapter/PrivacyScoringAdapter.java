/*
 * Shows privacy options as rows with a title and a checked or unchecked image chosen from
 * booPrivacy. Tapping a row passes the option and its current position to the OnClickView callback
 * set by the host, then marks that option's booPrivacy as true.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.PrivacyBean;

import java.util.List;

/**
 * 隐私设置
 */
public class PrivacyScoringAdapter extends CommonAdapter<PrivacyBean> {

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public PrivacyScoringAdapter(Context context, int layoutId, List<PrivacyBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final PrivacyBean data) {
        holder.setIsRecyclable(false);//防错乱
        holder.setText(R.id.tv_title, data.getName());
        // The image is chosen anew on every bind, so it follows booPrivacy only after the row is
        // bound again.
        if (data.isBooPrivacy()) {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_ture)
                    .into((ImageView) holder.getView(R.id.iv_check));
        } else {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_falst)
                    .into((ImageView) holder.getView(R.id.iv_check));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before booPrivacy is set, so it sees the value the row was
                // drawn with; this listener only ever sets the flag to true.
                OnClickView.OnClickView(data, holder.getAdapterPosition());
                data.setBooPrivacy(true);
            }
        });
    }

    public interface OnClickView {
        void OnClickView(PrivacyBean data, int position);
    }
}
