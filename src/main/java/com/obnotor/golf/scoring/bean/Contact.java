package com.obnotor.golf.scoring.bean;

/**
 * A contact of the phone's address book: name, phone, the first letter of the name's pinyin
 * (index, "#" for any other) and whether it is chosen as a player. Name and phone are read
 * directly by the contacts screen.
 */
public class Contact {
    public String name;
    public String phone;
    private String index;
    private boolean choice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
