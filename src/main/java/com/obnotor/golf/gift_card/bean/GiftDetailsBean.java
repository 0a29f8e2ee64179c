/*
 * Describes one gift card for a detail view: text and image fields, a nested discount rule and a
 * list of selectable covers. Every value is kept as a string, price and discount included, so any
 * arithmetic must parse it first. The only state beyond plain data is the cover list, where each
 * cover carries a choice flag that callers flip to mark the picked cover.
 */
package com.obnotor.golf.gift_card.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class GiftDetailsBean extends BaseModel {
    /**
     * A single nested object, not a list, and null while unset, so check it before reading its
     * type and value.
     */
    private DiscountUserSceneBean discountUserScene;
    /**
     * Each entry is a cover the user can pick. The getter returns the held list itself, so changes
     * made through it affect this bean.
     */
    private List<GiftCardCoverVoListBean> giftCardCoverVoList;
    private String imgUrl;
    private String introduce;
    private String mainImage;
    private String name;
    private String price;
    private String useRule;

    public DiscountUserSceneBean getDiscountUserScene() {
        return discountUserScene;
    }

    public void setDiscountUserScene(DiscountUserSceneBean discountUserScene) {
        this.discountUserScene = discountUserScene;
    }

    public List<GiftCardCoverVoListBean> getGiftCardCoverVoList() {
        return giftCardCoverVoList;
    }

    public void setGiftCardCoverVoList(List<GiftCardCoverVoListBean> giftCardCoverVoList) {
        this.giftCardCoverVoList = giftCardCoverVoList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    /**
     * Pairs a discount type with its value, both as strings; how the value is applied is not
     * decided here.
     */
    public static class DiscountUserSceneBean extends BaseModel {
        private String discountType;
        private String discountValue;

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(String discountValue) {
            this.discountValue = discountValue;
        }
    }

    public static class GiftCardCoverVoListBean extends BaseModel {
        private String coverTitle;
        private String id;
        private String imgUrl;
        /**
         * Selection flag, false until set. Nothing here keeps only one cover chosen, so the caller
         * must clear the others when it picks one.
         */
        private boolean choice;

        public String getCoverTitle() {
            return coverTitle;
        }

        public void setCoverTitle(String coverTitle) {
            this.coverTitle = coverTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
