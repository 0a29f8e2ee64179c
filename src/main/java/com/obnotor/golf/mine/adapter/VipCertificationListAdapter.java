/*
 * Binds each VipCertificationBean to a row built from two CommonItem views. The first shows the
 * creation date and a colored approval-status label. The second shows the club name, shortened to
 * ten characters plus dots, and the member type. Tapping the row opens CourseVIPStatusActivity
 * with the record's status, names, id and reason as extras. The relieve button hands the bean to
 * the listener set through setListener, and updataMatchReleaseList swaps the whole list and
 * redraws.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.CourseVIPStatusActivity;
import com.obnotor.golf.mine.bean.VipCertificationBean;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

public class VipCertificationListAdapter extends CommonlyAdapter<VipCertificationBean> {

	/**
	 * Called from the relieve button, so it must be set before that button is tapped.
	 */
	PlayerOperationListener listener;

	public VipCertificationListAdapter(List<VipCertificationBean> mDates, Context context, int itemLayoutRes) {
		super(mDates, context, itemLayoutRes);
	}


	@Override
	public void convert(ViewHolderHelper helper, final VipCertificationBean item, final int position) {
		CommonItem matchNameItem = (CommonItem) helper.getView(R.id.item_match_name);
		matchNameItem.titleTv.setText(DateUtil.timedate(item.getCreateTime()));
		LinearLayout llRelieve = (LinearLayout) helper.getView(R.id.ll_relieve);
		String strStatus = "";
		//审核状态:1审核通过2，审核中 3，审核失败 4，取消 默认未认证
		if (item.getApproveStatus().equals("1")) {
			strStatus = "认证成功";
			llRelieve.setVisibility(View.VISIBLE);
			matchNameItem.rightText.setTextColor(Color.parseColor("#51B8B3"));
		} else if (item.getApproveStatus().equals("2")) {
			strStatus = "审核中";
			llRelieve.setVisibility(View.VISIBLE);
			matchNameItem.rightText.setTextColor(Color.parseColor("#9FA0A0"));
		} else if (item.getApproveStatus().equals("3")) {
			strStatus = "未通过";
			llRelieve.setVisibility(View.GONE);
			matchNameItem.rightText.setTextColor(Color.parseColor("#9FA0A0"));
		} else if (item.getApproveStatus().equals("4")) {
			strStatus = "已取消";
			llRelieve.setVisibility(View.GONE);
			matchNameItem.rightText.setTextColor(Color.parseColor("#9FA0A0"));
		} else {
			strStatus = "未认证";
			llRelieve.setVisibility(View.GONE);
			matchNameItem.rightText.setTextColor(Color.parseColor("#9FA0A0"));
		}
		matchNameItem.rightText.setText(strStatus);
		// The arrow is hidden on the status line but shown on the club line below.
		matchNameItem.rightImgView.setVisibility(View.INVISIBLE);


		CommonItem matchTimeItem = (CommonItem) helper.getView(R.id.item_match_time);
		// A 14-character name shows its first 10 characters plus "...", while names of 10 or fewer
		// characters are shown whole.
		if (item.getClubName().length() > 10) {
			String str = item.getClubName().substring(0, 10) + "...";
			matchTimeItem.titleTv.setText(str);
		} else {
			matchTimeItem.titleTv.setText(item.getClubName());
		}
		matchTimeItem.rightText.setText(item.getClubMemberTypeName());
		matchTimeItem.rightImgView.setVisibility(View.VISIBLE);

		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CourseVIPStatusActivity.class);
				intent.putExtra("status", item.getApproveStatus());
				intent.putExtra("vipName", item.getRealname());
				intent.putExtra("clubName", item.getClubName());
				intent.putExtra("clubName", item.getClubName());
				// The bean's own id is sent as a string under the clubId key.
				intent.putExtra("clubId", String.valueOf(item.getId()));
				intent.putExtra("reason", item.getReason());
				context.startActivity(intent);
			}
		});
		helper.getView(R.id.text_relieve).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.delete(item);
			}
		});
	}


	public void setListener(PlayerOperationListener listener) {
		this.listener = listener;
	}



	/**
	 * Points the adapter at the given list instead of copying its items, then notifyDataSetChanged
	 * rebinds every visible row.
	 */
	public void updataMatchReleaseList(List<VipCertificationBean> lists) {
		mDates = lists;
		notifyDataSetChanged();
	}

	public interface PlayerOperationListener {
		void delete(VipCertificationBean item);
	}
}
