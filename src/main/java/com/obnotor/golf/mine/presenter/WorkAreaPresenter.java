/*
 * Abstract presenter contract for a coach's work area: work orders by date range, coach pay, order
 * detail, course add and update, image upload and appointment handling; every method is void.
 */
package com.obnotor.golf.mine.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public abstract class WorkAreaPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getWorkOrder(String startDate, String endDate, String type, boolean pullToRefresh);

    public abstract void getCoachUserPay();

    public abstract void updateCoachUserPay(String orderId);

    public abstract void getOrderDetail(String skuId, String trainOrderId);

    public abstract void getCoachCourses(String trainOrderId);

    /**
     * Takes the same course fields as addCourse but puts trainOrderId first and adds resultImg.
     */
    public abstract void updateCourse(String trainOrderId, String skuId, String coachCoursesId, String courseMinute, String courseRemark, String isSure, String isJoin, String resultImg);

    public abstract void addCourse(String skuId, String coachCoursesId, String courseMinute, String courseRemark, String isSure, String isJoin, String trainOrderId);

    public abstract void uploadImages(List<LocalMedia> localMedia);

    public abstract void dealWorkOrder(String supplementaryCourse, String mustAddClass, String isCanStatus, String tomorrowTime);

    public abstract void beSureAppointmentOrder(String orderId, String userId, String score);

    /**
     * Unlike the same-named method in the other presenters, the third argument here is remark
     * rather than score.
     */
    public abstract void cancleAppointmentOrder(String orderId, String userId, String remark);
}
