/*
 * Holds one booking source as three text fields and a flag, each read and written only through its
 * getter and setter, with no checks or conversion.
 */
package com.obnotor.golf.booking.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A booking source (订场来源) with its discount; boo marks the chosen one.
 */
public class ManagerSourceBean extends BaseModel {
    private String id;
    private String accountName;
    /**
     * The discount stays text, so any arithmetic on it needs parsing first.
     */
    private String cheap;
    /**
     * Starts false on each new instance.
     */
    private boolean boo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCheap() {
        return cheap;
    }

    public void setCheap(String cheap) {
        this.cheap = cheap;
    }

    public boolean isBoo() {
        return boo;
    }

    public void setBoo(boolean boo) {
        this.boo = boo;
    }
}
