/*
 * Holds two string values whose getters never return null.
 */
package com.obnotor.golf.scoring.bean;

public class JuanBean {
    private String dianshu;
    private String fangshi;

    public String getDianshu() {
        // An unset dianshu reads as "0" and an unset fangshi as the empty string; the setters
        // still store null unchanged.
        return dianshu == null ? "0" : dianshu;
    }

    public void setDianshu(String dianshu) {
        this.dianshu = dianshu;
    }

    public String getFangshi() {
        return fangshi == null ? "" : fangshi;
    }

    public void setFangshi(String fangshi) {
        this.fangshi = fangshi;
    }
}
