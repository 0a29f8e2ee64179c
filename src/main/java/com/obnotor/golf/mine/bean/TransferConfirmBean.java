/*
 * Holds a total amount string and a list of discount lines, each a description with its discount
 * amount. Amounts are strings, so no sum is computed here and the total is not checked against the
 * lines.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class TransferConfirmBean extends BaseModel {
    /**
     * Stored and returned by reference, so edits through the getter's result change this bean; it
     * is null, not empty, until set.
     */
    private List<DiscountDescriptionVOListBean> discountDescriptionVOList;
    private String totalAmount;

    public List<DiscountDescriptionVOListBean> getDiscountDescriptionVOList() {
        return discountDescriptionVOList;
    }

    public void setDiscountDescriptionVOList(List<DiscountDescriptionVOListBean> discountDescriptionVOList) {
        this.discountDescriptionVOList = discountDescriptionVOList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Static nested, so a line can be created without an enclosing TransferConfirmBean.
     */
    public static class DiscountDescriptionVOListBean extends BaseModel {
        private String description;
        private String discountAmount;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }
    }
}
