package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's legend (see com.github.mikephil.charting.charts.PieChart): the
 * row of colour keys under the chart, shown unless disabled.
 */
public class Legend {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
