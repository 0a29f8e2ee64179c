/*
 * Holds one scorecard row as twelve strings fixed at construction. There are no getters or
 * setters, so anything that reads these fields must find them by name, and renaming a field breaks
 * that lookup.
 */
package com.obnotor.golf.event;

/**
 * 记分卡的一行：行名(Par/Score)、1-9洞、前九洞合计(out)、后九洞合计(in)。
 * The table reads the fields by name, so the names are those the columns give.
 */
public class EventBean {

    private String hole;
    private String h1;
    private String h2;
    private String h3;
    private String h4;
    private String h5;
    private String h6;
    private String h7;
    private String h8;
    private String h9;
    private String outTotal;
    private String inTotal;

    /**
     * Arguments follow the field order, and the two totals are stored as given rather than summed
     * from h1 to h9.
     */
    public EventBean(String hole, String h1, String h2, String h3, String h4, String h5, String h6,
                     String h7, String h8, String h9, String outTotal, String inTotal) {
        this.hole = hole;
        this.h1 = h1;
        this.h2 = h2;
        this.h3 = h3;
        this.h4 = h4;
        this.h5 = h5;
        this.h6 = h6;
        this.h7 = h7;
        this.h8 = h8;
        this.h9 = h9;
        this.outTotal = outTotal;
        this.inTotal = inTotal;
    }
}
