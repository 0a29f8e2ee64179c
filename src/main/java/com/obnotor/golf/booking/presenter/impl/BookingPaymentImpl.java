/*
 * Runs three independent requests for a payment screen: paying an order, loading the order's
 * details, and uploading picked images. Each request keeps its handle in its own field, so
 * cancelBiz can cancel the latest of each, and all three drive the same progress indicator through
 * load start and finish. They differ in error handling: payment errors become toasts, upload
 * errors show an error layout that offers a retry, and detail errors are not reported.
 */
package com.obnotor.golf.booking.presenter.impl;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.presenter.presenter.BookingPaymentPresenter;
import com.obnotor.golf.booking.presenter.view.BookingPaymentView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;

import java.util.List;

public class BookingPaymentImpl extends BookingPaymentPresenter<BookingPaymentView>{

    /**
     * Holds the payment call; the details and upload calls keep their own handles.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<String>();
    BeanNetUnit detailNetUnit = new BeanNetUnit<BookingCompleteBean>();
    BeanNetUnit uploadNetUnit = new BeanNetUnit<String>();

    @Override
    public void payOrder(String orderId, String payAmount, String payMode, String payType) {
        // Payment failures are reported to the view as a toast; the form stays for a new try.
        beanNetUnit = new BeanNetUnit<String>().setCall(BookingManager.payOrder(orderId, payAmount , payMode, payType)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String s) {
                v.payOrder(s);
            }


            @Override
            public void onFail(String msgId, String message) {
                // ObnoTorUtils.getErrMsg builds the toast text from the server's message id and
                // text; the system-error path below uses its overload that takes a numeric code.
                v.toast(ObnoTorUtils.getErrMsg(msgId, message));
            }

            @Override
            public void onNetErr() {
                // Network errors use a fixed string resource instead of any server text.
                v.toast(R.string.common_neterror_exc);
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
            public void onSysErr(int code, String message) {
                v.toast(ObnoTorUtils.getErrMsg(code, message));
            }
        });
    }

    @Override
    public void orderDetail(String id) {
        // Uses orderDetail1 rather than orderDetail, and its reply is typed as
        // BookingCompleteBean.
        detailNetUnit = new BeanNetUnit<BookingCompleteBean>().setCall(BookingManager.orderDetail1(id)).request(new NetBeanListener<BookingCompleteBean>() {

            @Override
            public void onSuc(BookingCompleteBean bean) {
                // Passed to the view without a null check; the failure callbacks below stay empty,
                // so a failed detail load shows no message.
                v.orderDetail(bean);
            }

            @Override
            public void onFail(String msgId, String message) {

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
            public void onSysErr(int code, String message) {

            }
        });
    }

    @Override
    public void uploadImages(List<LocalMedia> paths) {
        // This call reports errors to the view. Every error path offers a
        // retry that repeats the upload with the same paths list.
        uploadNetUnit = new BeanNetUnit<String>().setCall(UserCallManager.uploadImages(paths)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String avatar) {
                // Logs the returned string at error level before passing it to getImgUrls.
                Log.e("---",""+ avatar);
                v.getImgUrls(avatar);
            }

            @Override
            public void onFail(String msgId, String message) {
                // Message id and text are combined into the layout text in the same way as for a
                // payment failure toast.
                String errMsg = ObnoTorUtils.getErrMsg(msgId, message);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // The retry reuses the captured list reference, so any change the caller
                        // made to that list since the first call is uploaded too.
                        uploadImages(paths);
                    }
                });
            }

            @Override
            public void onNetErr() {
                // Network errors show a layout without any message text.
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        uploadImages(paths);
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
            public void onSysErr(int code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {

                    @Override
                    public void onRetry() {
                        uploadImages(paths);
                    }
                });
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Each handle is cancelled separately because a payment, a detail load and an upload can
        // all be pending at once.
        cancelRequest(beanNetUnit);
        cancelRequest(detailNetUnit);
        cancelRequest(uploadNetUnit);
    }
}
