/*
 * Holds one player. PlayerBeanDao stores the key, userId, name and isSelf in PLAYER_BEAN, builds
 * instances through the four-argument constructor when reading, and writes the new key back after
 * an insert.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class PlayerBean extends BaseModel {
    /**
     * Null until the row is inserted or loaded. After an insert,
     * PlayerBeanDao.updateKeyAfterInsert stores the generated row id here.
     */
    private Long wuyongid;
    private String userId;
    private String name;
    /**
     * A primitive, so it is always written to the NOT NULL IS_SELF column, as 0 when never set.
     */
    private int isSelf;
    private String identityType;
    private String money;
    private boolean sel;

    /**
     * A player row of the local table (PlayerBeanDao): wuyongid is its key, userId the account that
     * owns it, isSelf 1 for the account holder. identityType, money and sel live only in memory.
     */
    public PlayerBean() {
    }

    /**
     * The argument order matches cursor columns 0 to 3 as read by PlayerBeanDao.readEntity.
     */
    public PlayerBean(Long wuyongid, String userId, String name, int isSelf) {
        this.wuyongid = wuyongid;
        this.userId = userId;
        this.name = name;
        this.isSelf = isSelf;
    }

    public PlayerBean(String userId, String name, int isSelf) {
        // A null key makes SQLite pick a new row id when this player is inserted.
        this(null, userId, name, isSelf);
    }

    public Long getWuyongid() {
        return wuyongid;
    }

    public void setWuyongid(Long wuyongid) {
        this.wuyongid = wuyongid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
