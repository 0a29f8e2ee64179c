/*
 * Shows the user's saved items in a pull-to-refresh list, and the "type" argument picks one of
 * three item kinds: "1" for courses, "2" for products and "6" for merchants. onCreateView inflates
 * the layout only once and then runs init. init reads the type, asks the presenter for the first
 * page and, through initData, attaches the matching adapter and listeners. The presenter answers
 * through getCollects with an untyped list, which is turned into the bean list for the current
 * type. onReload, onLoadFinished and onLoadAll switch the list between allowing load-more and
 * refresh-only, and end the refresh animation.
 */
package com.obnotor.golf.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.adapter.CourseAdapter;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.mine.presenter.impl.CollectImpl;
import com.obnotor.golf.mine.view.ICollectView;
import com.obnotor.golf.shop.adpter.BusinessNewAdapter;
import com.obnotor.golf.shop.adpter.ProductAdapter;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class CollectFragment extends ObnoTorFragment<ICollectView, CollectImpl> implements ICollectView {

    PullToRefreshListView lvCollect;
    ImageView imgEmpty;
    View rootView;

    /**
     * initData creates all three adapters, each over its own list below, but only the one matching
     * type is attached to the list view.
     */
    CourseAdapter ballAdapter;//球场

    ProductAdapter productAdapter;

    BusinessNewAdapter businessAdapter;//商家

    private List<CourseListBean> ballList;
    private List<ProductBean> productBeanList;
    private List<FindMerchantListByCategoryIdBean> businessBeanList;

    /**
     * The default "1" is overwritten in init by the argument value, so it only holds until init
     * runs.
     */
    String type = "1";

    @Override
    protected void init() {
        super.init();
        ballList = new ArrayList<>();
        businessBeanList = new ArrayList<>();
        productBeanList = new ArrayList<>();
        // The fragment must be created with a "type" string argument; if it is missing, type is
        // null and the equals calls in initData throw.
        type = getArguments().getString("type");

        // true asks for the first page; pull-down sends the same flag, while pull-up sends false
        // for the next page.
        presenter.getCollect(true, type);

        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and cached in rootView. When the host asks for the view again,
        // the cached view is first detached from its previous parent, because a view can have only
        // one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_collect, null);
            lvCollect = (PullToRefreshListView) rootView.findViewById(R.id.frag_collect);
            throwLayout = (ThrowLayout) rootView.findViewById(R.id.throw_layout);
            imgEmpty = (ImageView) rootView.findViewById(R.id.img_empty);
            // BOTH enables pull-down refresh and pull-up loading; onLoadAll later narrows this to
            // pull-down only.
            lvCollect.setMode(PullToRefreshBase.Mode.BOTH);

            init();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void createPresenter() {
        presenter=new CollectImpl();
    }

    private void initData() {
        ballAdapter = new CourseAdapter(ballList, getActivity(), R.layout.item_course_list);
        productAdapter = new ProductAdapter(productBeanList, getActivity(), R.layout.item_shop,false);
        businessAdapter = new BusinessNewAdapter(businessBeanList, getActivity(), R.layout.item_find_merchant_list_by_category_id);

        // Any other type value attaches no adapter, sets no click listener and makes getCollects
        // ignore the data.
        if (type.equals("1")) {
            lvCollect.setAdapter(ballAdapter);
        } else if (type.equals("2")) {
            lvCollect.setAdapter(productAdapter);
        } else if (type.equals("6")) {
            lvCollect.setAdapter(businessAdapter);
        }

        // The empty image is shown whenever the attached adapter reports no rows.
        lvCollect.setEmptyView(imgEmpty);


        lvCollect.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getCollect(true, type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getCollect(false, type);
            }
        });

        if (type.equals("1")) {
            //球场跳转详情
            lvCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The pull-to-refresh list counts its loading header as row 0, so position 1
                    // is the first course; subtracting 1 maps the click back into ballList.
                    CourseListBean bean = ballList.get(position - 1);
                    startActivity(new Intent(activity, CourseDetailActivity.class)
                            .putExtra("course", bean)
                            .putExtra("isWish", false));
                }
            });
        }

    }

    /**
     * 获取收藏列表
     *
     */
    @Override
    public void getCollects(List list) {
        // When the result is empty, the items already shown stay unchanged; otherwise each branch
        // replaces its whole list with the new data and refreshes its adapter.
        if (!CollectionUtil.isEmpty(list)) {
            if (type.equals("1")) {
                //球场
                ballList.clear();
                // The presenter hands over an untyped list, so it is written back to JSON text and
                // parsed again with a TypeReference to get typed beans. For example, a list of
                // maps holding course fields becomes a List<CourseListBean>.
                List<CourseListBean> rspData = (List<CourseListBean>) JSONUtil.jsonToObject(JSON.toJSONString(list), new TypeReference<List<CourseListBean>>() {
                }.getType());
                ballList.addAll(rspData);
                ballAdapter.notifyDataSetChanged();


            } else if (type.equals("2")) {
                //商品
                productBeanList.clear();
                List<ProductBean> rspData = (List<ProductBean>) JSONUtil.jsonToObject(JSON.toJSONString(list), new TypeReference<List<ProductBean>>() {
                }.getType());
                productBeanList.addAll(rspData);
                productAdapter.notifyDataSetChanged();

            } else if (type.equals("6")) {
                //商家
                businessBeanList.clear();
                List<FindMerchantListByCategoryIdBean> rspData = (List<FindMerchantListByCategoryIdBean>) JSONUtil.jsonToObject(JSON.toJSONString(list), new TypeReference<List<FindMerchantListByCategoryIdBean>>() {
                }.getType());
                businessBeanList.addAll(rspData);
                businessAdapter.notifyDataSetChanged();

            }
        }

    }


    /**
     * Called when more pages can be loaded again; restores both pull directions.
     */
    @Override
    public void onReload() {
        lvCollect.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // The null check covers a callback that arrives before onCreateView has found the list.
        if(lvCollect!=null){
            lvCollect.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // Called when no more pages exist; pull-up is turned off, so only pull-down refresh
        // remains.
        lvCollect.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_collect;
    }
}
