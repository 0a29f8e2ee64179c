/*
 * Shows a grid of travel routes, either of one route type or of one subject, chosen from intent
 * extras or from a URI that overrides them. onCreate resolves type and param, loads the first
 * page, then wires pull-down to reload and pull-up to load more through the same initData call.
 * The presenter answers through the TourismListView callbacks: onListSuc replaces the shown list,
 * onLoadFinished ends the refresh spinner, onLoadAll turns off pulling up and onReload turns it
 * back on.
 */
package com.obnotor.golf.tourism.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.tourism.adapter.TourismListAdapter;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.tourism.presenter.impl.TourismListPresenterImpl;
import com.obnotor.golf.tourism.view.TourismListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线列表
 */
public class TourismListActivity extends ObnoTorActivity<TourismListView, TourismListPresenterImpl> implements TourismListView {


    @BindView(R.id.lv_tourism)
    PullToRefreshScrollView lv_tourism;

    @BindView(R.id.gv)
    NoScrollGridView gv;
    private List<TourismBean> tourismBeanList = new ArrayList<>();
    private TourismListAdapter tourismListAdapter;

    private String type;//路线的类型 (0热门路线，1国内路线，其他国外路线)，专题跳转时为专题id
    private int     param;//是否是专题跳转 0不是 1是
    private String  titleName;//标题名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        type = getIntent().getStringExtra("type");
        param = getIntent().getIntExtra("param", 0);
        titleName = getIntent().getStringExtra("name");
        settitle(titleName);
        // When a URI is present, its values win over the extras read just above.
        Uri data = getIntent().getData();
        if (data != null) {
            // A non-empty subject id in the URI becomes type and sets param to 1; otherwise type
            // comes from the suggest-type parameter and param is 0. For example, no subject id and
            // a suggest type of "1" gives type "1", param 0 and the title 国内路线.
            type = data.getQueryParameter(TextUtils.isEmpty(data.getQueryParameter(getString(R.string.param_subjectId))) ? getString(R.string.param_suggestType) : getString(R.string.param_subjectId));
            param = TextUtils.isEmpty(data.getQueryParameter(getString(R.string.param_subjectId))) ? 0 : 1;
            if (param == 0) {
                settitle("0".equals(type) ? "热门路线" : "1".equals(type) ? "国内路线" : "国外路线");
            }
        }
        // Without a type there is nothing to request, so the user sees an error toast and setup
        // stops here.
        if (StringUtil.isEmpty(type)) {
            toastLong(getString(R.string.common_syserror_exc));
            return;
        }
        initData(param, type, true);
        // BOTH allows pull-down and pull-up; onLoadAll narrows this once there is nothing more to
        // load.
        lv_tourism.setMode(PullToRefreshBase.Mode.BOTH);
        lv_tourism.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData(param, type, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData(param, type, false);
            }
        });
        tourismListAdapter = new TourismListAdapter(tourismBeanList, this, R.layout.item_tour_cube);
        gv.setAdapter(tourismListAdapter);
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    /**
     * param 0 asks for routes of type t, any other value for routes of subject t; isRefresh is
     * true for the first load and for pull-down, false for pull-up.
     */
    private void initData(int param, String t, boolean isRefresh) {
        if (param == 0) {
            presenter.getTourismListData(t, isRefresh);
        } else {
            presenter.getTourismSubjectListData(t, isRefresh);
        }
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TourismListPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tourism_list;
    }

    @Override
    public void onListSuc(List<TourismBean> t, String topicName) {
        // The list is cleared and refilled from t, so the grid shows exactly the list passed in
        // rather than t appended to earlier items.
        tourismBeanList.clear();
        tourismBeanList.addAll(t);
        tourismListAdapter.updataLimitData(tourismBeanList);
        // A subject name in the response replaces the title; for example, topicName "X" gives the
        // title "X路线".
        if (!TextUtils.isEmpty(topicName)) {
            settitle(topicName + "路线");
        }
    }

    @Override
    public void onReload() {
        lv_tourism.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        if (tourismBeanList != null) {
            lv_tourism.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // PULL_FROM_START leaves only pull-down, so no further page is requested until onReload
        // restores BOTH.
        lv_tourism.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
