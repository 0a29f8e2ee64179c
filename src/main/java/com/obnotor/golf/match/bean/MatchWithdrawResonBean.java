/*
 * Serializable holder for one withdrawal reason: its id, its label and the chosen flag.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;

/**
 * A reason for leaving a match; istrue marks the chosen one.
 */
public class MatchWithdrawResonBean implements Serializable {
    private int id;
    private String name;
    /**
     * Defaults to false; nothing here keeps to a single chosen reason in a list.
     */
    private boolean istrue;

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

    public boolean isIstrue() {
        return istrue;
    }

    public void setIstrue(boolean istrue) {
        this.istrue = istrue;
    }
}
