package com.obnotor.golf.ballteam.bean;

import java.io.Serializable;

/**
 * One role of a team (captain, president, ...); isTrue marks the one chosen on screen.
 */
public class TeamMemberRoleBean implements Serializable {
    private int id;
    private String name;
    private boolean isTrue;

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

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }
}
