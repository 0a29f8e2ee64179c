/*
 * Collects registration inputs: a city object plus invite code, password, phone, type and
 * validation code strings. Only setters exist, so code can fill the fields but nothing in this
 * class reads them back.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.course.bean.CityBean;

public class RegistParamBean extends BaseModel {
    /**
     * The CityBean reference is stored exactly as passed, with no copy and no null check.
     */
    private CityBean city;
    private String inviteCode;
    private String password;
    private String phone;
    private String type;
    private String validateCode;

    public void setCity(CityBean city) {
        this.city = city;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
