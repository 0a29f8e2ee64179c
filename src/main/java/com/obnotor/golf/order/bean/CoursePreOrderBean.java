/*
 * Holds the data for a course preorder as parsed by fastjson. Three of its fields are filled from
 * JSON keys with different names, and isVip reduces the approval status to a flag.
 */
package com.obnotor.golf.order.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalsarex.rootlibs.bean.BaseModel;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

/**
 * 球场预约数据
 */

public class CoursePreOrderBean extends BaseModel {

    /**
     * Read from the "approveStatus" key; courseInfo comes from "sitePreOrderVo" and coupons from
     * "ticks".
     */
    @JSONField(name = "approveStatus")
    private String vipStatus;
    @JSONField(name = "sitePreOrderVo")
    private CoursePreOrderMsgBean courseInfo;
    private List<String> services;
    @JSONField(name = "ticks")
    private List<CouponBean> coupons;


    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public CoursePreOrderMsgBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CoursePreOrderMsgBean courseInfo) {
        this.courseInfo = courseInfo;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * True only for the exact string "1"; null, empty, "0" or " 1" all give false.
     */
    public boolean isVip(){
        return !StringUtil.isEmpty(vipStatus) && "1".equals(vipStatus);
    }

    @Override
    public String toString() {
        return "CoursePreOrderBean{" +
                "vipStatus='" + vipStatus + '\'' +
                ", courseInfo=" + courseInfo +
                ", services=" + services +
                ", coupons=" + coupons +
                '}';
    }
}
