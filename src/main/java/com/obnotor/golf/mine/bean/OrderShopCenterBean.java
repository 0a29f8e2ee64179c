/*
 * Holds one item line of a shop order: goods data, count, price and spec as strings, plus is_check
 * and orderId as ints. OrderShopCenterTitle keeps a list of these.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class OrderShopCenterBean extends BaseModel {
    private String courseType;
    private String giftCardTemplateMainImage;
    private String goodsName;
    private String goods_id;
    private String imgUrl;
    /**
     * num and price are text, so a line total needs both parsed; for example, "2" and "9.50" give
     * 19.0.
     */
    private String num;
    private String price;
    private String spec;
    /**
     * Set only through setIs_check, and stays 0 when never set.
     */
    private int is_check;
    /**
     * A string here, while OrderDetailBean stores createTime as a long, so the two are not
     * interchangeable.
     */
    private String createTime;
    /**
     * Links the line to an order by number; 0 reads the same whether unset or truly id 0.
     */
    private int orderId;
    private String orderNo;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getGiftCardTemplateMainImage() {
        return giftCardTemplateMainImage;
    }

    public void setGiftCardTemplateMainImage(String giftCardTemplateMainImage) {
        this.giftCardTemplateMainImage = giftCardTemplateMainImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * imgUrl and giftCardTemplateMainImage are separate image fields, and this class does not
     * choose between them.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
