/*
 * Drives the main tab's background requests: the ad, the common config, the app version, the chat
 * link, the user's profile, profile saving, the city list, IM groups, leaving a group, the app
 * update and a user's contacts. Each request method builds a call from a call manager, starts it
 * through a BeanNetUnit and routes the result to the view `v`, to UserInfoManager, to IMDaoHelper
 * or to a broadcast. All of these methods share one handle field, so each parks the running handle
 * in pendingUtils before replacing it. That list only grows until cancelBiz cancels every parked
 * handle and the current one.
 */
package com.obnotor.golf.home.presenter.impl;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.manager.IMDaoHelper;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.chart.IMCallManager;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.home.bean.AppVersionBean;
import com.obnotor.golf.home.presenter.MainTabPresenter;
import com.obnotor.golf.launch.bean.AdvertisingBean;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.ChatLinkUrlBean;
import com.obnotor.golf.shop.view.AddressThreeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is the presenter behind the main tab. Every method starts one request through BeanNetUnit
 * and keeps its handle in userInfoUtil; the previous handle moves to pendingUtils for cancelBiz.
 */
public class MainTabPresenterImpl extends MainTabPresenter<AddressThreeView> {

    private final static String TAG = MainTabPresenterImpl.class.getSimpleName();

    /**
     * Holds the handle of whichever request was started last, from any method here, not only the
     * profile fetch. It is null until the first request starts.
     */
    private BeanNetUnit userInfoUtil;

    /**
     * Collects every handle that a later request displaced. It has no size limit, so it keeps
     * growing with each call until cancelBiz empties it.
     */
    private final List<BeanNetUnit> pendingUtils = new ArrayList<>();

    @Override
    public void initApp() {

        // The profile is fetched only for a logged-in user. Otherwise initApp starts nothing and
        // pendingUtils is unchanged.
        boolean isLogin = UserManager.sharedInstance().isUserLogin(context);

        if (isLogin) {
            getUserInfo();
        }
    }

    @Override
    public void advertising() {

        // The running handle has to be parked before the assignment below, or it could no longer
        // be reached for cancelling. For example, calling advertising and then getCommon leaves
        // the ad handle in pendingUtils and the common handle in userInfoUtil.
        keepUtil(userInfoUtil);
        userInfoUtil = new BeanNetUnit<AdvertisingBean>()
                .setCall(UserCallManager.getAd())
                .request(new NetBeanListener<AdvertisingBean>() {
                    @Override
                    public void onSuc(AdvertisingBean bean) {
                        // Only success reaches the view. Failure, network and system errors are
                        // ignored, apart from the progress that the load callbacks show and hide.
                        v.advertising(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void getCommon() {

        keepUtil(userInfoUtil);
        userInfoUtil = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.getCommon())
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel model) {
                        // The whole response model goes to the view unparsed, and no progress is
                        // shown for this request.
                        v.getCommon(model);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void appVersion() {

        keepUtil(userInfoUtil);
        userInfoUtil = new BeanNetUnit<AppVersionBean>()
                .setCall(UserCallManager.appVersion())
                .request(new NetBeanListener<AppVersionBean>() {
                    @Override
                    public void onSuc(AppVersionBean bean) {
                        // The version bean goes straight to the view. Any comparison with the
                        // installed version happens there, not here.
                        v.appVersion(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void chatLinkUrl() {
        keepUtil(userInfoUtil);
        userInfoUtil = new BeanNetUnit<ChatLinkUrlBean>()
                .setCall(UserCallManager.chatLinkUrl())
                .request(new NetBeanListener<ChatLinkUrlBean>() {
                    @Override
                    public void onSuc(ChatLinkUrlBean bean) {
                        // Only the success path is wired up, so on any error the view gets no chat
                        // link at all.
                        v.chatLinkUrl(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void getUserInfo() {

        keepUtil(userInfoUtil);
        userInfoUtil = new BeanNetUnit<String>()
                .setCall(UserCallManager.getUserInfoCall())
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String json) {

                        // The raw body is logged at error level before parsing, and it is logged
                        // again below after the round trip through fastjson.
                        Log.e("mine", "json = " + json);
                        // A null or empty body skips parsing entirely, which leaves both the
                        // stored user info and the stored address as they were.
                        if (!StringUtil.isEmpty(json)) {

                            JSONObject jsonObject = JSON.parseObject(json);

                            Log.e("mine", "json = " + jsonObject.toJSONString());

                            // The two keys are handled on their own. A body holding only "mineVo"
                            // updates the user info and leaves the stored address untouched.
                            if (jsonObject.containsKey("mineVo")) {
                                // The nested object is turned back into a JSON string with
                                // getString and then mapped to the bean by JSONUtil.
                                UserInfoBean userInfoBean = JSONUtil.jsonToObject(jsonObject.getString("mineVo")
                                        , UserInfoBean.class);

                                UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfoBean);

                            }

                            if (jsonObject.containsKey("addressVo")) {
                                AddressBean addressBean = JSONUtil.jsonToObject(jsonObject.getString("addressVo"), AddressBean.class);
                                UserInfoManager.sharedInstance().updateAddressInfo(context, addressBean);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void updateUserInfo(String type, Map<String, String> mapParams, String name) {

        keepUtil(userInfoUtil);
        // The type, the parameter map and the name go unchanged into the call builder. Their
        // meaning is set by UserCallManager, not here.
        userInfoUtil = new BeanNetUnit<String>()
                .setCall(UserCallManager.updateUserInfo(type, mapParams, name))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String o) {

                        // The order on success is: the view gets the raw response string, then a
                        // fixed success toast, then baseFinish with the code 4099.
                        v.updateUserInfo(o);

                        v.toast("保存成功");

                        v.baseFinish(4099);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The server's message is shown as it is, without passing through
                        // ObnoTorUtils.getErrMsg as the system errors in getAddressThree do.
                        v.toast(msg);

                        Log.e("update", "onFail = " + code + " " + msg);
                    }

                    @Override
                    public void onNetErr() {
                        // A network failure shows a fixed message and leaves the screen open.
                        v.toast("网络连接错误");
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();

                        Log.e("update", "onLoadStart = ");
                    }

                    @Override
                    public void onLoadFinished() {

                        Log.e("update", "onLoadFinished = ");

                        // The request ends by calling hideExpectionPages, not the hideProgress
                        // that the other methods use.
                        v.hideExpectionPages();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                        v.toast(msg);

                        Log.e("update", "onSysErr = " + code + " " + msg);

                    }

                });
    }

    @Override
    public void getAddressThree() {
        keepUtil(userInfoUtil);
        userInfoUtil = new BeanNetUnit<CityListResponseBean>()
                .setCall(CourseCallManager.getCityList())
                .request(new NetBeanListener<CityListResponseBean>() {


                    @Override
                    public void onSuc(CityListResponseBean callbackBean) {

                        // The city list bean goes to the view's onCityList unchanged.
                        v.onCityList(callbackBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {
                        // Retry calls getAddressThree again, which starts a fresh request and
                        // parks the current handle in pendingUtils.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressThree();
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // The code and message are turned into display text by getErrMsg before
                        // the error layout shows them with a retry hook.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressThree();
                            }
                        });
                    }
                });
    }

    /**
     * This requires ObnoTorUtils.CURR_USER to be set, and the user id goes through getNotNullStr
     * before the call. On success the list is saved through IMDaoHelper; on failure the stored
     * groups are left untouched.
     */
    @Override
    public void getGroups() {

        keepUtil(userInfoUtil);
        userInfoUtil = new BeanNetUnit<List<GroupBean>>()
                .setCall(IMCallManager
                        .getYFGroups(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId())))
                .request(new NetBeanListener<List<GroupBean>>() {
                    @Override
                    public void onSuc(List<GroupBean> list) {
                        // The list is written to the IM database as the server returned it.
                        // Failures leave the stored groups alone.
                        IMDaoHelper.getInstance().saveGroupList(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void quitGroup(String groupId) {
        // An exception thrown while the call is built or started is only logged under the tag
        // "try", and in that case no DELETE_RESULT broadcast goes out.
        try {
            keepUtil(userInfoUtil);
            // The literal "4" and the three nulls are passed to dealGroup as the operation and its
            // unused arguments, and their meaning lives in IMCallManager.
            userInfoUtil = new BeanNetUnit<String>()
                    .setCall(IMCallManager
                            .dealGroup("4", groupId, null, null, null))
                    .request(new NetBeanListener<String>() {
                        @Override
                        public void onSuc(String s) {
                            Log.e("deal", "4 = " + s);

                            // The outcome goes out as an app-wide broadcast with the action
                            // "DELETE_RESULT" and code "suc", so any registered receiver learns
                            // the result, not just the view.
                            Intent i = new Intent();
                            i.setAction("DELETE_RESULT");
                            i.putExtra("code", "suc");
                            context.sendBroadcast(i);
                        }

                        @Override
                        public void onFail(String code, String msg) {

                            // A failure sends the same action with code "fai" and the server
                            // message. Network and system errors send nothing, so listeners get no
                            // result in those cases.
                            Intent i = new Intent();
                            i.setAction("DELETE_RESULT");
                            i.putExtra("code", "fai");
                            i.putExtra("msg", msg);
                            context.sendBroadcast(i);
                        }

                        @Override
                        public void onNetErr() {

                        }

                        @Override
                        public void onLoadStart() {

                        }

                        @Override
                        public void onLoadFinished() {

                        }

                        @Override
                        public void onSysErr(int code, String msg) {

                        }
                    });
        } catch (Exception e) {
            Log.e("try", e.toString());
        }
    }

    @Override
    public void updateApp() {

        keepUtil(userInfoUtil);
        userInfoUtil = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.updateApp())
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel versionBean) {

                        // The state and url fields of the response are logged before the whole
                        // model is handed to the view.
                        Log.e("app", "-------  " + versionBean.state + "===" + versionBean.url);

                        v.updateApp(versionBean);

                    }

                    @Override
                    public void onFail(String code, String message) {
                        // A failure is only logged and the view is not told.
                        Log.e("app", "message-------  " + message);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void getUserContact(String userid) {

        keepUtil(userInfoUtil);
        // The contact lookup has every callback empty, so the returned bean is dropped. Its only
        // effect is the request itself and the handle bookkeeping.
        userInfoUtil = new BeanNetUnit<UserInfoBean>()
                .setCall(UserCallManager.getUserContacts(userid))
                .request(new NetBeanListener<UserInfoBean>() {
                    @Override
                    public void onSuc(UserInfoBean userInfoBean) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Every request started by any method here is cancelled, including earlier ones whose
        // handles were replaced in userInfoUtil.
        for (BeanNetUnit unit : pendingUtils) {
            cancelRequest(unit);
        }
        pendingUtils.clear();
        // The current handle is cancelled last but left in the field, so the next request parks it
        // in pendingUtils again.
        cancelRequest(userInfoUtil);
    }

    private void keepUtil(BeanNetUnit unit) {
        // The null check covers the first request, when no handle has been stored yet.
        if (unit != null) {
            pendingUtils.add(unit);
        }
    }

    /**
     * The method has an empty body, so downFile starts no request and touches no handle.
     */
    @Override
    public void downFile(String s) {

    }
}
