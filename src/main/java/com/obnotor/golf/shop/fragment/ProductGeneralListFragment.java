/*
 * Loads and shows a pull-to-refresh list of products for one category and cost, both read from the
 * fragment arguments. init reads the arguments, registers on the event bus and wires both pull
 * directions to onNetData, which asks the presenter for data. The presenter answers through the
 * GeneralView callbacks: onGeneralListData refills the list the adapter shares, onLoadFinished
 * stops the refresh spinner, onLoadAll blocks further pull-up and onReload allows it again. A bus
 * event of type 16389 replaces the cost and reloads from the start. onDestroyView undoes the bus
 * registration made in init.
 */
package com.obnotor.golf.shop.fragment;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.shop.adpter.GeneralAdapter;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopBrandListBean;
import com.obnotor.golf.shop.presenter.impl.GeneralPresneterImpl;
import com.obnotor.golf.shop.view.GeneralView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductGeneralListFragment extends ObnoTorFragment<GeneralView, GeneralPresneterImpl> implements GeneralView {
    @BindView(R.id.lv_comment_shops)
    PullToRefreshListView lv_comment_shops;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    int cadid;
    String cost;
    //筛选的isWish字段值
    boolean isWish;
    //方案id
    String plandId;
    private List<ProductBean> beanList = new ArrayList<>();
    private GeneralAdapter generalAdapter;

    @Override
    protected void init() {
        super.init();
        // getArguments() must not be null here; a missing int or boolean key falls back to 0 or
        // false, and a missing string to null.
        cadid = getArguments().getInt("type");
        cost = getArguments().getString("cost");
        isWish = getArguments().getBoolean("isWish", false);
        plandId = getArguments().getString("plandId");
        EventBusUtil.register(this);
        // BOTH allows pull-down and pull-up; onLoadAll later narrows this and onReload restores
        // it.
        lv_comment_shops.setMode(PullToRefreshBase.Mode.BOTH);
        lv_comment_shops.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down passes true, the same as the first load and the event reload; pull-up
                // passes false.
                onNetData(cadid, cost, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(cadid, cost, false);
            }
        });
        onNetData(cadid, cost, true);
        // The adapter wraps the same beanList instance that onGeneralListData refills, so the list
        // must not be reassigned.
        generalAdapter = new GeneralAdapter(beanList, activity, R.layout.item_shop, isWish);
        lv_comment_shops.setAdapter(generalAdapter);
        // When beanList is empty the list shows imgEmpty instead of rows.
        lv_comment_shops.setEmptyView(imgEmpty);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_commen_shop;
    }

    /**
     * The category id is sent as a string, and the plan id always comes from the field, not from a
     * parameter.
     */
    public void onNetData(int catId, String cost2, boolean istest) {
        presenter.getGeneralListData(String.valueOf(catId), cost2, plandId, istest);
    }

    //收到类型16389的通知时按新的cost重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        // Any other event type is ignored; the new cost is stored, so later pulls use it too.
        if (bean.getTypeId() == 16389) {
            cost = bean.getMsg();
            presenter.getGeneralListData(String.valueOf(cadid), cost, plandId, true);
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new GeneralPresneterImpl();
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
        // After this only pull-down works, and it still reloads with true.
        lv_comment_shops.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onGeneralTitletData(List<ShopBrandListBean> titleList, String cost) {

    }

    @Override
    public void onGeneralListData(List<ProductBean> list) {
        // The list is cleared and refilled in place so the adapter's reference stays valid; an
        // empty result leaves beanList empty and the empty view shows.
        beanList.clear();
        beanList.addAll(list);
        generalAdapter.updataProductGeneralData(beanList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in init; without it the bus would keep this fragment
        // and could deliver onEvent after its view is gone.
        EventBusUtil.unregister(this);
    }
}
