/*
 * Lists coaching staff groups for the user to pick from. Pulling down calls initPage(true) and
 * pulling up calls initPage(false); results arrive in page(), which replaces the rows in the list
 * shared with the adapter. onReload, onLoadAll and onLoadFinished are the view callbacks that set
 * the pull modes and end the refresh animation. Tapping a group's text view returns that group as
 * the "item" extra and finishes the screen.
 */
package com.obnotor.golf.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.adapter.CoachingStaffListAdapter;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;
import com.obnotor.golf.coach.presenter.impl.CoachingStaffListImpl;
import com.obnotor.golf.coach.view.CoachingStaffListView;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachingStaffListActivity extends ObnoTorActivity<CoachingStaffListView, CoachingStaffListImpl> implements CoachingStaffListView {
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.psv_home)
	PullToRefreshScrollView psvHome;
	CoachingStaffListAdapter adapter;
	List<CoachingStaffListBean> list = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settitle("教练组");
		initGoBack();
		psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				initPage(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				initPage(false);
			}
		});
		initPage(true);
		adapter = new CoachingStaffListAdapter(this, R.layout.item_coaching_staff_list, list);
		adapter.setOnClickMyTextView(new CoachingStaffListAdapter.OnClickMyTextView() {
			@Override
			public void myTextViewClick(CoachingStaffListBean item) {
				// -1 is Activity.RESULT_OK, so the caller sees a successful result.
				setResult(-1,new Intent().putExtra("item",item));
				finish();
			}
		});
		rvList.setLayoutManager(new LinearLayoutManager(this));
		rvList.setAdapter(adapter);
	}

	public void initPage(boolean isPull) {
		presenter.page(isPull);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void createPresenter() {
		super.createPresenter();
		presenter = new CoachingStaffListImpl();
	}

	@Override
	public void page(List<CoachingStaffListBean> data) {
		// Clearing first means each delivery replaces the shown rows instead of extending them,
		// even after a pull-up.
		list.clear();
		list.addAll(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onReload() {
		// Only pull-down refresh stays available.
		psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	public void onLoadFinished() {
		// Guards against the bound view having been cleared before this callback arrives.
		if (psvHome != null) {
			psvHome.onRefreshComplete();
		}
	}

	@Override
	public void onLoadAll() {
		// Turns on both pull-down and pull-up.
		psvHome.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.act_coaching_staff_list;
	}
}
