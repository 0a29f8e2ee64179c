/*
 * Lets the user pick a place to send in a chat or, when opened with nonzero coordinates, shows a
 * given place read-only on a Tencent map. Location fixes, map taps and search picks all go through
 * startRequestPoiMessage, which makes the selected entry held in mNearByLocation and
 * reverse-geocodes it to fill the nearby list. Send takes a map screenshot, saves it to a file and
 * returns its path with the address and coordinates as the activity result. Vertical drags on the
 * nearby list slide the panel between mTopMin and mTopMax with ViewTranslateAnimation, and
 * tryUpdateLayout then commits the final margins. When a message id is passed, each settled camera
 * move also stores a screenshot against that message.
 */
package com.yuntongxun.plugin.im.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapActivity;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.common.BackwardSupportUtil;
import com.yuntongxun.plugin.common.common.utils.BitmapUtil;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.FileAccessor;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class RongXinProxyUI extends MapActivity implements TencentLocationListener {


    public static final String TAG = "RongXin.RongXinProxyUI";
    // 用于展示地图
    private FrameLayout mMapFrameLayout;
    private TencentMap mTencentMap;
    private Marker mLocation;
    private Circle accuracy;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private RelativeLayout mTipsRelativeLayout;
    /**
     * Set by startRequestLocationUpdates and cleared by setLocationByPosition, so the next
     * successful fix after a request recenters the map even when a center is already known.
     */
    private boolean mStartRequestLocation = false;

    private FrameLayout mControllerLayout;
    /**
     * 定位大头针以及占位View
     */
    private RongXinPickPoi mPickPoi;
    private RXPoiHeaderView mPoiHeaderView;

    private SearchViewNotRealTimeHelper mSearchViewNotRealTimeHelper;
    private LinearLayout mTopBarView;

    private RongXinMapView mRongXinMapView;
    private RongXinPoint mRongXinPoint;

    private RXLoadMoreListView mListView;
    private RongxinPoiAdapter mPoiAdapter;
    /**
     * The entry that Send returns; replaced by startRequestPoiMessage and by taps in the nearby
     * list, and null until the first of these.
     */
    private NearByLocation mNearByLocation;


    private RXLoadMoreListView mSearchListView;
    private RongxinPoiAdapter mSearchAdapter;
    private RelativeLayout mSearchProgress;
    private TextView mLocationSend;
    private RelativeLayout mInitProcessDialog;
    private ImageButton mMyPosition;
    private TextView mEmptyView;

    /**
     * Bounds for the panel's top margin, in the units BackwardSupportUtil.px2dip returns: mTopMin
     * is the raised position and mTopMax the lowered one. markToTopValue is the last margin read
     * by markTopMargin, which tryUpdateLayout treats as the previous margin.
     */
    private int mTopMax;
    private int mTopMin;
    private int markToTopValue;

    /**
     * mMapAnimation is set when the panel animation starts and reset on ACTION_DOWN and after
     * ACTION_UP. mOnAnimationEnd is false while the panel animation runs, and list touches are
     * consumed then. mTryTranslate records the direction of the last slide for the animation's end
     * handler.
     */
    private boolean mMapAnimation = false;
    private boolean mOnAnimationEnd = true;
    private boolean mTryTranslate = false;

    /**
     * Latitude (X) and longitude (Y) of the current center; -1000 lies outside both ranges and
     * marks that no center is known yet, which onLocationChanged checks.
     */
    double mMapCenterX = -1000;
    double mMapCenterY = -1000;

    private String mLocationMsgId;
    /**
     * Read-only mode, entered in onCreate; it hides the search results and stops geocoder replies
     * from changing the list or the Send button.
     */
    boolean mViewMode = false;
    /**
     * True while a passed-in location is shown: onLocationChanged then drops every fix, so the map
     * stays put; only the my-position button clears it.
     */
    private boolean mStartLocationFirstFalse = false;

    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rx_poi_map_ui);
        // The singleton manager and default request are used by startRequestLocationUpdates and
        // unregistered in onDestroy.
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        String addr = getIntent().getStringExtra("com.yuntongxun.rongxin.location_addr");
        // Missing extras read as 0.0, which the check below treats as pick mode.
        lat = getIntent().getDoubleExtra("com.yuntongxun.rongxin.location_lat", 0.0);
        lng = getIntent().getDoubleExtra("com.yuntongxun.rongxin.location_lng", 0.0);
        mLocationMsgId = getIntent().getStringExtra("com.yuntongxun.rongxin.location_msgId");
        LogUtil.d(TAG, " location lat " + lat + " lng " + lng + " mLocationMsgId " + mLocationMsgId);

        initMapView();
        // Both coordinates must be nonzero to show a passed-in location; a point with either
        // coordinate exactly 0 opens the picker instead.
        if(lat != 0.0 && lng != 0.0) {

            mPoiHeaderView.setVisibility(View.VISIBLE);

            mViewMode = true;
            LatLng latLng = new LatLng(lat, lng);
            mTencentMap.animateTo(latLng);
            mTencentMap.setZoom(16);
            // The map frame is sized to the screen height minus a fixed amount converted by
            // px2dip, and the my-position button is offset from the same height by a larger
            // amount.
            int height = getWindowManager().getDefaultDisplay().getHeight();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMapFrameLayout.getLayoutParams();
            params.height = height - BackwardSupportUtil.px2dip(this, 180.00357f);
            mMapFrameLayout.setLayoutParams(params);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMyPosition.getLayoutParams();
            layoutParams.topMargin = height - BackwardSupportUtil.px2dip(this, 245.70418f);
            mMyPosition.setLayoutParams(layoutParams);

            mSearchListView.setVisibility(View.GONE);
            mSearchProgress.setVisibility(View.GONE);

            mLocationSend.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mInitProcessDialog.setVisibility(View.GONE);

            findViewById(R.id.title_search_icon).setVisibility(View.INVISIBLE);

            mPoiHeaderView.setLocation(lat, lng, addr);
            // Set after centering, so the location updates started below cannot move the map away
            // from the shown place.
            mStartLocationFirstFalse = true;
        } else {
            mPoiHeaderView.setVisibility(View.GONE);
        }

        // Runs in both modes; in view mode the fixes are ignored until the my-position button is
        // tapped.
        startRequestLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates registered by startRequestLocationUpdates with this activity as
        // listener.
        locationManager.removeUpdates(this);
    }

    private void initMapView() {

        mTipsRelativeLayout = (RelativeLayout) findViewById(R.id.poi_ly);
        mMyPosition = (ImageButton) findViewById(R.id.locate_to_my_position);
        // Clears the view-mode suppression and requests updates again; mStartRequestLocation makes
        // the next fix recenter the map and reload the list. Any point placed by a list tap is
        // removed.
        mMyPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartLocationFirstFalse = false;
                startRequestLocationUpdates();
                if (mRongXinPoint != null)
                    mRongXinPoint.remove();
            }
        });
        mMapFrameLayout = (FrameLayout) findViewById(R.id.map_content);
        mRongXinMapView = (RongXinMapView) findViewById(R.id.g_mapView);
        mTencentMap = mRongXinMapView.getMap();
        // On finger lift the pin replays its animation and the map center becomes the new
        // selection; the loading view stays up until the geocoder replies. Returning false lets
        // the map still handle the gesture.
        mRongXinMapView.setMapViewOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d(TAG, "onMapViewOnTouch event " + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startLocationPoiPick();
                    // The center read from mTencentMap here is the one the request uses, cast to
                    // float.
                    mMapCenterX = mTencentMap.getMapCenter().getLatitude();
                    mMapCenterY = mTencentMap.getMapCenter().getLongitude();
                    startRequestPoiMessage((float) mMapCenterX, (float) mMapCenterY, getString(R.string.location_selected));
                    mInitProcessDialog.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        mTencentMap.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LogUtil.d(TAG, "onCameraChange");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtil.d(TAG, "onCameraChangeFinish");

                // Only when a message id was passed: each settled camera move takes a screenshot
                // and, 500 ms later on the UI thread, stores it against that message.
                if (mLocationMsgId != null) {

                    mTencentMap.getScreenShot(new TencentMap.OnScreenShotListener() {
                        @Override
                        public void onMapScreenShot(final Bitmap bitmap) {
                            LogUtil.d(TAG, "onCameraChange");
                            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                                @Override
                                public void run() {
                                    DBECMessageTools.getInstance().updateLocationMapShot(mLocationMsgId, bitmap);
                                }
                            }, 500);
                        }
                    });
                }
            }
        });

        mPoiHeaderView = (RXPoiHeaderView) findViewById(R.id.poi_header);

        mSearchViewNotRealTimeHelper = (SearchViewNotRealTimeHelper) findViewById(R.id.search_view_helper);
        mSearchViewNotRealTimeHelper.setSearchBtnText(getString(R.string.search));
        mSearchViewNotRealTimeHelper.setSearchHint(getString(R.string.location_search_hint));
        mSearchViewNotRealTimeHelper.setSearchHintColor(R.color.hint_text_color);
        mSearchViewNotRealTimeHelper.setSearchColor(R.color.normal_text_color);
        mSearchViewNotRealTimeHelper.setCallBack(new SearchViewNotRealTimeHelper.OnSearchViewActionListener() {
            @Override
            public void onHomeActionClick() {
                // The search bar's home action returns to the title bar.
                switchTopBarViewToSearchView(true);
            }

            @Override
            public void onSearchAction(String quarry) {
                // A new query clears old results and starts at page 1 with auto-extend on;
                // load-more pages go through the two-argument overload, which turns it off.
                if (mSearchAdapter != null) {
                    mSearchAdapter.clean();
                }
                doSuggestion(quarry, 1, true);
            }

            @Override
            public void onSearchClear() {

            }

            @Override
            public boolean onSearchViewChange(String s) {
                return false;
            }
        });
        findViewById(R.id.title_btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mTopBarView = (LinearLayout) findViewById(R.id.header_bar);
        mLocationSend = (TextView) findViewById(R.id.action_option_button);
        // Send stays disabled with a pale background until a reverse geocode succeeds;
        // requestGeocoder enables it after a 1 s delay.
        mLocationSend.setEnabled(false);
        mLocationSend.setBackgroundColor(0xffd0efc6);
        mLocationSend.setText(R.string.chatting_send);
        mLocationSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screenshot file is named by the MD5 of a timestamped string. Its path is
                // returned with the address and coordinates of mNearByLocation; with no selection
                // the picker returns RESULT_CANCELED.
                if (mNearByLocation != null) {
                    mTencentMap.getScreenShot(new TencentMap.OnScreenShotListener() {
                        @Override
                        public void onMapScreenShot(Bitmap bitmap) {
                            String path = FileAccessor.IMESSAGE_IMAGE + "/" + DemoUtils.md5("mapShot_" + System.currentTimeMillis());
                            BitmapUtil.saveBitmapToLocalSDCard(bitmap, path);
                            LogUtil.e(TAG, "onMapScreenShot");
                            Intent intent = new Intent();
                            intent.putExtra("com.yuntongxun.rongxin.location_addr", mNearByLocation.address);
                            intent.putExtra("com.yuntongxun.rongxin.location_lat", mNearByLocation.location.lat);
                            intent.putExtra("com.yuntongxun.rongxin.location_lng", mNearByLocation.location.lng);
                            intent.putExtra("com.yuntongxun.rongxin.location_shot_map", path);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }
        });

        mInitProcessDialog = (RelativeLayout) findViewById(R.id.load);

        mListView = (RXLoadMoreListView) findViewById(R.id.poi_list);
        mListView.hideFooterViewLoading();
        mListView.setOnTouchListener(new View.OnTouchListener() {
            // mRawY is the Y position at ACTION_DOWN; smart is 0 while the direction is undecided,
            // 1 for a slide up and -1 for a slide down.
            private float mRawY;
            private short smart = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While the panel animation runs, every touch is consumed, so the list neither
                // scrolls nor starts a new gesture.
                if (!mOnAnimationEnd) {
                    return true;
                }
                // ACTION_UP has its own case, which starts the panel animation and then reaches
                // the reset below. The default branch, which also starts the panel animation,
                // handles every other action, such as ACTION_CANCEL.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.d(TAG, "newpoi action down " + event.getRawY());
                        mRawY = event.getRawY();
                        smart = 0;
                        mMapAnimation = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // mOnAnimationEnd is true here, or the early return would have fired, so
                        // this block runs only while smart is 0, that is on the first ACTION_MOVE
                        // after ACTION_DOWN.
                        if (!mOnAnimationEnd || smart == 0) {
                            LogUtil.d(TAG, "newpoi action move " + event.getRawY());
                            if (mMapAnimation) {
                                LogUtil.d(TAG, "newpoi blocked");
                                mListView.setSelection(0);
                            }
                            float distance = mRawY - event.getRawY();
                            LogUtil.d(TAG, "distance " + distance);
                            if (Math.abs(distance) < BackwardSupportUtil.px2dip(RongXinProxyUI.this, 20)) {
                                smart = 0;
                            }

                            // With smart at 0 each clause holds, so smart becomes -1, and the
                            // check below makes it 1 when the finger moved up. Example: DOWN at
                            // rawY 800 and a first MOVE at 760 give distance 40 and smart 1, and
                            // the UP then slides the panel up to mTopMin. Since smart is no longer
                            // 0, later MOVE events leave it unchanged.
                            if ((markTopMargin() > mTopMin || smart != 1)
                                    && (mListView.getScroll2Top() || smart != -1 || markTopMargin() >= mTopMax)
                                    && (smart != -1 || markTopMargin() < mTopMax)) {
                                LogUtil.d(TAG, "  INI INI   INI INI   INI INI   INI INI   INI INI ");
                                smart = -1;
                            }
                            if (distance > 0) {
                                smart = 1;
                            }
                        }
                        break;
                    default:
                        LogUtil.d(TAG, "smart " + smart);
                        LogUtil.d(TAG, "newpoi start play isUP " + smart);
                        mTryTranslate = smart == 1;
                        doRongXinMapUpOrDown(mTryTranslate);
                        return false;
                    case MotionEvent.ACTION_UP:
                        // smart 1 slides the panel up; -1, or 0 when no MOVE arrived, slides it
                        // down to mTopMax.
                        mTryTranslate = smart == 1;
                        doRongXinMapUpOrDown(mTryTranslate);
                        break;
                }

                LogUtil.d(TAG, "newpoi action up ");
                mMapAnimation = false;
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearByLocation item = (NearByLocation) mPoiAdapter.getItem(position);
                // GeoPoint takes integer microdegrees, so 39.5 becomes 39500000.
                mRongXinMapView.getMapController().animateTo(new GeoPoint((int) (item.location.lat * 1e6), (int) (item.location.lng * 1e6)));
                mNearByLocation = item;

                // Only one tapped point is kept on the map: an earlier one is removed before the
                // new one is added at the item.
                if (mRongXinPoint.mInitPoint) {
                    mRongXinPoint.remove();
                }

                mPoiAdapter.setSelectPosition(position);
                mRongXinPoint.mInitPoint = true;
                mRongXinPoint.mRongXinMapView.addView(mRongXinPoint, item.location.lat, item.location.lng);
            }
        });
        mPoiAdapter = new RongxinPoiAdapter(this);
        mListView.setAdapter(mPoiAdapter);
        mListView.initOnScrollListener();
        findViewById(R.id.title_search_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTopBarViewToSearchView(false);
            }
        });

        mSearchListView = (RXLoadMoreListView) findViewById(R.id.search_list);
        mSearchListView.initOnScrollListener();
        mEmptyView = (TextView) findViewById(R.id.search_empty);
        mSearchProgress = (RelativeLayout) findViewById(R.id.search_prg);
        mSearchListView.setOnLoadMoreListener(new RXLoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page comes from the search adapter, or is 1 when no search has produced
                // results yet.
                int pageIndex = 1;
                if (mSearchAdapter != null) {
                    pageIndex = mSearchAdapter.getWillPageIndex();
                }
                doSuggestion(mSearchViewNotRealTimeHelper.getSearchContent(), pageIndex);
            }
        });
        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearByLocation item = (NearByLocation) mSearchAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Picking a result closes search, moves the map there and makes it the selection,
                // which reloads the nearby list around it.
                switchTopBarViewToSearchView(true);
                mRongXinMapView.getMapController().animateTo(new GeoPoint((int) (item.location.lat * 1e6), (int) (item.location.lng * 1e6)));
                startRequestPoiMessage(item.location.lat, item.location.lng, item.address);
            }
        });

        mControllerLayout = (FrameLayout) findViewById(R.id.control_id);
        mRongXinPoint = new RongXinPoint(this, mRongXinMapView);
        mPickPoi = new RongXinPickPoi(this);
        mPickPoi.setLocationArrow(R.drawable.location_on);
        mControllerLayout.addView(mPickPoi);
        // Both bounds are converted by px2dip, so they scale with the screen.
        mTopMax = BackwardSupportUtil.px2dip(this, 280);
        mTopMin = BackwardSupportUtil.px2dip(this, 150);
    }

    public void startLocationPoiPick() {
        if (mPickPoi != null) {
            // Restarts the pin's translate animation and gives the pin the map view's center,
            // converted from integer microdegrees by dividing by 1e6.
            mPickPoi.clearAnimation();
            mPickPoi.startAnimation(mPickPoi.mPointTranslate);
            mMapCenterX = (double) mRongXinMapView.getMapCenterX() / 1e6;
            mMapCenterY = (double) mRongXinMapView.getMapCenterY() / 1e6;

            mPickPoi.setNewMapCenter(mMapCenterX, mMapCenterY);
        }
    }

    /**
     * 切换视图显示模式
     *
     * @param topbar
     */
    private void switchTopBarViewToSearchView(boolean topbar) {
        // true shows the title bar and hides search; false shows the search bar and, outside view
        // mode, its result list. The empty hint and the progress view are hidden either way.
        mTopBarView.setVisibility((topbar) ? View.VISIBLE : View.GONE);
        mSearchViewNotRealTimeHelper.setVisibility((topbar) ? View.GONE : View.VISIBLE);
        mSearchListView.setVisibility((mViewMode || topbar) ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mSearchProgress.setVisibility(View.GONE);
    }

    public void initData() {
        // Removes the point placed by a tap in the nearby list, if the point object exists.
        if (mRongXinPoint != null) {
            mRongXinPoint.remove();
        }
    }

    public boolean inSearchMode() {
        return mSearchViewNotRealTimeHelper.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves search mode first; outside it, back finishes the activity without setting a
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inSearchMode()) {
                switchTopBarViewToSearchView(true);
                return true;
            } else {
                goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        finish();
    }

    /**
     * 开始监听腾讯定位
     */
    private void startRequestLocationUpdates() {
        // Set before registering, so the first fix that arrives is applied.
        mStartRequestLocation = true;
        int error = locationManager.requestLocationUpdates(locationRequest, this);
        // The return code is only logged: 0 means the listener was registered, 1 that the device
        // lacks what the location service needs, 2 a wrong key in the manifest, 3 that the native
        // location library failed to load.
        switch (error) {
            case 0:
                LogUtil.e("location", "成功注册监听器");
                break;
            case 1:
                LogUtil.e("location", "设备缺少使用腾讯定位服务需要的基本条件");
                break;
            case 2:
                LogUtil.e("location", "manifest 中配置的 key 不正确");
                break;
            case 3:
                LogUtil.e("location", "自动加载libtencentloc.so失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(final TencentLocation location, int i, String s) {
        LogUtil.d(TAG, "Location i== " + i + "---" + s);
        if (i == TencentLocation.ERROR_OK) {
            // Fixes are dropped entirely while a passed-in location is shown.
            if (mStartLocationFirstFalse) {
                return;
            }
            // A fix is applied only when no center is known yet or an update was requested.
            // Because setLocationByPosition clears mStartRequestLocation, later fixes are only
            // logged until the my-position button asks again.
            if (mMapCenterX == -1000 || mMapCenterY == -1000 || mStartRequestLocation) {
                mMapCenterX = location.getLatitude();
                mMapCenterY = location.getLongitude();
                setLocationByPosition(location);
            }
            LogUtil.d(TAG, "Location " + location.getAddress());
        }
    }

    /**
     * 地图中设置定位并刷新主界面Poi信息
     */
    private void setLocationByPosition(TencentLocation location) {
        //定位成功
        LogUtil.d(TAG, "first get location");
        // The marker and the accuracy circle are created on the first fix and only moved
        // afterwards; the circle is created invisible.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // 添加定位图标
        if (mLocation == null) {
            // 初始化Marker
            mLocation = mTencentMap.addMarker(new MarkerOptions().position(latLng).
                            icon(BitmapDescriptorFactory.fromResource(R.raw.navigation)).
                            anchor(0.5f, 0.5f)
            );
        }
        // 添加定位精度圆
        if (accuracy == null) {
            // 可通过circleOptions来设置各种属性
            CircleOptions circleOptions = new CircleOptions().
                    center(latLng).
                    visible(false).
                    radius(location.getAccuracy()).
                    fillColor(0x440000FF).
                    strokeWidth(0);

            accuracy = mTencentMap.addCircle(circleOptions);
        }
        mLocation.setPosition(latLng);
        accuracy.setCenter(latLng);
        accuracy.setRadius(location.getAccuracy());
        // The map then centers at zoom 16, and the fix becomes the selection, using the fix's
        // address until the geocoder reply replaces it.
        mTencentMap.animateTo(latLng);
        mTencentMap.setZoom(16);
        startRequestPoiMessage((float) location.getLatitude(), (float) location.getLongitude(), location.getAddress());
        mStartRequestLocation = false;
    }

    /**
     * 填充主界面Poi信息
     */
    private void startRequestPoiMessage(float dlat, float dlng, String address) {
        NearByLocation near = new NearByLocation();
        // choice is set only on this entry, not on the POI entries built from geocoder or search
        // results.
        near.choice = true;
        near.address = address;
        near.location = new Location(dlat, dlng);
        // The list is cleared and holds only this entry until requestGeocoder's reply adds the
        // nearby POIs.
        mPoiAdapter.clean();
        mNearByLocation = near;
        mPoiAdapter.setCurLocation(near);
        requestGeocoder(dlat, dlng);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        LogUtil.d(TAG, " S " + s + " , i " + i + ", s1 " + s1);
    }

    /**
     * 请求周边Poi信息
     */
    protected void requestGeocoder(float lat, float lng) {
        Location location = new Location(lat, lng);
        TencentSearch tencentSearch = new TencentSearch(this);
        // get_poi(true) asks for the POIs around the point along with its address in one request.
        Geo2AddressParam param = new Geo2AddressParam().location(location).get_poi(true);
        tencentSearch.geo2address(param, new HttpResponseListener() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, BaseObject arg2) {
                // The loading view is hidden on any reply. In view mode, or with no result object,
                // nothing else changes and Send stays disabled.
                mInitProcessDialog.setVisibility(View.GONE);
                if (arg2 == null || mViewMode) {
                    return;
                }

                mLocationSend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLocationSend.setEnabled(true);
                        mLocationSend.setBackgroundColor(getResources().getColor(R.color.white_color_selector));
                    }
                }, 1000);

                Geo2AddressResultObject oj = (Geo2AddressResultObject) arg2;
                if (oj.result != null && oj.result.formatted_addresses != null) {
                    LogUtil.e(TAG, "arg0 " + oj.result.formatted_addresses.recommend);
                    // The recommended formatted address replaces the address on the current
                    // mNearByLocation.
                    mNearByLocation.address = oj.result.formatted_addresses.recommend;
                }
                // The list is rebuilt as the selected entry followed by the returned POIs; with no
                // POIs only the selected entry remains.
                mPoiAdapter.clean();
                mPoiAdapter.setCurLocation(mNearByLocation);

                List<NearByLocation> nearbys = new ArrayList<NearByLocation>();
                if (oj.result != null && oj.result.pois != null) {
                    for (Geo2AddressResultObject.ReverseAddressResult.Poi poi : oj.result.pois) {
                        NearByLocation near = new NearByLocation();
                        near.title = poi.title;
                        near.address = poi.address;
                        near.location = poi.location;
                        nearbys.add(near);
                    }
                }
                mPoiAdapter.setNearBys(nearbys);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                mInitProcessDialog.setVisibility(View.GONE);
                LogUtil.e(TAG, arg2);
            }
        });
    }

    protected void doSuggestion(String quarry, int pageIndex) {
        doSuggestion(quarry, pageIndex, false);
    }

    /**
     * 请求建议的POI信息
     *
     * @param quarry
     */
    protected void doSuggestion(String quarry, int pageIndex, boolean smart) {
        // Blank queries are ignored. The progress view appears only for the first page and only in
        // pick mode, so loading more pages shows no spinner.
        if (quarry.trim().length() == 0) {
            return;
        }
        if (pageIndex == 1 && mViewMode == false) {
            mSearchProgress.setVisibility(View.VISIBLE);
        }
        mEmptyView.setVisibility(View.GONE);
        // The search is bounded to the named region, with auto-extend taken from smart, 20 results
        // per page, and page_index as given.
        SearchParam.Region bound = new SearchParam.Region().poi("北京").autoExtend(smart);
        TencentSearch tencentSearch = new TencentSearch(this);
        SearchParam param = new SearchParam().keyword(quarry).page_index(pageIndex).orderby(true).page_size(20).boundary(bound);
        tencentSearch.search(param, new HttpResponseListener() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, BaseObject arg2) {
                mSearchProgress.setVisibility(View.GONE);
                SearchResultObject obj = (SearchResultObject) arg2;
                // A null or empty reply shows the empty hint and leaves the existing results in
                // the adapter.
                if (obj == null || obj.data == null || obj.data.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    return;
                }
                List<NearByLocation> nearbys = new ArrayList<NearByLocation>();
                for (SearchResultObject.SearchResultData data : obj.data) {
                    NearByLocation near = new NearByLocation();
                    near.title = data.title;
                    near.address = data.address;
                    near.location = data.location;
                    nearbys.add(near);
                }
                // The search adapter is created on the first non-empty result and reused after
                // that.
                if (mSearchAdapter == null) {
                    mSearchAdapter = new RongxinPoiAdapter(RongXinProxyUI.this);
                    mSearchListView.setAdapter(mSearchAdapter);
                }
                mSearchAdapter.setNearBys(nearbys);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                // The failure path posts its view changes to the UI thread, while onSuccess
                // changes the views directly.
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        mSearchProgress.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    public final int markTopMargin() {
        // Reads the panel's current top margin and caches it in markToTopValue, which
        // tryUpdateLayout uses as the margin it moves from.
        ViewGroup.MarginLayoutParams v = (ViewGroup.MarginLayoutParams) mTipsRelativeLayout.getLayoutParams();
        markToTopValue = v.topMargin;
        LogUtil.d(TAG,"markTopMargin "+markToTopValue);
        return v.topMargin;
    }

    /**
     * 收起或展开Poi列表
     *
     * @param isup
     */
    public void doRongXinMapUpOrDown(boolean isup) {
        ViewTranslateAnimation animation = null;
        ViewTranslateAnimation mapAnimation = null;
        // Cleared here, so list touches are consumed until the panel animation ends.
        mOnAnimationEnd = false;
        if (isup) {
            // The panel moves by the distance to its target margin, and the map frame by half of
            // it. Example: margin 280 with mTopMin 150 gives -130 for the panel and -65 for the
            // map; sliding down from 150 with mTopMax 280 gives +130 and +65.
            animation = new ViewTranslateAnimation(-(markTopMargin() - mTopMin));
            mapAnimation = new ViewTranslateAnimation(-(markTopMargin() - mTopMin) / 2);
        } else {
            animation = new ViewTranslateAnimation(mTopMax - markTopMargin());
            mapAnimation = new ViewTranslateAnimation((mTopMax - markTopMargin()) / 2);
        }
        animation.setDuration(200);
        ViewTranslateAnimation view = animation.create();
        // Only the panel animation has a listener; when it ends, the temporary translations are
        // cleared and tryUpdateLayout commits mTopMin after an upward slide and mTopMax otherwise.
        view.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtil.d(TAG, "newpoi start animation " + System.currentTimeMillis());
                mOnAnimationEnd = false;
                mMapAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mOnAnimationEnd = true;
                mTipsRelativeLayout.clearAnimation();
                mMyPosition.clearAnimation();
                mMapFrameLayout.clearAnimation();
                mListView.clearFocus();
                tryUpdateLayout(mTryTranslate ? mTopMin : mTopMax);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The same animation drives the panel and the my-position button, so they move together.
        view.setView(mTipsRelativeLayout).setView(mMyPosition).start();

        // Both animations last 200 ms.
        mapAnimation.setDuration(200);
        mapAnimation.create().setView(mMapFrameLayout).start();
    }

    public void tryUpdateLayout(int topMargin) {
        LogUtil.d(TAG, "topMargin " + topMargin);
        RelativeLayout.LayoutParams v = (RelativeLayout.LayoutParams) mTipsRelativeLayout.getLayoutParams();
        v.topMargin = topMargin;
        // The my-position button sits a converted 65 above the panel.
        int tmp = BackwardSupportUtil.px2dip(this, 65);
        RelativeLayout.LayoutParams positionParams = (RelativeLayout.LayoutParams) mMyPosition.getLayoutParams();
        positionParams.topMargin = topMargin - tmp;
        LogUtil.d(TAG, "topMargin " + positionParams.topMargin);
        // offsets is half the change from markToTopValue and applies only to margins other than
        // the two bounds.
        int offsets = topMargin - markToTopValue;
        offsets = offsets / 2;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMapFrameLayout.getLayoutParams();
        // At the raised bound the map frame is pulled up by a converted 65; at the lowered bound
        // it is reset to 0.
        if (topMargin == mTopMin) {
            layoutParams.topMargin = BackwardSupportUtil.px2dip(this, -65);
        } else if (topMargin == mTopMax) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = layoutParams.topMargin + offsets;
        }
        LogUtil.d(TAG, "topMargin " + layoutParams.topMargin);
        mMapFrameLayout.requestLayout();
        // Updated so that the next call measures from this margin.
        markToTopValue = topMargin;
        mTipsRelativeLayout.requestLayout();
        mMyPosition.requestLayout();
    }

    /**
     * Vertical-only translation from 0 to yoffset, applied to every view collected by setView.
     */
    public static class ViewTranslateAnimation extends TranslateAnimation {

        private List<View> views = new ArrayList<View>();

        public ViewTranslateAnimation(float yoffset) {
            super(0.0f, 0.0f, 0.0f, yoffset);
        }

        public final ViewTranslateAnimation setView(View view) {
            views.add(view);
            return this;
        }

        public final ViewTranslateAnimation create() {
            setFillEnabled(true);
            // Fill-after keeps the views at their end offset until the listener clears the
            // animations and applies real margins; without it they would show at their old place
            // before the layout change.
            setFillAfter(true);
            return this;
        }

        @Override
        public void start() {
            // The one Animation instance is started on each view, in the order the views were
            // added.
            for (View v : views) {
                v.startAnimation(this);
            }
        }
    }

}
