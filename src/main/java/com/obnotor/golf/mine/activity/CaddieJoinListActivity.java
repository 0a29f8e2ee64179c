/*
 * Lists the clubs a caddie has joined and lets the user switch the current club or leave one.
 * CaddieJoinListImpl runs the requests and answers through CaddieJoinListView. A tap with key "1"
 * marks that row as current locally and remembers its id, and the save button sends that id to
 * switchClubs. Key "2" asks for confirmation and then calls exitClub. After a successful switch or
 * exit the list is requested again, and applicationClubList replaces the rows.
 */
package com.obnotor.golf.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.adapter.CaddieJoinListAdapter;
import com.obnotor.golf.mine.bean.CaddieJoinListBean;
import com.obnotor.golf.mine.presenter.impl.CaddieJoinListImpl;
import com.obnotor.golf.mine.view.CaddieJoinListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球童加入的列表
 */
public class CaddieJoinListActivity extends ObnoTorActivity<CaddieJoinListView, CaddieJoinListImpl> implements CaddieJoinListView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place.
     */
    List<CaddieJoinListBean> beanList = new ArrayList<>();
    CaddieJoinListAdapter adapter;
    /**
     * Holds the club picked with key "1". It is empty until a row is tapped, and saving is refused
     * while it is empty. It is cleared by a reload that no longer lists that club.
     */
    String clubId  = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("我加入的球会");

        //请求球会列表
        presenter.applicationClubList();
        adapter = new CaddieJoinListAdapter(beanList, this, R.layout.item_caddie_join_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        //切换球会的方法
        enableRightButton("保存",new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                // The save button refuses to act until a row has been picked with key "1".
                if (TextUtils.isEmpty(clubId)){
                    toast("请选择需要修改的球会");
                    return;
                }
                presenter.switchClubs(clubId);
            }
        },true);


        adapter.setOnClickView(new CaddieJoinListAdapter.OnClickView() {
            @Override
            public void OnClickView(final CaddieJoinListBean item, String key) {
                if (key.equals("1")){
                    // Every row is first reset to "0" and then the rows whose club id matches are
                    // set to "1". With A marked "1" and B "0", tapping B leaves A "0" and B "1".
                    for (int i = 0; i < beanList.size(); i++){
                        beanList.get(i).setIsCurrentClub("0");
                        if (beanList.get(i).getClubId().equals(item.getClubId())){
                            beanList.get(i).setIsCurrentClub("1");
                        }
                    }
                    // The selection stays local and reaches the presenter only when save is
                    // pressed.
                    clubId = item.getClubId();
                    adapter.notifyDataSetChanged();
                }else if(key.equals("2")){
                    // Only the confirm button leaves the club. Cancel just closes the dialog.
                    dialogShowRemind(0, "您是否确定退出该球会", "解除后再次添加需重新申请", "确认", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            presenter.exitClub(item.getClubId());
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void applicationClubList(List<CaddieJoinListBean> beans) {
        this.beanList.clear();
        // The rows are replaced by the new beans, so any "1" marks set by taps are dropped and the
        // presenter's flags are shown. clubId is kept while its club is still listed.
        this.beanList.addAll(beans);
        boolean found = false;
        for (CaddieJoinListBean bean : beans) {
            if (clubId.equals(bean.getClubId())) {
                found = true;
            }
        }
        if (!found) {
            clubId = "";
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void switchClubs() {
        toast("切换成功");
        // The list is requested again so that it shows the club that is now current.
        presenter.applicationClubList();
    }

    @Override
    public void exitClub() {
        toast("删除成功");
        // Reloading removes the club that was left, and applicationClubList also clears clubId if
        // that club was the one selected.
        presenter.applicationClubList();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // presenter is assigned after the super call, so this instance replaces anything the
        // superclass set.
        presenter = new CaddieJoinListImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_caddie_join_list;
    }
}
