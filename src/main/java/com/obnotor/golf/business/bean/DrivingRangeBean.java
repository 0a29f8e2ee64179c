/*
 * Wraps the driving range merchants as one list of nested MerchantIfunBean rows, each holding the
 * same four text fields as BusinessBean.
 */
package com.obnotor.golf.business.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * Driving range merchants.
 */
public class DrivingRangeBean extends BaseModel {
    /**
     * Null until set; the getter returns the held list itself, so changes made through it show in
     * this bean.
     */
    private List<MerchantIfunBean> merchantIfun;

    public List<MerchantIfunBean> getMerchantIfun() {
        return merchantIfun;
    }

    public void setMerchantIfun(List<MerchantIfunBean> merchantIfun) {
        this.merchantIfun = merchantIfun;
    }

    /**
     * Static, so rows can be built without an outer DrivingRangeBean; its fields start null.
     */
    public static class MerchantIfunBean extends BaseModel {
        private String userId;
        /**
         * This is nickName, while BusinessBean has nickname, so code that moves rows between the
         * two classes must map this field by hand.
         */
        private String nickName;
        private String headPortraitUrl;
        private String settleItem;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getSettleItem() {
            return settleItem;
        }

        public void setSettleItem(String settleItem) {
            this.settleItem = settleItem;
        }
    }
}
