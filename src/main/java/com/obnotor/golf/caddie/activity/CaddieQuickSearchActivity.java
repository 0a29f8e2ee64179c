/*
 * Shows a pull-to-refresh list of caddies that the user can order by one of two fixed tabs or by
 * an option picked from a popup list, fetching data through the presenter. Taps and pulls go
 * through freshCoachOption and choiceType, which share currentType and mPosition to decide which
 * two sort arguments the presenter gets. The presenter answers through onCaddieQuickData,
 * onLoadFinished, onLoadAll and onReload. The three intent extras read in initData are passed
 * unchanged on every request.
 */
package com.obnotor.golf.caddie.activity;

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
import com.obnotor.golf.caddie.adapter.CaddieListAdapter;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.caddie.presenter.impl.CaddieQuickPresenterImpl;
import com.obnotor.golf.caddie.view.CaddieQuickView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

public class CaddieQuickSearchActivity extends ObnoTorActivity<CaddieQuickView,CaddieQuickPresenterImpl> implements CaddieQuickView {
    @BindView(R.id.caddie_lv)
    PullToRefreshListView ListView_cs;
    CaddieListAdapter caddieListAdapter;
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
     * Popup entries built from a string array; the index picked in this list also becomes the
     * request's first sort argument in choiceType.
     */
    List<SimpleListOptionBean> qiulingOpts;
    private BaseSiftTxt mSelectedQiulingOpts;
  String qiuChangName,qiuTongName,getQiuTongCode;
  /**
   * Index of the last popup choice. Pulls reuse it, but choiceType only reads it while currentType
   * is 3.
   */
  int mPosition=0;
  @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_quick_search;
    }
  /**
   * Starts at -1 so the first freshCoachOption call, with type 1, always counts as a change and
   * triggers the first load.
   */
  int currentType = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initGoBack();
    }

    private void initData() {
        settitle("球童列表");
        qiulingOpts = ObnoTorUtils.convert2OptionBeans(getResources().getStringArray(R.array.arr_caddie_list_sort_opts_qiuling));
         // getStringExtra returns null for a missing extra; these values go to the presenter as
         // they are.
         qiuChangName =getIntent().getStringExtra("QCName");
          qiuTongName =getIntent().getStringExtra("QTName");
         getQiuTongCode=getIntent().getStringExtra("QTCode");
        // 设置控件的模式，允许从上或下拉动
        ListView_cs.setMode(PullToRefreshBase.Mode.BOTH);
        // caddieListBeanList is declared further down, but its initializer runs during
        // construction, before onCreate, so the adapter receives the same non-null list that
        // onCaddieQuickData later refills.
        caddieListAdapter = new CaddieListAdapter(caddieListBeanList, this,R.layout.item_qiutong_list);
        ListView_cs.setAdapter(caddieListAdapter);
        /**
         * 下拉刷新与上拉加载事件实现
         */
        ListView_cs.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-down reloads with refresh true and pull-up passes false; both keep the current
            // sort type and mPosition.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //更新数据
                choiceType(true,mPosition);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                choiceType(false,mPosition);
            }
        });
        // Selects the first tab and loads its data when the screen opens.
        freshCoachOption(1,0);
    }

    @OnClick({R.id.yf_recommit, R.id.yf_qiuling, R.id.yf_good})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yf_good:
                freshCoachOption(2,0);
                break;
            case R.id.yf_qiuling:
                // The popup callback, not the tap itself, changes the sort: it records the choice,
                // shows its text on the qiuling label, remembers its index and reloads with type
                // 3.
                showSingleListPopupWindow(yf_qiuling,qiulingOpts, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        hidePopListView();
                        mSelectedQiulingOpts = qiulingOpts.get(position);
                        qiuling.setText(mSelectedQiulingOpts.getSift());
                        mPosition=position;
                        freshCoachOption(3,position);
                    }
                }, null,mSelectedQiulingOpts,true,5);
                break;
            case R.id.yf_recommit:
                freshCoachOption(1,0);
                break;
        }
    }

    private void freshCoachOption(int currentType,int position) {
        // Reacts only to a new sort type, except type 3, which reloads on every popup choice even
        // when already active. Example: tapping yf_recommit while currentType is 1 does nothing,
        // but picking popup index 2 twice loads twice.
        if (currentType != this.currentType || currentType == 3) {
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
                    // Leaving the popup sort resets its label to the default text; case 3 leaves
                    // the label as the popup callback set it.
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
            // Every accepted change starts from a refreshed list (refresh true), using the
            // position passed in.
            choiceType(true,position);
        }
    }
    public void choiceType(Boolean refresh, int position){
        // Type 3 sends the popup index plus one as the first argument and an empty second; other
        // types send an empty first and the type number. Example: index 0 gives ("1", ""), while
        // tab 2 gives ("", "2").
        if (currentType == 3){
            presenter.getCaddieQuickData(String.valueOf(position+1),"",  qiuChangName,qiuTongName,getQiuTongCode,refresh);
        }
        else {
            presenter.getCaddieQuickData("",String.valueOf(currentType),  qiuChangName,qiuTongName,getQiuTongCode,refresh);
        }
    }
    private List<CaddieListBean> caddieListBeanList = new ArrayList<>();

    @Override
    public void onCaddieQuickData(List<CaddieListBean> caddieQuickListBeen) {
        // Replaces the contents instead of appending, so the list shows exactly what the presenter
        // passed last; a null argument makes addAll throw NullPointerException.
        caddieListBeanList.clear();
        caddieListBeanList.addAll(caddieQuickListBeen);
        caddieListAdapter.updataCaddieList(caddieListBeanList);
    }

    @Override
    protected void createPresenter() {
        presenter = new CaddieQuickPresenterImpl();
    }

    @Override
    public void onReload() {
        // Restores pulling from both ends after onLoadAll limited it to pull-down.
        ListView_cs.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Ends the running pull indicator so the list accepts the next pull.
        ListView_cs.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Allows only pull-down from here on, so no further pull-up requests are made until
        // onReload.
        ListView_cs.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
