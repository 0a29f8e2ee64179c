/*
 * Draws the horizontal strip of chosen golfers for IntentManualActivity. An entry with a null
 * identity becomes the add tile, and tapping it fires the OnClickView callback. Other entries show
 * an avatar and a name, plus a delete button everywhere except position 0, which holds the current
 * user.
 */
package com.obnotor.golf.datastatistics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.util.List;

public class DataScoringAdapter extends CommonAdapter<PersonnelBean> {

    private DataScoringAdapter.OnClickView OnClickView;

    public DataScoringAdapter(Context context, int layoutId, List<PersonnelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, PersonnelBean data) {
        holder.setIsRecyclable(false);
        // A null identity marks the blank placeholder entry; it shows a fixed add icon instead of
        // an avatar.
        if (data.getIdentity() == null) {
            holder.setText(R.id.tv_title, data.getRealname());
            GlideApp.with(mContext).load(R.mipmap.image_data_tinjia).into((ImageView) holder.getView(R.id.iv_head_portrait));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnClickView.OnClickView();
                }
            });

            // The add tile can never be removed, so its delete button stays hidden.
            holder.setVisible(R.id.iv_delete, false);
        } else {
            holder.setText(R.id.tv_title, data.getRealname());
            GlideApp.with(mContext).load(data.getUrl()).transform(new CircleCornerTransform(50)).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into((ImageView) holder.getView(R.id.iv_head_portrait));

            // Position 0 is the logged-in user and shows no delete button.
            if (holder.getAdapterPosition() == 0) {
                holder.setVisible(R.id.iv_delete, false);
            } else {
                holder.setVisible(R.id.iv_delete, true);
            }
            holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again when clicked because earlier removals shift
                    // positions; position 0 only shows a "cannot delete self" toast.
                    if (holder.getAdapterPosition() == 0) {
                        Toast.makeText(mContext, "本人无法删除", Toast.LENGTH_SHORT).show();
                    } else {
                        remove(holder.getAdapterPosition());
                        // A full refresh rebinds every row, so delete visibility is worked out
                        // again for the shifted positions.
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    public void setOnClickView(DataScoringAdapter.OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public interface OnClickView {
        void OnClickView();
    }

}
