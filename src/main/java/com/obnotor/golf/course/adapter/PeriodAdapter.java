/*
 * Renders tee-time slots for the period grids: the time, the guest price, the selected highlight,
 * and a grey look for slots that fail isValidate. The string given at construction marks the
 * preselected time. convert both highlights that row and sets the item's selected flag, so the
 * activity's lists reflect it. updateData swaps in a new list and redraws.
 */
package com.obnotor.golf.course.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.course.bean.TeetimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间段选择适配器
 */
public class PeriodAdapter extends CommonlyAdapter<TeetimeBean> {

    String strSelect;

    public PeriodAdapter(List<TeetimeBean> mDatas, Context context, int layoutId, String select) {
        super(mDatas, context, layoutId);
        this.strSelect = select;
    }

    @Override
    public void convert(ViewHolderHelper helper, TeetimeBean item, int position) {
        TextView period = (TextView) helper.getView(R.id.tv_item_period);
        TextView price = (TextView) helper.getView(R.id.text_price);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.layout_outer_layer);
        period.setText(item.getTimeStr());
        // The highlight follows the item's flag only when a guest price exists. A slot without a
        // price is left unhighlighted, and its price view is hidden but keeps its space
        // (INVISIBLE).
        if (!TextUtils.isEmpty(item.getGuestPrice())) {
            price.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                linearLayout.setSelected(true);
            } else {
                linearLayout.setSelected(false);
            }
            price.setText("¥" + item.getGuestPrice());
        } else {
            linearLayout.setSelected(false);
            price.setVisibility(View.INVISIBLE);
        }
        // This runs after the branch above, so a match with the preselected time is highlighted
        // even for a slot without a price.
        if (item.getTimeStr().equals(strSelect)) {
            linearLayout.setSelected(true);
            item.setSelected(true);
        }
        // The original color lists are saved once per view, in tags keyed by the views' ids. A
        // view greyed for an invalid slot gets its normal colors back when it is bound to a valid
        // one.
        if (period.getTag(R.id.tv_item_period) == null) {
            period.setTag(R.id.tv_item_period, period.getTextColors());
            price.setTag(R.id.text_price, price.getTextColors());
        }
        if (!item.isValidate()) {
            period.setTextColor(Color.parseColor("#DADADA"));
            price.setTextColor(Color.parseColor("#DADADA"));
        } else {
            period.setTextColor((ColorStateList) period.getTag(R.id.tv_item_period));
            price.setTextColor((ColorStateList) price.getTag(R.id.text_price));
        }
    }


    public void updateData(List<TeetimeBean> timeLimit) {
        // A null or empty list becomes a new empty list; otherwise the given list is used by
        // reference.
        mDates = CollectionUtil.isEmpty(timeLimit) ? new ArrayList<TeetimeBean>() : timeLimit;
        this.notifyDataSetChanged();
    }


}
