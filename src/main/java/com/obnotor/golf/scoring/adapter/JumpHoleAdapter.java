/*
 * Shows each AddListBean.HoleListBean as a row titled with its hole name. Tapping a row passes
 * that hole and its current position to the OnClickView listener, which must be set beforehand.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.AddListBean;

import java.util.List;

public class JumpHoleAdapter extends CommonAdapter<AddListBean.HoleListBean> {
    private OnClickView OnClickView;

    public JumpHoleAdapter(Context context, int layoutId, List<AddListBean.HoleListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final AddListBean.HoleListBean data) {
        holder.setIsRecyclable(false);//防止滑动出现数据错乱
        holder.setText(R.id.tv_title, data.getHoleName());

        // Every row except the first gets bg_jump_text as its background, so only the first row
        // keeps the layout's background; because that row never sets one, its holder must not be
        // reused for another row.
        if (holder.getAdapterPosition()!=0)
            ((TextView)holder.getView(R.id.tv_title)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_jump_text));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it matches the row's current place in the
                // list.
                OnClickView.OnClickView(data,holder.getAdapterPosition());
            }
        });
    }

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public interface OnClickView {
        void OnClickView(AddListBean.HoleListBean holeBean, int i);
    }
}
