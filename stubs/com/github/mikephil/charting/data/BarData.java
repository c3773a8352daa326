/*
 * Stand-in for MPAndroidChart's BarData, which no package registry serves: own code, with only
 * what TakeAssessment and the BarChart stand-in use. The x labels, one per x index, and the bars.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    private final List<String> xVals;
    private final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
