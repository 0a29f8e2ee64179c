/*
 * Shows a pull-to-refresh list of balance records and opens a detail screen when a row is tapped.
 * onCreate enables pulling in both directions and starts the first load. onNetRecordData picks the
 * presenter request from the "activityType" extra. The presenter answers through the
 * BalanceRecordView callbacks: onBalanceRecordSuc or recordByType fill the list, onLoadFinished
 * stops the spinner, onLoadAll turns off pull-up and onReload turns it back on.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TransactionDetailsActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.BalanceRecord;
import com.obnotor.golf.mine.presenter.impl.BalanceRecordPresenterImpl;
import com.obnotor.golf.mine.view.BalanceRecordView;

import java.util.List;

public class BalanceRecordActivity extends ObnoTorActivity<BalanceRecordView, BalanceRecordPresenterImpl> implements BalanceRecordView {

    @BindView(R.id.lv_tickets)
    PullToRefreshListView lv_record;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initGoBack();
        settitle("交易记录");

        // BOTH allows pull-down, which calls onNetRecordData(true), and pull-up, which calls
        // onNetRecordData(false).
        lv_record.setMode(PullToRefreshBase.Mode.BOTH);
        lv_record.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetRecordData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetRecordData(false);
            }
        });
        // The first load passes true, the same value a pull-down passes.
        onNetRecordData(true);
    }

    /**
     * isRefresh is true from pull-down and the first load, and false from pull-up. With an
     * "activityType" extra, the records of that type come through recordByType, and a type of "2"
     * also switches the title. Without the extra, balanceManageRecord is used. The extra is read
     * again on every call, so one intent decides every page.
     */
    public void onNetRecordData(boolean isRefresh) {
        if (null != getIntent().getStringExtra("activityType")) {
            if (getIntent().getStringExtra("activityType").equals("2")) {
                settitle("收入记录");
            }
            presenter.recordByType(isRefresh, getIntent().getStringExtra("activityType"));
        } else {
            presenter.balanceManageRecord(isRefresh);
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new BalanceRecordPresenterImpl();
    }

    @Override
    public void onReload() {
        // Puts pull-up back after onLoadAll has limited the list to pull-down only.
        lv_record.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Returns without completing the refresh when the list field is null.
        if ( lv_record == null ){
            return;
        }
        lv_record.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // After the presenter reports that everything is loaded, only pull-down is left, so no
        // further pull-up requests are made.
        lv_record.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    @Override
    public void onBalanceRecordSuc(List<BalanceRecord> balanceRecords) {
        // Each callback builds a fresh adapter over the list it receives and sets it on the list
        // view, so the rows shown are exactly that list.
        CommonlyAdapter adapter = new CommonlyAdapter<BalanceRecord>(balanceRecords, BalanceRecordActivity.this, R.layout.item_record) {
            @Override
            public void convert(ViewHolderHelper helper, BalanceRecord item, int position) {
                TextView name = helper.getView(R.id.name);
                TextView time = helper.getView(R.id.time);
                TextView money = helper.getView(R.id.money);
                if (!StringUtil.isEmpty(String.valueOf(item.getOutIn()))) {
                    // outIn 1 colours the amount with the primary colour and 2 colours it red; any
                    // other value leaves the text colour unchanged.
                    switch (item.getOutIn()) {
                        case 1:
                            money.setTextColor(getResources().getColor(R.color.colorPrimary));
                            break;
                        case 2:
                            money.setTextColor(getResources().getColor(R.color.red));
                            break;
                    }
                }
                name.setText(item.getTypeText());
                money.setText(item.getMoneyText());
                time.setText(item.getCreateTime());

                // A tap on the row container opens TransactionDetailsActivity with the record id
                // as a string, e.g. id 42 becomes "42".
                helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(
                                BalanceRecordActivity.this,
                                TransactionDetailsActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("id", String.valueOf(item.getId())));

                    }
                });
            }
        };
        lv_record.setAdapter(adapter);
    }

    @Override
    public void recordByType(List<BalanceRecord> balanceRecords) {
        // Same row binding as onBalanceRecordSuc, used for results of the typed request.
        CommonlyAdapter adapter = new CommonlyAdapter<BalanceRecord>(balanceRecords, BalanceRecordActivity.this, R.layout.item_record) {
            @Override
            public void convert(ViewHolderHelper helper, BalanceRecord item, int position) {
                TextView name = helper.getView(R.id.name);
                TextView time = helper.getView(R.id.time);
                TextView money = helper.getView(R.id.money);
                if (!StringUtil.isEmpty(String.valueOf(item.getOutIn()))) {
                    switch (item.getOutIn()) {
                        case 1:
                            money.setTextColor(getResources().getColor(R.color.colorPrimary));
                            break;
                        case 2:
                            money.setTextColor(getResources().getColor(R.color.red));
                            break;
                    }
                }
                name.setText(item.getTypeText());
                money.setText(item.getMoneyText());
                time.setText(item.getCreateTime());

                helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(
                                BalanceRecordActivity.this,
                                TransactionDetailsActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("id", String.valueOf(item.getId())));

                    }
                });
            }
        };
        lv_record.setAdapter(adapter);
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must hold the lv_tickets list, and item_record must hold the name, time,
        // money and ll views used above.
        return R.layout.act_tickets;
    }
}
