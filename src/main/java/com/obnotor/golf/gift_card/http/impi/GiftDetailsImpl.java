/*
 * Turns each view request into a call built by GiftListHomeManager, runs it through a new
 * BeanNetUnit and forwards the decoded bean to the matching method on v. All four requests store
 * their unit in the same field, and each new request overwrites it, so cancelBiz reaches only the
 * request started last. Errors from the details, default address and share record requests have
 * empty handlers and send nothing to v.
 */
package com.obnotor.golf.gift_card.http.impi;

import com.obnotor.golf.R;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.gift_card.bean.GiftBuyBean;
import com.obnotor.golf.gift_card.bean.GiftDetailsBean;
import com.obnotor.golf.gift_card.http.manager.GiftListHomeManager;
import com.obnotor.golf.gift_card.http.presenter.GiftDetailsPresenter;
import com.obnotor.golf.gift_card.http.view.GiftDetailsView;
import com.obnotor.golf.mallhome.bean.GiftAddressBean;

/**
 * Presenter for card details, order submission, default address and share record. Each call shows
 * progress when loading starts and hides it when loading finishes. Results reach the view only
 * through onSuc, apart from a failed order submission, which is shown as a toast.
 */
public class GiftDetailsImpl extends GiftDetailsPresenter<GiftDetailsView> {
    /**
     * Holds the unit of the most recent request. Every request method replaces it, and cancelBiz
     * reads it.
     */
    private BeanNetUnit userInfoUtil;

    @Override
    public void giftCardTemplateDetail(String giftCardTemplateId) {
        // On success the bean goes to v.giftCardTemplateDetail. The three error callbacks are
        // empty, so a failed lookup gives the view no result and no message.
        userInfoUtil = new BeanNetUnit<GiftDetailsBean>().setCall(GiftListHomeManager.giftCardTemplateDetail(giftCardTemplateId)).request(new NetBeanListener<GiftDetailsBean>() {
            @Override
            public void onSuc(GiftDetailsBean bean) {
                v.giftCardTemplateDetail(bean);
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

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onNetErr() {

            }
        });

    }

    @Override
    public void orderSubmit(String giftCardTemplateId, String giftCardCoverId, String num, String type, String realMoney, String payTeamId, String addrId, String blessingLanguage) {
        // All eight values are passed to the manager unchanged as strings.
        userInfoUtil = new BeanNetUnit<GiftBuyBean>().setCall(GiftListHomeManager.orderSubmit(giftCardTemplateId, giftCardCoverId, num, type, realMoney, payTeamId, addrId, blessingLanguage)).request(new NetBeanListener<GiftBuyBean>() {
            @Override
            public void onSuc(GiftBuyBean o) {
                v.orderSubmit(o);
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
                // System errors carry an int code and server failures a String code. Both go
                // through ObnoTorUtils.getErrMsg, so the user sees one message format.
                v.toast(ObnoTorUtils.getErrMsg(code, msg));
            }

            @Override
            public void onFail(String code, String msg) {
                v.toast(ObnoTorUtils.getErrMsg(code, msg));
            }

            @Override
            public void onNetErr() {
                // A network failure has no code or message, so a fixed string resource is shown
                // instead.
                v.toast(R.string.common_neterror_exc);
            }
        });

    }

    @Override
    public void defaultAddress() {
        // Takes no arguments; the manager sends a request model with no fields added.
        userInfoUtil = new BeanNetUnit<GiftAddressBean>().setCall(GiftListHomeManager.defaultAddress()).request(new NetBeanListener<GiftAddressBean>() {
            @Override
            public void onSuc(GiftAddressBean o) {
                v.defaultAddress(o);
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

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onNetErr() {

            }
        });

    }

    @Override
    public void shareRecord(String id, String blessingLanguage, String remark) {
        // The reply decodes to a plain String, which is passed unchanged to v.shareRecord.
        userInfoUtil = new BeanNetUnit<String>().setCall(GiftListHomeManager.shareRecord(id, blessingLanguage, remark)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String o) {
                v.shareRecord(o);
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

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onNetErr() {

            }
        });

    }

    @Override
    public void cancelBiz() {
        // Cancels only the unit stored last. Earlier requests still running are no longer
        // referenced here.
        cancelRequest(userInfoUtil);
    }
}
