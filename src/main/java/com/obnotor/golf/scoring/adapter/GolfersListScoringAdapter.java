/*
 * Lists golfers by real name, each with a checked or unchecked image chosen from its privacy flag.
 * A row tap passes the golfer and its current adapter position to the OnClickView set through
 * setOnClickView. Unlike the course-half list, a tap here leaves the flag unchanged, so any change
 * of selection must come from the listener.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.util.List;

public class GolfersListScoringAdapter extends CommonAdapter<PersonnelBean> {
    public GolfersListScoringAdapter(Context context, int layoutId, List<PersonnelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void  convert(final ViewHolder holder, final PersonnelBean data) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title, data.getRealname());

        // Glide loads one of the two mipmap images into iv_check, depending on isBooPrivacy().
        if(data.isBooPrivacy()){
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_ture).into((ImageView)holder.getView(R.id.iv_check));
        }else {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_falst).into((ImageView)holder.getView(R.id.iv_check));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickView.OnClickView(data,holder.getAdapterPosition());
            }
        });


    }

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView  onClickView) {
        this.OnClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(PersonnelBean data, int adapterPosition);
    }
}
