package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * Holds one comment's fields: content, nickname, a head portrait url, a praise count and a product
 * id. praise_num is a String while product_id is an int, so the count needs parsing before any
 * arithmetic.
 */
public class CommentRes extends BaseModel {
    private String content;
    private String head_portrait_url;
    private String nickname;
    private String praise_num;
    private int product_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead_portrait_url() {
        return head_portrait_url;
    }

    public void setHead_portrait_url(String head_portrait_url) {
        this.head_portrait_url = head_portrait_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
}
