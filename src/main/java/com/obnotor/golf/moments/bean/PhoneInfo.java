/*
 * Holds one address-book contact as a name and number pair. Both are plain Strings with no
 * validation, so a null or blank number passes through unchanged.
 */
package com.obnotor.golf.moments.bean;

/**
 * 手机通讯录里的一个联系人
 */
public class PhoneInfo {
    private String phoneName;
    private String phoneNumber;

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
