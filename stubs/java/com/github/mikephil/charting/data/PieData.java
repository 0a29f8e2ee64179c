package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's pie chart data (see com.github.mikephil.charting.charts.PieChart):
 * the slices, and whether and how large their values are written on them (size in dp).
 */
public class PieData {

    private final PieDataSet dataSet;
    private boolean drawValues = true;
    private float valueTextSize = 13f;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
