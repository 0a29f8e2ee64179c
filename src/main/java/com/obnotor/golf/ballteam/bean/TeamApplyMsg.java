/*
 * Carries one join application as plain properties, set and read by name through getters and
 * setters. It implements Serializable so the whole record can be handed on as one value.
 */
package com.obnotor.golf.ballteam.bean;

import java.io.Serializable;

/**
 * An application to join a team, as the team home and the applicant's screens show it; status "1" waits for review.
 */
public class TeamApplyMsg implements Serializable {
    private String name;
    private String phone;
    private String gender;
    /**
     * age is a primitive, so an application without an age reads as 0, not as missing.
     */
    private int age;
    private String city;
    private String chadian;
    /**
     * status is text, so the waiting state is tested with "1".equals(status). A null status
     * matches no state, and "01" does not match "1".
     */
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getChadian() {
        return chadian;
    }

    public void setChadian(String chadian) {
        this.chadian = chadian;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
