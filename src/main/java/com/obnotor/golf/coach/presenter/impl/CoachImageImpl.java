/*
 * Uploads a set of locally picked media files and updates the coach record through
 * UserCallManager, passing each String result straight to the view. Both methods store their
 * request in the single field unit. Starting one therefore replaces the other's reference, and
 * cancelBiz cancels only the latest. Errors appear as in-place error layouts rather than dialogs,
 * and each layout's retry listener repeats the same call with the captured argument.
 */
package com.obnotor.golf.coach.presenter.impl;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.coach.presenter.CoacheImagePresenter;
import com.obnotor.golf.coach.view.CoachImageView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;

import java.util.List;

public class CoachImageImpl extends CoacheImagePresenter<CoachImageView> {

    /**
     * Shared by uploadImages and updateCoach; holds whichever request was started last.
     */
    private BeanNetUnit unit;

    /**
     * Sends the media list in one request. On success, the String returned by the server goes
     * unchanged to v.getImgUrls. Retries capture the same paths list reference, so any changes the
     * caller makes to it before a retry are sent too.
     */
    @Override
    public void uploadImages(final List<LocalMedia> paths) {
        unit = new BeanNetUnit<String>()
                .setCall(UserCallManager.uploadImages(paths))
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onSuc(String bean) {
                        v.getImgUrls(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Failure and system-error callbacks share the same handling: build a
                        // message from code and message, then show it in the system-error layout.
                        String msg = ObnoTorUtils.getErrMsg(code, message);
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
                        // Hides the progress indicator shown in onLoadStart.
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors show their own layout without a message, but retry the
                        // same way.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(paths);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(paths);
                            }
                        });
                    }
                });
    }

    /**
     * Sends the given String to UserCallManager.updateCoach and passes the response String to
     * v.updateCoach. Its error handling mirrors uploadImages.
     */
    @Override
    public void updateCoach(final String paths) {
        // Overwrites unit, so if an upload is still running, cancelBiz no longer reaches it.
        unit = new BeanNetUnit<String>()
                .setCall(UserCallManager.updateCoach(paths))
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onSuc(String bean) {
                        v.updateCoach(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                updateCoach(paths);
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
                                updateCoach(paths);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                updateCoach(paths);
                            }
                        });
                    }
                });
    }


    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }
}
