/*
 * Carries one address record as four strings: addressId, the addressAll text, the detailAddress
 * part and a memberName. It extends BaseModel with plain getters and setters and does no checks,
 * so any field may be null or empty until set.
 */
package com.obnotor.golf.mallhome.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class GiftAddressBean extends BaseModel {
    private String addressAll;
    private String addressId;
    private String detailAddress;
    private String memberName;

    public String getAddressAll() {
        return addressAll;
    }

    public void setAddressAll(String addressAll) {
        this.addressAll = addressAll;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
