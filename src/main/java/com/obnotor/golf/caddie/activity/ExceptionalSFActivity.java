/*
 * Displays a payment or reward confirmation built entirely from intent extras that initData reads.
 * The coach extra chooses the screen title; the store and coach cases also relabel the title and
 * time rows, and the store case hides the code row. Every case then shows the exclusiveNo, or a
 * placeholder when it is empty, along with the amount and the time formatted by DateUtil. Both
 * click targets call backHome and then finish.
 */
package com.obnotor.golf.caddie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;

public class ExceptionalSFActivity extends ObnoTorActivity{

	@BindView(R.id.btn_back_first)
	TextView btn_backFirst;
	@BindView(R.id.dsName)
	TextView dsName;
	@BindView(R.id.dsCode)
	TextView dsCode;
	@BindView(R.id.ds_data)
	TextView ds_Data;
	@BindView(R.id.caddie_title)
	TextView caddie_title;
	@BindView(R.id.code)
	LinearLayout ll_code;
	@BindView(R.id.caddie_time)
	TextView caddie_time;
	@BindView(R.id.pay_money)
	TextView pay_money;
	@BindView(R.id.rl_left)
	RelativeLayout iv_common_back;

	String money;
	String name;
	String coach;
	/**
	 * Falls back to the current time when the "time" extra is absent, so the date row always has a
	 * value.
	 */
	long time;
	String exclusiveNo;

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_exceptional_sf;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}


	private void initData() {

		coach = getIntent().getStringExtra(Coachconfig.JIAOLIAN_COACH);
		money = getIntent().getStringExtra("money");
		time = getIntent().getLongExtra("time",System.currentTimeMillis());
		exclusiveNo = getIntent().getStringExtra("exclusiveNo");
		name = getIntent().getStringExtra("nickName");
		// Only these four values change the title or the labels. Any other coach value keeps the
		// layout's own texts and leaves dsName unset.
		if (coach.equals(Coachconfig.STORES)) {
			settitle("买单成功");
			ll_code.setVisibility(View.GONE);
			caddie_title.setText("商家");
			caddie_time.setText("支付时间");
			// An empty or null nickName is shown as an empty string rather than passed to setText
			// directly.
			dsName.setText(TextUtils.isEmpty(name)?"":name);
		} else if (coach.equals(Coachconfig.COACH)) {
			settitle("结算成功");
			caddie_title.setText("教练");
			caddie_time.setText("结算时间");
			dsName.setText(TextUtils.isEmpty(name)?"":name);
		}else if(coach.equals("classCoach")){
			settitle("课程成功");
			dsName.setText(TextUtils.isEmpty(name)?"":name);
		}else if(coach.equals(Coachconfig.CADDIE)){
			settitle("打赏成功");
			dsName.setText(TextUtils.isEmpty(name)?"":name);
		}
		// An empty exclusiveNo is replaced by a fixed placeholder text, so the code row is never
		// blank.
		if(StringUtil.isEmpty(exclusiveNo)){
			dsCode.setText("无");
		}else{
			dsCode.setText(exclusiveNo);
		}
		// The money extra is inserted unformatted between a fixed prefix and suffix; for example,
		// "88" is shown as 金额:88元.
		pay_money.setText("金额:" + money + "元");
		ds_Data.setText(DateUtil.timedates(time));
	}

	@OnClick({R.id.btn_back_first,R.id.iv_common_back})
	public void onClick(View view) {
		switch (view.getId()) {
			// Both cases behave the same: backHome followed by finish, so this confirmation leaves
			// the back stack.
			case R.id.btn_back_first:
				backHome();
				finish();
				break;
			case R.id.iv_common_back:
				backHome();
				finish();
				break;
		}
	}
}
