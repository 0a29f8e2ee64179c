/*
 * Carries a ticket quantity, a product id and a ticket date. It has setters only, so nothing in
 * this class reads the values back.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class CommentTicketBean extends BaseModel {
    private int num;
    /**
     * productId is an Integer and may stay null, while num is an int and defaults to 0.
     */
    private Integer productId;
    private String ticketDate;

    public void setNum(int num) {
        this.num = num;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }
}
