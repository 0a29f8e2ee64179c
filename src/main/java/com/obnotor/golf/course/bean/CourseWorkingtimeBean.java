/*
 * Holds working hours and a lead time in hours, mapped from sTime, xTime and beforeHours, with
 * defaults "09:00", "17:30" and "2" kept when a key is absent. The extra sTime and xTime accessors
 * forward to the start and end time.
 */
package com.obnotor.golf.course.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalsarex.rootlibs.bean.BaseModel;

public class CourseWorkingtimeBean extends BaseModel {

    @JSONField(name = "sTime")
    private String startTime = "09:00";
    @JSONField(name = "xTime")
    private String endTime   = "17:30";
    @JSONField(name = "beforeHours")
    private String frozenHour = "2";

    public String getStartTime() { return startTime;
    }

    public void setStartTime(String startTime) { this.startTime = startTime;
    }

    public String getEndTime() { return endTime;
    }

    public void setEndTime(String endTime) { this.endTime = endTime;
    }

    public String getFrozenHour() { return frozenHour;
    }

    public void setFrozenHour(String frozenHour) { this.frozenHour = frozenHour;
    }

    /**
     * The getters below return startTime and endTime, not these fields.
     */
    private String sTime;
    private String xTime;

    public String getsTime() {
        return getStartTime();
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
        // Keeps startTime in step so either setter route yields the same getStartTime result.
        setStartTime(sTime);
    }

    public String getxTime() {
        return getEndTime();
    }

    public void setxTime(String xTime) {
        this.xTime = xTime;
        // Same pairing as setsTime, keeping endTime current.
        setEndTime(xTime);
    }


}
