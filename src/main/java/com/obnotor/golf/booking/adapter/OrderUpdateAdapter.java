/*
 * Shows a booking order's handle records, one row per entry, and lets the user act on them. The
 * handle type picks the row's state caption. Which of the tv_copy, tv_yes and tv_no buttons appear
 * depends on that type and on the logged-in user's type, which is read once when the adapter is
 * built. A button click passes the handle id and a fixed action code to the callback set through
 * setDeleteView.
 */
package com.obnotor.golf.booking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

/**
 * 预约状态
 */
public class OrderUpdateAdapter extends CommonAdapter<BookingOrderDetailsBean.HandlesBean> {

	UserInfoBean userInfo;

	public OrderUpdateAdapter(Context context, int layoutId, List<BookingOrderDetailsBean.HandlesBean> playGolfPeopless) {
		super(context, layoutId, playGolfPeopless);
		// The user info is fetched only here and kept for the adapter's lifetime. A login change
		// after construction is not seen until a new adapter is created.
		userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
	}

	@Override
	public void convert(ViewHolder holder, BookingOrderDetailsBean.HandlesBean playGolfPeoplesBean) {

		// User type "9" hides all three buttons on every row, and type "10" decides per row from
		// the handle type. Any other user type leaves the buttons' visibility unchanged. A null
		// user type throws NullPointerException at equals.
		if (userInfo.getUserType().equals("9")) {
			holder.getView(R.id.tv_copy).setVisibility(View.GONE);
			holder.getView(R.id.tv_yes).setVisibility(View.GONE);
			holder.getView(R.id.tv_no).setVisibility(View.GONE);
		} else if (userInfo.getUserType().equals("10")) {
			// Handle type "0" shows only tv_copy, and "2" shows only tv_yes and tv_no. Every other
			// handle type hides all three.
			if (playGolfPeoplesBean.getType().equals("0")) {
				holder.getView(R.id.tv_copy).setVisibility(View.VISIBLE);
				holder.getView(R.id.tv_yes).setVisibility(View.GONE);
				holder.getView(R.id.tv_no).setVisibility(View.GONE);
			} else if (playGolfPeoplesBean.getType().equals("2")) {
				holder.getView(R.id.tv_copy).setVisibility(View.GONE);
				holder.getView(R.id.tv_yes).setVisibility(View.VISIBLE);
				holder.getView(R.id.tv_no).setVisibility(View.VISIBLE);
			} else {
				holder.getView(R.id.tv_copy).setVisibility(View.GONE);
				holder.getView(R.id.tv_yes).setVisibility(View.GONE);
				holder.getView(R.id.tv_no).setVisibility(View.GONE);
			}
		}
		// Types "0" to "4" each set one state caption, and other values leave tvState unchanged. A
		// null type throws NullPointerException here.
		switch (playGolfPeoplesBean.getType()) {
			case "0":
				((TextView) holder.getView(R.id.tvState)).setText("状态：修改");
				break;
			case "1":
				((TextView) holder.getView(R.id.tvState)).setText("状态：修改已确认");
				break;
			case "2":
				((TextView) holder.getView(R.id.tvState)).setText("状态：退订中");
				break;
			case "3":
				((TextView) holder.getView(R.id.tvState)).setText("状态：退订已确认");
				break;
			case "4":
				((TextView) holder.getView(R.id.tvState)).setText("状态：退订已拒绝");
				break;
		}
		((TextView) holder.getView(R.id.tvTime)).setText("修改时间：" + DateUtil.timedates(Long.valueOf(playGolfPeoplesBean.getCreateTime())));
		((TextView) holder.getView(R.id.tvContent)).setText("修改内容：" + playGolfPeoplesBean.getContent());
		((TextView) holder.getView(R.id.tvPeople)).setText("修改人：" + playGolfPeoplesBean.getNickname());


		// Listeners are set again on every bind, so each click reports the id of the bean
		// currently bound to that row. tv_copy sends "1", tv_yes "2" and tv_no "3". A button set
		// to GONE keeps its listener but receives no taps.
		holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// onDeleteView stays null until setDeleteView is called, so a click before then
				// throws NullPointerException.
				onDeleteView.myDeleteView(holder, playGolfPeoplesBean.getId(), "1");
			}
		});

		holder.getView(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onDeleteView.myDeleteView(holder, playGolfPeoplesBean.getId(), "2");
			}
		});

		holder.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onDeleteView.myDeleteView(holder, playGolfPeoplesBean.getId(), "3");
			}
		});

	}


	//回调
	public interface OnDeleteView {
		public void myDeleteView(ViewHolder holder, String id, String type);
	}


	private OnDeleteView onDeleteView;  //回调对象

	/**
	 * Only one callback is held, and a later call replaces the earlier one.
	 */
	public void setDeleteView(OnDeleteView onDeleteView) {
		this.onDeleteView = onDeleteView;
	}

}
