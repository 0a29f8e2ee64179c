/*
 * Shows one tour line per cell: a cover image, the title, an optional savings label and a price
 * with a smaller currency sign and suffix. Tapping a cell opens the detail screen, passing the
 * line id as a string extra. The list can be swapped for a new one, and a static helper turns
 * full-width characters into their half-width forms.
 */
package com.obnotor.golf.tourism.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.tourism.activity.ToursimDetailActivity;
import com.obnotor.golf.tourism.bean.TourismBean;

import java.util.List;

public class TourismListAdapter extends CommonlyAdapter<TourismBean> {

    public TourismListAdapter(List<TourismBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void convert(final ViewHolderHelper helper, final TourismBean tour, int position) {
        final ImageView img = (ImageView) helper.getView(R.id.img_tour_cube);
        String imgUrl = "";
        // The first entry of the picture list is the cover; the single picture field is the
        // fallback when the list is empty.
        if (CollectionUtil.isEmpty(tour.getPictures())) {
            imgUrl = tour.getPicture();
        } else {
            imgUrl = tour.getPictures().get(0);
        }
        // Loaded into the view itself, so a new load for a reused cell replaces the earlier one.
        GlideApp.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(img);
        // The label is hidden when the amount is empty or exactly "0". The check compares strings,
        // so "0.0" or "0.00" still shows the label.
        if (!StringUtil.isEmpty(tour.getDiscountAmount()) && !tour.getDiscountAmount().equals("0")) {
            helper.getView(R.id.tv_price_sale).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_sale, "已省" + "¥" + tour.getDiscountAmount());
        } else {
            helper.getView(R.id.tv_price_sale).setVisibility(View.GONE);
        }
        helper.setText(R.id.title_tour_cube, tour.getLineName());
        // Currency sign and suffix smaller than the price digits
        SpannableStringBuilder real = new SpannableStringBuilder("¥" + tour.getRealPrice() + "起");
        // For example, a price of "299" gives "¥299起", which has length 5: the sign covers [0,1)
        // at 13sp, the digits [1,4) at 16sp and the suffix [4,5) at 13sp.
        real.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_13)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        real.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_16)), 1, real.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        real.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_13)), real.length() - 1, real.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price_cube, real);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line id goes into the "tourId" extra as a string, and the detail screen
                // reads it from there.
                context.startActivity(new Intent(context, ToursimDetailActivity.class).putExtra("tourId", String.valueOf(tour.getLineId())));
            }
        });
    }


    /**
     * Replaces the list reference held by the base class and redraws every cell.
     */
    public void updataLimitData(List<TourismBean> datas) {
        this.mDates = datas;
        notifyDataSetChanged();
    }

    // Converts full-width characters to half-width
    public static String ToDBC(String input) {
        // A null input throws NullPointerException here.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 (12288) becomes an ASCII space (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Both bounds are exclusive, so 65281 to 65374 map onto 33 to 126: full-width 'Ａ'
            // (65313) minus 65248 gives 65, ASCII 'A'. All other characters are left unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
