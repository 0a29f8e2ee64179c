/*
 * Loads a course's details for a date into a CourseDetailView and flips the course's collected
 * state. getCourseDetail checks its arguments, remembers them in mCourseId and mDate, and stores a
 * non-null result in courseDetail. collect reads courseDetail to pick the flag it sends, and after
 * success calls getCourseDetail again with the remembered arguments so the view gets the updated
 * state. collect therefore needs a successful detail load first. Detail errors show full-screen
 * layouts with retry, and collect errors show dialogs with retry.
 */
package com.obnotor.golf.course.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.course.presenter.CourseDetailPresenter;
import com.obnotor.golf.course.view.CourseDetailView;
import com.obnotor.golf.mine.UserCallManager;

import java.util.Date;

/**
 * 球场详情
 */
public class CourseDetailPresenterImpl extends CourseDetailPresenter<CourseDetailView> {
    /**
     * Holds the latest request from either method, since collect also stores its request here.
     */
    private BeanNetUnit courseDetailUnit;
    private BeanNetUnit collectlUnit;
    /**
     * Last detail received; collect does nothing while it is null or has no site id.
     */
    private CourseDetailBean courseDetail;
    /**
     * Flag last sent by collect: "-1" when the loaded detail reports not collected, "0" otherwise.
     */
    String isCollect;

    @Override
    public void cancelBiz() {
        // Cancels whichever request was stored last in courseDetailUnit, whether detail or
        // collect.
        cancelRequest(courseDetailUnit);
    }


    /**
     * Arguments of the last valid getCourseDetail call; a successful collect reloads with these
     * rather than with its own courseId.
     */
    private String mCourseId;
    private Date mDate;

    @Override
    public void getCourseDetail(final String courseId, final Date date) {
        // An empty course id or a null date reports onParamErr and sends nothing, leaving
        // mCourseId, mDate and courseDetail as they were.
        if (StringUtil.isEmpty(courseId) || date == null) {
            v.onParamErr();
            return;
        }
        mCourseId = courseId;
        mDate = date;
        courseDetailUnit = new BeanNetUnit<CourseDetailBean>().setCall(CourseCallManager.getCourseDetail(courseId, date))
                .request(new NetBeanListener<CourseDetailBean>() {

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
                        // The retry reuses the original arguments captured by the listener.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCourseDetail(courseId, date);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // System errors and failures both show the same fixed system-error text
                        // from resources; the server's code and message are not shown on this
                        // screen.
                        v.showSysErrLayout(context.getString(R.string.common_syserror_exc), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCourseDetail(courseId, date);
                            }
                        });
                    }

                    @Override
                    public void onFail(String errCode, String baseBean) {
                        v.showSysErrLayout(context.getString(R.string.common_syserror_exc), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCourseDetail(courseId, date);
                            }
                        });
                    }

                    @Override
                    public void onSuc(CourseDetailBean bean) {
                        // A null body leaves courseDetail and the view unchanged.
                        if (bean != null) {
                            courseDetail = bean;
                            v.onCourseDetail(bean);
                        }
                    }
                });
    }

    /**
     * 收藏
     *
     * @param courseId
     */
    @Override
    public void collect(final String courseId) {
        // Returns without feedback when the course id is empty or no detail with a site id has
        // been loaded yet.
        if (StringUtil.isEmpty(courseId) || courseDetail == null || StringUtil.isEmpty(courseDetail.getSiteId())) {
            return;
        }
        // The flag comes from the loaded detail, not from the server's current state; for example,
        // a detail whose isCollect() is false sends "-1".
        if (!courseDetail.isCollect()) {
            isCollect = "-1";
        } else {
            isCollect = "0";
        }
        // The "1" argument is passed through unchanged, and the result string is never read.
        courseDetailUnit = new BeanNetUnit<String>().setCall(UserCallManager.getCollectCall(courseId, "1", isCollect))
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
                        // Retrying calls collect again, which re-reads courseDetail and so
                        // computes the flag afresh.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                collect(courseId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                collect(courseId);
                            }
                        }, null);
                    }

                    @Override
                    public void onFail(String errCode, String baseBean) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, baseBean), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                collect(courseId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(String bean) {
                        // Reloads the detail with the remembered arguments so courseDetail, and
                        // the flag picked on the next collect, match the server again; until that
                        // reload succeeds, another collect sends the same flag.
                        getCourseDetail(mCourseId,mDate);
                    }
                });
    }

}
