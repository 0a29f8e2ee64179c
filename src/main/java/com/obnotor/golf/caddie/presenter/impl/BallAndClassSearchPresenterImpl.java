/*
 * Runs two searches, one for CaddieChang lists and one for CoachCourse lists, through
 * CaddieCallManager calls and hands the results or failures to a BallAndClassSearView. Each method
 * first cancels the pending unit, then builds a BeanNetUnit for its call. It registers a listener
 * whose callbacks push list data, error layouts or progress state to the view. Every error layout
 * carries a retry listener that calls the same search again with the captured text, so a retry
 * repeats the cancel-then-replace step.
 */
package com.obnotor.golf.caddie.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.caddie.presenter.BallAndClassSearchPresenter;
import com.obnotor.golf.caddie.view.BallAndClassSearView;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.List;

/**
 * Both searches share searchBeanNetUnit. Starting one cancels the unit held for the other first,
 * so cancelBiz stops the only search that can still be running.
 */
public class BallAndClassSearchPresenterImpl extends BallAndClassSearchPresenter<BallAndClassSearView> {

    /**
     * Stays null until the first search, so the first call of either method passes null to
     * cancelRequest.
     */
    private BeanNetUnit searchBeanNetUnit;

    @Override
    public void getBallParkSeach(final String content) {

        // The cancel must come before the assignment: once the field is overwritten, the old unit
        // can no longer be cancelled from this class.
        cancelRequest(searchBeanNetUnit);
        // content is declared final so the anonymous listener and its retry listeners can capture
        // it.
        searchBeanNetUnit = new BeanNetUnit<List<CaddieChang>>()
                .setCall(CaddieCallManager.getQHCaddie(content))
                .request(new NetBeanListener<List<CaddieChang>>() {

                    @Override
                    public void onSuc(List<CaddieChang> mGolfLists) {
                        // The list goes to the view as received, with no null or empty check here,
                        // so the view decides how to show an empty result.
                        v.onBallParkListSuc(mGolfLists);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        // onFail receives a string code and onSysErr an int code; both are turned
                        // into a message by ObnoTorUtils.getErrMsg and end in the same system
                        // error layout.
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retrying calls the public method again, so the pending unit is
                                // cancelled and a fresh one is built with the same text; the
                                // number of retries is not limited.
                                getBallParkSeach(content);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        // A network error shows the network error layout instead of a message,
                        // with the same retry path.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getBallParkSeach(content);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getBallParkSeach(content);
                            }
                        });
                    }

                    // Load start and finish are left empty, so this search shows no progress
                    // indicator, unlike the coach search below.
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }
                });
    }

    @Override
    public void getCoachCalssSeach(final String content) {
        // Same cancel-then-replace step as above, so a coach search started while a CaddieChang
        // search is pending cancels that one.
        cancelRequest(searchBeanNetUnit);
        searchBeanNetUnit = new BeanNetUnit<List<CoachCourse>>()
                .setCall(CaddieCallManager.getCourseRecommentSearch(content))
                .request(new NetBeanListener<List<CoachCourse>>() {

                    @Override
                    public void onSuc(List<CoachCourse> mGolfLists) {
                        // Results go to a separate view callback, onCoachClassListSuc, so the view
                        // can tell the two result types apart even though both searches share one
                        // unit.
                        v.onCoachClassListSuc(mGolfLists);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCoachCalssSeach(content);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // Only this search drives the progress indicator; hiding it depends on the
                        // unit calling onLoadFinished.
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
                                getCoachCalssSeach(content);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCoachCalssSeach(content);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels the unit assigned last; earlier units were cancelled when it replaced them.
        cancelRequest(searchBeanNetUnit);
    }
}
