/*
 * Shows a two-column grid of caddies for the course and caddie values passed in the launching
 * intent, ordered by one of three sort tabs. Tapping a tab, or picking an entry in the
 * service-years popup, goes through freshCoachOption, which sets the tab highlighting and
 * indicators and then calls choiceType. Pull-to-refresh and load-more call choiceType directly
 * with the last stored position. choiceType asks the presenter for data, and the onCaddieQuickData
 * callback replaces the list shared with the adapter.
 */
package com.obnotor.golf.caddie.activity;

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
import com.obnotor.golf.caddie.adapter.CaddieListNewNewAdapter;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.caddie.presenter.impl.CaddieQuickPresenterImpl;
import com.obnotor.golf.caddie.view.CaddieQuickView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.home.GridPagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class CaddieQuickSearchNewActivity extends ObnoTorActivity<CaddieQuickView, CaddieQuickPresenterImpl> implements CaddieQuickView {


    @BindView(R.id.psv_home)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.yf_recommit)
    LinearLayout yf_recommit;
    @BindView(R.id.v_coach_sort_indicator_recomment)
    View recommentOne;
    @BindView(R.id.yf_good)
    LinearLayout yf_good;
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
     * Read from the intent extras QCName, QTName and QTCode in initData and passed unchanged to
     * every presenter request; each is null when its extra is absent.
     */
    String qiuChangName,qiuTongName,getQiuTongCode;


    /**
     * Index into qiulingOpts of the last service-years choice; choiceType overwrites it on every
     * call, and refresh and load-more reuse it.
     */
    int mPosition=0;
    /**
     * Active sort tab; starting at -1 matches none of 1, 2 or 3, so the first freshCoachOption(1,
     * 0) from initData is never skipped by the same-tab guard.
     */
    int currentType=-1;
    CaddieListNewNewAdapter coachListAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<CaddieListBean> caddieListBeanList = new ArrayList<>();
    List<SimpleListOptionBean> qiulingOpts ;
    private BaseSiftTxt mSelectedQiulingOpts;
    /**
     * Tied to the main looper so the delayed finish calls run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_quick_search_new;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initGoBack();
    }

    @Override
    protected void createPresenter() {
        presenter = new CaddieQuickPresenterImpl();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    private void initData() {
        settitle("球童列表");
        // Options for the service-years popup, built from a string array resource; the popup's
        // reported positions index this list.
        qiulingOpts = ObnoTorUtils.convert2OptionBeans(getResources().getStringArray(R.array.arr_caddie_list_sort_opts_qiuling));
        qiuChangName=getIntent().getStringExtra("QCName");
        qiuTongName=getIntent().getStringExtra("QTName");
        getQiuTongCode=getIntent().getStringExtra("QTCode");
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The refresh spinner is stopped after a fixed one second, independent of when the
                // presenter answers.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
                // Flags a fresh query with true and reuses mPosition, so a service-years sort
                // keeps its chosen bucket.
                choiceType(true,mPosition);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
                // Same query as refresh but flagged false.
                choiceType(false,mPosition);
            }
        });

        // The adapter is given caddieListBeanList itself, which is why onCaddieQuickData fills
        // that list instead of creating a new one.
        coachListAdapter = new CaddieListNewNewAdapter(this, R.layout.adapter_coach_home_new, caddieListBeanList);

        //设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        GridPagerSnapHelper snapHelper = new GridPagerSnapHelper(
                (int)getResources().getDimension(R.dimen.dp_6),
                2);

        //设置样式
        rvList.addItemDecoration(snapHelper);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(coachListAdapter);
        // Turns off change animations only when the item animator is a SimpleItemAnimator; any
        // other animator is left untouched.
        final RecyclerView.ItemAnimator itemAnimator = rvList.getItemAnimator();
        if(itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        // Initial load: selects the recommended tab and issues the first request,
        // getCaddieQuickData("", "1", ...) with true.
        freshCoachOption(1, 0);
    }


    @OnClick({R.id.yf_recommit, R.id.yf_good, R.id.yf_qiuling})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yf_recommit:
                //推荐球童
                freshCoachOption(1,0);
                break;
            case R.id.yf_good:
                //好评球童
                freshCoachOption(2,0);
                break;
            case R.id.yf_qiuling:
                // The popup is anchored to the service-years row and is given
                // mSelectedQiulingOpts, which stays null until the first pick.
                showSingleListPopupWindow(yf_qiuling,qiulingOpts, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        hidePopListView();
                        // Example: picking the third option gives position 2, stored in mPosition
                        // and sent as freshCoachOption(3, 2), which requests bucket "3".
                        mSelectedQiulingOpts = qiulingOpts.get(position);
                        qiuling.setText(mSelectedQiulingOpts.getSift());
                        mPosition=position;
                        freshCoachOption(3, mPosition);
                    }
                }, null, mSelectedQiulingOpts, true, 5);
                break;
        }
    }

    // 1: recommended, 2: well rated, 3: by service years (may be re-selected)
    private void freshCoachOption(int currentType,int position) {
        // Tapping the already-active recommended or well-rated tab does nothing; type 3 always
        // passes so that choosing another bucket reloads.
        if (currentType == this.currentType && currentType != 3) {
            return;
        }

        this.currentType = currentType;
        switch (this.currentType) {
            case 1:
                yf_recommit.setSelected(true);
                recommentOne.setVisibility(View.VISIBLE);
                yf_good.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                yf_qiuling.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                recommentThree.setVisibility(View.INVISIBLE);
                // Leaving the service-years tab resets its label from the last chosen option text
                // back to the default.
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

        // Every accepted tab change starts a fresh query, flagged true.
        choiceType(true,position);
    }



    /**
     * Type 3 sends position + 1 as the first argument and "" as the second; other tabs send "" and
     * the tab number, e.g. type 2 gives ("", "2", ...). The flag b is passed through unchanged.
     */
    public void choiceType(Boolean b,int mPosition){
        this.mPosition=mPosition;
        if(currentType==3){
            presenter.getCaddieQuickData(String.valueOf(mPosition+1),"",qiuChangName,qiuTongName,getQiuTongCode,b);
        }else{
            presenter.getCaddieQuickData("",String.valueOf(currentType),qiuChangName,qiuTongName,getQiuTongCode,b);
        }
    }
    @Override
    public void onCaddieQuickData(List<CaddieListBean> list) {
        // Replaces the whole contents with the delivered list on every callback, whether the
        // request came from refresh or load-more, then a full data-set change redraws the grid.
        caddieListBeanList.clear();
        caddieListBeanList.addAll(list);
        coachListAdapter.notifyDataSetChanged();
    }

}
