/*
 * Holds one selectable option of a list: an id, a label and a flag for whether it is selected. A
 * list of these forms the choice, and the flag can be changed later through setBooPrivacy.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;

/**
 * One choice of a pick list (visibility, capping, ...); booPrivacy marks the chosen one.
 */
public class PrivacyBean implements Serializable {
    private String id;
    private String name;
    private boolean booPrivacy;

    /**
     * This is the only constructor, so each option must be created with all three values.
     */
    public PrivacyBean(String id, String name, boolean booPrivacy) {
        this.id = id;
        this.name = name;
        this.booPrivacy = booPrivacy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBooPrivacy() {
        return booPrivacy;
    }

    public void setBooPrivacy(boolean booPrivacy) {
        this.booPrivacy = booPrivacy;
    }
}
