/*
 * Loads one tourism item's detail by id and posts a save request for an id and consumer id,
 * forwarding each result to a TourismDetailView. Each method builds a BeanNetUnit from a call
 * supplied by TourismHomeCallManager and reacts through a NetBeanListener: start shows progress,
 * finish hides it and notifies the view, and the error paths either offer a retry that re-invokes
 * the same method with the captured arguments, close the screen, or show a toast. Both methods
 * store their unit in one field, which cancelBiz cancels.
 */
package com.obnotor.golf.tourism.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.tourism.TourismHomeCallManager;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.tourism.presenter.TourismDetailPresenter;
import com.obnotor.golf.tourism.view.TourismDetailView;

/**
 * 类描述:────旅游---详情---数据实现
 */
public class TourismDetailPresenterImpl extends TourismDetailPresenter<TourismDetailView> {
    /**
     * Holds whichever request was started last; a second call or a retry replaces it, so cancelBiz
     * only reaches the newest one.
     */
    BeanNetUnit tourismdetailNetUnit;
    @Override
    public void getTourismDetaliData( final String id) {
        tourismdetailNetUnit = new BeanNetUnit<TourismBean>().setCall(TourismHomeCallManager.getTourismDetailCall(id)).request(new NetBeanListener<TourismBean>() {
            @Override
            public void onSuc(TourismBean tourismBean) {
                // A successful response with no body is shown as an empty-state layout whose retry
                // reloads the same id, rather than as an error.
                if (tourismBean == null) {
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTourismDetaliData( id);
                        }
                    });
                } else {
                                v.onTourismData(tourismBean);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                // The code and message are turned into display text by ObnoTorUtils.getErrMsg; the
                // dialog's first listener retries the same id and the second closes the screen
                // with baseFinish.
                String msg = ObnoTorUtils.getErrMsg(code, errMsg);
                v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTourismDetaliData(id);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                // Hides the spinner before telling the view that loading ended, so the view's own
                // handler runs with progress already gone.
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // A network error gives the same retry-or-close choice, with no message text
                // passed.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTourismDetaliData(id);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                // Same dialog as onFail, reached with an int code, so the detail screen treats
                // both failure kinds alike.
                String message = ObnoTorUtils.getErrMsg(code, msg);
                v.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTourismDetaliData(id);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }
        });
    }

    @Override
    public void getsaveSearchRecordData(final String id,final String consumerid) {
        // Reuses the detail request's field, so starting a save replaces the unit that cancelBiz
        // would cancel.
        tourismdetailNetUnit = new BeanNetUnit<String>().setCall(TourismHomeCallManager.getToursaveSearchRecordCall(id,consumerid)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String tourBean) {
                // The response string is ignored; only the fact of success reaches the view.
                v.onTourismSaveRecord();
            }

            @Override
            public void onFail(String code, String errMsg) {

                // A rejected save only shows a toast and leaves the screen open, unlike the detail
                // request.
                String msg = ObnoTorUtils.getErrMsg(code, errMsg);
                v.toast(msg);
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // A network error here still shows the blocking dialog, and its second button
                // finishes the whole screen even though only the record save failed.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getsaveSearchRecordData(id,consumerid);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                String message = ObnoTorUtils.getErrMsg(code, msg);
                v.toast(message);
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(tourismdetailNetUnit);
    }
}
