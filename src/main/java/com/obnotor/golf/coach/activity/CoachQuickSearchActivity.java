/*
 * Lists coaches for the course, coach name and code passed in the intent, sorted by one of three
 * modes chosen from a tab row. freshCoachOption marks the selected tab and indicator, stores the
 * mode in currentType and asks choiceType to reload; choiceType turns the mode and a seniority
 * position into the presenter's query arguments. The presenter delivers rows to onCoachQuickData
 * and signals when loading finishes, when all data is loaded and when to reload, which switch the
 * list between pulling both ways and pulling only from the top. Pull-down and pull-up reuse the
 * mode and position last chosen.
 */
package com.obnotor.golf.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.adapter.CoachListAdapter;
import com.obnotor.golf.coach.presenter.impl.CoachQuickPresenterImpl;
import com.obnotor.golf.coach.view.CoachQuickView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷查询
 */
public class CoachQuickSearchActivity extends ObnoTorActivity<CoachQuickView,CoachQuickPresenterImpl> implements CoachQuickView{
    @BindView(R.id.caddie_lv)
    PullToRefreshListView coachList;
    @BindView(R.id.ll_caddie_search_options)
    LinearLayout sortingOptsLl;
    @BindView(R.id.qiuling)
    TextView qiuling;
    @BindView(R.id.v_coach_sort_indicator_recomment)
    View recommentOne;
    @BindView(R.id.v_coach_sort_indicator_good)
    View recommentTwo;
    @BindView(R.id.v_coach_sort_indicator_ballage)
    View recommentThree;
    @BindView(R.id.yf_qiuling)
    LinearLayout yf_qiuling;
    @BindView(R.id.yf_recommit)
    LinearLayout yf_recommit;
    @BindView(R.id.yf_good)
    LinearLayout yf_good;

    /**
     * Options for the seniority popup, built from a string array; the index picked in it is sent
     * to the query plus one.
     */
    List<SimpleListOptionBean> qiulingOpts;
    CoachListAdapter coachListAdapter;
    String qiuChangName;
    String qiuTongName;
    String getQiuTongCode;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_quick_search;
    }
    /**
     * -1 until a seniority option is picked; pull refreshes pass it on, but choiceType only uses
     * it when currentType is 3.
     */
    int mPosition=-1;

    /**
     * Starts at -1 so the first freshCoachOption(1,0) call is never skipped as a repeat of the
     * current mode.
     */
    int currentType=-1;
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
        // Both pull directions are enabled at first; onLoadAll narrows this to pull-down and
        // onReload restores it.
        coachList.setMode(PullToRefreshBase.Mode.BOTH);
        coachList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                choiceType(true,mPosition);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                choiceType(false,mPosition);
            }
        });
        // The adapter gets the same list object that onCoachQuickData refills in place, and the
        // field initializer has already created it before onCreate runs.
        coachListAdapter = new CoachListAdapter(coachListdata,this,R.layout.item_jiaolian_list);
        coachList.setAdapter(coachListAdapter);
        freshCoachOption(1,0);
    }

    private void freshCoachOption(int type,int position) {
        // Tapping the active sort tab again does nothing, but seniority (3) always reloads so a
        // new popup choice takes effect; for example, a second tap on the rating tab finds type 2
        // equal to currentType and returns.
        if (type==currentType&&type!=3){
            return;
        }
        currentType = type;
        switch (currentType) {
            case 1:
                //综合排序
                yf_recommit.setSelected(true);
                recommentOne.setVisibility(View.VISIBLE);
                yf_good.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                yf_qiuling.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                recommentThree.setVisibility(View.INVISIBLE);
                qiuling.setText("服务球龄");
                break;
            case 2:
                //评级排序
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
                //球龄
                yf_recommit.setSelected(false);
                recommentOne.setVisibility(View.INVISIBLE);
                yf_good.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                yf_qiuling.setSelected(true);
                recommentThree.setVisibility(View.VISIBLE);
                break;
        }
        // true asks for a fresh query rather than the next page, for the newly selected mode.
        choiceType(true,position);
    }
    public void choiceType(boolean isfresh,int position) {
        // In seniority mode the first argument is position+1 and the second is empty, so the third
        // option (position 2) sends "3"; otherwise the first is empty and the second is the mode
        // as text, "1" or "2".
        if (currentType == 3) {
            //按照球龄排序
            presenter.getCoachQuickData(String.valueOf(position + 1), "",qiuChangName, qiuTongName, getQiuTongCode, isfresh);
        } else {
            presenter.getCoachQuickData("", String.valueOf(currentType), qiuChangName, qiuTongName, getQiuTongCode, isfresh);
        }
    }

    @OnClick({R.id.yf_good, R.id.yf_qiuling, R.id.yf_recommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yf_recommit:
                //综合排序
                freshCoachOption(1,0);
                break;
            case R.id.yf_good:
                //评级排序
                freshCoachOption(2,0);
                break;
            case R.id.yf_qiuling:
                //球龄排序
                showSingleListPopupWindow(yf_qiuling, qiulingOpts, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        hidePopListView();
                        // The chosen option is kept and handed back to the popup the next time it
                        // opens.
                        mSelectedQiulingOpts = qiulingOpts.get(position);
                        qiuling.setText(mSelectedQiulingOpts.getSift());
                        // 记住所选球龄，下拉刷新和加载更多时沿用
                        mPosition = position;
                        // The popup position is passed straight in, since this reload starts
                        // before any later pull reads mPosition.
                        freshCoachOption(3,position);
                    }
                }, null, mSelectedQiulingOpts, true, 5);
                break;
        }
    }
    private List<CaddieListBean> coachListdata = new ArrayList<>();
    @Override
    public void onCoachQuickData(List<CaddieListBean> rt) {
        // Each delivery replaces the whole list, so what is shown is exactly rt, with no appending
        // done here.
        coachListdata.clear();
        coachListdata.addAll(rt);
        coachListAdapter.updataCaddieList(coachListdata);

    }

    @Override
    protected void createPresenter() {
        presenter = new CoachQuickPresenterImpl();
    }

    private BaseSiftTxt mSelectedQiulingOpts;

    @Override
    public void onReload() {
        coachList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // coachList may be null if the callback arrives while the views are not bound, hence the
        // check before ending the refresh animation.
        if (coachList!=null)
        coachList.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Once all data is loaded only pull-down stays enabled, so no further load-more requests
        // are made until onReload sets BOTH again.
        coachList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
