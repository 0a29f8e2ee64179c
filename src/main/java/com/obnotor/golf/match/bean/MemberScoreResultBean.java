/*
 * Wraps a list of MemberScores as one result object. The list stays null until it is set.
 */
package com.obnotor.golf.match.bean;

import java.util.List;

public class MemberScoreResultBean {

    private List<MemberScores> memberScores;

    public List<MemberScores> getMemberScores() {
        return memberScores;
    }

    public void setMemberScores(List<MemberScores> memberScores) {
        this.memberScores = memberScores;
    }
}
