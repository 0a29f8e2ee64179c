/*
 * Pull-to-refresh list of course membership certifications, paged by the presenter. Pulling down
 * and onResume call getVipCertificationListData(true); pulling up calls it with false. The
 * presenter sends rows through onVipCertification and controls the pull modes through onReload,
 * onLoadAll and onLoadFinished. A row's delete action asks for confirmation, calls
 * presenter.cancel with the item id, and reloads with true after the cancel callback.
 */
package com.obnotor.golf.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.adapter.VipCertificationListAdapter;
import com.obnotor.golf.mine.bean.VipCertificationBean;
import com.obnotor.golf.mine.presenter.impl.VipCertificationListPresenterImpl;
import com.obnotor.golf.mine.view.VipCertificationListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球场会员认证列表：分页加载认证记录，点一行看认证状态，认证成功或审核中的可以解除
 */
public class VipCertificationListActivity extends ObnoTorActivity<VipCertificationListView, VipCertificationListPresenterImpl> implements VipCertificationListView {

    PullToRefreshListView lvList;
    VipCertificationListAdapter adapter;
    /**
     * Holds the rows shown by the adapter. The list is replaced by a fresh copy on every data
     * callback.
     */
    private List<VipCertificationBean> certifications = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("会员认证");
        lvList = (PullToRefreshListView) findViewById(R.id.lv_tickets);
        // Both pull directions stay enabled until the presenter reports that everything is loaded.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new VipCertificationListAdapter(certifications, this, R.layout.item_vip_certification);
        adapter.setListener(new VipCertificationListAdapter.PlayerOperationListener() {
            @Override
            public void delete(final VipCertificationBean item) {
                // Nothing is sent unless the user confirms; the negative button has no listener,
                // so it only closes the dialog.
                dialogShowRemind(0, "温馨提示", "确定解除该球场会员认证吗？", "确定", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The numeric id is sent to the presenter as a String.
                                presenter.cancel(String.valueOf(item.getId()));
                            }
                        }, null);
            }
        });
        lvList.setAdapter(adapter);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getVipCertificationListData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getVipCertificationListData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so a record changed on the status screen shows its new state.
        presenter.getVipCertificationListData(true);
    }

    @Override
    public void onVipCertification(List<VipCertificationBean> list) {
        // Rows replace the adapter's contents instead of being added to them, so each callback
        // must carry every row that should be shown.
        certifications = new ArrayList<>(list);
        adapter.updataMatchReleaseList(certifications);
    }

    @Override
    public void cancel() {
        toast("已解除认证");
        // Reloads with true so the removed certification disappears from the list.
        presenter.getVipCertificationListData(true);
    }

    @Override
    public void onReload() {
        // Turns pulling up back on after a reload, since onLoadAll may have disabled it.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh indicator whichever direction started it.
        lvList.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Once everything is loaded, only pull-down remains, so pulling up cannot ask for more
        // pages.
        lvList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected void createPresenter() {
        presenter = new VipCertificationListPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_tickets;
    }
}
