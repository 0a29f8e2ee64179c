/*
 * Lists nine-hole course halves, each with a checked or unchecked image taken from the item's
 * privacy flag. A row tap reports the item and its position to the registered listener, then sets
 * that item's flag to true.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.FieldBean;

import java.util.List;

public class FieldScoringAdapter extends CommonAdapter<FieldBean> {


    public FieldScoringAdapter(Context context, int layoutId, List<FieldBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void  convert(final ViewHolder holder, final FieldBean data) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title, data.getHalfName()+"(九洞)");

        // The flag picks which of the two mipmap images Glide loads into iv_check.
        if(data.isBooPrivacy()){
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_ture).into((ImageView)holder.getView(R.id.iv_check));
        }else {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_falst).into((ImageView)holder.getView(R.id.iv_check));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickView.OnClickView(data,holder.getAdapterPosition());

                // The flag is set only after the listener returns, so the listener still sees the
                // value from before the tap. The image changes only when the row is bound again.
                data.setBooPrivacy(true);
            }
        });


    }

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView  onClickView) {
        this.OnClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(FieldBean data, int adapterPosition);
    }
}
