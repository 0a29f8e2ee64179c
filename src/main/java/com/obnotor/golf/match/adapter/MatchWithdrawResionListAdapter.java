/*
 * Lists withdrawal reasons, each with a checkbox that mirrors the item's istrue flag. A tap on a
 * row passes the item and its position to the registered MatchWithdrawResionClickLisener, which
 * must be set before any tap. upDataList replaces the list reference and redraws.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.match.bean.MatchWithdrawResonBean;

import java.util.List;

public class MatchWithdrawResionListAdapter extends CommonlyAdapter<MatchWithdrawResonBean> {
    public MatchWithdrawResionListAdapter(List<MatchWithdrawResonBean> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchWithdrawResonBean item, final int position) {

        // The price number view of the shared row layout is hidden in this list.
        helper.getView(R.id.tv_price_num).setVisibility(View.GONE);
        helper.setText(R.id.tv_price_name,item.getName());
        CheckBox cbChoose = (CheckBox) helper.getView(R.id.cb_price);
        // Selected and checked are both set in each branch because reused views keep their old
        // state, so every checkbox matches istrue after the bind.
        if(item.isIstrue()){
            cbChoose.setSelected(true);
            cbChoose.setChecked(true);
        }else {
            cbChoose.setSelected(false);
            cbChoose.setChecked(false);
        }
        helper.getView(R.id.ll_item_resion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so it matches the list as it was when this
                // row was bound.
                lisener.setOnItemClickLisener(item,position);
            }
        });
    }

    public void setOnMatchWithdrawResionClickLisener(MatchWithdrawResionClickLisener lisener) {
        this.lisener = lisener;
    }

    MatchWithdrawResionClickLisener lisener;
    public interface MatchWithdrawResionClickLisener{
        void setOnItemClickLisener(MatchWithdrawResonBean resonBean,int position);
    }
    public  void upDataList(List<MatchWithdrawResonBean> mDates){
        this.mDates = mDates;
        notifyDataSetChanged();
    }
}
