/*
 * Holds one score record: a note, a creation time and a score value, each with a plain getter and
 * setter.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ScoreBean extends BaseModel {
    private String alterationNote;
    /**
     * Kept as a long that is 0 until set, unlike the string fields, which stay null; score itself
     * is text, not a number.
     */
    private long createTime;
    private String score;

    public String getAlterationNote() {
        return alterationNote;
    }

    public void setAlterationNote(String alterationNote) {
        this.alterationNote = alterationNote;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
