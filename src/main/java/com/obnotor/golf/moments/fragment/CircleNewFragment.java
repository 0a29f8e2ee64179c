/*
 * Shows one tab of moments inside a pull-to-refresh scroll view, and the content depends on the
 * "type" argument. Type 6 lists contacts in a vertical list, where each row can open a
 * delete-confirmation dialog. Every other type shows moments in a two-column grid. All loads go
 * through onLoadData, which for types 5 and 6 first checks login and shows a login button instead
 * of content when nobody is logged in. The presenter calls back onMomentData or contactList to
 * replace the backing lists, and onLoadFinished or onLoadAll to end the refresh and restrict
 * pulling. Reloads also follow a matching event-bus notice, a successful friend deletion and a
 * return from the login screen.
 */
package com.obnotor.golf.moments.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.adapter.FriendHomeAdapter;
import com.obnotor.golf.moments.adapter.MomentNewAdapter;
import com.obnotor.golf.moments.bean.FriendHomeListBean;
import com.obnotor.golf.moments.bean.MomentsNewBean;
import com.obnotor.golf.moments.presenter.impl.MomentPresenterNewImpl;
import com.obnotor.golf.moments.view.MomentsNewView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound before init runs, because init and initData use rvList, fragment_circle and
 * btnLogin directly.
 */
public class CircleNewFragment extends ObnoTorFragment<MomentsNewView, MomentPresenterNewImpl> implements MomentsNewView {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView fragment_circle;
    MomentNewAdapter momentAdapter;
    /**
     * Both lists are the instances held by the adapters, so callbacks refill them in place with
     * clear and addAll rather than replacing the references.
     */
    List<MomentsNewBean> mDatas = new ArrayList<>();
    List<FriendHomeListBean> friendList = new ArrayList<>();
    @BindView(R.id.btn_login)
    Button btnLogin;
    UserInfoBean userInfo;

    /**
     * Chosen once in init from the arguments; it selects the adapter and which presenter call
     * onLoadData makes.
     */
    private int mType;

    @Override
    protected void init() {
        super.init();
        IntentFilter filter = new IntentFilter();
        filter.addAction("PUBLISH_SUC");
        getActivity().registerReceiver(receiver, filter);
        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly. A missing "type" key gives 0, which takes the moments-grid path.
        mType = getArguments().getInt("type", 0);
        // Paired with the unregister in onDestroy so the bus stops delivering onEvent to a
        // destroyed fragment.
        EventBusUtil.register(this);
        initData();
    }

    @Override
    protected void createPresenter() {
        presenter = new MomentPresenterNewImpl();
    }



    FriendHomeAdapter friendHomeAdapter;
    private void initData() {
           userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        // BOTH enables pull-down refresh and pull-up loading. onLoadAll later narrows this to
        // PULL_FROM_START, and onReload restores BOTH.
        fragment_circle.setMode(PullToRefreshBase.Mode.BOTH);
        fragment_circle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onLoadData(true,mType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // refresh is false here, so the presenter receives a continuation load rather than
                // a fresh one.
                onLoadData(false,mType);
            }
        });

        // Both adapters are built whatever the type, so onMomentData and contactList can notify
        // without null checks.
        momentAdapter = new MomentNewAdapter(mDatas, getActivity(), R.layout.adapter_circle_home_new);
        friendHomeAdapter = new FriendHomeAdapter(friendList, getActivity(), R.layout.item_friend_home_list);
        friendHomeAdapter.setOnClickView(new FriendHomeAdapter.OnClickView() {
            @Override
            public void OnClickView(FriendHomeListBean friendHomeListBean) {
                getFriendDeleteDialog(friendHomeListBean);
            }
        });
        if (mType == 6){
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(friendHomeAdapter);
        } else {
            // Vertical scrolling is disabled so the RecyclerView does not compete with the
            // enclosing PullToRefreshScrollView. The outer view scrolls the whole grid and
            // receives the pull gestures.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2,
                    GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            rvList.setLayoutManager(gridLayoutManager);
            rvList.setAdapter(momentAdapter);
        }

        // The first load is always a refresh for this fragment's own type.
        onLoadData(true, mType);
    }

    /**
     * Builds a new dialog on each call, bound to the given contact. Touching outside the dialog
     * does not close it; only one of its two image buttons does.
     */
    public void getFriendDeleteDialog(FriendHomeListBean friendHomeListBean){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_friend_delete, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        // Looked up on the dialog after setContentView; before that call these lookups would find
        // nothing.
        TextView  tvTitle = (TextView)dialog.findViewById(R.id.tv_title);
        TextView  tvContent = (TextView)dialog.findViewById(R.id.tv_content);
        ImageView imageAddToFriend = (ImageView)dialog.findViewById(R.id.image_add_to_friend);
        ImageView imageChatFriend = (ImageView)dialog.findViewById(R.id.image_chat_friend);

        tvTitle.setText("您是否确定删除好友！" +  "\n" + friendHomeListBean.getNickName());
        tvContent.setText("删除后可通过好友详情重新申请");
        // Confirming sends the contact's id to the presenter and closes the dialog at once. The
        // list reloads only when the presenter later calls friendDelete().
        imageChatFriend.setOnClickListener(v -> {
                 presenter.friendDelete(friendHomeListBean.getId());
                 dialog.dismiss();
        });

        imageAddToFriend.setOnClickListener(v->{
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void friendDelete() {
        onLoadData(true, mType);
        toast("好友删除成功");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_circle_new;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EventNoticeBean eventNoticeBean) {
        // Only notices with this type id are handled. The message is parsed as an integer and must
        // equal mType, so a notice carrying "5" reloads only the instance created with type 5.
        if (eventNoticeBean.getTypeId() == 16678) {
            if (Integer.valueOf(eventNoticeBean.getMsg()) == mType) {
                onLoadData(true, Integer.valueOf(eventNoticeBean.getMsg()));
            }
        }
    }

    /**
     * For types 5 and 6, a null result from getIslogin means no login. The method then shows
     * btnLogin, hides the list and sends no request. Otherwise it shows the list and asks the
     * presenter for moments (type 5) or contacts (type 6). Any other type requests moments without
     * a login check.
     */
    public void onLoadData(boolean refresh,int type) {
        if (type == 5){
            if (UserInfoManager.sharedInstance().getIslogin(getActivity()) == null){
                btnLogin.setVisibility(View.VISIBLE);
                fragment_circle.setVisibility(View.GONE);
            }else {
                btnLogin.setVisibility(View.GONE);
                fragment_circle.setVisibility(View.VISIBLE);
                presenter.getMomentList(refresh,type);
            }
        }else if (type == 6){
            if (UserInfoManager.sharedInstance().getIslogin(getActivity()) == null){
                btnLogin.setVisibility(View.VISIBLE);
                fragment_circle.setVisibility(View.GONE);
            }else {
                btnLogin.setVisibility(View.GONE);
                fragment_circle.setVisibility(View.VISIBLE);
                presenter.contactList(refresh);
            }

        } else {
            presenter.getMomentList(refresh,type);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used when opening LoginActivity in onClick. The result code is
        // not checked, so any return from login reloads, and onLoadData re-evaluates which view is
        // visible.
        if (requestCode == 10001) {
            onLoadData(true,mType);
        }
    }

    @OnClick(R.id.btn_login)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                SharedPreferences defaultSharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
                // When the Login_Activity preference flag is true, the click does nothing and no
                // login screen is started.
                boolean aBoolean = defaultSharedPreferences.getBoolean(IMContants.Login_Activity, false);
                if (aBoolean){
                    return;
                }
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, 10001);
                break;
        }
    }


    @Override
    public void onMomentData(List<MomentsNewBean> list) {
        // A null list keeps the current items but still notifies; an empty list clears the grid.
        if (list != null) {
            mDatas.clear();
            mDatas.addAll(list);
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Override
    public void contactList(List<FriendHomeListBean> list) {
        if (list != null) {
            friendList.clear();
            friendList.addAll(list);
        }
        friendHomeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a login or logout made elsewhere is picked up.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
    }

    @Override
    public void onReload() {
        // Restores pull-up loading after onLoadAll disabled it.
        fragment_circle.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Guarded because unbind sets fragment_circle to null, and a presenter callback may arrive
        // after that.
        if (fragment_circle != null) {
            fragment_circle.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        if (fragment_circle != null) {
            // Once everything is loaded, only pull-down refresh remains available.
            fragment_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init. Like init, it needs the fragment to still be attached
        // to its activity.
        getActivity().unregisterReceiver(receiver);
        EventBusUtil.unregister(this);
    }

    /**
     * Registered in init for the "PUBLISH_SUC" action and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

}
