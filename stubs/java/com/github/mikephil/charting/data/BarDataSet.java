// Stand-in for MPAndroidChart (2.x API as the app calls it), which no registry serves here. Own code,
// only the members the app calls: the bars of one series, its label and its colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {0xFF8CEAFF};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    /** Bar i gets colors[i % colors.length]. */
    public void setColors(int[] colors) {
        this.colors = colors.clone();
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor(int i) {
        return colors[i % colors.length];
    }
}
