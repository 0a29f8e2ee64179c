/*
 * Runs the network calls behind the data screen: uploading picked images, submitting two kinds of
 * application, and loading a stored record. Each method builds a BeanNetUnit with a call from
 * UserCallManager or RealNameManager, plus a listener that maps request events onto the view v.
 * Progress shows on start, hides on finish, and on success the parsed result goes to a matching
 * view method. Most failures show an error layout whose retry reissues the same call with the same
 * arguments, while application only toasts.
 */
package com.obnotor.golf.real_name.presenter.impl;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.real_name.bean.RealNameBean;
import com.obnotor.golf.real_name.presenter.manager.RealNameManager;
import com.obnotor.golf.real_name.presenter.presenter.DataPresenter;
import com.obnotor.golf.real_name.presenter.view.DataView;

import java.util.List;

public class DataImpl extends DataPresenter<DataView> {
    /**
     * Overwritten by every request, so only the most recently started one stays reachable for
     * cancellation.
     */
    private BeanNetUnit unit;
    @Override
    public void uploadImages(List<LocalMedia> images) {
        // On success the server's string reply is passed unchanged to getImgUrls; a retry uploads
        // the same LocalMedia list again from the start.
        unit = new BeanNetUnit<String>()
                .setCall(UserCallManager.uploadImages(images))
                .request(new NetBeanListener<String>() {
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
                        // Network failures get their own layout. The retry listener calls this
                        // method again, which builds a fresh unit and listener each time.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(images);
                            }
                        });
                    }

                    @Override
                    public void onSuc(String data) {
                        v.getImgUrls(data);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        // Server failures carry a string status and system errors an int;
                        // getErrMsg turns either into one message before the same retry layout.
                        String errMsg = ObnoTorUtils.getErrMsg(status,msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(images);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(status,msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(images);
                            }
                        });
                    }
                });
    }

    @Override
    public void coachApplication(String subjectionId, String grade, String score, String ballAge, String credentialsImages) {
        // Submits the given fields with no checks here; the reply reaches v.coachApplication, and
        // every failure path retries with identical arguments.
        unit = new BeanNetUnit<String>()
                .setCall(RealNameManager.coachApplication(subjectionId, grade, score, ballAge, credentialsImages))
                .request(new NetBeanListener<String>() {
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
                                coachApplication(subjectionId, grade, score, ballAge, credentialsImages);
                            }
                        });
                    }
                    @Override
                    public void onSuc(String coach) {
                        v.coachApplication(coach);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(status,msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                coachApplication(subjectionId, grade, score, ballAge, credentialsImages);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(status,msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                coachApplication(subjectionId, grade, score, ballAge, credentialsImages);
                            }
                        });
                    }
                });

    }

    @Override
    public void application(String subjectionId, String grade, String score, String ballAge, String credentialsImages, String remark) {
        // Adds remark and uses a different call, but delivers its reply to the same
        // v.coachApplication as coachApplication. Failures here give no retry, only a toast.
        unit = new BeanNetUnit<String>()
                .setCall(RealNameManager.application(subjectionId, grade, score, ballAge, credentialsImages,remark))
                .request(new NetBeanListener<String>() {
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
                        // A network failure shows a fixed message instead of any server text.
                        v.toast("数据异常");
                    }

                    @Override
                    public void onSuc(String coach) {
                        v.coachApplication(coach);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        // The server message is shown as received, without passing through
                        // getErrMsg.
                        v.toast(msg);
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        v.toast(msg);
                    }
                });

    }

    @Override
    public void detail() {
        // Loads the stored record as a RealNameBean for v.detail; it takes no arguments, so every
        // retry simply calls it again.
        unit = new BeanNetUnit<RealNameBean>()
                .setCall(RealNameManager.detail())
                .request(new NetBeanListener<RealNameBean>() {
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
                              detail();
                            }
                        });
                    }
                    @Override
                    public void onSuc(RealNameBean bean) {
                        v.detail(bean);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(status,msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                detail();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(status,msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                detail();
                            }
                        });
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Only the request currently held in unit is passed to cancelRequest; earlier ones
        // replaced in that field are not.
        cancelRequest(unit);
    }
}
