/*
 * Shows a list of tour lines with a rounded cover image, title, optional savings label and a
 * three-size price. A tap on a cell opens the detail screen with the line id. The list can be
 * replaced through updataLimitData. It also carries a static helper that turns full-width
 * characters into half-width ones. It has the same binding as TourismNewListAdapter, on the same
 * base class, whose list field is mDatas.
 */
package com.obnotor.golf.tourism.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.tourism.activity.ToursimDetailActivity;
import com.obnotor.golf.tourism.bean.TourismBean;

import java.util.List;

public class TourismNewMoreListAdapter extends CommonAdapter<TourismBean> {

    public TourismNewMoreListAdapter(List<TourismBean> datas, Context context, int layoutId) {
        // The base constructor's argument order is context, layout, list.
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final TourismBean item) {
        final ImageView img = (ImageView) holder.getView(R.id.img_tour_cube);
        String imgUrl = "";
        // An empty picture list falls back to the single picture field as the cover.
        if (CollectionUtil.isEmpty(item.getPictures())) {
            imgUrl = item.getPicture();
        } else {
            imgUrl = item.getPictures().get(0);
        }
        GlideApp.with(mContext)
                .load(imgUrl)
                .transform(new GlideRoundTransform(10))
                .into(img);
        // Hidden for an empty amount or exactly "0"; a string such as "0.00" still shows the
        // label.
        if (!StringUtil.isEmpty(item.getDiscountAmount()) && !item.getDiscountAmount().equals("0")) {
            holder.getView(R.id.tv_price_sale).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_price_sale, "已省" + "¥" + item.getDiscountAmount());
        } else {
            holder.getView(R.id.tv_price_sale).setVisibility(View.GONE);
        }
        holder.setText(R.id.title_tour_cube, item.getLineName());
        // Currency sign and suffix smaller than the price digits
        SpannableStringBuilder real = new SpannableStringBuilder("¥" + item.getRealPrice() + "起");
        // The first and last characters are drawn at dp_16 and the price digits between them at
        // dp_20. For "¥1200起" (length 6), the spans are [0,1), [1,5) and [5,6).
        real.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_16)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        real.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_20)), 1, real.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        real.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_16)), real.length() - 1, real.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_price_cube)).setText(real);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line id is passed as a string in the "tourId" extra.
                mContext.startActivity(new Intent(mContext, ToursimDetailActivity.class).putExtra("tourId", String.valueOf(item.getLineId())));
            }
        });
    }

    /**
     * Replaces the base class's list reference and redraws all cells.
     */
    public void updataLimitData(List<TourismBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    // Converts full-width characters to half-width
    public static String ToDBC(String input) {
        // A null input throws NullPointerException.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000 (12288), the ideographic space, maps to ASCII space 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Exclusive bounds cover 65281 to 65374, which map onto 33 to 126: full-width '１'
            // (65297) becomes '1' (49). Characters outside that range pass through unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

}
