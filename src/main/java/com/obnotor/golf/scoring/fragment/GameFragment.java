/*
 * Shows a match's game scoring table. A vertical left column lists the holes that getBean
 * receives, sorted. Three horizontal lists (title, body and bottom) all read the same hotBeans
 * list, which getGameResult refills each time onResume asks the presenter for the result. The
 * three horizontal scroll views copy their offsets to one another, and touches on the body are
 * passed to the top scroll view, so the columns stay aligned. The click handlers read intentBean
 * and booUser, which only getBean sets.
 */
package com.obnotor.golf.scoring.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.activity.AddGameActivity;
import com.obnotor.golf.scoring.activity.BillScoringActivity;
import com.obnotor.golf.scoring.adapter.PersonnelGameAdapter;
import com.obnotor.golf.scoring.adapter.TitleBottonGameAdapter;
import com.obnotor.golf.scoring.adapter.TitleGameAdapter;
import com.obnotor.golf.scoring.adapter.TitleGameTopAdapter;
import com.obnotor.golf.scoring.bean.GameRecordBean;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;
import com.obnotor.golf.scoring.plug_in_unit.InterceptScrollLinearLayout;
import com.obnotor.golf.scoring.plug_in_unit.MyRecyclerView;
import com.obnotor.golf.scoring.presenter.impl.GameRecordImpl;
import com.obnotor.golf.scoring.presenter.view.GameRecordView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//游戏
public class GameFragment extends ObnoTorFragment<GameRecordView,GameRecordImpl> implements GameRecordView{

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
     * Last result given to getGameResult; its flag decides whether a body cell may open the
     * per-hole scoring screen.
     */
    GameRecordBean gameRecordBean;
    TitleGameAdapter titleGameAdapter;
    TitleBottonGameAdapter titleBottonGameAdapter;
    TitleGameTopAdapter titleGameTopAdapter;
    /**
     * Backing list shared by the title, body and bottom adapters, so it is changed in place and
     * never replaced.
     */
    List<GameRecordBean.GameResultBean> hotBeans = new ArrayList<>();
    /**
     * Holes from getBean in sorted order; a tapped body cell's index i is used as an index into
     * this list to find the hole name.
     */
    List<IntentBean.HoleListBean> gameList = new ArrayList<>();
    PersonnelGameAdapter personnelGameAdapter;
    IntentBean intentBean;
    /**
     * Becomes true in getBean when the logged-in user's id matches a player id; together with the
     * creator check it allows adding a game.
     */
    boolean booUser = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frg_game_record;
    }

    @Override
    protected void init() {
        super.init();
        llIsll.setFocusable(true);
        llIsll.setClickable(true);
        // The body list and the intercepting layout both forward their touches to hScrollView
        // through MyTouchLinstener.
        mrvList.setOnTouchListener(new MyTouchLinstener());
        llIsll.setOnTouchListener(new MyTouchLinstener());

        // The title, body and bottom lists run horizontally, while the left hole list keeps
        // LinearLayoutManager's default vertical orientation.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mrvTitle.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parents.
        mrvTitle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mrvList.setLayoutManager(manager);

        LinearLayoutManager bottomManager = new LinearLayoutManager(getActivity());
        bottomManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mrvBottonList.setLayoutManager(bottomManager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mrvLeftList.setLayoutManager(layoutManager);
        // The adapters are given gameList and hotBeans themselves, so later clear/addAll calls
        // followed by notifyDataSetChanged are enough to refresh them.
        personnelGameAdapter = new PersonnelGameAdapter(getActivity(),R.layout.item_title_game_left,gameList);
        mrvLeftList.setAdapter(personnelGameAdapter);
        titleGameTopAdapter = new TitleGameTopAdapter(getActivity(),R.layout.item_title_top_game,hotBeans);
        mrvTitle.setAdapter(titleGameTopAdapter);
        titleGameAdapter = new TitleGameAdapter(getActivity(),R.layout.item_title_game,hotBeans);
        mrvList.setAdapter(titleGameAdapter);

        titleBottonGameAdapter = new TitleBottonGameAdapter(getActivity(),R.layout.item_hole_game_botton,hotBeans);
        mrvBottonList.setAdapter(titleBottonGameAdapter);

        titleGameAdapter.setOnClickView(new TitleGameAdapter.OnClickView() {
            @Override
            public void OnClickView(GameRecordBean.GameResultBean.GameResultListBean result, int i) {
                // An index past the last hole is ignored rather than reaching gameList.get(i);
                // with 18 holes the valid indexes are 0 to 17, so i = 18 returns here.
                if (i >= gameList.size()) {
                    return;
                }
                // An unset flag means scoring is not finished, so the user is asked to finish
                // scoring and nothing opens.
                if (!gameRecordBean.isFlag()){
                    toast("请完成计分");
                    return;
                }
                // The hole name comes from the sorted hole list at index i, while holeId comes
                // from the tapped result itself.
                startActivity(new Intent(getActivity(), BillScoringActivity.class)
                        .putExtra("id",intentBean.getMatchId())
                        .putExtra("name",gameList.get(i).getHoleName())
                        .putExtra("booUser",booUser)
                        .putExtra("createUser",intentBean.getCreateUser())
                        .putExtra("matchStatus",intentBean.getMatchStatus())
                        .putExtra("holeId",result.getHoleId()));
            }
        });

        // keep the top, bottom and footer horizontal scroll views in sync
        hScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hBotScrollView));
        hBotScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hScrollView));

        // Together with the links above and below, each of the three scroll views has a listener
        // for each of the other two, so scrolling any one moves the rest to the same offset.
        llBottonCsv.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hScrollView));
        llBottonCsv.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hBotScrollView));

        hBotScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(llBottonCsv));
        hScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(llBottonCsv));
    }



    /**
     * Passes every touch to hScrollView's own handler so a horizontal drag over the body moves the
     * top table; returning false leaves the event unconsumed for the touched view.
     */
    class MyTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            hScrollView.onTouchEvent(event);
            return false;
        }

    }

    /**
     * One direction of a scroll link: the new offset of the observed view is applied to
     * mScrollViewArg.
     */
    class OnScrollChangedListenerImp implements CustomHScrollView.OnScrollChangedListener {
        CustomHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(CustomHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // The absolute new position (l, t) is used, so the old offsets are not needed.
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from AddGameActivity or BillScoringActivity, so
        // the table is reloaded with the fragment's "id" argument.
        presenter.getGameResult(getArguments().getString("id"));
    }

    @Override
    public void getGameResult(GameRecordBean gameRecordBean) {
        this.gameRecordBean = gameRecordBean;
        // An empty result hides the table and shows llDisplay instead; hotBeans keeps its earlier
        // rows in that case, but they stay hidden.
        if (gameRecordBean.getGameResult().size()==0){
            llList.setVisibility(View.GONE);
            llDisplay.setVisibility(View.VISIBLE);
        }else {
            // Cleared and refilled in place so all three horizontal adapters see the new rows; the
            // left hole list is changed only by getBean.
            hotBeans.clear();
            llList.setVisibility(View.VISIBLE);
            llDisplay.setVisibility(View.GONE);
            hotBeans.addAll(gameRecordBean.getGameResult());

            titleGameAdapter.notifyDataSetChanged();
            titleGameTopAdapter.notifyDataSetChanged();
            titleBottonGameAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Replaces the hole list and sorts it, which needs HoleListBean to be Comparable, then
     * refreshes the left column and checks whether the logged-in user is a player.
     */
    public void getBean(IntentBean intentBean){
        this.intentBean = intentBean;
        gameList.clear();
        gameList.addAll(intentBean.getHoleList());
        Collections.sort(gameList);
        personnelGameAdapter.notifyDataSetChanged();

        // Every player is checked; a match sets booUser to true and later non-matches do not
        // change it, so one match is enough.
        for (int i = 0; i < intentBean.getPlayerList().size(); i++) {
            if (intentBean.getPlayerList().get(i).getUserId().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId())){
                booUser = true;
            }
        }
    }
    /**
     * Left empty; this fragment gets its match data only through getBean.
     */
    @Override
    public void getMatchDetail(IntentBean intentBean) {

    }

    /**
     * The GameRecordImpl presenter is created after the base class's own createPresenter runs.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GameRecordImpl();
    }
    /**
     * The caller must be a player (booUser) or the match creator, and the match status must not be
     * "2" (reported as ended); only then does AddGameActivity open with the match id and the
     * player count as text, so 4 players gives "4".
     */
    @OnClick({R.id.tv_preservation,R.id.ll_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_preservation:
                if (booUser||intentBean.getCreateUser().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId())){
                    if (intentBean.getMatchStatus().equals("2")){
                        toast("球局已结束");
                    }else {
                        startActivity(new Intent(getActivity(), AddGameActivity.class).putExtra("id", getArguments().getString("id")).putExtra("num",intentBean.getPlayerList().size()+""));
                    }
                }else {
                    Toast.makeText(getActivity(),"只有创建者或参赛人员才有权限",Toast.LENGTH_LONG).show();
                }
                break;
            // Same checks and same screen as tv_preservation.
            case R.id.ll_rule:
                if (booUser||intentBean.getCreateUser().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId())){
                    if (intentBean.getMatchStatus().equals("2")){
                        toast("球局已结束");
                    }else {
                        startActivity(new Intent(getActivity(), AddGameActivity.class).putExtra("id", getArguments().getString("id")).putExtra("num",intentBean.getPlayerList().size()+""));
                    }
                }else {
                    Toast.makeText(getActivity(),"只有创建者或参赛人员才有权限",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
