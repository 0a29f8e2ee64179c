/*
 * Holds one score entry as seventeen string fields with plain getters and setters. Nothing is
 * computed or validated: zongRods, rodsCha and the other *Rods fields are independent, so changing
 * tuiRods or faRods leaves zongRods as last set, and an unset field reads as null. Numeric-looking
 * values stay text until a caller parses them.
 */
package com.obnotor.golf.scoring.bean;

public class ScoringBean {
    /**
     * resultId, holeId, matchId, playerId, zongRods and rodsCha share names with fields of
     * BillBean's nested result type, but no code here copies values between them.
     */
    private String resultId;
    private String holeId;
    private String matchId;
    private String playerId;
    private String zongRods;
    private String rodsCha;
    private String openBall;
    private String tuiRods;
    private String faRods;
    private String shakengfaRods;
    private String qiejiaRods;
    private String createUser;
    private String createTime;
    private String modifyUser;
    private String modifyTime;
    /**
     * standardBunker and holePar are text; comparing them numerically needs parsing, since as
     * strings "10" sorts before "4".
     */
    private String standardBunker;
    private String holePar;

    public String getResultId() {
        return resultId;
    }

    /**
     * Any string, including null or empty, is accepted; no id format is enforced.
     */
    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getHoleId() {
        return holeId;
    }

    public void setHoleId(String holeId) {
        this.holeId = holeId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getZongRods() {
        return zongRods;
    }

    public void setZongRods(String zongRods) {
        this.zongRods = zongRods;
    }

    public String getRodsCha() {
        return rodsCha;
    }

    public void setRodsCha(String rodsCha) {
        this.rodsCha = rodsCha;
    }

    /**
     * openBall is stored as given; it is not tied to the *Rods fields.
     */
    public String getOpenBall() {
        return openBall;
    }

    public void setOpenBall(String openBall) {
        this.openBall = openBall;
    }

    public String getTuiRods() {
        return tuiRods;
    }

    public void setTuiRods(String tuiRods) {
        this.tuiRods = tuiRods;
    }

    public String getFaRods() {
        return faRods;
    }

    public void setFaRods(String faRods) {
        this.faRods = faRods;
    }

    public String getShakengfaRods() {
        return shakengfaRods;
    }

    public void setShakengfaRods(String shakengfaRods) {
        this.shakengfaRods = shakengfaRods;
    }

    public String getQiejiaRods() {
        return qiejiaRods;
    }

    public void setQiejiaRods(String qiejiaRods) {
        this.qiejiaRods = qiejiaRods;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * createTime and modifyTime are kept as raw strings, so no date parsing or ordering check
     * happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getStandardBunker() {
        return standardBunker;
    }

    public void setStandardBunker(String standardBunker) {
        this.standardBunker = standardBunker;
    }

    public String getHolePar() {
        return holePar;
    }

    public void setHolePar(String holePar) {
        this.holePar = holePar;
    }
}
