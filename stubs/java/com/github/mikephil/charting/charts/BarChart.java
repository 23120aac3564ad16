// Stand-in for MPAndroidChart (2.x API as the app calls it), which no registry serves here. Own code,
// only the members the app calls: a View that keeps its BarData and draws the bars (scaled to the
// largest value, each with its value above and its x label below), the series label and the
// description; animateY grows the bars from zero.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * This stub draws only the one data set's bars, their values and x labels, a line, the series
 * label and the description, and has no touch handling, unlike MPAndroidChart, whose bar charts
 * also draw axes and grid lines and respond to touch with dragging, zooming and highlighting.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";
    private float phase = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = paint.getTextSize(), w = getWidth(), h = getHeight();
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            canvas.drawText("No chart data available.", w / 2, h / 2, paint);
            return;
        }
        BarDataSet set = data.getDataSet();
        int slots = data.getXVals().size();
        float max = 0;
        for (BarEntry e : set.getEntries()) {
            slots = Math.max(slots, e.getXIndex() + 1);
            max = Math.max(max, e.getVal());
        }
        float top = text * 2, bottom = h - text * 3, slot = w / Math.max(slots, 1);
        for (int i = 0; i < set.getEntries().size(); i++) {
            BarEntry e = set.getEntries().get(i);
            float x = slot * e.getXIndex(), barTop = bottom - (max > 0 ? e.getVal() / max * (bottom - top) * phase : 0);
            paint.setColor(set.getColor(i));
            canvas.drawRect(x + slot * 0.15f, barTop, x + slot * 0.85f, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(e.getVal()), x + slot / 2, barTop - text / 3, paint);
        }
        for (int i = 0; i < data.getXVals().size(); i++)
            canvas.drawText(String.valueOf(data.getXVals().get(i)), slot * i + slot / 2, bottom + text * 1.2f, paint);
        canvas.drawLine(0, bottom, w, bottom, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(set.getColor(0));
        canvas.drawRect(0, h - text, text * 0.8f, h - text * 0.2f, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(set.getLabel(), text, h - text * 0.2f, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, w, h - text * 0.2f, paint);
    }
}
