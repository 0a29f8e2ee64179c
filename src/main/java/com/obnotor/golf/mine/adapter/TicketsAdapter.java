/*
 * Binds each TicketsBean to one coupon row. convert maps the numeric location code to a type
 * label, the type code to a discount or fixed-amount figure, and the validity window to a red or
 * gray style. It then wires the row click to the listener given to setOnTicketClickListener. That
 * listener has to be registered before any row is tapped, because the click handler calls it
 * directly. Row views are reused by the base adapter, so each text and background that varies
 * between tickets is set again on every call.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.util.ShapeUtil;

import java.util.List;

public class TicketsAdapter extends CommonlyAdapter<TicketsBean> {
    /**
     * Read only inside each row's click handler; it stays unset until setOnTicketClickListener is
     * called.
     */
    TickesOnClickListener mListener;



    /**
     * Hands the ticket list, context and row layout straight to CommonlyAdapter, which drives
     * convert for each position.
     */
    public TicketsAdapter(List<TicketsBean> mDates, Context context, int itemLayoutRes) {
        super(mDates, context, itemLayoutRes);
    }

    @Override
    public void convert(ViewHolderHelper helper, final TicketsBean item, final int position) {
        LinearLayout llTicket = (LinearLayout) helper.getView(R.id.ll_ticket);
        final TextView tvTicketType = (TextView) helper.getView(R.id.tv_ticket_type);
        TextView tvTicketLimit = (TextView) helper.getView(R.id.tv_ticket_limit);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        final TextView tvCondition = (TextView) helper.getView(R.id.tv_ticket_condition);
        TextView tvTicketSum =  (TextView) helper.getView(R.id.tv_ticket_sum);
        TextView tvTicketTheme =  (TextView) helper.getView(R.id.tv_ticket_theme);
        // strType stays null for any location code not listed below, which leaves the type label
        // empty. strSum stays null unless the type code is 1 or 2.
        String strType = null;
        String strSum = null;



        // Several codes share one label: 6, 11 and 12 all give the event label, and 8, 13 and 14
        // the mall label.
        switch (item.getLocation()) {
            case 0:
                strType = "课程劵";
                break;
            case 1:
                strType = "通用劵";
                break;
            case 2:
                strType = "订场劵";
                break;
            case 3:
                strType = "教练劵";
                break;
            case 6:
              case 11:
            case 12:
                strType = "赛事券";
                break;
            case 7:
                strType = "商家劵";
                break;
            case 8:
              case 13:
            case 14:
                strType = "商城劵";
                break;
            case 9:
                strType = "旅游券";
                ShapeUtil.drawRoundRect(context.getResources().getColor(R.color.black), DisplayUtil.dp2px(context, 9));
                break;
            default:


        }


        tvTicketType.setText(strType);
        // This condition text is also what the click handler passes to the listener, so changing
        // the prefix changes the listener's argument too.
        tvCondition.setText("限用: "+item.getFitterName());


        switch (item.getType()){
            case 1:
                // Type 1 is a discount. The cast makes the division floating point, so a discount
                // of 85 shows as 8.5 followed by the discount suffix, and the currency sign is
                // hidden.
                strSum = (double) item.getDiscount()/10+"折";
                helper.getView(R.id.tv_sign).setVisibility(View.INVISIBLE);
                break;
            case 2:
                // Type 2 is a fixed amount, shown with the currency sign visible.
                helper.getView(R.id.tv_sign).setVisibility(View.VISIBLE);
                strSum = String.valueOf(item.getSpecial_money());
                break;
            default:
                break;

        }

        tvTicketLimit.setText("满"+item.getDoor_money()+"可用");

        tvTicketTheme.setText(item.getTicketName());

        // When the type code matched neither case, the amount falls back to 0.
        if(!StringUtil.isEmpty(strSum))
            tvTicketSum.setText(strSum);
        else
            tvTicketSum.setText("0");

        // The cap line appears only when has_door is the string "1" and discount_money is nonzero.
        // Otherwise it is cleared, so a reused row does not keep an earlier ticket's text.
        if("1".equals(item.getHas_door()) && item.getDiscount_money()!= 0){
            helper.setText(R.id.tv_special_condition, "最多折扣"+item.getDiscount_money()+"元");
        }else {
            helper.setText(R.id.tv_special_condition, "");
        }



        // The ticket counts as current only strictly between its effective and expiry millisecond
        // timestamps. A window that lies wholly in the past or the future, or that starts or ends
        // exactly now, gets the gray style.
        if ((item.getEffectiveTime()) <  System.currentTimeMillis() && System.currentTimeMillis() < (item.getExpiryTime())) {
            llTicket.setBackground(context.getResources().getDrawable(R.mipmap.bg_ticket_red));
            tvTicketType.setBackground(context.getResources().getDrawable(R.drawable.bg_round_selector));
        } else {
            llTicket.setBackground(context.getResources().getDrawable(R.mipmap.bg_ticket_gray));
            tvTicketType.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_selector));
        }
        tvTime.setText(DateUtil.timedate(item.getEffectiveTime()) + "—" + DateUtil.timedate(item.getExpiryTime()));
        // Each bind replaces the click handler with one that captures this row's bean and
        // position.
        helper.getView(R.id.ll_ticket_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.setOnTicketListener(v, item, position, tvCondition.getText().toString());
            }
        });
    }


    public void setOnTicketClickListener(TickesOnClickListener listener) {
        this.mListener = listener;
    }



    /**
     * Callback for row taps, receiving the tapped view, the bean, its position and the shown
     * condition text.
     */
    public interface TickesOnClickListener {

        void setOnTicketListener(View v, TicketsBean item, int pos, String strCondition);

    }
}
