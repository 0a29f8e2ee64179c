/*
 * Shows one pull-to-refresh user list in a mode chosen by the int "type" extra: 0 runs a phone or
 * nickname search, and any other value lists users tied to a "dynamicId", with 1 and the rest
 * given different titles. onCreate reads the mode and its arguments once, and every pull and every
 * reload after a follow change reuses them. Results arrive in onAddNewSearchData, which rebuilds
 * the adapter; onLoadAll and onReload switch paging off and on.
 */
package com.obnotor.golf.moments.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.adapter.FunsBeanAdapter;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.presenter.impl.AddNewSearchPresenterImpl;
import com.obnotor.golf.moments.view.AddNewSearchView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

/**
 * 搜索结果、点赞列表或分享列表
 */
public class AddNewSearchActivity extends ObnoTorActivity<AddNewSearchView, AddNewSearchPresenterImpl> implements AddNewSearchView {

    @BindView(R.id.lv_nearby_comment)
    PullToRefreshListView lv_search;

    FunsBeanAdapter adapter;

    /**
     * Set only in search mode; in list mode both stay null and are passed along unused.
     */
    String phone;

    String nickname;

    /**
     * Defaults to 0 when the extra is absent, which selects search mode.
     */
    int type;

    /**
     * Set only in list mode; in search mode it stays 0 and onLoadData ignores it.
     */
    int id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_commen_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();

        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            settitle("搜索结果");
            phone = getIntent().getStringExtra("phone");
            nickname = getIntent().getStringExtra("nickname");
        } else {
            id = getIntent().getIntExtra("dynamicId", 0);
            if (type == 1) {
                settitle("点赞列表");
            } else {
                settitle("分享列表");
            }

        }

        // BOTH allows refresh and paging; onLoadAll limits it to pull-down once the presenter
        // reports no more pages.
        lv_search.setMode(PullToRefreshBase.Mode.BOTH);

        lv_search.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                onLoadData(true, phone, nickname, type, id);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                onLoadData(false, phone, nickname, type, id);
            }
        });

        onLoadData(true, phone, nickname, type, id);
    }

    public void onLoadData(boolean isRefresh, String phone, String nickname, int type, int id) {
        // Search mode ignores type and id, and list mode ignores phone and nickname; for example,
        // type 2 with dynamicId 7 calls getList(isRefresh, 2, 7).
        if (type == 0) {
            presenter.getAddNewSearchList(isRefresh, phone, nickname);
        } else {
            presenter.getList(isRefresh, type, id);
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new AddNewSearchPresenterImpl();
    }

    @Override
    public void onReload() {

        lv_search.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {

        lv_search.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {

        lv_search.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onAddNewSearchData(List<FunsBean> funsBeanList) {
        // A new adapter is created and set on every result delivery; the scroll position is kept.
        ListView listView = lv_search.getRefreshableView();
        int position = listView.getFirstVisiblePosition();
        View firstChild = listView.getChildAt(0);
        // Offset of the first visible row below the list's top padding, or 0 when the list has no
        // children yet, as on the first load.
        int top = firstChild == null ? 0 : firstChild.getTop() - listView.getPaddingTop();
        adapter = new FunsBeanAdapter(funsBeanList, this, R.layout.item_guanzhu, 3);
        lv_search.setAdapter(adapter);
        // Restores the saved row and offset after the adapter swap, which would otherwise move the
        // list back to the top.
        listView.setSelectionFromTop(position, top);
        adapter.setOnClickListenner(new FunsBeanAdapter.OnClickListenner() {
            @Override
            public void setOnClickListenner(View v, FunsBean funsBean) {
                //点击收藏，取消收藏
                if (UserInfoManager.sharedInstance().getIslogin(AddNewSearchActivity.this) != null) {
                    if (!StringUtil.isEmpty(funsBean.getHasAttend())) {
                        String hasAttend = null;
                        if (funsBean.getHasAttend().equals("1")) {
                            hasAttend = "0";

                        } else if (funsBean.getHasAttend().equals("0")) {
                            hasAttend = "-1";
                        }
                        // Same toggle as the common list ("1" sends "0", "0" sends "-1"), and user
                        // types are rewritten on the bean: "1" becomes "9" and "5" becomes "10".
                        // The empty checks skip the rewrite when the type is missing.
                        if (!StringUtil.isEmpty(funsBean.getUserType()) && funsBean.getUserType().equals("1")) {
                            funsBean.setUserType("9");
                        }
                        if (!StringUtil.isEmpty(funsBean.getUserType()) && funsBean.getUserType().equals("5")) {
                            funsBean.setUserType("10");
                        }
                        presenter.getNearbyIscollectGZList(String.valueOf(funsBean.getUserId()), funsBean.getUserType(), hasAttend);
                    } else {
                        toast("数据异常");
                    }
                } else {
                    toast("请登录");
                }

            }
        });
    }

    @Override
    public void onFunsCollect(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());

        // Reloads from the first page with the original mode arguments so follow states come back
        // from the server.
        onLoadData(true, phone, nickname, type, id);
    }
}
