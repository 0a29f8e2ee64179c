package com.obnotor.golf.order.bean;

public class AddStaffBean {
    private String playName;
    private String playPhone;

    @Override
    public String toString() {
        // This is hand-built JSON. playName and playPhone are quoted strings, so a phone's leading
        // zero is kept; a null phone is written as null.
        return "{" +
                "\"playName\":" + "\""+escapeJson(playName)+"\"" +
                ",\"playPhone\":" + (playPhone == null ? null : "\"" + playPhone + "\"") +
                '}';
    }

    private static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayPhone() {
        return playPhone;
    }

    public void setPlayPhone(String playPhone) {
        this.playPhone = playPhone;
    }
}
