/*
 * Shows a pull-to-refresh list of users of one kind, chosen by the "type" extra, and lets each row
 * toggle following. initData registers for bus events, sets the title, wires the list and adapter,
 * then loads the first page. The presenter reports back through onNearAllList, onLoadFinished,
 * onLoadAll and onReload. A follow change or a bus event with type id 262161 reloads from the
 * start. Every load path reads the same type string, and type "11" is sent to the server as "4".
 */
package com.obnotor.golf.moments.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.moments.adapter.FunsBeanAdapter;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.presenter.impl.FunsGZPresenterImpl;
import com.obnotor.golf.moments.view.FunsGzView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用列表
 */

public class AddCommenListActivity extends ObnoTorActivity<FunsGzView, FunsGZPresenterImpl> implements FunsGzView {

    private String title = null;
    private String type;
    FunsBeanAdapter adapter = null;
    @BindView(R.id.lv_nearby_comment)
    PullToRefreshListView lv_comment;
    /**
     * Owned by this activity and shared with the adapter; onNearAllList replaces its contents
     * rather than appending.
     */
    List<FunsBean> funsBeanList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_commen_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        initData();
    }

    @Override
    protected void createPresenter() {
        presenter = new FunsGZPresenterImpl();
    }

    private void initData() {

        // Registered here and unregistered in onDestroy, so the subscriber stays active for the
        // activity's whole lifetime.
        EventBusUtil.register(this);

        type = getIntent().getStringExtra("type");

        // The extra must be present, because a switch on a null String throws
        // NullPointerException; an unlisted value leaves title null.
        switch (type) {
            case "5":
                title = "球会";
                break;
            case "3":
                title = "球童";
                break;
            case "2":
                title = "教练";
                break;
            case "11":
                title = "服务经理";
                break;
        }


        lv_comment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

                onLoadData(true, type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                onLoadData(false, type);
            }
        });

        // BOTH allows pull-down refresh and pull-up paging; onLoadAll narrows this to pull-down
        // only, and onReload restores it.
        lv_comment.setMode(PullToRefreshBase.Mode.BOTH);

        settitle(title);
        // The adapter starts on the still-empty shared list and fills when the first load arrives.
        adapter = new FunsBeanAdapter(funsBeanList, this, R.layout.item_guanzhu, 3);
        lv_comment.setAdapter(adapter);

        onLoadData(true, type);

    }

    public void onLoadData(boolean isRefresh, String type) {

        // 服务经理按类型 4 查询
        if ("11".equals(type)) {
            // Only the outgoing value is remapped: reassigning the parameter leaves the field at
            // "11", so later reloads still pass the original value and are remapped again.
            type = "4";
        }

        presenter.getCheckNearbyAllList(isRefresh, type);
    }

    @Override
    public void onFunsGZData(List<FunsBean> funsBeen) {

    }

    @Override
    public void onFunsCollect(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());

        // Reloads from the first page so each row's follow state comes back from the server after
        // the change.
        onLoadData(true, type);
    }

    @Override
    public void onNearAllList(List<FunsBean> funsBeanList) {
        this.funsBeanList.clear();
        this.funsBeanList.addAll(funsBeanList);
        adapter.updateDataFunsSource(this.funsBeanList);
        adapter.setOnClickListenner(new FunsBeanAdapter.OnClickListenner() {
            @Override
            public void setOnClickListenner(View v, FunsBean funsBean) {
                //点击收藏，取消收藏
                if (!StringUtil.isEmpty(funsBean.getHasAttend())) {
                    String hasAttend = null;
                    // Toggles following: "1" sends "0" and "0" sends "-1"; any other non-empty
                    // value leaves hasAttend null. User type "5" is rewritten to "10" on the bean
                    // itself before the request.
                    if (funsBean.getHasAttend().equals("1")) {
                        hasAttend = "0";
                    } else if (funsBean.getHasAttend().equals("0")) {
                        hasAttend = "-1";
                    }
                    if (funsBean.getUserType().equals("5")) {
                        funsBean.setUserType("10");
                    }
                    presenter.getNearbyIscollectGZList(String.valueOf(funsBean.getUserId()), funsBean.getUserType(), hasAttend);
                } else {
                    toast("数据异常");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNoticeBean eventNoticeBean) {
        // Only event id 262161 triggers a refresh; every other event is ignored.
        if (eventNoticeBean.getTypeId() == 262161) {
            onLoadData(true, type);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onReload() {
        lv_comment.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        lv_comment.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        lv_comment.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
