/*
 * Presenter for the identity-check screen, issuing the two requests of that flow: RealName fetches
 * a TokenBean, and authentication submits the checked details. Only success is reported, to
 * v.RealName and v.authentication. The loading, network, failure and system-error callbacks are
 * empty, so a failed request gives the user no feedback and no retry. Both requests share the unit
 * field, and cancelBiz cancels whichever was stored last.
 */
package com.obnotor.golf.real_name.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.real_name.bean.TokenBean;
import com.obnotor.golf.real_name.presenter.manager.RealNameManager;
import com.obnotor.golf.real_name.presenter.presenter.RealNamePresenter;
import com.obnotor.golf.real_name.presenter.view.RealNameView;

public class RealNameImpl extends RealNamePresenter<RealNameView> {
    private BeanNetUnit unit;

    @Override
    public void RealName(String id, String name) {
        unit = new BeanNetUnit<TokenBean>()
                .setCall(RealNameManager.RealName(id, name))
                .request(new NetBeanListener<TokenBean>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSuc(TokenBean tokenBean) {
                        // Hands the token to the view, which registers it with the face-check SDK
                        // and starts the check.
                        v.RealName(tokenBean);

                    }

                    @Override
                    public void onFail(String status, String msg) {

                    }

                    @Override
                    public void onSysErr(int status, String msg) {

                    }
                });
    }

    @Override
    public void authentication(String name, String number, String birthday) {
        unit = new BeanNetUnit<String>()
                .setCall(RealNameManager.authentication(name, number, birthday))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSuc(String tokenBean) {
                        // The server reply is passed on with the name and number this request was
                        // made with, so the view can forward them without reading the form again.
                        v.authentication(tokenBean,name,number);

                    }

                    @Override
                    public void onFail(String status, String msg) {

                    }

                    @Override
                    public void onSysErr(int status, String msg) {

                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }
}
