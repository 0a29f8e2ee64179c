package com.obnotor.golf.order.bean;

public class AddStaffBean {
    private String playName;
    private String playPhone;

    @Override
    public String toString() {
        // This is hand-built JSON. playName is quoted, but playPhone is written bare, so it must
        // be a numeric token or null for the output to parse.
        return "{" +
                "\"playName\":" + "\""+escapeJson(playName)+"\"" +
                ",\"playPhone\":" + playPhone +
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
