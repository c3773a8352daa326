/*
 * Stand-in for MPAndroidChart's BarDataSet, which no package registry serves: own code, with only
 * what TakeAssessment and the BarChart stand-in use. The bars, their legend label and colours.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {Color.GRAY};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** The colours repeat when there are more bars than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
