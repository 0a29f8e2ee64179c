/*
 * Shows the play setup list, one row per player pairing: the names and round portraits of the
 * first two players in gamePlayerList, a check image and a tv_collocation button. Tapping the
 * check image flips the row's boo flag and redraws the list; tapping tv_collocation hands the
 * pairing and its position to the OnClickView callback set by the host.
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

//玩法设置
public class PlayInstallAdapter extends CommonAdapter<TwoBean> {

    /**
     * Receives tv_collocation taps; it is called without a null check, so setOnClickView must run
     * before such a tap.
     */
    private OnClickView OnClickView;

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public PlayInstallAdapter(Context context, int layoutId, List<TwoBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final TwoBean data) {
        holder.setIsRecyclable(false);//防错乱
        // gamePlayerList must have at least two entries; get(0) and get(1) throw
        // IndexOutOfBoundsException on a shorter list, and entries after the second are not shown.
        holder.setText(R.id.tv_one_name, data.getGamePlayerList().get(0).getName());
        GlideApp.with(mContext).load(data.getGamePlayerList().get(0).getUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into((ImageView) holder.getView(R.id.iv_one_photo));
        holder.setText(R.id.tv_twe_name, data.getGamePlayerList().get(1).getName());
        GlideApp.with(mContext).load(data.getGamePlayerList().get(1).getUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into((ImageView) holder.getView(R.id.iv_twe_photo));
        // The boo flag chooses between the two check images each time the row is bound, so the
        // image always follows the flag.
        if (data.isBoo()) {
            GlideApp.with(mContext).load(R.mipmap.image_reward_scoring_ture)
                    .into((ImageView) holder.getView(R.id.iv_check));
        } else {
            GlideApp.with(mContext).load(R.mipmap.image_reward_scoring_false)
                    .into((ImageView) holder.getView(R.id.iv_check));
        }
        holder.getView(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is changed on the shared TwoBean itself, so the host sees the new value
                // in its own list; notifyDataSetChanged then rebinds the rows so the check image
                // shows it.
                if (data.isBoo()) {
                    data.setBoo(false);
                } else {
                    data.setBoo(true);
                }
                notifyDataSetChanged();
            }
        });

        holder.getView(R.id.tv_collocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // holder.getAdapterPosition is read at tap time, giving the row's current position
                // rather than the one at bind time.
                OnClickView.OnClickView(data, holder.getAdapterPosition());
            }
        });
    }

    public interface OnClickView {
        void OnClickView(TwoBean data, int position);
    }
}
