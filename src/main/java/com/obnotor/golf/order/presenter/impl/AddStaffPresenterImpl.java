/*
 * Runs six golfer requests built by OrderCallManager, each through a BeanNetUnit. Each unit's
 * listener hands the result to v, toasts the server's message on failure or system error, and
 * wraps the request in showProgress and hideProgress. List, add and delete pass the returned
 * List<StaffBean> on. Set default, cancel default and update ignore the returned string and call a
 * no-argument method on v. All six store their unit in one field, which cancelBiz hands to
 * cancelRequest.
 */
package com.obnotor.golf.order.presenter.impl;

import com.obnotor.golf.R;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.order.OrderCallManager;
import com.obnotor.golf.order.bean.StaffBean;
import com.obnotor.golf.order.presenter.AddStaffPresenter;
import com.obnotor.golf.order.view.AddStaffView;

import java.util.List;

public class AddStaffPresenterImpl extends AddStaffPresenter<AddStaffView> {
    /**
     * Holds only the most recently started request; each method overwrites it, so earlier requests
     * are no longer reachable from here.
     */
    private BeanNetUnit unit;

    @Override
    public void golfersList() {
        // Takes no argument; the whole golfer list comes back in onSuc and is passed on unchanged,
        // whatever the server returned.
        unit = new BeanNetUnit<List<StaffBean>>()
                .setCall(OrderCallManager.golfersList())
                .request(new NetBeanListener<List<StaffBean>>() {
                    @Override
                    public void onSuc(List<StaffBean> data) {
                        v.golfersList(data);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        // Shows the raw server message. Unlike the booking presenter, it does not
                        // map it through ObnoTorUtils.getErrMsg.
                        v.toast(msg);
                    }

                    // Network errors are dropped: no toast and no retry. This holds for every
                    // request in this class but golfersAdd, which toasts.
                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        // The error callbacks in this class never call hideProgress themselves, so
                        // hiding the progress depends on onLoadFinished alone.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    @Override
    public void golfersAdd(String golferId) {
        // Sends the golferId as given; the reply is a golfer list, passed to v.golfersAdd as
        // received.
        unit = new BeanNetUnit<List<StaffBean>>()
                .setCall(OrderCallManager.golfersAdd(golferId))
                .request(new NetBeanListener<List<StaffBean>>() {
                    @Override
                    public void onSuc(List<StaffBean> data) {
                        v.golfersAdd(data);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        // The only request in this class that reports network errors, using the
                        // common_neterror_exc string resource resolved through context.
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        // The int status is ignored here as well; msg is toasted directly.
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }


    @Override
    public void golfersDelete(String golferId) {
        // Like golfersAdd, the reply is a List<StaffBean> handed on unchanged, here to
        // v.golfersDelete.
        unit = new BeanNetUnit<List<StaffBean>>()
                .setCall(OrderCallManager.golfersDelete(golferId))
                .request(new NetBeanListener<List<StaffBean>>() {
                    @Override
                    public void onSuc(List<StaffBean> data) {
                        // v receives the list the server returned after the delete, not a copy
                        // pruned here.
                        v.golfersDelete(data);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    @Override
    public void golfersSetDefault(String golferId) {
        // The reply is typed as String and then ignored; success is reported through the
        // no-argument v.golfersSetDefault.
        unit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.golfersSetDefault(golferId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.golfersSetDefault();
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    @Override
    public void golfersUpdate(String id,String name ,String mobile) {
        // Sends id, name and mobile as given, with no check here for null values; the String reply
        // is ignored.
        unit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.golfersUpdate(id,name,mobile))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.golfersUpdate();
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }
    @Override
    public void golfersCancelDefault(String golferId) {
        // Built like golfersSetDefault, but success is reported through v.golfersUpdate rather
        // than a method of its own.
        unit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.golfersCancelDefault(golferId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        // Because this shares golfersUpdate, v cannot tell a cancelled default
                        // from an edited golfer by the callback alone.
                        v.golfersUpdate();
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    //取消获取
    @Override
    public void cancelBiz() {
        // Because unit holds only the last request, a request started before it and still running
        // is not passed to cancelRequest.
        cancelRequest(unit);
    }
}
