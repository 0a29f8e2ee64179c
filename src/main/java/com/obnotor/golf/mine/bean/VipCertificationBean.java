/*
 * Holds one certification record: its id, approval status and reason, club and member type names,
 * holder name and creation time. All fields but createTime are strings that are null until set;
 * createTime is a long that is 0 until set.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class VipCertificationBean extends BaseModel {
    /**
     * approveStatus is text, so checks against a status compare strings; reason is a separate
     * field, not derived from the status.
     */
    private String approveStatus;
    private String clubMemberTypeName;
    private String clubName;
    /**
     * A long here, unlike the string startDate and endDate of SiteVipAuthenticationBean; no
     * conversion between the two is done in this class.
     */
    private long createTime;
    private String id;
    private String realname;
    private String reason;

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getClubMemberTypeName() {
        return clubMemberTypeName;
    }

    public void setClubMemberTypeName(String clubMemberTypeName) {
        this.clubMemberTypeName = clubMemberTypeName;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
