/*
 * Stand-in for MPAndroidChart's BarEntry, which no package registry serves: own code, with only
 * what TakeAssessment and the BarChart stand-in use. A bar's value and its x position.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float val;
    private final int xIndex;

    public BarEntry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
