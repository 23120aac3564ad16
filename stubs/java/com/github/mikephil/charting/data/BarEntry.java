// Stand-in for MPAndroidChart (2.x API as the app calls it), which no registry serves here. Own code,
// only the members the app calls: one bar, its value and its x index.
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
