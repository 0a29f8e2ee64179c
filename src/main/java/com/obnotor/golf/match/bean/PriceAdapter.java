/*
 * Binds each price option to a list row, showing its name, its price after a yuan sign, and a
 * checkbox for whether the option is selected.
 */
package com.obnotor.golf.match.bean;

import android.content.Context;
import android.widget.CheckBox;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;

import java.util.List;

public class PriceAdapter extends CommonlyAdapter<MatchApplyBaseMessage.PricesBean>{
    @Override
    public void convert(ViewHolderHelper viewHolderHelper, MatchApplyBaseMessage.PricesBean pricesBean, int position) {
        viewHolderHelper.setText(R.id.tv_price_name,pricesBean.getName());
        // This is plain string concatenation, so a price of 100 is shown as "¥ 100".
        viewHolderHelper.setText(R.id.tv_price_num,"¥ "+pricesBean.getPrice());
        CheckBox view  = (CheckBox) viewHolderHelper.getView(R.id.cb_price);
        view.setChecked(pricesBean.isCheck());
        // The checkbox only mirrors pricesBean.isCheck(). Because it cannot be clicked, selection
        // changes only through code that updates the bean and then redraws the row.
        view.setClickable(false);
    }
    public PriceAdapter(List<MatchApplyBaseMessage.PricesBean> mData, Context context, int mLayoutId) {
        super(mData, context, mLayoutId);
    }
}
