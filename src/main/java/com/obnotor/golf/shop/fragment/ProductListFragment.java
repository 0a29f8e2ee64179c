/*
 * Lists the products of one category, filtered by the "both" argument, with pull-to-refresh in
 * both directions. init reads the arguments, requests the first page and sends pulls to
 * presenter.getProductsByCat, with true for pull-down and false for pull-up. onProList replaces
 * the contents of catsList. When the host is a MallCatActivity that is not frozen, it redraws the
 * list at once. When that host is frozen, it only sets needRefresh, and isNeedRefresh and
 * doRefresh let a caller apply the pending redraw later. Under any other host the list data
 * changes but this code triggers no redraw.
 */
package com.obnotor.golf.shop.fragment;

import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.shop.activity.MallCatActivity;
import com.obnotor.golf.shop.adpter.ProductAdapter;
import com.obnotor.golf.shop.bean.BrandBean;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.presenter.impl.ProductListPresneterImpl;
import com.obnotor.golf.shop.view.ProductListView;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends ObnoTorFragment<ProductListView, ProductListPresneterImpl> implements ProductListView {
    @BindView(R.id.lv_comment_shops)
    PullToRefreshListView lv_comment_shops;
    List<ProductBean> catsList = new ArrayList<>();
    int cadid;
    boolean isWish;
    String both;
    private ProductAdapter secondGuidAdapter;
    /**
     * True only while a redraw that arrived during a freeze is still pending; doRefresh clears it.
     */
    private boolean needRefresh;

    @Override
    protected void init() {
        super.init();
        cadid = getArguments().getInt("type");
        both = getArguments().getString("both");
        isWish = getArguments().getBoolean("isWish", false);
        // The first request is sent before the adapter exists; true marks a load from the start,
        // as on pull-down.
        presenter.getProductsByCat(String.valueOf(cadid), both,true);
        lv_comment_shops.setMode(PullToRefreshBase.Mode.BOTH);
        lv_comment_shops.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getProductsByCat(String.valueOf(cadid), both,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getProductsByCat(String.valueOf(cadid), both,false);
            }
        });
        Log.e("catid", "catid" + String.valueOf(cadid));
        // The adapter shares catsList, so notifyDataSetChanged alone is enough to show new
        // contents.
        secondGuidAdapter = new ProductAdapter(catsList, getActivity(), R.layout.item_shop, isWish);
        lv_comment_shops.setAdapter(secondGuidAdapter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_commen_shop;
    }

    @Override
    protected void createPresenter() {
        presenter = new ProductListPresneterImpl();
    }

    @Override
    public void onGeneralProList(List<BrandBean> brandBeanList) {

    }

    @Override
    public void onProList(List<ProductBean> list) {
        // The list is refilled in place so the adapter's reference stays valid.
        catsList.clear();
        catsList.addAll(list);
        // With no activity, or a host that is not a MallCatActivity, the data is replaced but no
        // redraw is triggered.
        if (null == getActivity() || !(getActivity() instanceof MallCatActivity)) {

        } else {
            // A frozen host defers the redraw by setting needRefresh instead.
            if (((MallCatActivity) getActivity()).isFrozenRefresh()) {
                //处于冻结状态 控制刷新
                needRefresh = true;
            } else {
                secondGuidAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Lets the host check whether data arrived while it was frozen.
     */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * The pending flag is cleared in every case, and a pending redraw is applied even for an
     * empty list.
     */
    public void doRefresh() {
        if (needRefresh) {
            secondGuidAdapter.notifyDataSetChanged();
        }
        needRefresh = false;
    }

    @Override
    public void onReload() {
        lv_comment_shops.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        lv_comment_shops.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Called when there is nothing more to load: pull-up is disabled and pull-down still
        // reloads.
        lv_comment_shops.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
