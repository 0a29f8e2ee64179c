/*
 * Holds one member's profile within a team as plain properties with getters and setters. Its photo
 * album reuses the album entry type nested in CircleResponseBean, so a change to that type changes
 * this profile too. It implements Serializable, and Java serialization of a profile only succeeds
 * if the album list and its entries are serializable as well.
 */
package com.obnotor.golf.ballteam.bean;

import com.obnotor.golf.caddie.bean.CircleResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A member's profile within a team; gender is 1 for male and 0 for female.
 */
public class TeamMemberUserInfoBean implements Serializable {
    /**
     * id, teamId and userId are ints. TeamMemberListBean keeps userId as a String, so moving a
     * member between the two beans needs a conversion.
     */
    private int id;
    private int teamId;
    private int userId;
    private String name;
    private String phone;
    /**
     * age is a primitive and defaults to 0. bornyear beside it is text, so the two are not kept in
     * step here.
     */
    private int age;
    private String chadian;
    private String bornyear;
    /**
     * gender defaults to 0 when never set, and 0 is the female code. An unset gender and a female
     * one therefore read alike.
     */
    private int gender;
    private String headimg;
    private String shenfenName;
    private String signature;
    private String city;
    private String honor;
    private String other;
    /**
     * photoAlbum stays null until set, so code showing the album must check for null before
     * iterating or calling size().
     */
    private List<CircleResponseBean.PhotoAlbumBean> photoAlbum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getChadian() {
        return chadian;
    }

    public void setChadian(String chadian) {
        this.chadian = chadian;
    }

    public String getBornyear() {
        return bornyear;
    }

    public void setBornyear(String bornyear) {
        this.bornyear = bornyear;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getShenfenName() {
        return shenfenName;
    }

    public void setShenfenName(String shenfenName) {
        this.shenfenName = shenfenName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public List<CircleResponseBean.PhotoAlbumBean> getPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(List<CircleResponseBean.PhotoAlbumBean> photoAlbum) {
        this.photoAlbum = photoAlbum;
    }
}
