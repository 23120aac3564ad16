// Stand-in for MPAndroidChart (2.x API as the app calls it), which no registry serves here. Own code,
// only the members the app calls: a set of bar colours that tell bars apart.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {0xFFE0524A, 0xFFF2A93B, 0xFF4CAF7A, 0xFF3F8FD8, 0xFF9B5CC4};
}
