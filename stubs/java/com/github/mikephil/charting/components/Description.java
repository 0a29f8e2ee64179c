package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart description (see com.github.mikephil.charting.charts.PieChart):
 * a text drawn in the chart's lower right corner.
 */
public class Description {

    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
