/*
 * Shows the players for rule setup, each with a name, a round portrait and a check mark that is
 * visible only when listBoo is true. Tapping a row hands the player and its current position to
 * the OnClickView callback set by the host, which decides what to change.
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

//规则设置
public class RuleInstallAdapter extends CommonAdapter<TwoBean.GamePlayerListBean> {

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public RuleInstallAdapter(Context context, int layoutId, List<TwoBean.GamePlayerListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final TwoBean.GamePlayerListBean data) {
        holder.setIsRecyclable(false);//防错乱
        holder.setText(R.id.tv_one_name, data.getName());
        GlideApp.with(mContext).load(data.getUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into((ImageView) holder.getView(R.id.iv_one_photo));
        // Both branches set visibility, so a row that is bound again always matches its listBoo
        // value.
        if (data.isListBoo()) {
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
        }
        // Tapping a row does not change listBoo here; the check mark only changes when the host
        // updates the data and the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is called without a null check, so setOnClickView must run before
                // any row can be tapped.
                OnClickView.OnClickView(data, holder.getAdapterPosition());
            }
        });
    }

    public interface OnClickView {
        void OnClickView(TwoBean.GamePlayerListBean data, int position);
    }
}
