/*
 * Shows a match's score grid. onResume asks the presenter for the game result, getGameResult fills
 * the shared hotBeans list that the top, middle and bottom horizontal adapters render and then
 * requests the match detail, and getMatchDetail fills the sorted hole list for the left column and
 * sets booUser when the logged-in user is among the players. Several horizontal scroll views are
 * chained by listeners, so scrolling one moves the others. Tapping a cell opens
 * BillScoringActivity when the result's flag is set, and otherwise shows a toast.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.adapter.PersonnelGameAdapter;
import com.obnotor.golf.scoring.adapter.TitleBottonGameAdapter;
import com.obnotor.golf.scoring.adapter.TitleGameAdapter;
import com.obnotor.golf.scoring.adapter.TitleGameTopAdapter;
import com.obnotor.golf.scoring.bean.GameRecordBean;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;
import com.obnotor.golf.scoring.plug_in_unit.InterceptScrollLinearLayout;
import com.obnotor.golf.scoring.plug_in_unit.MyRecyclerView;
import com.obnotor.golf.scoring.presenter.impl.GameActRecordImpl;
import com.obnotor.golf.scoring.presenter.view.GameActRecordView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 记分 界面
 */

public class GameRecordActivity extends ObnoTorActivity<GameActRecordView, GameActRecordImpl> implements GameActRecordView {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.ll_display)
    LinearLayout llDisplay;
    @BindView(R.id.mrv_list)
    RecyclerView mrvList;
    @BindView(R.id.mrv_title)
    MyRecyclerView mrvTitle;
    @BindView(R.id.h_scrollView)
    CustomHScrollView hScrollView;
    @BindView(R.id.ll_isll)
    InterceptScrollLinearLayout llIsll;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.mrv_left_list)
    MyRecyclerView mrvLeftList;
    @BindView(R.id.h_bot_scrollView)
    CustomHScrollView hBotScrollView;
    @BindView(R.id.ll_bot_isll)
    InterceptScrollLinearLayout llBotIsll;
    @BindView(R.id.mrv_botton_list)
    MyRecyclerView mrvBottonList;
    @BindView(R.id.ll_botton_csv)
    CustomHScrollView llBottonCsv;
    /**
     * Shared by the top, middle and bottom adapters and refilled in place by getGameResult, so all
     * three see the same list instance.
     */
    List<GameRecordBean.GameResultBean> hotBeans = new ArrayList<>();
    /**
     * Hole list for the left column, sorted in getMatchDetail; click positions are checked against
     * its size.
     */
    List<IntentBean.HoleListBean> gameList = new ArrayList<>();
    PersonnelGameAdapter personnelGameAdapter;
    TitleGameAdapter titleGameAdapter;
    TitleGameTopAdapter titleGameTopAdapter;
    TitleBottonGameAdapter titleBottonGameAdapter;
    IntentBean intentBean;
    GameRecordBean gameRecordBean;
    /**
     * Set true in getMatchDetail when the logged-in user's id matches a player's id, then passed
     * on to BillScoringActivity.
     */
    boolean booUser = false;

    /**
     * Forwards touches on the middle list and its container to hScrollView, so dragging them also
     * scrolls the header, whose listeners move the other chained scroll views.
     */
    class MyTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hScrollView.onTouchEvent(motionEvent);//自己手滑的时其他一并滑
            // Returning false leaves the event unconsumed, so the touched view still handles it as
            // usual.
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate; the bound views are first used only after that call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // With a translucent status bar the content starts beneath it, so the title bar is padded
        // down by the system status_bar_height dimension, looked up by name.
        int statusBarHeightId = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeightId, 0, 0);
        // Making it clickable lets its onTouchEvent consume ACTION_DOWN; because the touch
        // listener returns false, later move events would otherwise not reach it and the header
        // would not follow.
        llIsll.setFocusable(true);
        llIsll.setClickable(true);
        mrvList.setLayoutManager(new LinearLayoutManager(this));//设置RecyclerView布局管理器为垂直布局
        mrvList.setOnTouchListener(new MyTouchLinstener());
        llIsll.setOnTouchListener(new MyTouchLinstener());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper
                .HORIZONTAL);
        mrvTitle.setLayoutManager(manager);
        // Keeps the header list out of nested scrolling with its parents; it moves only through
        // the synced scroll views.
        mrvTitle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(OrientationHelper
                .HORIZONTAL);
        // Replaces the vertical manager set above, so the middle list lays out horizontally.
        mrvList.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(OrientationHelper
                .HORIZONTAL);
        mrvBottonList.setLayoutManager(manager2);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        mrvLeftList.setLayoutManager(manager3);
        // The left column is backed by gameList, while the three adapters created below render
        // hotBeans.
        personnelGameAdapter = new PersonnelGameAdapter(this, R.layout.item_title_game_left, gameList);
        mrvLeftList.setAdapter(personnelGameAdapter);
        titleGameTopAdapter = new TitleGameTopAdapter(this, R.layout.item_title_top_game, hotBeans);
        mrvTitle.setAdapter(titleGameTopAdapter);//设置适配器
        titleGameAdapter = new TitleGameAdapter(this, R.layout.item_title_game, hotBeans);
        mrvList.setAdapter(titleGameAdapter);//设置适配器
        titleBottonGameAdapter = new TitleBottonGameAdapter(this, R.layout.item_hole_game_botton, hotBeans);
        mrvBottonList.setAdapter(titleBottonGameAdapter);//设置适配器
        titleGameAdapter.setOnClickView(new TitleGameAdapter.OnClickView() {
            @Override
            public void OnClickView(GameRecordBean.GameResultBean.GameResultListBean gameResultListBean, int position) {
                // Ignores taps beyond the loaded hole list; before getMatchDetail fills gameList
                // its size is 0, so every position returns here.
                if (position >= gameList.size()) {
                    return;
                }
                // The result's flag gates navigation; the hole name comes from the sorted gameList
                // at the same position as the tapped cell.
                if (gameRecordBean.isFlag()) {
                    startActivity(new Intent(GameRecordActivity.this, BillScoringActivity.class)
                            .putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("name", gameList.get(position).getHoleName())
                            .putExtra("booUser", booUser)
                            .putExtra("holeId", gameResultListBean.getHoleId())
                            .putExtra("createUser", intentBean.getCreateUser())
                            .putExtra("matchStatus", intentBean.getMatchStatus())
                            .putExtra("refId", gameResultListBean.getRefId())
                    );
                } else {
                    toast("请完成计分");
                }

            }
        });
        // Any change in hScrollView or hBotScrollView is mirrored to the other and to llBottonCsv,
        // and llBottonCsv mirrors its changes to both, keeping all three at the same offset.
        hScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hBotScrollView));
        hBotScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hScrollView));
        llBottonCsv.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hScrollView));
        llBottonCsv.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hBotScrollView));
        hBotScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(llBottonCsv));
        hScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(llBottonCsv));
    }

    /**
     * An empty result hides the grid and shows llDisplay without clearing the lists. In either
     * case the match detail is requested afterwards.
     */
    @Override
    public void getGameResult(GameRecordBean gameRecordBean) {
        this.gameRecordBean = gameRecordBean;
        if (gameRecordBean.getGameResult().size() == 0) {
            llList.setVisibility(View.GONE);
            llDisplay.setVisibility(View.VISIBLE);
        } else {
            // gameList is cleared here as well, so the left column stays empty until
            // getMatchDetail refills it.
            hotBeans.clear();
            gameList.clear();
            llList.setVisibility(View.VISIBLE);
            llDisplay.setVisibility(View.GONE);
            hotBeans.addAll(gameRecordBean.getGameResult());
            titleGameAdapter.notifyDataSetChanged();
            titleGameTopAdapter.notifyDataSetChanged();
            personnelGameAdapter.notifyDataSetChanged();
            titleBottonGameAdapter.notifyDataSetChanged();
        }
        presenter.getMatchDetail(getIntent().getStringExtra("id"));//获取比赛详情
    }

    /**
     * Replaces the hole list, sorts it by the holes' own compareTo and notifies only the left
     * adapter. booUser is only ever set to true here, and the loop keeps scanning after a match.
     */
    @Override
    public void getMatchDetail(IntentBean intentBean) {
        this.intentBean = intentBean;
        gameList.clear();
        gameList.addAll(intentBean.getHoleList());
        Collections.sort(gameList);
        personnelGameAdapter.notifyDataSetChanged();
        for (int i = 0; i < intentBean.getPlayerList().size(); i++) {
            if (intentBean.getPlayerList().get(i).getUserId().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId())) {
                booUser = true;
            }
        }
    }

    /**
     * Back closes the screen; tv_preservation and ll_rule both open AddGameActivity with the same
     * match id.
     */
    @OnClick({R.id.iv_common_back, R.id.tv_preservation, R.id.ll_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_preservation:
                startActivity(new Intent(this, AddGameActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.ll_rule:
                startActivity(new Intent(this, AddGameActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
        }
    }

    /**
     * Copies a scroll change onto its target view at the same x and y, animated by smoothScrollTo.
     */
    class OnScrollChangedListenerImp implements CustomHScrollView.OnScrollChangedListener {
        CustomHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(CustomHScrollView scrollView) {
            mScrollViewArg = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }

    /**
     * Reloads on every resume, so returning from BillScoringActivity or AddGameActivity refreshes
     * the grid and again runs getGameResult followed by getMatchDetail.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getGameResult(getIntent().getStringExtra("id"), getIntent().getStringExtra("refid"));//获取战绩记录

    }

    /**
     * The parent's setup runs first, and then the presenter field is set to this screen's
     * implementation.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GameActRecordImpl();
    }

    /**
     * The layout that holds every id bound by the generated binding class.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_record;
    }
}
