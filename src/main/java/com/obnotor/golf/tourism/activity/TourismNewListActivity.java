/*
 * Shows a two-column staggered grid of tourism entries loaded through TourismListPresenterImpl,
 * either by suggestion type or by subject. The type, mode and title come from the intent extras
 * "type", "param" and "name", or from the query parameters when the activity is opened with a URI.
 * Pull-to-refresh and load-more both call initData, and the presenter answers through onListSuc,
 * which refills the shared list behind the adapter. It also answers through onReload, onLoadAll
 * and onLoadFinished, which switch load-more off or on and stop the spinners.
 */
package com.obnotor.golf.tourism.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.tourism.adapter.TourismNewMoreListAdapter;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.tourism.presenter.impl.TourismListPresenterImpl;
import com.obnotor.golf.tourism.view.TourismListView;

import java.util.ArrayList;
import java.util.List;

public class TourismNewListActivity extends ObnoTorActivity<TourismListView, TourismListPresenterImpl> implements TourismListView {

    @BindView(R.id.psv_home)
    SmartRefreshLayout homePsv;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private String type;
    // 0: suggested-type list, otherwise: subject list
    private int param;
    private TourismNewMoreListAdapter tourismListAdapter;
    private List<TourismBean> tourismBeanList = new ArrayList<>();
    /**
     * Bound to the main looper so the delayed runnables that close the refresh and load-more
     * indicators run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String titleName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_new_tourism_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        type = getIntent().getStringExtra("type");
        // Defaults to 0 when the extra is absent, which selects the suggested-type request.
        param = getIntent().getIntExtra("param", 0);
        titleName = getIntent().getStringExtra("name");
        settitle(titleName);
        Intent mintent = getIntent();
        Uri uri = mintent.getData();
        if (null != uri) {
            // If the subjectId query parameter is missing or empty, suggestType is read instead.
            // For example, a URI with only suggestType=1 gives sType "1" and param 0, while one
            // with subjectId=5 gives "5" and param 1, even if suggestType is also present.
            String sType = uri.getQueryParameter(TextUtils.isEmpty(uri.getQueryParameter(getString(R.string.param_subjectId))) ? getString(R.string.param_suggestType) : getString(R.string.param_subjectId));

            this.type = sType;
            this.param = TextUtils.isEmpty(uri.getQueryParameter(getString(R.string.param_subjectId))) ? 0 : 1;
            // Only suggested-type lists get a fixed title: "0" and "1" have their own titles and
            // every other value uses the default one. This replaces the title set from the "name"
            // extra.
            if (param == 0 && sType != null) {
                String strTitle = "";
                switch (sType) {
                    case "0":
                        strTitle = "热门路线";
                        break;
                    case "1":
                        strTitle = "国内路线";
                        break;
                    default:
                        strTitle = "国外路线";
                        break;
                }
                settitle(strTitle);
            }

        }

        // With no type, no request is made, and the listener, layout manager and adapter below are
        // never set up, so the screen stays empty.
        if (StringUtil.isEmpty(type)) {
            toastLong(getString(R.string.common_syserror_exc));
            return;
        }
        initData(param, type, true);

        homePsv.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Closes the spinner after one second even if no response has come back;
                // onLoadFinished may close it sooner.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
                initData(param, type, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
                // Passes false here and true on refresh and on the first load, so the presenter
                // can tell a page request from a reload.
                initData(param, type, false);
            }
        });


        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(staggeredGridLayoutManager);
        // The adapter gets the same list instance that onListSuc clears and refills in place.
        tourismListAdapter = new TourismNewMoreListAdapter(tourismBeanList, this, R.layout.item_new_more_tour_cube);
        rv_list.setAdapter(tourismListAdapter);
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    /**
     * A param of 0 requests lists by suggestion type, and any other value requests a subject list,
     * with type passed as the subject value.
     */
    private void initData(int param, String type, boolean isHandDown) {
        if (param == 0) {
            presenter.getTourismListData(type, isHandDown);
        } else {
            presenter.getTourismSubjectListData(type, isHandDown);
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TourismListPresenterImpl();
    }

    @Override
    public void onListSuc(List<TourismBean> alltourismlist, String siteName) {
        // Each delivery replaces the whole contents, so the grid shows exactly the latest list the
        // presenter sent.
        tourismBeanList.clear();
        tourismBeanList.addAll(alltourismlist);
        tourismListAdapter.updataLimitData(tourismBeanList);
        // A non-empty siteName overrides any earlier title, with the route suffix appended.
        if (!TextUtils.isEmpty(siteName)){
            settitle(siteName+"路线");
        }
    }

    @Override
    public void onReload() {
        // Turns load-more off, and onLoadAll turns it back on.
        homePsv.setEnableLoadMore(false);
    }

    @Override
    public void onLoadFinished() {
        // homePsv is null once the view binding has been unbound, so a late callback skips closing
        // the indicators.
        if (homePsv != null) {
            homePsv.finishLoadMore();
            homePsv.finishRefresh();
        }
    }

    @Override
    public void onLoadAll() {
        homePsv.setEnableLoadMore(true);
    }
}
