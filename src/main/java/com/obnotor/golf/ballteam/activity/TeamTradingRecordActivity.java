/*
 * Shows a team's transaction records in a pull-to-refresh list and opens a detail screen when a
 * row is tapped. onCreate reads the team id from the intent and requests records through the
 * presenter. It also wires pull-down and pull-up to further requests, passing true and false
 * respectively. The presenter answers through the TeamFeeView callbacks: getTeamTradingRecord
 * supplies rows, onLoadFinished ends the refresh animation, onLoadAll removes pull-up and onReload
 * restores both directions. recordBeans is the single list the adapter reads, so after onCreate it
 * is only changed in place.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TeamTradingRecordBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamFeePresenterImpl;
import com.obnotor.golf.ballteam.view.TeamFeeView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.view.CommonItem;

import java.util.ArrayList;
import java.util.List;

public class TeamTradingRecordActivity extends ObnoTorActivity<TeamFeeView, TeamFeePresenterImpl> implements TeamFeeView {
    @BindView(R.id.lv_pu_all)
    PullToRefreshListView lvPuAll;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.lv_all)
    ListView lvAll;
    CommonlyAdapter<TeamTradingRecordBean> adapter;
    List<TeamTradingRecordBean> recordBeans;
    String teamId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("交易记录");
        // The shared layout holds both a plain list and a pull-to-refresh list; only the
        // pull-to-refresh one is used here.
        lvAll.setVisibility(View.GONE);
        lvPuAll.setVisibility(View.VISIBLE);
        // teamId is null if the starting intent has no teamId extra; it is passed unchanged to
        // every request.
        teamId = getIntent().getStringExtra("teamId");
        recordBeans = new ArrayList<>();
        presenter.getTeamTradingRecord(true, teamId);
        lvPuAll.setMode(PullToRefreshBase.Mode.BOTH);
        lvPuAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getTeamTradingRecord(true, teamId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getTeamTradingRecord(false, teamId);
            }
        });
        adapter = new CommonlyAdapter<TeamTradingRecordBean>(recordBeans, this, R.layout.item_team_trading_record) {
            @Override
            public void convert(ViewHolderHelper helper, TeamTradingRecordBean item, int position) {
                CommonItem view = (CommonItem) helper.getView(R.id.ci_kind);
                view.titleTv.setText(item.getTypeText());
                view.rightText.setText(item.getMoneyText());
                // An outIn of 1 colours the amount green; any other value, such as 0 or 2, colours
                // it red.
                if (item.getOutIn() == 1) {
                    view.rightText.setTextColor(TeamTradingRecordActivity.this.getResources().getColor(R.color.ccp_green));
                } else {
                    view.rightText.setTextColor(TeamTradingRecordActivity.this.getResources().getColor(R.color.notify_red));
                }
                helper.setText(R.id.tv_name, item.getMemberName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                LinearLayout llItem = (LinearLayout) helper.getView(R.id.ll);
                llItem.setEnabled(true);
                llItem.setClickable(true);
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The record id goes into a string extra named id; no activity extra is
                        // set, so TransactionDetailsActivity loads this record through getDetail.
                        TeamTradingRecordActivity.this.startActivity(new Intent(TeamTradingRecordActivity.this, TransactionDetailsActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("id", String.valueOf(item.getId())));
                    }
                });
            }
        };
        lvPuAll.setAdapter(adapter);
        // The image shows in place of the list while the adapter holds no rows.
        lvPuAll.setEmptyView(imgEmpty);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_list_divider;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TeamFeePresenterImpl();
    }

    @Override
    public void onReload() {
        lvPuAll.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // lvPuAll is null if this callback arrives before binding or after unbinding, so the check
        // avoids a NullPointerException.
        if (lvPuAll != null) {
            lvPuAll.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // Restricting to PULL_FROM_START removes the pull-up gesture, so no further false requests
        // are made until onReload switches back to BOTH.
        lvPuAll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void getTeamTradingRecord(List<TeamTradingRecordBean> recordBeans) {
        // An empty result leaves the current rows untouched. A non-empty one replaces all rows:
        // for example, 20 shown rows and 10 received leave 10.
        if (!CollectionUtil.isEmpty(recordBeans)) {
            this.recordBeans.clear();
            this.recordBeans.addAll(recordBeans);
            adapter.notifyDataSetChanged();
        }
    }
}
