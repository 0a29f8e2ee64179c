/*
 * Shows an indexed list of cities and returns the chosen one's name and id to the caller. onCreate
 * sets up the list, the search box and the pinyin city dictionary, asks the presenter for all
 * areas, and requests location permission. The queryAreaData callback fills the full list and then
 * asks the presenter for the modelType city list, which onListSuc turns into the hot-city and
 * current-location headers. A location fix is reverse-geocoded on a worker thread started by the
 * handler; the result is posted back to rename gpsCity's single entry and mark matching hot
 * cities. Typing shows a SearchFragment over the list.
 */
package com.obnotor.golf.citychoice.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.adapter.CityNewAdapter;
import com.obnotor.golf.citychoice.adapter.HotHeaderAdapter;
import com.obnotor.golf.citychoice.adapter.LocationHeaderAdapter;
import com.obnotor.golf.citychoice.bean.CityEntity;
import com.obnotor.golf.citychoice.bean.CityEntityNewBean;
import com.obnotor.golf.citychoice.bean.NewCityResBean;
import com.obnotor.golf.citychoice.fragment.SearchFragment;
import com.obnotor.golf.citychoice.presenter.impl.CityChoiceNewPresenterImpl;
import com.obnotor.golf.citychoice.view.CityChoiceNewView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.util.MyLocation;
import com.obnotor.golf.view.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 选择城市的activity
 */

public class PickCityNewActivity extends ObnoTorActivity<CityChoiceNewView, CityChoiceNewPresenterImpl> implements CityChoiceNewView {

    /**
     * Its trimmed text decides whether the SearchFragment is shown and is passed to it as the
     * query.
     */
    @BindView(R.id.searchview)
    ClearEditText mSearchView;//搜索框
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Always one entry: index 0 holds the current-location text, starting as "定位中..." and later
     * set to the locality or "定位失败"; the same list backs the location header, so renaming it and
     * notifying refreshes the header.
     */
    private List<CityEntity> gpsCity;//GPS城市
    private HotHeaderAdapter gpsHeaderAdapter;//热门城市的Adapter
    private LocationHeaderAdapter locationHeaderAdapter;


    private SearchFragment mSearchFragment;//搜索的fragment
    /**
     * Left null unless the launching intent carries a "modelType" extra; passed to getNewCityList.
     */
    String modelType;
    /**
     * Replaced by the bean delivered to onListSuc; upDataHotCitys and hotCityData read its
     * hot-city list.
     */
    private NewCityResBean newCityResBean = new NewCityResBean();
    /**
     * Latest fix, written by the location callback just before the handler is messaged and read in
     * handleMessage.
     */
    Location locationW = null;


    @Override
    protected void createPresenter() {
        presenter = new CityChoiceNewPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_pick_city_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        //初始化搜索栏
        mSearchView.setIconClear(R.drawable.icon_search_close);
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        //初始化拼音城市词典
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));

        indexableLayout.setCompareMode(0);

        /*
        ************** 热門城 ***************
        */
        gpsCity = iniyGPSCityDatas();
        // Only overwrite modelType when the extra is present.
        if (getIntent().getStringExtra("modelType") != null) {
            modelType = getIntent().getStringExtra("modelType");
        }
        // One-entry placeholder list with an empty string; real hot-city data is supplied later
        // through setHotListData.
        List stringList = new ArrayList<>();
        stringList.add("");
        gpsHeaderAdapter = new HotHeaderAdapter(PickCityNewActivity.this, "", "热门城市", stringList);
        //查詢全部城市数据
        presenter.queryAreaData("1");

        //动态申请定位权限
        requestPermission("dingwei", new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new RequestPermissionListener() {
            // Permission granted, so start locating right away.
            @Override
            public void onPass(String[] permissions) {
                startPosition();
            }

            // Denied: a dialog that cannot be cancelled offers a button that opens
            // MallHomeWebActivity with type "10", or a cancel button; both dismiss it.
            @Override
            public void onUnPass(String[] permissions) {
                AlertDialog.newBuilder(PickCityNewActivity.this)
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_permission_failed)
                        .setMessage(R.string.permission_message_permission_failed)
                        .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(PickCityNewActivity.this, MallHomeWebActivity.class)
                                        .putExtra("type", "10"));
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }, "开启定位权限后，将为您精准定位当前城市球场！");

        // Must run after mSearchFragment is looked up, since it hides that fragment.
        initSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locating restarts every time the screen resumes with permission held; on first launch
        // this can run in addition to the onPass call.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startPosition();
        }
    }

    /**
     * 开始定位
     */
    @SuppressLint("MissingPermission")
    private void startPosition() {
        // A fresh MyLocation per call; its callback delivers a single fix to the handler.
        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(this, new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                // Stored before messaging, because handleMessage reads this field rather than the
                // message.
                locationW = location;
                // The handler runs setLocation on a thread of its own, since its geocoding may
                // wait on the network.
                handler.sendEmptyMessage(1);
                // Called after the message is queued.
                myLocation.cancelTimer();
            }
        });
    }


    /**
     * Nothing changes when geocoding throws or returns no address, so the header keeps "定位中...". A
     * found address with an empty locality shows "定位失败" instead. The location is stored via
     * updateCurrLocation only when an address came back. Runs off the UI thread, since geocoding
     * may wait on the network; the header and the stored location are updated through the handler.
     */
    private void setLocation(Location location) {
        // A null location leaves the header unchanged.
        if (location != null) {
            Geocoder geocoder = new Geocoder(this);
            List<Address> addresses = null;
            try {
                // At most one address is requested.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            LocationBean sf = new LocationBean();
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                sf.setLatitude(address.getLatitude() + "");
                sf.setLongitude(address.getLongitude() + "");
                sf.setProvince(address.getAdminArea());
                sf.setCity(address.getLocality());
                sf.setCountry(address.getCountryName());
                sf.setDistrict(address.getSubAdminArea());
                sf.setRoda(address.getThoroughfare()); //街道名称.
                sf.setAddress(address.getPremises());
                // The handler belongs to the main thread's looper, so gpsCity, the adapters and
                // the stored location are only touched there, not on the geocoding thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //设置当前位置城市
                        if (!StringUtil.isEmpty(sf.getCity())) {
                            gpsCity.get(0).setName(address.getLocality());
                        } else {
                            gpsCity.get(0).setName("定位失败");
                        }
                        if (locationHeaderAdapter != null) {
                            locationHeaderAdapter.notifyDataSetChanged();
                        }
                        //设置热门城市
                        upDataHotCitys();
                        ObnoTorUtils.updateCurrLocation(activity, sf);
                    }
                });
            }
        }
    }


    /**
     * Built in a field initializer, so it binds to the looper of the thread constructing the
     * activity, the main thread; only messages with what == 1 are handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (locationW != null) {
                    // Copied into a final local so the worker geocodes this fix even if locationW
                    // is replaced before it runs.
                    final Location location = locationW;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            setLocation(location);
                        }
                    }).start();
                }
            }
        }
    };

    /**
     * 设置当前位置城市
     *
     * @param location
     */
    @SuppressLint("SetTextI18n")
    private void updateShow(Location location) {
        // Reverse-geocodes synchronously on the calling thread with the default locale and updates
        // the header and hot cities like setLocation, but does not store the location via
        // updateCurrLocation.
        LocationBean sf = new LocationBean();
        if (location != null) {
            try {
                Geocoder ge = new Geocoder(PickCityNewActivity.this, Locale.getDefault());
                List<Address> addressList = ge.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Address address = addressList.get(0);
                sf.setLatitude(address.getLatitude() + "");
                sf.setLongitude(address.getLongitude() + "");
                sf.setProvince(address.getAdminArea());
                sf.setCity(address.getLocality());
                sf.setCountry(address.getCountryName());
                sf.setDistrict(address.getSubAdminArea());
                sf.setRoda(address.getThoroughfare()); //街道名称.
                sf.setAddress(address.getPremises());
                //设置当前位置城市
                if (!StringUtil.isEmpty(sf.getCity())) {
                    gpsCity.get(0).setName(address.getLocality());
                } else {
                    gpsCity.get(0).setName("定位失败");
                }
                if (locationHeaderAdapter != null) {
                    locationHeaderAdapter.notifyDataSetChanged();
                }
                //设置热门城市
                upDataHotCitys();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes without setResult, so the caller receives Activity.RESULT_CANCELED.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {


        finish();
    }


    /**
     * 初始化定位城市数据
     */
    private List<CityEntity> iniyGPSCityDatas() {
        // Single placeholder that later code renames in place.
        List<CityEntity> data = new ArrayList<>();
        data.add(new CityEntity("定位中..."));
        return data;
    }


    private void initSearch() {
        // Starts hidden; onTextChanged shows it once the trimmed query is non-empty.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        //searchView监听
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so whitespace-only input counts as empty and hides the fragment.
                if (s.toString().trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }

                // The query is forwarded on every change, including "" after clearing.
                mSearchFragment.bindQueryText(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        // Back first closes a visible search result; only a second press leaves the screen.
        if (!mSearchFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onListSuc(NewCityResBean newCityResBean) {
        // Both header builders below read this field, so it must be set first.
        this.newCityResBean = newCityResBean;
        //设置热门城市
        hotCityData();
        //设置定位城市
        locationCityData();
    }

    @Override
    public void queryAreaData(List<CityEntityNewBean> list) {
        //设置全部城市
        allCityData(list);
        // The second request is made only after the full list is built, so headers arrive after
        // the main adapter is attached.
        presenter.getNewCityList(modelType);

    }

    /**
     * 设置定位城市
     */
    public void locationCityData() {
        // Passes gpsCity itself, not a copy, so later renames show after notifyDataSetChanged.
        locationHeaderAdapter = new LocationHeaderAdapter(PickCityNewActivity.this, "", "当前位置", gpsCity);
        indexableLayout.addHeaderAdapter(locationHeaderAdapter);
    }

    /**
     * 设置热门城市数据
     */
    public void hotCityData() {
        // Data is always set, but the header is attached only when the hot list is non-empty.
        gpsHeaderAdapter.setHotListData(newCityResBean.getHotCitys());
        if (!CollectionUtil.isEmpty(newCityResBean.getHotCitys())) {
            //添加热门城市
            indexableLayout.addHeaderAdapter(gpsHeaderAdapter);
        }
    }

    /**
     * Marks each hot city whose name equals gpsCity's entry as selected, then pushes the list to
     * the adapter again; earlier selections are never cleared. Example: with the header reading
     * "定位失败", normally nothing matches and no entry is marked.
     */
    public void upDataHotCitys() {
        for (CityEntity entity : newCityResBean.getHotCitys()) {
            // A null entry stops the scan without refreshing the adapter.
            if (gpsCity.get(0) == null) {
                return;
            }
            if (entity.getName().equals(gpsCity.get(0).getName())) {
                entity.setSelect(true);
            }
        }
        gpsHeaderAdapter.setHotListData(newCityResBean.getHotCitys());
    }


    /**
     * 设置全部城市数据
     */
    public void allCityData(List<CityEntityNewBean> list) {
        // A new adapter replaces the layout's adapter on each call.
        final CityNewAdapter adapter = new CityNewAdapter(PickCityNewActivity.this);
        indexableLayout.setAdapter(adapter);
        final List<CityEntity> listBean = new ArrayList<>();
        // Flattens every group's cities into the search list, skipping any without a name or
        // pinyin; e.g. groups of 3 and 2 cities with one pinyin missing give 4 search entries,
        // while the indexed list still receives all groups.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getCityVOList().size(); j++) {
                if (TextUtils.isEmpty(list.get(i).getCityVOList().get(j).getName()) || TextUtils.isEmpty(list.get(i).getCityVOList().get(j).getPinyin())) {
                    continue;
                }
                CityEntity entity = new CityEntity();
                entity.setName(list.get(i).getCityVOList().get(j).getName());
                entity.setPinyin(list.get(i).getCityVOList().get(j).getPinyin());
                entity.setId(Long.valueOf(list.get(i).getCityVOList().get(j).getId()));
                listBean.add(entity);

            }
        }
        // 设置全部城市数据
        adapter.setDatas(list, new IndexableAdapter.IndexCallback<CityEntityNewBean>() {
            // Search data is bound only after indexing finishes; listBean is already complete by
            // then.
            @Override
            public void onFinished(List<EntityWrapper<CityEntityNewBean>> datas) {
                //设置搜索数据
                mSearchFragment.bindDatas(listBean);
            }
        });
        indexableLayout.setOverlayStyle_Center();
        adapter.setOnClickView(new CityNewAdapter.OnClickView() {
            @Override
            public void OnClickView(CityEntityNewBean.CityVOListBean bean) {

                // Keyboard is hidden before the result is set and the screen closes.
                hideSoftKeyboard();
                Intent intent = new Intent();
                intent.putExtra("cityName", bean.getName());
                intent.putExtra("cityId", bean.getId());
                // The caller reads the choice from the "cityName" and "cityId" extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }


}
