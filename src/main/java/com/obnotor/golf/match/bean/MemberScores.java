/*
 * Serializable holder for one player's name, per-hole strokes and total.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One player's strokes per hole and total.
 */
public class MemberScores implements Serializable {
    private String memberName;
    /**
     * Stored as given, not summed from scores; for example, scores 4, 5 and 3 make 12 only if the
     * sender set it so.
     */
    private int sumStemNum;
    /**
     * A list of Integer, so an entry can be null, and unboxing a null entry to an int throws.
     */
    private List<Integer> scores;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getSumStemNum() {
        return sumStemNum;
    }

    public void setSumStemNum(int sumStemNum) {
        this.sumStemNum = sumStemNum;
    }

    public List<Integer> getScores() {
        return scores;
    }

    public void setScores(List<Integer> scores) {
        this.scores = scores;
    }
}
