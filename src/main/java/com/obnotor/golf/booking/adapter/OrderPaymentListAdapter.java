/*
 * Fills one row of a payment list from a single pay entry of a booking order. The pay type code
 * picks one fixed payment-method caption for tvMode, while the amount, paying account nickname and
 * remark are copied into their own text views.
 */
package com.obnotor.golf.booking.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class OrderPaymentListAdapter extends CommonAdapter<BookingOrderDetailsBean.PayListBean.PayTypeMoniesBean> {


	/**
	 * The list goes straight to CommonAdapter. The layout must contain tvMode, tvMoney, tvUser and
	 * tvRemarks, because convert looks each one up by id and casts it to TextView.
	 */
	public OrderPaymentListAdapter(Context context, int layoutId, List<BookingOrderDetailsBean.PayListBean.PayTypeMoniesBean> playGolfPeopless) {
		super(context, layoutId, playGolfPeopless);
	}

	@Override
	public void convert(ViewHolder holder, BookingOrderDetailsBean.PayListBean.PayTypeMoniesBean bean) {

		// Codes "0" to "7" each map to one caption. Any other code matches no case and leaves
		// tvMode's text as it was. A null code throws NullPointerException, since switching on a
		// null String does.
		switch (bean.getPayType()) {
			case "0":
				((TextView) holder.getView(R.id.tvMode)).setText("支付方式：现金");
				break;
			case "1":
				((TextView) holder.getView(R.id.tvMode)).setText("支付方式：刷卡");
				break;
			case "2":
				((TextView) holder.getView(R.id.tvMode)).setText("支付方式：商家买单");
				break;
			case "3":
				((TextView) holder.getView(R.id.tvMode)).setText("支付方式：线下预存");
				break;
			case "4":
				((TextView) holder.getView(R.id.tvMode)).setText("支付方式：电汇");
				break;
			case "5":
				((TextView) holder.getView(R.id.tvMode)).setText("支付方式：挂账");
				break;
			case "6":
				((TextView) holder.getView(R.id.tvMode)).setText("支付方式：其他");
				break;
			case "7":
				((TextView) holder.getView(R.id.tvMode)).setText("支付方式：赛事订单");
				break;
		}
		((TextView) holder.getView(R.id.tvMoney)).setText(bean.getPayAmount());
		((TextView) holder.getView(R.id.tvUser)).setText("支付账号：" + bean.getNickname());
		((TextView) holder.getView(R.id.tvRemarks)).setText("备注：" + bean.getPayBeizhu());


	}


}
