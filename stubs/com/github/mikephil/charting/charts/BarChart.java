/*
 * Stand-in for MPAndroidChart's BarChart, which no package registry serves: own code, with only
 * the members TakeAssessment calls. It draws one bar per entry, its height the entry's value on a
 * 0..100 scale, the value above it and the x label under it; animateY grows the bars from zero.
 */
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
 * Draws one bar per entry at its x index on a fixed 0..100 scale, with the value above it and x
 * labels below. animateY moves phaseY from 0 to 1, so bar heights grow.
 */
public class BarChart extends View {
    private static final float MAX_VALUE = 100f;
    private BarData data;
    private float phaseY = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Grows the bars from zero to their values over the given milliseconds. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 12 * density;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + textSize * 1.5f, bottom = getHeight() - getPaddingBottom() - textSize * 1.5f;
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        // With no data, this stub draws only the baseline, whereas MPAndroidChart shows its
        // no-data text.
        if (data == null) {
            return;
        }
        BarDataSet set = data.getDataSet();
        int slots = Math.max(data.getXVals().size(), set.getEntries().size());
        if (slots == 0) {
            return;
        }
        float slot = (right - left) / slots;
        for (int i = 0; i < set.getEntries().size(); i++) {
            BarEntry entry = set.getEntries().get(i);
            float x = left + slot * entry.getXIndex();
            // Values over 100 are clamped here, unlike MPAndroidChart, whose axis fits the data.
            float barTop = bottom - (bottom - top) * Math.min(entry.getVal(), MAX_VALUE) / MAX_VALUE * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawRect(x + slot * 0.2f, barTop, x + slot * 0.8f, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf((int) entry.getVal()), x + slot / 2, barTop - textSize / 3, paint);
        }
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), left + slot * i + slot / 2, bottom + textSize * 1.2f, paint);
        }
    }
}
