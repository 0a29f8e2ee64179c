/*
 * Shows a pull-to-refresh list of withdrawal records. onCreate enables both pull directions and
 * loads the first data. onLoadData chooses withdrawByType or balanceWithdrawalListData from the
 * "activityType" extra. Results arrive in onBanceWithdrawalListSuc or withdrawByType; each builds
 * an adapter over item_tixian_record rows. onLoadFinished, onLoadAll and onReload manage the
 * refresh indicator and the pull directions.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.BankRecordBean;
import com.obnotor.golf.mine.presenter.impl.BalanceWithdrawalPresenterImpl;
import com.obnotor.golf.mine.view.BalanceWithdrawalView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public class BalanceWithdrawalRecordActivity extends ObnoTorActivity<BalanceWithdrawalView, BalanceWithdrawalPresenterImpl> implements BalanceWithdrawalView {

    @BindView(R.id.pl_recordList)
    PullToRefreshListView pl_recordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("提现记录");
        // BOTH enables pull-down, which calls onLoadData(true), and pull-up, which calls
        // onLoadData(false).
        pl_recordList.setMode(PullToRefreshBase.Mode.BOTH);
        pl_recordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(false);
            }
        });
        onLoadData(true);
    }

    /**
     * isPullAction is true from pull-down and the first load and false from pull-up, and is passed
     * to the presenter unchanged. The extra is read on each call, so every page uses the same
     * request kind.
     */
    public void onLoadData(boolean isPullAction) {
        if (null != getIntent().getStringExtra("activityType")) {
            presenter.withdrawByType(isPullAction, getIntent().getStringExtra("activityType"));
        } else {
            presenter.balanceWithdrawalListData(isPullAction);
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new BalanceWithdrawalPresenterImpl();
    }

    @Override
    public void onReload() {
        // Restores pull-up after onLoadAll has removed it.
        pl_recordList.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh indicator started by either pull.
        pl_recordList.onRefreshComplete();

    }

    @Override
    public void onLoadAll() {
        // Once everything is loaded, only pull-down stays, so no more pages are requested.
        pl_recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }

    @Override
    public void onBalanceWithdrawCheckSuc(BankBalanceMoney bankBalanceMoney) {

    }

    @Override
    public void onBalanceWithdrawCardSuc(CollectionBean bean) {

    }

    @Override
    public void onBalanceWithdrawLoginPwdSuc(BankBalanceMoney bean) {

    }

    @Override
    public void onBanceWithdrawalListSuc(List<BankRecordBean> bankRecordBeans) {
        // A new adapter is built over each received list and replaces the previous one on the list
        // view.
        CommonlyAdapter adapter = new CommonlyAdapter<BankRecordBean>(bankRecordBeans, this, R.layout.item_tixian_record) {
            @Override
            public void convert(ViewHolderHelper helper, BankRecordBean item, int position) {
                // The row text joins the real amount and the fee, e.g. realMoey "98" and
                // serviceCharge "2" give "提现金额98，服务费2". The amount line gets a "¥ " prefix, and
                // DateUtil.timedates formats createTime.
                helper.setText(R.id.tv_name, "提现金额" + item.getRealMoey() + "，服务费" + item.getServiceCharge() );
                helper.setText(R.id.tv_money, "¥ " + item.getMoney());
                helper.setText(R.id.tv_time, DateUtil.timedates(item.getCreateTime()));
                TextView textView = helper.getView(R.id.tv_stateName);
                // An unknown state keeps white and null text. getState must not be null, since
                // equals is called on it.
                String stateText = null;
                int stateColor = R.color.white;
                //1:受理中，2：受理完成 , 3:已拒绝
                if (item.getState().equals("1")) {
                    stateColor = R.color.colorPrimary;
                    stateText = "受理中";
                } else if (item.getState().equals("2")) {
                    stateColor = R.color.black;
                    stateText = "受理完成";
                } else if (item.getState().equals("3")) {
                    stateColor = R.color.red;
                    stateText = "已拒绝";
                }
                // Colour and text are set on every bind, so a reused row shows the state of its
                // current item.
                textView.setTextColor(getResources().getColor(stateColor));
                textView.setText(stateText);

            }
        };
        pl_recordList.setAdapter(adapter);
    }

    @Override
    public void withdrawByType(List<BankRecordBean> bankRecordBeans) {
        // Same row binding as onBanceWithdrawalListSuc, used for results of the typed request.
        CommonlyAdapter adapter = new CommonlyAdapter<BankRecordBean>(bankRecordBeans, this, R.layout.item_tixian_record) {
            @Override
            public void convert(ViewHolderHelper helper, BankRecordBean item, int position) {
                helper.setText(R.id.tv_name, "提现金额" + item.getRealMoey() + "，服务费" + item.getServiceCharge());
                helper.setText(R.id.tv_money, "¥ " + item.getMoney());
                helper.setText(R.id.tv_time, DateUtil.timedates(item.getCreateTime()));
                TextView textView = helper.getView(R.id.tv_stateName);
                String stateText = null;
                int stateColor = R.color.white;
                //1:受理中，2：受理完成 , 3:已拒绝
                if (item.getState().equals("1")) {
                    stateColor = R.color.colorPrimary;
                    stateText = "受理中";
                } else if (item.getState().equals("2")) {
                    stateColor = R.color.black;
                    stateText = "受理完成";
                } else if (item.getState().equals("3")) {
                    stateColor = R.color.red;
                    stateText = "已拒绝";
                }
                textView.setTextColor(getResources().getColor(stateColor));
                textView.setText(stateText);

            }
        };
        pl_recordList.setAdapter(adapter);
    }

    @Override
    public void submitWithdrawal(BankBalanceMoney bean) {
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must contain the pl_recordList list used above.
        return R.layout.activity_balance_withdrawal_record;
    }
}
