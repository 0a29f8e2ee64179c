/*
 * Shows the customer list in a RecyclerView placed inside a pull-to-refresh scroll view.
 * onCreateView builds and caches the layout once. init then binds the adapter to the balance list,
 * wires pull-down and pull-up to courseOrder and asks the presenter for the first page. The
 * presenter delivers rows through the courseOrder(List) callback and reports loading state through
 * onReload, onLoadFinished and onLoadAll.
 */
package com.obnotor.golf.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.mine.adapter.CustomerAdapter;
import com.obnotor.golf.mine.bean.CustomerListBean;
import com.obnotor.golf.mine.presenter.impl.CustomerPresenterImpl;
import com.obnotor.golf.mine.view.CustomerView;

import java.util.ArrayList;
import java.util.List;

public class CustomerFragment extends ObnoTorFragment<CustomerView, CustomerPresenterImpl> implements CustomerView {

    PullToRefreshScrollView psvHome;
    RecyclerView rvList;

    /**
     * The adapter holds this same list, and the callback changes it in place, so the adapter
     * always sees the current rows.
     */
    List<CustomerListBean.ResultListBean> balance = new ArrayList<>();
    CustomerAdapter adapter;
    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // The layout is inflated only on the first call. On later calls the cached view is
         // removed from its old parent before it is returned again.
         if (rootView == null) {
             rootView = inflater.inflate(R.layout.frag_customer, null);
             throwLayout = (ThrowLayout) rootView.findViewById(R.id.throw_layout);
             init(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    protected void init(View rootView) {
        psvHome = (PullToRefreshScrollView) rootView.findViewById(R.id.psv_home);
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_list);


        // Without a layout manager a RecyclerView shows no items; LinearLayoutManager gives a
        // single vertical column.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CustomerAdapter(getActivity(), R.layout.item_customer_list, balance);
        rvList.setAdapter(adapter);

        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                courseOrder(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                courseOrder(false);
            }
        });

        presenter.courseOrder(true);
    }


    /**
     * true reloads from the first page, false requests the next one.
     */
    public void courseOrder(boolean refresh) {
        presenter.courseOrder(refresh);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after the base call, so every later request goes through this
        // CustomerPresenterImpl.
        presenter=new CustomerPresenterImpl();
    }

    @Override
    public void courseOrder(List<CustomerListBean.ResultListBean> orderBean) {
        // Each result replaces all shown rows; orderBean must not be null, since addAll would
        // throw.
        balance.clear();
        balance.addAll(orderBean);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onReload() {
        // Pull-up is turned off here and turned back on in onLoadAll.
        psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLoadFinished() {
        if(psvHome!=null){
            // The refresh header is closed 100 ms later rather than at once, and psvHome is
            // checked again when the delayed task runs. A Handler created without a Looper binds
            // to the calling thread's Looper, so this must be called on a thread that has one,
            // such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(psvHome!=null){
                        psvHome.onRefreshComplete();
                    }
                }
            },100);
        }
    }

    @Override
    public void onLoadAll() {
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_customer;
    }
}
