/*
 * Serializable holder for a request to publish a match, from the details the user enters to its
 * attachments. fileList holds MatchReleaseFile entries, while updateFiles holds File objects on
 * the device. java.io.File is itself Serializable, so the whole bean can be passed between
 * screens.
 */
package com.obnotor.golf.match.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * A match a user asks to publish; startDate is in milliseconds, 1 in signGift, prize and dinner means yes. updateFiles are the local files to upload.
 */
public class MatchReleaseBean implements Serializable {
    /**
     * An int id, read as 0 until set.
     */
    private int id;
    private String name;
    /**
     * Parse as a long, for example Long.parseLong, because millisecond times far exceed the int
     * limit of 2147483647.
     */
    private String startDate;
    private String publicCompany;
    private String contactor;
    private String phone;
    private String siteName;
    /**
     * estimatedMoney and estimatedPersons are whole numbers, 0 when unset.
     */
    private int estimatedMoney;
    private int estimatedPersons;
    private String remarks;
    /**
     * signGift, prize and dinner are 0 when unset, which reads as no under the 1-means-yes rule.
     */
    private int signGift;
    private int prize;
    private int dinner;
    /**
     * Attachment records, each with a url, a name and a size.
     */
    private List<MatchReleaseFile> fileList;
    /**
     * Device files, kept apart from fileList; the getter returns the stored list and is null until
     * set.
     */
    private List<File> updateFiles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getPublicCompany() {
        return publicCompany;
    }

    public void setPublicCompany(String publicCompany) {
        this.publicCompany = publicCompany;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getEstimatedMoney() {
        return estimatedMoney;
    }

    public void setEstimatedMoney(int estimatedMoney) {
        this.estimatedMoney = estimatedMoney;
    }

    public int getEstimatedPersons() {
        return estimatedPersons;
    }

    public void setEstimatedPersons(int estimatedPersons) {
        this.estimatedPersons = estimatedPersons;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSignGift() {
        return signGift;
    }

    public void setSignGift(int signGift) {
        this.signGift = signGift;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public int getDinner() {
        return dinner;
    }

    public void setDinner(int dinner) {
        this.dinner = dinner;
    }

    public List<MatchReleaseFile> getFileList() {
        return fileList;
    }

    public void setFileList(List<MatchReleaseFile> fileList) {
        this.fileList = fileList;
    }

    public List<File> getUpdateFiles() {
        return updateFiles;
    }

    public void setUpdateFiles(List<File> updateFiles) {
        this.updateFiles = updateFiles;
    }
}
