/*
 * Shows coaches in a two-column grid and lets the user switch between two sort tabs and a ball-age
 * filter. A tab tap or a ball-age choice goes to freshCoachOption, which updates the tab highlight
 * and calls choiceType; choiceType sends the presenter a query built from the current type, the
 * chosen option and the course, name and code taken from the launching Intent. Results come back
 * through onCoachQuickData, which replaces the grid's data. Pull-to-refresh and load-more re-run
 * choiceType with the stored mPosition, so a refresh repeats the last query. currentType and
 * mPosition are the shared state linking these paths.
 */
package com.obnotor.golf.coach.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.adapter.CoachListNewNewAdapter;
import com.obnotor.golf.coach.presenter.impl.CoachQuickPresenterImpl;
import com.obnotor.golf.coach.view.CoachQuickView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.home.GridPagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class CoachQuickSearchNewActivity extends ObnoTorActivity<CoachQuickView, CoachQuickPresenterImpl> implements CoachQuickView {
    @BindView(R.id.yf_recommit)
    LinearLayout yf_recommit;
    @BindView(R.id.v_coach_sort_indicator_recomment)
    View recommentOne;
    @BindView(R.id.yf_good)
    LinearLayout yf_good;

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onCoachQuickData(List<CaddieListBean> data) {
        // coachListdata is the same list instance handed to the adapter in initData; it is emptied
        // and refilled rather than reassigned, so a change notification is enough to redraw.
        coachListdata.clear();
        coachListdata.addAll(data);
        coachListAdapter.notifyDataSetChanged();
    }
    @BindView(R.id.v_coach_sort_indicator_good)
    View recommentTwo;
    @BindView(R.id.yf_qiuling)
    LinearLayout yf_qiuling;
    @BindView(R.id.v_coach_sort_indicator_ballage)
    View recommentThree;
    @BindView(R.id.qiuling)
    TextView qiuling;
    @BindView(R.id.ll_caddie_search_options)
    LinearLayout sortingOptsLl;
    /**
     * Last option position sent to choiceType; refresh and load-more reuse it. The
     * freshCoachOption(1,0) call in initData sets it to 0 before the user can refresh.
     */
    int mPosition = -1;

    List<SimpleListOptionBean> qiulingOpts;
    private BaseSiftTxt mSelectedQiulingOpts;

    /**
     * Starts at -1, which matches none of 1, 2 or 3, so the first freshCoachOption call is never
     * skipped by its equality guard.
     */
    int currentType = -1;
    /**
     * These three values come from the launching Intent and are sent unchanged with every query.
     */
    String qiuChangName;
    String qiuTongName;
    String getQiuTongCode;
    private List<CaddieListBean> coachListdata = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.psv_home)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Bound to the main looper so the delayed finishRefresh and finishLoadMore calls run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initGoBack();
    }

    private void initData() {
        settitle("教练列表");
        qiulingOpts = ObnoTorUtils.convert2OptionBeans(getResources().getStringArray(R.array.arr_caddie_list_sort_opts_qiuling));
        qiuChangName = getIntent().getStringExtra("QCName");
        qiuTongName = getIntent().getStringExtra("CoachName");
        getQiuTongCode = getIntent().getStringExtra("CoachCode");
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The spinner closes after a fixed 1000 ms, whether or not the presenter has
                // answered by then.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
                // Refresh passes true and load-more passes false, with the same stored type and
                // position, so the presenter can tell a reload from a further page.
                choiceType(true, mPosition);
            }

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
                choiceType(false, mPosition);
            }
        });
       // Created before freshCoachOption at the end of this method, so the adapter exists by the
       // time query results arrive and onCoachQuickData notifies it.
       coachListAdapter = new CoachListNewNewAdapter(this, R.layout.adapter_coach_home_new, coachListdata);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        Resources resources = getResources();
        // The decoration gets the spacing resource and the same column count, 2, as the
        // GridLayoutManager below; if one count changes, the other has to change with it.
        rvList.addItemDecoration(new GridPagerSnapHelper((int) resources.getDimension(R.dimen.dp_6),2));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(coachListAdapter);
        // Turning off change animations stops visible cells from cross-fading when
        // a new result rebinds them.
        RecyclerView.ItemAnimator animator = rvList.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Initial load: selects the first tab and queries with refresh true and position 0.
        freshCoachOption(1,0);
    }
    
    @OnClick({R.id.yf_recommit, R.id.yf_good,R.id.yf_qiuling})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yf_recommit:
                freshCoachOption(1,0);
                break;
            case R.id.yf_good:
                freshCoachOption(2,0);
                break;
            case R.id.yf_qiuling:
                // The ball-age tab opens a list popup instead of querying directly. Only choosing
                // an option hides the popup, stores and shows that option's text, and re-queries.
                showSingleListPopupWindow(yf_qiuling, qiulingOpts, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        hidePopListView();
                        mSelectedQiulingOpts = qiulingOpts.get(position);
                        qiuling.setText(mSelectedQiulingOpts.getSift());
                        freshCoachOption(3, position);
                    }
                }, null, this.mSelectedQiulingOpts, true, 5);
                break;
        }
    }

    private void freshCoachOption(int type, int position) {
        // Tapping the tab that is already active does nothing. For example, with currentType 2 a
        // second tap on yf_good returns here. Type 3 always passes, so picking another ball-age
        // option, or the same one again, queries again.
        if (type == currentType&& type!=3) return;
        currentType = type;
        switch (currentType) {
            case 1:
                yf_recommit.setSelected(true);
                recommentOne.setVisibility(View.VISIBLE);
                yf_good.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                yf_qiuling.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                recommentThree.setVisibility(View.INVISIBLE);
                // Switching away from the ball-age filter resets its label, which an earlier
                // option pick had replaced.
                qiuling.setText("服务球龄");
                break;
            case 2:
                yf_recommit.setSelected(false);
                recommentOne.setVisibility(View.INVISIBLE);
                yf_good.setSelected(true);
                recommentTwo.setVisibility(View.VISIBLE);
                yf_qiuling.setSelected(false);
                recommentThree.setVisibility(View.INVISIBLE);
                recommentThree.setVisibility(View.INVISIBLE);
                qiuling.setText("服务球龄");
                break;
            case 3:
                yf_recommit.setSelected(false);
                recommentOne.setVisibility(View.INVISIBLE);
                yf_good.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                yf_qiuling.setSelected(true);
                recommentThree.setVisibility(View.VISIBLE);
                break;
        }
        // Every accepted tab or option change reloads with refresh true, starting the list over.
        choiceType(true, position);
    }
    public void choiceType(boolean isRefresh,int position) {
        // Stored first so a later refresh or load-more repeats this exact query.
        this.mPosition = position;
        // type 3 filters by the selected ball-age option, the others sort by type
        if (currentType == 3) {
            // The 0-based popup position becomes a 1-based string in the first argument, and the
            // second argument stays empty. For example, option index 2 sends "3". For types 1 and
            // 2 the first argument is empty and the second is "1" or "2".
            presenter.getCoachQuickData(String.valueOf(position + 1), "", qiuChangName, qiuTongName, getQiuTongCode, isRefresh);
        } else {
            presenter.getCoachQuickData("", String.valueOf(currentType), qiuChangName, qiuTongName, getQiuTongCode, isRefresh);
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new CoachQuickPresenterImpl();
    }

    CoachListNewNewAdapter coachListAdapter;
    @Override
    public void onReload() {
        // Called by the presenter; it only turns automatic load-more back on for the refresh
        // layout.
        smartRefreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_quick_search_new;
    }
}
