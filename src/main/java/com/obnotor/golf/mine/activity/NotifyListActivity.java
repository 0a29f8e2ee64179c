/*
 * Shows the user's notification messages in a pull-to-refresh list backed by an IMImpl presenter.
 * onCreate asks for a first load, then wires pull-down to a fresh load and pull-up to a further
 * load. The presenter answers through the IIMView callbacks: getList refills the shared lists
 * field that the adapter renders, and onLoadFinished, onLoadAll and onReload change the list's
 * refresh state. Tapping a row opens its URL and marks the row read locally. finish returns to
 * HomeActivity when the screen was opened with the "notify" channel and no HomeActivity instance
 * is recorded.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenor.imlib.db.bean.GroupBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.mine.bean.InfoMsgBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.util.CommonUtil;
import com.yuntongxun.plugin.common.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings( value = {"unchecked","deprecation"})
public class NotifyListActivity extends ObnoTorActivity<IIMView, IMImpl> implements IIMView {

    @BindView(R.id.lv_notify)
    PullToRefreshListView lvNotify;
    // Backing rows owned by this activity and passed by reference to the adapter, so getList must
    // change this list in place rather than assign a new one.
    List<InfoMsgBean> lists;
    CommonlyAdapter<InfoMsgBean> adapter;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    // Value of the "channel" intent extra; only finish reads it, to decide whether to route back
    // to HomeActivity.
    String type;

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initGoBack();
        settitle("消息");
        lists = new ArrayList<>();
        // true asks for a fresh first load; the pull-up listener passes false to ask for a further
        // load.
        presenter.getInfoMsg(true);
        type = getIntent().getStringExtra("channel");

        adapter = new CommonlyAdapter<InfoMsgBean>(lists, NotifyListActivity.this, R.layout.item_notify) {
            @Override
            public void convert(ViewHolderHelper helper, final InfoMsgBean item, final int position) {
                ImageView imgIcon = (ImageView) helper.getView(R.id.img_notify_icon);

                GlideApp.with(context)
                        .load(item.getIcoUrl())
                        .into(imgIcon);

                TextView tvTitle = (TextView) helper.getView(R.id.tv_notify_title);
                tvTitle.setText(item.getTitle());
                TextView tvContent = (TextView) helper.getView(R.id.tv_notify_content);
                tvContent.setText(item.getContent());
                //未读标记（0=未读，1=已读）
                final ImageView imgUnread = (ImageView) helper.getView(R.id.img_unread);
                // The dot is hidden only when the flag is non-empty and not "0": null or "" shows
                // it, "0" shows it, "1" hides it.
                imgUnread.setVisibility(!TextUtils.isEmpty(item.getReadUnread())&&!item.getReadUnread().equals("0")?View.GONE:View.VISIBLE);

                TextView tvTime = (TextView) helper.getView(R.id.tv_notify_time);
                // createTime must be a decimal string; Long.valueOf throws NumberFormatException
                // on null or non-numeric text.
                tvTime.setText(DateUtil.getNormalTime(Long.valueOf(item.getCreateTime())));

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row without a URL does nothing on tap and keeps its unread dot.
                        if (item.getUrl() == null){
                            return ;
                        }
                        // This one link target also receives the row's title and content as query
                        // parameters, each escaped with Uri.encode so spaces, & or ? in the text
                        // cannot split the query.
                        if (item.getUrl().equals("ifungolf://caddieJoinClubFail")){
                            CommonUtil.startIntentUrl(NotifyListActivity.this,item.getUrl()+"?title="+Uri.encode(item.getTitle())+"&content="+Uri.encode(item.getContent()));
                        }else {
                            CommonUtil.startIntentUrl(NotifyListActivity.this, item.getUrl());
                        }
                        // Read state changes only in this item and its view; nothing here reports
                        // it, so the next load shows whatever flag the presenter returns.
                        imgUnread.setVisibility(View.GONE);
                        item.setReadUnread("1");
                    }
                });
            }
        };

        // BOTH enables pull-down refresh and pull-up loading; onLoadAll later narrows this to
        // PULL_FROM_START.
        lvNotify.setMode(PullToRefreshBase.Mode.BOTH);
        lvNotify.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getInfoMsg(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getInfoMsg(false);
            }
        });
        lvNotify.setAdapter(adapter);
        // imgEmpty is displayed in place of the list while the adapter has no rows.
        lvNotify.setEmptyView(imgEmpty);
    }

    //清除未读提醒标记并广播
    public void cancelUnread(){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean(IMContants.PUSH_TO_MINE_INFO, false);
        editor.commit();

        Intent intent = new Intent();
        intent.setAction(IMContants.PUSH_NEW_MESSAGE);
        sendBroadcast(intent);

    }

    @Override
    public void finish() {
        // Opened with channel "notify" and no HomeActivity instance recorded: start HomeActivity
        // first so closing this screen lands on home; CLEAR_TOP with SINGLE_TOP reuses a
        // HomeActivity already in the task instead of stacking another.
        if (!TextUtils.isEmpty(type) && type.equals("notify")) {
            if (HomeActivity.activity != null) {
                super.finish();
                return;
            }
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            super.finish();
        } else {
            super.finish();
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new IMImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_notify;
    }

    @Override
    public void onReload() {
        // Restores pull-up loading after onLoadAll turned it off.
        lvNotify.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Skipped when the list view is not bound.
        if (lvNotify != null) {
            lvNotify.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // No further pages remain, so only pull-down refresh stays available.
        lvNotify.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void getList(Object o) {
        // A null result leaves the rows untouched; any non-null result, even an empty list,
        // replaces all of them, so an empty result clears the screen and shows imgEmpty.
        if (o != null) {
            if (!CollectionUtil.isEmpty(lists)) {
                lists.clear();
            }

            // Unchecked cast: the list's elements are not checked here, so a wrong element type
            // only fails when the adapter reads the row.
            List<InfoMsgBean> list = (List<InfoMsgBean>) o;
            if (!CollectionUtil.isEmpty(list)) {
                lists.addAll(list);
                for (InfoMsgBean bean :
                        list) {
                    if (!TextUtils.isEmpty(bean.getReadUnread())&&bean.getReadUnread().equals("0")) {
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    // The remaining IIMView callbacks do nothing on this screen.
    @Override
    public void getPersonInfo(UserInfoBean bean) {

    }

    @Override
    public void dealResult(String resuslt, String msg) {

    }

    @Override
    public void getGroups(List<GroupBean> groupBeanList) {

    }

    @Override
    public void sendRedPacket(String id) {

    }

    @Override
    public void getRedPacketState(String result) {

    }

    @Override
    public void onTeamMoneyManager(String result) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> list) {

    }
}
