/*
 * Lists gift card templates in a pull-to-refresh scroll view. Pulling down calls the presenter
 * with true and pulling up calls it with false. The presenter answers with a full list, which
 * replaces the adapter's data in place. It also switches the refresh modes through onReload and
 * onLoadAll and ends the spinner through onLoadFinished.
 */
package com.obnotor.golf.gift_card.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.gift_card.adapter.GiftListHomeAdapter;
import com.obnotor.golf.gift_card.bean.GiftListHomeBean;
import com.obnotor.golf.gift_card.http.impi.GiftListHomeImpl;
import com.obnotor.golf.gift_card.http.view.GiftListHomeView;

import java.util.ArrayList;
import java.util.List;

public class GiftListHomeActivity extends ObnoTorActivity<GiftListHomeView, GiftListHomeImpl> implements GiftListHomeView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;

    GiftListHomeAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("礼品卡专区");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);

        // The adapter keeps a reference to the field list, which is built when the object is
        // created, before onCreate. Later updates must change that same list, not assign a new
        // one.
        adapter = new GiftListHomeAdapter(this, R.layout.item_gift_list_home, bean);
        rvList.setAdapter(adapter);

        /**
         * 刷新
         */
        psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        psvHome.setRefreshingLabel("正在刷新");
        // The first load runs before the refresh listener is set, using the pull-down path.
        initHttp(true);

        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initHttp(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up is only possible after onLoadAll has switched the mode to BOTH.
                initHttp(false);
            }
        });
    }

    public void initHttp(boolean pullDown) {
        presenter.giftCardTemplateList(pullDown);
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GiftListHomeImpl();
    }

    @Override
    public void onReload() {
        // Goes back to pull-down only, which turns off the pull-up gesture and so stops
        // initHttp(false) calls.
        psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLoadFinished() {
        // The check covers a callback that arrives after unbind has set the view to null.
        if (psvHome != null)
            psvHome.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Turns on pulling from the end as well, so the user can trigger onPullUpToRefresh.
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
    }

    List<GiftListHomeBean> bean = new ArrayList<>();

    @Override
    public void giftCardTemplateList(List<GiftListHomeBean> bean) {
        // Clearing and refilling, not reassigning, keeps the adapter's list reference valid; an
        // empty result leaves the list empty.
        this.bean.clear();
        this.bean.addAll(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_gift_list_home;
    }
}
