// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a small working replacement.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws one slice per entry, sized by its share of the total, around a hole; the legend names the
 * slices. Labels and values are not drawn on the slices and the chart does not react to touch.
 */
public class PieChart extends Chart<PieData> {
    private final RectF oval = new RectF();
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Radius of the hole in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the half-transparent ring around the hole in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    /**
     * Ignored: the pie never turns on drag here, whereas MPAndroidChart lets the user rotate it by
     * default.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored: taps never highlight a slice here, while MPAndroidChart pushes a tapped slice
     * outward by default.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getValues().size(); i++) {
            colors.add(set.getColor(i));
            labels.add(set.getValues().get(i).getLabel());
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getValues();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        float radius = Math.min(area.width(), area.height()) / 2;
        oval.set(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius, area.centerY() + radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float sweep = entries.get(i).getValue() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        paint.setAlpha(100);
        canvas.drawCircle(oval.centerX(), oval.centerY(), radius * transparentCircleRadius / 100, paint);
        paint.setAlpha(255);
        canvas.drawCircle(oval.centerX(), oval.centerY(), radius * holeRadius / 100, paint);
    }
}
