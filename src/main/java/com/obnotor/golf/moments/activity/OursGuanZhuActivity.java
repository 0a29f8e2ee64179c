/*
 * Lists fans, followed users or nearby users, chosen by the "ourTag" extra "1", "2" or "3", with
 * pull-to-refresh paging and follow/unfollow taps. initData registers for events, sets the title,
 * requests the first page and wires the refresh listener and the adapter. onNetData sends "3" to
 * the nearby endpoint and every other tag to getFunsGZList as a number. onFunsGZData replaces the
 * list and sets the tap handler. After a follow change, onFunsCollect shows the message and
 * reloads. An event with the matching type id also reloads, and onDestroy unregisters.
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
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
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
 * 说明：我的粉丝，我关注的人，附近的人列表
 */

public class OursGuanZhuActivity extends ObnoTorActivity<FunsGzView, FunsGZPresenterImpl> implements FunsGzView {

    @BindView(R.id.lv_outs)
    PullToRefreshListView lv_outs;

    List<FunsBean> funsBeanList = new ArrayList<>();
    FunsBeanAdapter funsBeanAdapter;

    UserInfoBean currentLoginUserInfo;//基本信息

    /**
     * Picks the title, the endpoint and the adapter mode. The caller must supply it: a null value
     * makes the equals calls throw, and a non-numeric value makes Integer.valueOf throw.
     */
    String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        initData();
    }

    @Override
    protected void createPresenter() {
        presenter = new FunsGZPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ours_guan_zhu;
    }

    private void initData() {
        //注册事件
        EventBusUtil.register(OursGuanZhuActivity.this);

        //基本信息
        currentLoginUserInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);

        tag = getIntent().getStringExtra("ourTag");

        if (tag.equals("1")) {
            settitle("我的粉丝");
            tag = "1";
            onNetData(true, tag);
        } else if (tag.equals("2")) {
            settitle("我关注的人");
            tag = "2";
            onNetData(true, tag);
        } else if (tag.equals("3")) {
            settitle("附近的人");
            tag = "3";
            onNetData(true, tag);
        }

        lv_outs.setMode(PullToRefreshBase.Mode.BOTH);
        lv_outs.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(true, tag);
            }

            //   上拉加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(false, tag);
            }
        });

        //创建adapter
        funsBeanAdapter = new FunsBeanAdapter(funsBeanList, OursGuanZhuActivity.this,
                R.layout.item_guanzhu, Integer.valueOf(tag));
        lv_outs.setAdapter(funsBeanAdapter);
    }

    //请求网络
    public void onNetData(boolean isDownRefresh, String tag) {
        // Only "3" takes the nearby path; "1" and "2" pass their number to the same list call.
        if (tag.equals("3")) {
            presenter.getNearbyAddGZList(isDownRefresh);
        } else {
            presenter.getFunsGZList(isDownRefresh, Integer.valueOf(tag));
        }
    }

    //获取数据成功
    @Override
    public void onFunsGZData(List<FunsBean> funsBeans) {
        // Each result replaces the whole list, including pull-up pages; funsBeans must not be null
        // for addAll.
        funsBeanList.clear();
        funsBeanList.addAll(funsBeans);
        funsBeanAdapter.updateDataFunsSource(funsBeanList);

        // The listener is set again on every result.
        funsBeanAdapter.setOnClickListenner(new FunsBeanAdapter.OnClickListenner() {
            @Override
            public void setOnClickListenner(View v, FunsBean mFunsBean) {
                if (!StringUtil.isEmpty(mFunsBean.getHasAttend())) {
                    // The requested state is the toggle of hasAttend: "1" sends "0" and "0" sends
                    // "-1". Any other non-empty value sends null.
                    String mattentType = null;
                    //1表示关注 0表示未关注
                    if (mFunsBean.getHasAttend().equals("1")) {
                        mattentType = "0";
                    } else if (mFunsBean.getHasAttend().equals("0")) {
                        mattentType = "-1";
                    }
                    // userType is remapped 1 to 9, 5 to 10 and 8 to 4. A remapped value matches no
                    // later check, so at most one remap applies. The bean itself is changed, so a
                    // second tap sends the already mapped type.
                    if (!StringUtil.isEmpty(mFunsBean.getUserType()) && mFunsBean.getUserType().equals("1")){
                        //适用于粉丝 我的关注 附近的人的接口区分
                        mFunsBean.setUserType("9");
                    }

                    if (!StringUtil.isEmpty(mFunsBean.getUserType()) && mFunsBean.getUserType().equals("5")){
                        mFunsBean.setUserType("10");
                    }

                    if (!StringUtil.isEmpty(mFunsBean.getUserType()) && mFunsBean.getUserType().equals("8")){
                        mFunsBean.setUserType("4");
                    }

                    //关注或取消关注
                    presenter.getNearbyIscollectGZList(String.valueOf(mFunsBean.getUserId())
                            , mFunsBean.getUserType(), mattentType);

                } else {
                    toast("数据异常");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNoticeBean myBean) {
        //收到对应通知后刷新列表
        if (myBean.getTypeId() == 262161) {
            onNetData(true, tag);
        }
    }


    //成功
    @Override
    public void onFunsCollect(CollectionBean bean) {
        // Reloads from the first page so the list shows the new follow state.
        toast(bean.getMessage());
        onNetData(true, tag);
    }

    //刷新
    @Override
    public void onReload() {
        lv_outs.setMode(PullToRefreshBase.Mode.BOTH);
    }

    //加载结束
    @Override
    public void onLoadFinished() {
        lv_outs.onRefreshComplete();
    }

    //全部加载完
    @Override
    public void onLoadAll() {
        lv_outs.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBusUtil.unregister(this);
    }

    @Override
    public void onNearAllList(List<FunsBean> mNearBeans) {
    }


}
