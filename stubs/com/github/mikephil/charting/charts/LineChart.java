// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a small working replacement.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws each data set as a line over the x and y range of the data. A tap selects the entry
 * nearest in x, shows the marker on it and tells the listener; a second tap on it clears the
 * selection. Axis labels are not drawn.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Returned for configuration only: no drawing code here reads it, while MPAndroidChart draws a
     * right axis with its own labels by default.
     */
    private final YAxis axisRight = new YAxis();
    private final RectF area = new RectF();
    private final Path path = new Path();
    private boolean drawBorders;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private Entry selected;
    private Highlight highlight;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    // this chart never zooms
    public void setScaleEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        selected = null;
        highlight = null;
        super.notifyDataSetChanged();
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!TextUtils.isEmpty(set.getLabel())) {
                colors.add(set.getColor(0));
                labels.add(set.getLabel());
            }
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        this.area.set(area);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(area, paint);
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            int count = (int) Math.ceil(values.size() * phaseX);
            if (count == 0) {
                continue;
            }
            path.reset();
            for (int j = 0; j < count; j++) {
                float x = toX(values.get(j).getX());
                float y = toY(values.get(j).getY());
                if (j == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float previousX = toX(values.get(j - 1).getX());
                    float middle = (previousX + x) / 2;
                    path.cubicTo(middle, toY(values.get(j - 1).getY()), middle, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(toX(values.get(count - 1).getX()), area.bottom);
                fill.lineTo(toX(values.get(0).getX()), area.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour at alpha 85 here; MPAndroidChart fills with the
                // data set's own fill colour, set apart from the line colour, at its fill alpha.
                paint.setColor(set.getColor(0));
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (int j = 0; j < count; j++) {
                    canvas.drawCircle(toX(values.get(j).getX()), toY(values.get(j).getY()), set.getCircleRadius() * density, paint);
                }
            }
        }
        // Only the marker shows the selection here; MPAndroidChart also draws highlight lines
        // through the selected value.
        if (selected != null && marker != null) {
            marker.refreshContent(selected, highlight);
            marker.draw(canvas, toX(selected.getX()), toY(selected.getY()));
        }
    }

    private float toX(float x) {
        float range = data.getXMax() - data.getXMin();
        return range == 0 ? area.centerX() : area.left + (x - data.getXMin()) / range * area.width();
    }

    private float toY(float y) {
        float min = axisLeft.isStartAtZero() ? Math.min(0, data.getYMin()) : data.getYMin();
        float range = data.getYMax() - min;
        return range == 0 ? area.bottom : area.bottom - (y - min) * phaseY / range * area.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            int nearestSet = 0;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry entry : data.getDataSetByIndex(i).getValues()) {
                    if (nearest == null || Math.abs(toX(entry.getX()) - event.getX()) < Math.abs(toX(nearest.getX()) - event.getX())) {
                        nearest = entry;
                        nearestSet = i;
                    }
                }
            }
            if (nearest == null || nearest == selected) {
                selected = null;
                highlight = null;
                if (listener != null) {
                    listener.onNothingSelected();
                }
            } else {
                selected = nearest;
                highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
                if (listener != null) {
                    listener.onValueSelected(selected, highlight);
                }
            }
            invalidate();
        }
        return true;
    }
}
