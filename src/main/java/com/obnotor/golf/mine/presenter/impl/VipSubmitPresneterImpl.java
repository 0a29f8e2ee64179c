/*
 * Presenter for a VIP membership certification form: it uploads chosen images, loads a club's
 * member types and submits the application, reporting each result to a VipSubmitView. Uploading
 * and type loading use BeanNetUnit with typed listeners and answer every failure with a
 * full-screen error layout that retries the same request. The submission instead uses
 * StringNetUnit, parses the raw response itself and branches on its status field, using dialogs
 * and toasts for errors. Each kind of request keeps its handle in its own field, and cancelBiz
 * cancels all three.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netlisenter.NetStringListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.net.netunti.StringNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.ApproveCourseVIPParamBean;
import com.obnotor.golf.mine.bean.SiteVipTypeBean;
import com.obnotor.golf.mine.bean.VipCertificationBean;
import com.obnotor.golf.mine.presenter.VipSubmitPresenter;
import com.obnotor.golf.mine.view.VipSubmitView;

import java.util.List;

public class VipSubmitPresneterImpl extends VipSubmitPresenter<VipSubmitView> {
    /**
     * Handle of the latest image upload; a second upload or a retry overwrites it, leaving only
     * the newest one cancellable.
     */
    private BeanNetUnit unit;
    /**
     * Handle of the latest member-type request from clubMemberType.
     */
    private BeanNetUnit typeUnit;
    /**
     * Handle of the latest submission from saveMemberApprove; a retry from any of its dialogs
     * overwrites it.
     */
    private StringNetUnit stringNetUnit;

    @Override
    public void cancelBiz() {
        // A field whose request was never started is still null when passed here.
        cancelRequest(unit);
        cancelRequest(typeUnit);
        cancelRequest(stringNetUnit);
    }

    @Override
    public void uploadImages(final List<LocalMedia> paths) {
        // The server's reply is a single String, handed unchanged to the view's getImgUrls.
        unit = new BeanNetUnit<String>()
                .setCall(UserCallManager.uploadImages(paths))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                         v.getImgUrls(result);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        // Every upload failure replaces the screen with an error layout whose
                        // retry uploads the same LocalMedia list again as a new request that
                        // replaces unit.
                        msg = ObnoTorUtils.getErrMsg(errCode, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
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
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(paths);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(paths);
                            }
                        });
                    }
                });
    }

    @Override
    public void clubMemberType(final String clubId) {
        // Uses its own unit, so an upload running at the same time stays cancellable.
        // Every failure path offers a retry that loads the same club's types again.
        typeUnit = new BeanNetUnit<List<SiteVipTypeBean>>()
                .setCall(UserCallManager.clubMemberType(clubId))
                .request(new NetBeanListener<List<SiteVipTypeBean>>() {
                    @Override
                    public void onSuc(List<SiteVipTypeBean> result) {
                        // The member types are passed to the view as received.
                        v.clubMemberType(result);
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
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                clubMemberType(clubId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                clubMemberType(clubId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                clubMemberType(clubId);
                            }
                        });
                    }
                });
    }

    @Override
    public void saveMemberApprove(final ApproveCourseVIPParamBean vipBean) {
            // The raw response is parsed here rather than by a typed listener, so that different
            // success statuses can be told apart. The bean is final and captured, so every retry
            // resends exactly the same parameters.
            stringNetUnit = new StringNetUnit()
                    .setCall(UserCallManager.saveMemberApprove(vipBean))
                    .request(new NetStringListener() {
                        @Override
                        public void onResponse(String response) {
                            // An empty response reaches no view callback besides the load
                            // callbacks: no result, toast or dialog.
                            if (!StringUtil.isEmpty(response)) {
                                RootResponseModel responseModel = JSONUtil.jsonToObject(response, RootResponseModel.class);
                                // A response that yields no RootResponseModel ends in the same
                                // retry dialog as an unknown status.
                                if (responseModel != null) {
                                    // Statuses are compared as strings: "0" or "200" parse data
                                    // into a VipCertificationBean for the view; "201" hands the
                                    // whole RootResponseModel to the view's other
                                    // saveMemberApprove overload; "1" toasts the server message;
                                    // anything else, for example "500", opens a retry dialog.
                                    if ("0".equals(responseModel.status) ||"200".equals(responseModel.status)){
                                        VipCertificationBean addCaddyBean = JSONUtil.jsonToObject(responseModel.data, VipCertificationBean.class);
                                        v.saveMemberApprove(addCaddyBean);
                                    }else if ("201".equals(responseModel.status)) {
                                        v.saveMemberApprove(responseModel);
                                    }else if ("1".equals(responseModel.status)) {
                                        v.toast(responseModel.message);
                                    } else {
                                        // The dialog text is fixed, so the server message for an
                                        // unknown status is not shown. The retry dismisses the
                                        // dialog and resubmits the same vipBean, replacing
                                        // stringNetUnit.
                                        v.dialogShowSystemError("提交失败，请重新提交！", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                saveMemberApprove(vipBean);
                                            }
                                        }, null);
                                    }
                                }else {
                                    v.dialogShowSystemError("提交失败，请重新提交！",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                    saveMemberApprove(vipBean);
                                                }
                                            },
                                            null);
                                }

                            }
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
                        public void onNetErr() {
                            // Network errors reuse the system-error dialog with the same fixed
                            // text instead of dialogShowNetError, and offer the same resubmit.
                            v.dialogShowSystemError("提交失败，请重新提交！",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            saveMemberApprove(vipBean);
                                        }
                                    },
                                    null);
                        }

                        @Override
                        public void onSysErr(int code, String msg) {
                            // The message is shown as received, without passing through
                            // ObnoTorUtils.getErrMsg.
                            v.toast(msg);

                        }
                    });
    }
}
