// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a small working replacement.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * A colour square and a label per entry: stacked right of the chart's centre, or in a row along
 * the bottom. Sizes are in dp.
 */
public class Legend extends ComponentBase {

    /**
     * Only two positions exist here, while the library's enum has more, such as RIGHT_OF_CHART and
     * BELOW_CHART_CENTER.
     */
    public enum LegendPosition {
        BELOW_CHART_LEFT, RIGHT_OF_CHART_CENTER
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private float formSize = 8f;
    private float textSize = 10f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    /**
     * Draws the entries at the edge of area and takes the space they use off area.
     */
    public void draw(Canvas canvas, RectF area, Paint paint, float density, List<Integer> colors, List<String> labels) {
        // In the library a separate legend renderer draws the legend and the chart works out its
        // offsets; here the legend draws itself and takes its space off area.
        if (labels.isEmpty()) {
            return;
        }
        float form = formSize * density;
        float space = xEntrySpace * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize * density);
        float lineHeight = Math.max(form, paint.getTextSize());
        if (position == LegendPosition.RIGHT_OF_CHART_CENTER) {
            float width = 0;
            for (String label : labels) {
                width = Math.max(width, paint.measureText(label));
            }
            float x = area.right - form - space - width;
            float step = lineHeight + yEntrySpace * density;
            float y = area.centerY() - (labels.size() * step) / 2;
            for (int i = 0; i < labels.size(); i++) {
                drawEntry(canvas, paint, x, y + i * step, form, space, lineHeight, colors.get(i), labels.get(i));
            }
            area.right = x - space;
        } else {
            float x = area.left;
            float y = area.bottom - lineHeight;
            for (int i = 0; i < labels.size(); i++) {
                drawEntry(canvas, paint, x, y, form, space, lineHeight, colors.get(i), labels.get(i));
                x += form + space + paint.measureText(labels.get(i)) + space;
            }
            area.bottom = y - space;
        }
    }

    private static void drawEntry(Canvas canvas, Paint paint, float x, float y, float form, float space, float lineHeight, int color, String label) {
        paint.setColor(color);
        canvas.drawRect(x, y + (lineHeight - form) / 2, x + form, y + (lineHeight + form) / 2, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(label, x + form + space, y + (lineHeight + paint.getTextSize()) / 2 - paint.descent(), paint);
    }
}
