/*
 * Shows one coaching staff group. onCreate asks the presenter for the group named by the
 * "coachTeamId" extra and sets up the coach list. detail() receives the result and fills in the
 * header image, name, introduction, member count, banner, subjection names and coaches. The
 * RecyclerView adapter holds the same coachVoList instance, so detail() only appends to it and
 * notifies. onDestroy stops the banner's auto play.
 */
package com.obnotor.golf.coach.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.image.GlideApp;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.adapter.CoachingStaffDetailsAdapter;
import com.obnotor.golf.coach.bean.CoachingStaffDetailsBean;
import com.obnotor.golf.coach.presenter.impl.CoachingStaffDetailsImpl;
import com.obnotor.golf.coach.view.CoachingStaffDetailsView;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachingStaffDetailsActivity extends ObnoTorActivity<CoachingStaffDetailsView, CoachingStaffDetailsImpl> implements CoachingStaffDetailsView {
	@BindView(R.id.image_conaching_staff_head)
	ImageView imageConachingStaffHead;
	@BindView(R.id.text_conaching_staff_name)
	TextView textConachingStaffName;
	@BindView(R.id.text_conaching_staff_number)
	TextView textConachingStaffNumber;
	@BindView(R.id.text_conaching_staff_address)
	TextView textConachingStaffAddress;
	@BindView(R.id.xbanner)
	XBanner xbanner;
	@BindView(R.id.text_conaching_staff_introduce)
	TextView textConachingStaffIntroduce;
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	CoachingStaffDetailsAdapter adapter;
	/**
	 * Handed to the adapter by reference, so changes made here appear after notifyDataSetChanged.
	 */
	List<CoachingStaffDetailsBean.CoachVoListBean> coachVoList = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settitle("教练组详情");
		initGoBack();
		// getStringExtra gives null when the extra is absent, and that null is passed on
		// unchanged.
		presenter.detail(getIntent().getStringExtra("coachTeamId"));
		rvList.setLayoutManager(new LinearLayoutManager(this));
		adapter = new CoachingStaffDetailsAdapter(this, R.layout.item_jiaolian_list_newest, coachVoList);
		rvList.setAdapter(adapter);
	}

	/**
	 * The subjection names are joined with TextUtils.join, which works on every API level.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override
	public void detail(CoachingStaffDetailsBean bean) {
		// The default banner image shows while the picture loads and replaces it if the load
		// fails.
		GlideApp.with(MApplication.getInstance()).load(bean.getProfilePicture()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(imageConachingStaffHead);
		textConachingStaffName.setText(bean.getName());
		textConachingStaffIntroduce.setText(bean.getIntroduce());
		// An empty banner list hides the banner; its data is still set on the next line either
		// way.
		if (bean.getBannerList().size() == 0) {
			xbanner.setVisibility(View.GONE);
		}
		xbanner.setBannerData(R.layout.item_banner, bean.getBannerList());
		textConachingStaffNumber.setText("教练人数 " + bean.getNumber());
		// Binds each banner page: it finds iv_banner_item in the item_banner view and loads that
		// entry's url; the 1000 ms page-change duration is applied again on every bind.
		xbanner.loadImage(new XBanner.XBannerAdapter() {
			@Override
			public void loadBanner(XBanner banner, Object model, View view, int position) {
				ImageView im = (ImageView) view.findViewById(R.id.iv_banner_item);
				CoachingStaffDetailsBean.BannerListBean data = (CoachingStaffDetailsBean.BannerListBean) model;
				GlideApp.with(RootActivity.activity).load(data.getUrl()).into(im);
				banner.setPageChangeDuration(1000);
			}
		});
		String join = TextUtils.join("\n", bean.getSubjectionNameList());
		textConachingStaffAddress.setText(join);
		// Appends, so coaches from every detail() call build up in the list.
		coachVoList.addAll(bean.getCoachVoList());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers the bound field having already been cleared.
		if (xbanner != null) {
			xbanner.stopAutoPlay();
		}
	}

	@Override
	protected void createPresenter() {
		super.createPresenter();
		// presenter is the field that onCreate calls detail() on.
		presenter = new CoachingStaffDetailsImpl();
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.act_coaching_staff_details;
	}
}
