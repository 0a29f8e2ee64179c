/*
 * Shows a city list loaded from a local cache, grouped under floating letter titles with a side
 * index bar for jumping. init reads the arguments, registers for events, builds the views and then
 * fills them, in that order. The city list, the header-plus-city list and the adapter are shared
 * by the click handler, the decoration and the index bar, so all three must see the same sorted
 * order. Picking a city stores it in history and either opens a course list or hands the city back
 * to the calling activity.
 */
package com.obnotor.golf.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.jalsarex.rootlibs.utils.ACache;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obnotor.golf.common.adapter.OnItemClickListener;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.course.CityManager;
import com.obnotor.golf.course.activity.CityCourseListActivity;
import com.obnotor.golf.course.adapter.CityAdapter;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CityHeaderBodyBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择
 */
public class CityPickerFragment extends ObnoTorFragment {
    @BindView(R.id.rv_city_picker)
    RecyclerView cityRv;// 城市
    @BindView(R.id.ib_city_picker)
    IndexBar indexBar;
    @BindView(R.id.tv_indexbar_hint)
    TextView hintTv;

    /**
     * Cities in display order; click positions index into this list directly.
     */
    List<CityBean> mCityDatas = new ArrayList<>();
    private List<CityHeaderBodyBean> mHeaderDatas = new ArrayList<>();
    /**
     * Header rows followed by cities, shared with the floating-title decoration and the index bar.
     */
    private List<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private CityAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private SuspensionDecoration mDecoration;
    private ACache mAcache;
    /**
     * Cache selector from the "type" argument: 0 reads the inner cache key, 1 the foreign one, and
     * any other value loads nothing.
     */
    private int currFlag;
    /**
     * From the "courseHome" argument; "1" opens a course list on pick, any other value returns the
     * city, and null would throw in pickCity.
     */
    private String courseHome;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_city_picker;
    }

    @Override
    protected void init() {
        super.init();
        // getArguments must be non-null here, or init throws.
        currFlag = getArguments().getInt("type");
        courseHome = getArguments().getString("courseHome");
        mAcache = ACache.get(activity);
        EventBusUtil.register(this);
        // initView must run first, because initData uses the adapter, the decoration and the index
        // bar it creates.
        initView();
        initData();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        cityRv.setLayoutManager(mLayoutManager);
        mAdapter = new CityAdapter(activity, R.layout.item_city_picker, mCityDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                pickCity(mCityDatas.get(position));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Headers are added first; cities are appended after them in initData.
        mSourceDatas.addAll(mHeaderDatas);
        cityRv.setAdapter(mAdapter);
        // Titles are 35dp tall with 14sp text, converted to pixels for the current screen density.
        cityRv.addItemDecoration(mDecoration = new SuspensionDecoration(activity, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xFFefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()))
                .setColorTitleFont(activity.getResources().getColor(R.color.dark))
                .setHeaderViewCount(mHeaderDatas.size()));
        cityRv.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        indexBar.setmPressedShowTextView(hintTv)
                .setNeedRealIndex(true)
                .setmLayoutManager(mLayoutManager)
                .setHeaderViewCount(mHeaderDatas.size());

    }

    /**
     * An empty or missing cache leaves the list empty with no message; a later 16386 event
     * retries.
     */
    private void initData() {
        String result = "";
        switch (currFlag) {
            case 0:
                result = mAcache.get(BaseConfig.CACHE_CITY_INNER);
                break;
            case 1:
                result = mAcache.get(BaseConfig.CACHE_CITY_FOREIGN);
                break;
        }
        if (!StringUtil.isEmpty(result)) {
            // Cleared first so a reload replaces rather than appends.
            mCityDatas.clear();
            List<CityBean> mDatas = (List<CityBean>) JSONUtil.jsonToObject(result, new TypeReference<List<CityBean>>() {
            }.getType());
            mCityDatas.addAll(mDatas);
            // A cache that parses to no cities shows the empty layout, and retry posts event 16387
            // on the bus.
            if (CollectionUtil.isEmpty(mCityDatas)) {
                showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        EventBusUtil.post(new EventNoticeBean(16387));
                    }
                });
            } else {
                // Sorted before the adapter, index bar and decoration receive it, so all three
                // share one order.
                indexBar.getDataHelper().sortSourceDatas(mCityDatas);
                mAdapter.setDatas(mCityDatas);
                mSourceDatas.addAll(mCityDatas);
                indexBar.setmSourceDatas(mSourceDatas).invalidate();
                mDecoration.setmDatas(mSourceDatas);
            }
        }
    }

    /**
     * 选择城市（city）
     */
    private void pickCity(CityBean city) {
        if (city != null) {
            // Every picked city goes into history before either branch.
            CityManager.sharedInstance().addTipHis(activity, city);
            if (courseHome.equals("1")) {
                startActivity(new Intent(activity, CityCourseListActivity.class)
                        .putExtra("city", city)
                        .putExtra("date", new Date())
                        .putExtra("isWish", "")
                        .putExtra("keyword", "")
                        .putExtra("period", ""));
            } else {
                // The result and finish run on this handler after 300 ms rather than immediately.
                Handler h = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("city", city));
                        baseFinish();
                        return true;
                    }
                });
                h.sendEmptyMessageDelayed(4097, 300);
            }
        }
    }


    /**
     * Runs on the main thread; event 16386 reloads only while the list is still empty, so cities
     * are not appended to mSourceDatas twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetList(EventNoticeBean recEvent) {
        if (recEvent != null) {
            switch (recEvent.getTypeId()) {
                case 16386:
                    if (CollectionUtil.isEmpty(mCityDatas)) {
                        initData();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBusUtil.unregister(this);
    }

}
