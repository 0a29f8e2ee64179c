/*
 * Shows a list of push notifications, newest first, and opens the comment detail screen for a
 * tapped entry. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView. In
 * between, init builds the adapter over pushs and asks the IMImpl presenter for comments. getList
 * then refills and sorts pushs and refreshes the adapter, and onResume asks again each time the
 * fragment returns.
 */
package com.obnotor.golf.chart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.bean.PushNotifyBean;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.service.adapter.PushAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PushMsgFragment extends ObnoTorFragment<IIMView, IMImpl> implements IIMView, AdapterView.OnItemClickListener {

    UserInfoBean userInfo;
    @BindView(R.id.throw_layout)
    ThrowLayout throwLayout;
    @BindView(R.id.rl_common_frame)
    FrameLayout rlCommonFrame;
    @BindView(R.id.empty_tip_tv)
    TextView emptyTip;
    @BindView(R.id.lv_push_msg)
    ListView lvPush;
    private PushAdapter adapter;
    /**
     * Created once in initView and passed to the adapter's constructor, so getList clears and
     * refills this same instance instead of assigning a new list.
     */
    private List<PushNotifyBean> pushs;
    Unbinder unbinder;
    @Override
    protected void init() {
        super.init();
        initView();
    }

    /**
     * lvPush and emptyTip are set only by the view binding, so this needs onCreateView to have
     * bound them first, or it throws NullPointerException. setEmptyView shows emptyTip while the
     * adapter has no items.
     */
    private void initView() {
        pushs = new ArrayList<>();
        adapter = new PushAdapter(getActivity(), pushs);
        lvPush.setAdapter(adapter);
        lvPush.setEmptyView(emptyTip);
        lvPush.setOnItemClickListener(this);
        initData();
    }

    /**
     * Does nothing when no user is logged in. Otherwise it asks the presenter for comments, which
     * getList sorts when they arrive.
     */
    public void initData() {
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        if (userInfo == null) return;
        presenter.getComments();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike initData, this requests comments without checking for a logged-in user, so the
        // list is reloaded whenever the screen comes back into view.
        presenter.getComments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the layout already inflated by super.onCreateView, since the four views
        // are looked up inside it. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran. Unbinding sets the four view fields back
        // to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_push_msg;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PushNotifyBean push = (PushNotifyBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
        // The dynamic id is converted so the extra is an Integer. A non-numeric id makes
        // Integer.valueOf throw NumberFormatException before the activity starts.
        intent.putExtra("dynamicId", Integer.valueOf(push.getDynamicId()));
        intent.putExtra("itemUserId", push.getWorkId());
        startActivity(intent);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Runs after super.createPresenter, so IMImpl replaces any presenter the base class set.
        presenter = new IMImpl();
    }

    @Override
    public void getList(Object obj) {
        // The cast is unchecked, and a non-list argument throws ClassCastException here.
        List<PushNotifyBean> list = (List<PushNotifyBean>) obj;
        pushs.clear();
        pushs.addAll(list);
        // Newest createTime first. Two equal times compare as 0.
        Collections.sort(pushs, new Comparator<PushNotifyBean>() {
            @Override
            public int compare(PushNotifyBean o1, PushNotifyBean o2) {
                return DateUtil.transForDate(o2.getCreateTime()).compareTo(DateUtil.transForDate(o1.getCreateTime()));
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTeamMoneyManager(String msg) {

    }

    @Override
    public void sendRedPacket(String msg) {

    }

    @Override
    public void getRedPacketState(String msg) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> data) {

    }

    @Override
    public void getGroups(List<GroupBean> groups) {

    }

    @Override
    public void dealResult(String type, String groupId) {

    }

    @Override
    public void getPersonInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }
}
