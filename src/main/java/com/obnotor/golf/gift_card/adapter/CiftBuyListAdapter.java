/*
 * Binds each cover option to a row with its title, a rounded image, and text and background
 * colours set by the bean's choice flag. A tap on the row goes to the listener given through
 * setOnClickView. The adapter never changes the choice flag, so whoever handles the tap must
 * update the beans and refresh the list before the highlight moves.
 */
package com.obnotor.golf.gift_card.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.gift_card.bean.GiftDetailsBean;

import java.util.List;

public class CiftBuyListAdapter extends CommonAdapter<GiftDetailsBean.GiftCardCoverVoListBean> {

    /**
     * Set through setOnClickView. Each row's click handler calls it directly, so it must be set
     * before rows can be tapped.
     */
    private OnClickView onClickView;

    /**
     * The list comes first here but is handed to the superclass after context and layoutId.
     */
    public CiftBuyListAdapter(List<GiftDetailsBean.GiftCardCoverVoListBean> list, Context context, int layoutId) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, GiftDetailsBean.GiftCardCoverVoListBean bean) {
        TextView textView = holder.getView(R.id.text_title);
        textView.setText(bean.getCoverTitle());

        GlideApp.with(mContext).load(bean.getImgUrl())
                .transform(new GlideRoundTransform(6)) // 设置圆角
                .into((ImageView) holder.getView(R.id.image_url));

        LinearLayout ll_bg = holder.getView(R.id.ll_bg);
        // Both branches set the text colour and the background, so each bind fully decides how the
        // row looks. A chosen cover gets white text on bg_gift_buy_true, any other gets dark text
        // on bg_gift_buy.
        if (bean.isChoice()) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            ll_bg.setBackgroundResource(R.drawable.bg_gift_buy_true);
        } else {
            textView.setTextColor(Color.parseColor("#1C1C1C"));
            ll_bg.setBackgroundResource(R.drawable.bg_gift_buy);
        }
        // The handler is attached again on every bind and captures the bean being bound, so a tap
        // always reports the item currently shown in that row.
        holder.itemView.setOnClickListener(view -> onClickView.OnClickView(bean));
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(GiftDetailsBean.GiftCardCoverVoListBean bean);
    }
}
