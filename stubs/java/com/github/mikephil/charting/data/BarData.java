// Stand-in for MPAndroidChart (2.x API as the app calls it), which no registry serves here. Own code,
// only the members the app calls: the x labels and the one series of a bar chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<String> xVals;
    private final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = new ArrayList<>(xVals);
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
