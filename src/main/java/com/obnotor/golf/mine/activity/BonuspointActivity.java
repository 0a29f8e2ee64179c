/*
 * Shows the points total passed in the intent as "score" (0 when absent) together with a list of
 * point changes loaded through BondspointDetaiPresenterImpl, which answers through
 * BondspointDetailView. Pulling down requests with true and pulling up with false. The presenter
 * stops the spinner with onLoadFinished, turns off pull-up with onLoadAll and turns it back on
 * with onReload. Each ScoreBean row shows its note, its formatted creation time and its score.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.obnotor.golf.mine.bean.ScoreBean;
import com.obnotor.golf.mine.presenter.impl.BondspointDetaiPresenterImpl;
import com.obnotor.golf.mine.view.BondspointDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 *    积分界面
 */
public class BonuspointActivity extends ObnoTorActivity<BondspointDetailView,BondspointDetaiPresenterImpl> implements BondspointDetailView {

    @BindView(R.id.tv_bp_total)
    TextView ScoreTotal;
    @BindView(R.id.lv_dp)
    PullToRefreshListView lvBondappoint;
    int score;
    CommonlyAdapter scoreAdapter = null;
    List<ScoreBean> scoreBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("积分");
        score = getIntent().getIntExtra("score", 0);
        // The int is turned into text by concatenation, so 120 is shown as "120".
        ScoreTotal.setText(score+"");
        lvBondappoint.setMode(PullToRefreshBase.Mode.BOTH);
        onLoadData(true);
        lvBondappoint.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(false);
            }
        });
        // The adapter is bound to scoreBeanList, so updating that list and calling
        // notifyDataSetChanged is enough to redraw the rows. convert fills one row for each bean.
        scoreAdapter = new CommonlyAdapter<ScoreBean>(scoreBeanList,  this, R.layout.item_sore) {
            @Override
            public void convert(ViewHolderHelper helper, ScoreBean bean, int position) {
                helper.setText(R.id.scoreName,bean.getAlterationNote());
                // createTime is formatted by DateUtil.timedate before it is shown.
                helper.setText(R.id.score_createTime,DateUtil.timedate(bean.getCreateTime()));
                helper.setText(R.id.score,bean.getScore());
            }
        };lvBondappoint.setAdapter(scoreAdapter);
    }
    /**
     * 加载数据
     * @param isOnRefresh 是否刷新
     */
    public void onLoadData(boolean isOnRefresh) {
        // The refresh flag goes to the presenter unchanged.
        presenter.getBondsappointData(isOnRefresh);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_bq;
    }

    @Override
    protected void createPresenter() {
        presenter = new BondspointDetaiPresenterImpl();
    }

    @Override
    public void onReload() {
        // Turns pull-up loading back on after onLoadAll had switched it off.
        lvBondappoint.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh indicator for either direction.
        lvBondappoint.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Leaves only pull-down enabled, so no further page can be requested from the bottom.
        lvBondappoint.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onSoreListSuc(List<ScoreBean> list) {
        // The rows are always replaced by the latest result, so an empty list clears the history.
        // The list passed in must not be null, because addAll throws on null.
        scoreBeanList.clear();
        scoreBeanList.addAll(list);
        scoreAdapter.notifyDataSetChanged();

    }
}
