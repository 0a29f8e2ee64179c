/*
 * Lets the user pick a city and hands it back to the caller as cityName and cityId extras with
 * RESULT_OK. The presenter loads the city list for the optional modelType extra, and onListSuc
 * then fills the indexed list, a hot-city header and a current-location header. Meanwhile, once
 * location permission is held, a location from MyLocation passes through the handler to a worker
 * thread that reverse-geocodes it. A delayed post back to the layout then renames the single entry
 * in gpsCity, which the location header shares, and marks matching hot cities. Typing shows a
 * search fragment over the list, and back hides that fragment before leaving.
 */
package com.obnotor.golf.citychoice.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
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
import com.obnotor.golf.citychoice.adapter.CityAdapter;
import com.obnotor.golf.citychoice.adapter.HotHeaderAdapter;
import com.obnotor.golf.citychoice.adapter.LocationHeaderAdapter;
import com.obnotor.golf.citychoice.bean.CityEntity;
import com.obnotor.golf.citychoice.bean.NewCityResBean;
import com.obnotor.golf.citychoice.fragment.SearchFragment;
import com.obnotor.golf.citychoice.presenter.impl.CityChoicePresenterImpl;
import com.obnotor.golf.citychoice.view.CityChoiceView;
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

public class PickCityActivity extends ObnoTorActivity<CityChoiceView, CityChoicePresenterImpl> implements CityChoiceView {

    @BindView(R.id.searchview)
    ClearEditText mSearchView;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Taken from the layout in onCreate, hidden at first by initSearch, then shown or hidden as
     * the search text changes.
     */
    private SearchFragment mSearchFragment;
    /**
     * Holds the hot-city header adapter; it stays null until onListSuc runs hotCityData, and
     * upDataHotCitys returns early while it is null.
     */
    private HotHeaderAdapter gpsHeaderAdapter;

    /**
     * Stays null unless the intent carries a modelType extra; it is passed unchanged to
     * presenter.getNewCityList.
     */
    String modelType;

    @Override
    protected void createPresenter() {
        presenter = new CityChoicePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pick_city;
    }

    /**
     * One-element list built in onCreate; the same list instance is given to
     * LocationHeaderAdapter, so renaming element 0 and notifying the adapter changes the header
     * text. Code here reads element 0 without a size check, relying on the single entry added by
     * iniyGPSCityDatas.
     */
    private List<CityEntity> gpsCity;
    /**
     * Starts as an empty bean so that getHotCitys can be called before onListSuc replaces it with
     * the loaded data.
     */
    private NewCityResBean newCityResBean = new NewCityResBean();
    /**
     * Null until locationCityData runs, so the delayed header updates check it before notifying.
     */
    private LocationHeaderAdapter locationHeaderAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setTitle("选择城市");

        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mSearchView.setIconClear(R.drawable.icon_search_close);
        // Pinyin is set up with a city-name dictionary before any list data arrives, so the pinyin
        // indexing of city names can use it.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        indexableLayout.setCompareMode(0);

        // Created before the list request and positioning start, so every later callback finds
        // entry 0 in place.
        gpsCity = iniyGPSCityDatas();

        // The extra is read only when present; otherwise modelType stays null and null is what the
        // presenter receives.
        if (getIntent().getStringExtra("modelType") != null) {
            modelType = getIntent().getStringExtra("modelType");
        }
        presenter.getNewCityList(modelType);

        //获取定位服务
        locationManager=(LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // On grant, positioning starts. On denial, a non-cancelable dialog offers a button that
        // opens MallHomeWebActivity with type "10", or a cancel button that only dismisses.
        requestPermission("dingwei", new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new RequestPermissionListener() {
            @Override
            public void onPass(String[] REQUEST_PERMISSIONS) {
                startPosition();
            }

            @Override
            public void onUnPass(String[] REQUEST_PERMISSIONS) {
                AlertDialog
                        .newBuilder(PickCityActivity.this)
                        .setCancelable(false)
                        .setTitle( R.string.permission_title_permission_failed)
                        .setMessage(R.string.permission_message_permission_failed)
                        .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(PickCityActivity.this, MallHomeWebActivity.class).putExtra("type", "10"));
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
        },"开启定位权限后，将为您精准定位当前城市球场！");
        // Must run after mSearchFragment is looked up, because it immediately hides that fragment.
        initSearch();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts positioning whenever the permission is held, so returning to the screen after
        // granting it elsewhere triggers a lookup. When the permission is already granted on first
        // launch, both onPass and this method may start one.
        if (AndPermission.hasPermission(this,  Manifest.permission.ACCESS_FINE_LOCATION)) {
            startPosition();
        }
    }
    private LocationManager locationManager;

    private String locationProvider;
    /**
     * Latest location from MyLocation: written in gotLocation and read by the handler on message
     * 1.
     */
    Location locationW = null;

    @SuppressLint("MissingPermission")
    private void startPosition() {
        //更新当前位置

            MyLocation myLocation = new MyLocation();
            myLocation.getLocation(this, new MyLocation.LocationResult() {
                @Override
                public void gotLocation(Location location) {
                    locationW = location;
                    // The handler runs setLocation on a thread of its own, since its geocoding may
                    // wait on the network.
                    handler.sendEmptyMessage(1);
                    myLocation.cancelTimer();
                }
            });

    }

    /**
     * The handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there. Only what == 1 is handled, and locationW is copied into a final local so the
     * worker thread geocodes the value present at dispatch even if a newer one arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (locationW != null) {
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
     * Reverse-geocodes to at most one address. On IOException or an empty result nothing is stored
     * and the header keeps its current text. Runs off the UI thread, since geocoding may wait on
     * the network; the header is updated through indexableLayout's post.
     */
    private void setLocation(Location location) {
        if (location == null) {
            return;
        }
        // Without an explicit Locale the Geocoder uses the default locale; at most one result is
        // requested.
        Geocoder geocoder = new Geocoder(this);

        List<Address> address = null;
        try {
            address = geocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
        } catch (IOException e) {
            // After an IOException, address stays null and the block below is skipped.
            e.printStackTrace();
        }

        LocationBean bean = new LocationBean();

        // The bean takes its coordinates from the geocoded Address, not from the raw Location.
        if (address != null && address.size() > 0) {
            Address _Address = address.get(0); // 获取第一个地址，可能有四五个地址方（...路..号、xx乡xx村xx号。。。），这里取第一个。
            // Appending "" turns the double into its String form, for example 31.23 becomes
            // "31.23".
            bean.setLatitude(_Address.getLatitude() + "");
            bean.setLongitude(_Address.getLongitude() + "");
            bean.setProvince(_Address.getAdminArea());
            bean.setCity(_Address.getLocality());
            bean.setCountry(_Address.getCountryName());
            bean.setDistrict(_Address.getSubAdminArea());
            bean.setRoda(_Address.getThoroughfare());
            bean.setAddress(_Address.getPremises());
            // Runs on the UI thread after 2000 ms. Entry 0 takes the locality, or the failure text
            // when the bean's city is empty. The header is then redrawn, and hot cities with the
            // same name are marked.
            indexableLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bean != null && !StringUtil.isEmpty(bean.getCity())) {
                        gpsCity.get(0).setName(_Address.getLocality());
                    } else {
                        gpsCity.get(0).setName("定位失败");
                    }
                    if (locationHeaderAdapter != null) {
                        locationHeaderAdapter.notifyDataSetChanged();
                    }
                    upDataHotCitys();
                }
            }, 2000);

            // Called on the worker thread right away, before the delayed header update runs.
            ObnoTorUtils.updateCurrLocation(this,bean);

        }
    }

    @SuppressLint("SetTextI18n")
    private void updateShow(Location location) {

        LocationBean bean = new LocationBean();

        if (location != null) {

            final double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                final List<Address> addresses = geocoder.getFromLocation(
                        latitude, longitude, 1);

                // 获取第一个地址，可能有四五个地址方（...路..号、xx乡xx村xx号。。。），这里取第一个。
                Address _Address = addresses.get(0);
                bean.setLatitude(_Address.getLatitude() + "");
                bean.setLongitude(_Address.getLongitude() + "");
                bean.setProvince(_Address.getAdminArea());
                bean.setCity(_Address.getLocality());
                bean.setCountry(_Address.getCountryName());
                bean.setDistrict(_Address.getSubAdminArea());
                bean.setRoda(_Address.getThoroughfare());
                bean.setAddress(_Address.getPremises());

                indexableLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (bean != null && !StringUtil.isEmpty(bean.getCity())) {

                            gpsCity.get(0).setName(_Address.getLocality());
                        } else {
                            gpsCity.get(0).setName("定位失败");
                        }

                        if (locationHeaderAdapter != null) {
                            locationHeaderAdapter.notifyDataSetChanged();
                        }
                        upDataHotCitys();
                    }


                }, 2000);

            } catch (IOException e) {
                e.printStackTrace();
                // 获取Geocoder失败

            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds the placeholder list holding a single entry whose name shows that locating is in
     * progress.
     */
    private List<CityEntity> iniyGPSCityDatas() {
        List<CityEntity> mDatas = new ArrayList<>();
        CityEntity locationCity = new CityEntity("定位中...");
        mDatas.add(locationCity);
        return mDatas;
    }

    /**
     * 设置搜索
     */
    private void initSearch() {
        getSupportFragmentManager()
                .beginTransaction()
                .hide(mSearchFragment)
                .commit();

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so input of only spaces counts as empty and hides the
                // fragment. The isHidden checks avoid committing a show or hide that changes
                // nothing. The trimmed text, even when empty, is always passed to bindQueryText.
                if (s.toString().trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .show(mSearchFragment)
                                .commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(mSearchFragment)
                                .commit();
                    }
                }
                //绑定数据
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
        if (!mSearchFragment.isHidden()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(mSearchFragment)
                    .commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onListSuc(NewCityResBean newCityResBean) {

        this.newCityResBean = newCityResBean;

        allCityData();
        hotCityData();
        locationCityData();


    }

    /**
     * 当前定位
     */
    public void locationCityData() {

        // Passes gpsCity itself, not a copy, which is what lets the delayed updates rename the
        // header in place.
        locationHeaderAdapter = new LocationHeaderAdapter(this, "", "当前位置", gpsCity);
        indexableLayout.addHeaderAdapter(locationHeaderAdapter);
    }

    /**
     * 热门城市
     */
    public void hotCityData() {
        // The header gets a one-element list of an empty string as its items; the real hot cities
        // are supplied through setHotListData.
        List<String> hotList = new ArrayList<>();
        hotList.add("");
        gpsHeaderAdapter = new HotHeaderAdapter(this, "", "热门城市", hotList);
        gpsHeaderAdapter.setHotListData(newCityResBean.getHotCitys());
        // The header is attached only when hot cities exist, but gpsHeaderAdapter is set either
        // way, so upDataHotCitys can still run.
        if (!CollectionUtil.isEmpty(newCityResBean.getHotCitys())) {
            indexableLayout.addHeaderAdapter(gpsHeaderAdapter);
        }
    }

    /**
     * Marks each hot city whose name equals gpsCity's entry, for example a located name "Shanghai"
     * selects the hot entry "Shanghai", then pushes the list back to the header. Earlier
     * selections are not cleared.
     */
    public void upDataHotCitys() {
        if (gpsHeaderAdapter == null || newCityResBean.getHotCitys() == null) {
            return;
        }
        for (CityEntity entity : newCityResBean.getHotCitys()) {
            if (gpsCity.get(0)==null) {
                return;
            }
            if (entity.getName().equals(gpsCity.get(0).getName())) {
                entity.setSelect(true);
            }
        }
        gpsHeaderAdapter.setHotListData(newCityResBean.getHotCitys());
    }

    /**
     * 全部城市分类
     */
    public void allCityData() {
        final CityAdapter adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);
        // The search fragment receives the full city list only after indexing reports it has
        // finished.
        adapter.setDatas(newCityResBean.getChinaCitys(), new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                mSearchFragment.bindDatas(newCityResBean.getChinaCitys());
            }
        });
        indexableLayout.setOverlayStyle_Center();
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                // Only clicks that report a non-negative original position return a result. The
                // name and id go back as extras, and the activity finishes.
                if (originalPosition >= 0) {
                    hideSoftKeyboard();
                    Intent intent = new Intent();
                    intent.putExtra("cityName", entity.getName());
                    intent.putExtra("cityId", entity.getId());
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }
        });
    }


}
