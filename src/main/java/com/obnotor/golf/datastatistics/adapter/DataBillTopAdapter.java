/*
 * Binds one row per player of a bill. Each row shows the avatar, the name, an editable collective
 * amount (weMoney) and a read-only personal amount. Every edit is written back into the row's bean
 * and then fires the OnClickView callback, so the owner can recompute totals. Tapping the details
 * area opens DataStatisticsBillActivity with the bean's money fields and the matchId from the
 * constructor.
 */
package com.obnotor.golf.datastatistics.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.utils.EditTextUtils;
import com.obnotor.golf.datastatistics.activity.DataStatisticsBillActivity;
import com.obnotor.golf.scoring.bean.BillTotalBean;

import java.util.List;

public class DataBillTopAdapter extends CommonAdapter<BillTotalBean.PersonBillVOListBean> {

    private OnClickView OnClickView;
    /**
     * Match id forwarded to the detail screen as the "id" extra.
     */
    String matchId;

    public DataBillTopAdapter(Context context, int layoutId, List<BillTotalBean.PersonBillVOListBean> datas, String matchId) {
        super(context, layoutId, datas);
        this.matchId = matchId;
    }

    @Override
    public void convert(final ViewHolder holder, BillTotalBean.PersonBillVOListBean data) {
        // Each bind adds a new TextWatcher; with recycling off, a row's EditText is never rebound
        // for another bean.
        holder.setIsRecyclable(false);
        GlideApp.with(mContext).load(data.getHeadPortraitUrl()).placeholder(R.mipmap.bg_banner_default).transform(new CircleCornerTransform(50)).error(R.mipmap.bg_banner_default).into((ImageView) holder.getView(R.id.iv_picture));

        TextView view = (TextView) holder.getView(R.id.tv_name);
        view.setText(data.getRealname());
        // Initial text is set before the watcher is added, so filling the row does not fire the
        // callback.
        holder.setText(R.id.tv_collective, data.getWeMoney());
        holder.setText(R.id.tv_value, data.getPersonMoney());

        TextView tv_value = (TextView) holder.getView(R.id.tv_value);
        EditText tv_collective = (EditText) holder.getView(R.id.tv_collective);
        EditTextUtils.afterDotTwo(tv_collective);
        tv_collective.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field or a lone minus sign is stored as "0" so the value stays
                // parseable; typing "-5" stores "0" and then "-5".
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    if (charSequence.toString().equals("-")) {
                        data.setWeMoney("0");
                    } else {
                        data.setWeMoney(charSequence.toString());
                    }
                } else {
                    data.setWeMoney("0");
                }
                // The listener must be set through setOnClickView before the user edits any row.
                OnClickView.OnClickView();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Positive amounts are shown red and zero or negative ones blue; the fields are parsed
        // with Double.valueOf, so they must hold numeric strings.
        if (Double.valueOf(data.getWeMoney()) > 0) {
            tv_collective.setTextColor(Color.parseColor("#da0000"));
        } else {
            tv_collective.setTextColor(Color.parseColor("#008ddf"));
        }
        if (Double.valueOf(data.getPersonMoney()) > 0) {
            tv_value.setTextColor(Color.parseColor("#da0000"));
        } else {
            tv_value.setTextColor(Color.parseColor("#008ddf"));
        }
        holder.getView(R.id.ll_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // weMoney here includes any edit made in the row, because the watcher writes it
                // into the bean.
                mContext.startActivity(new Intent(mContext, DataStatisticsBillActivity.class).putExtra("id", matchId).putExtra("billId", data.getBillId()).putExtra("personMoney", data.getPersonMoney()).putExtra("billMoney", data.getBillMoney()).putExtra("weMoney", data.getWeMoney()).putExtra("playMoney", data.getPlayMoney()).putExtra("eatMoney", data.getEatMoney()).putExtra("outMoney", data.getOutMoney()).putExtra("tip", data.getTip()).putExtra("billPlayerId", data.getBillPlayerId()).putExtra("golfersId", data.getGolfersId()).putExtra("headPortraitUrl", data.getHeadPortraitUrl()).putExtra("realname", data.getRealname()));
            }
        });
    }

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public interface OnClickView {
        void OnClickView();
    }

}
