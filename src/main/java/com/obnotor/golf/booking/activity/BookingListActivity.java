/*
 * Shows the user's booking orders as tabbed pages. The tab titles depend on the logged-in user's
 * type, and each title gets one BookingOrderListFragment, paged by a ViewPager. Each tab carries a
 * custom badge view that starts at 0 and is later rebuilt with the counts delivered to
 * getTimePoint after onResume calls the presenter. Selecting a tab posts an EventBus notice
 * carrying its title, and typing in the search box passes the text to every fragment. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.obnotor.golf.booking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.BookingOrderCenterTitlePageAdapter;
import com.obnotor.golf.booking.bean.BookingListBean;
import com.obnotor.golf.booking.fragment.BookingOrderListFragment;
import com.obnotor.golf.booking.presenter.impl.BookingOrderListImpl;
import com.obnotor.golf.booking.presenter.view.BookingOrdetListView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.ClearEditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预定 订单列表
 */
public class BookingListActivity extends ObnoTorActivity<BookingOrdetListView, BookingOrderListImpl> implements BookingOrdetListView {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.order_title)
    TabLayout orderTitle;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;

    /**
     * Titles and fragments are parallel lists: index i of each belongs to tab i, and the badge
     * code in setUpTabBadge and getTimePoint relies on these indexes.
     */
    private List<String> mPageTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    UserInfoBean userInfo;


    BookingOrderCenterTitlePageAdapter orderCenterTitlePageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

        // userInfo must be set before initFragments, which reads the user type.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);

        //添加fragment
        initFragments();


        EventBusUtil.register(this);


        // The adapter is attached and the tabs are linked before setUpTabBadge runs, because the
        // badges go onto the tabs that setupWithViewPager creates.
        orderCenterTitlePageAdapter = new BookingOrderCenterTitlePageAdapter(this, getSupportFragmentManager(), mFragmentList, mPageTitleList);
        vpOrder.setAdapter(orderCenterTitlePageAdapter);
        // 将TabLayout和ViewPager关联起来。
        orderTitle.setupWithViewPager(vpOrder);
        setUpTabBadge();

        // 设置Tab被选中的监听
        orderTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 262192: event type for reloading the order list
                EventBusUtil.post(new EventNoticeBean(262192, tab.getText().toString()));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every page receives each change to the search text, so all tabs filter together.
                // The cast holds because initFragments adds only BookingOrderListFragment pages.
                for (int i = 0; i < mFragmentList.size(); i++) {
                    ((BookingOrderListFragment) mFragmentList.get(i)).getSouSuo(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void initFragments() {
        // User types "9" and "10" differ only in the fourth tab's title. Any other type gets no
        // titles, and therefore no pages and no tabs.
        if (userInfo.getUserType().equals("9")) {
            mPageTitleList.add("待处理");
            mPageTitleList.add("球位确认中");
            mPageTitleList.add("确认成功");
            mPageTitleList.add("待付款");
            mPageTitleList.add("完成/退订");
        } else if (userInfo.getUserType().equals("10")) {
            mPageTitleList.add("待处理");
            mPageTitleList.add("球位确认中");
            mPageTitleList.add("确认成功");
            mPageTitleList.add("待付款/待催款");
            mPageTitleList.add("完成/退订");
        }
        for (int i = 0; i < mPageTitleList.size(); i++) {
            // Each fragment is created with an empty string and its tab title.
            mFragmentList.add(BookingOrderListFragment.getInstance("", mPageTitleList.get(i)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void needRefresh(EventNoticeBean noticeBean) {
        if (noticeBean != null) {
            noticeBean.getTypeId();
        }
    }

    @OnClick({R.id.iv_common_back, R.id.iv_common_image_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.iv_common_image_right:
                // The right-hand icon opens the separate search screen.
                startActivity(new Intent(this, BookingSearchActivity.class));
                break;
        }
    }


    /**
     * Gives each tab a fresh badge view that shows a count of "0".
     */
    private void setUpTabBadge() {
        for (int i = 0; i < mFragmentList.size(); i++) {

            TabLayout.Tab tabAt = orderTitle.getTabAt(i);
            //获取到当前的自定义View
            View customView = tabAt.getCustomView();
            // The old custom view is detached from its parent before a new one is set on the tab.
            if (customView != null) {
                //customView的parent
                ViewParent parent = customView.getParent();
                if (parent != null)
                    ((ViewGroup) parent).removeView(customView);
            }

            // Every branch passes the same count, "0".
            if (i == 3) {
                tabAt.setCustomView(orderCenterTitlePageAdapter.getTabItemView(i, "0"));
            } else if (i == 4) {
                tabAt.setCustomView(orderCenterTitlePageAdapter.getTabItemView(i, "0"));
            } else {
                tabAt.setCustomView(orderCenterTitlePageAdapter.getTabItemView(i, "0"));
            }
        }
        // Marks the selected tab's badge view as selected, when a tab exists.
        TabLayout.Tab selectedTab = orderTitle.getTabAt(orderTitle.getSelectedTabPosition());
        if (selectedTab != null) {
            selectedTab.getCustomView().setSelected(true);
        }

        // Scrollable mode lets the five tabs grow wider than the screen.
        orderTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
    }


    @Override
    public void getTimePoint(BookingListBean bookingListBean) {

        for (int i = 0; i < mFragmentList.size(); i++) {
            TabLayout.Tab tabAt = orderTitle.getTabAt(i);
            //获取到当前的自定义View
            View customView = tabAt.getCustomView();
            if (customView != null) {
                //customView的parent
                ViewParent parent = customView.getParent();
                if (parent != null)
                    ((ViewGroup) parent).removeView(customView);
            }
            if (i == 3) {
                tabAt.setCustomView(orderCenterTitlePageAdapter.getTabItemView(i, bookingListBean.getAirBubble().getDebt()));
            } else if (i == 4) {
                tabAt.setCustomView(orderCenterTitlePageAdapter.getTabItemView(i, bookingListBean.getAirBubble().getUnsubscribe()));
            } else if (i == 2) {
                tabAt.setCustomView(orderCenterTitlePageAdapter.getTabItemView(i, bookingListBean.getAirBubble().getSureFinish()));
            } else if (i == 1) {
                tabAt.setCustomView(orderCenterTitlePageAdapter.getTabItemView(i, bookingListBean.getAirBubble().getSure()));
            } else if (i == 0) {
                tabAt.setCustomView(orderCenterTitlePageAdapter.getTabItemView(i, "0"));
            }

        }

    }

    @Override
    public void promotion(String loginBean) {

    }

    @Override
    public void updateFromOrTo(String s) {

    }


    @Override
    public void onResume() {
        super.onResume();

        // Counts are requested on every resume, so the badges refresh when the user returns from
        // another screen.
        presenter.promotionList("", "1", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBusUtil.unregister(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_booking_list;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BookingOrderListImpl();
    }

    /**
     * Reads TabLayout.Tab's private mView field by reflection to reach the tab's internal view. It
     * returns null when the read throws IllegalAccessException.
     */
    public View getTabView(int position) {
        TabLayout.Tab tab = orderTitle.getTabAt(position);
        Field view = null;
        try {
            view = TabLayout.Tab.class.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        view.setAccessible(true);
        View mView = null;   //此时拿到的是TabView，但是被隐藏了
        try {
            mView = (View) view.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return mView;

    }

}
