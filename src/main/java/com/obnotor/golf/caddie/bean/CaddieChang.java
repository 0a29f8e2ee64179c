package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A course picked for a caddie or coach search: its id and name.
 */
public class CaddieChang extends BaseModel {
    private int id;
    private String nickName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
