/*
 * Draws one vertical progress bar with its value printed in the middle and an optional name strip
 * underneath, animating up from zero to each new value. setCurValue clamps the target and starts a
 * worker thread that raises curValue in steps and calls postInvalidate. onDraw recomputes the
 * filled height from curValue and maxValue on every frame. curValue, stopped and animThread are
 * shared between the UI thread and the worker. The animThread identity check lets a newer
 * animation end an older one, and detaching sets stopped to halt the loop.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.DisplayUtils;

public class BarChart extends View {
    private int barColor;
    private int bgColor;
    private int maxValue;
    private int curValue;
    private String name;
    /**
     * Set when the view is detached to end the loop; each new animation clears it again.
     */
    boolean stopped = false;
    private Thread animThread;
    private Paint paint = new Paint();
    private RectF barRect;
    private RectF nameRect;
    private RectF curRect;
    private int textColor;
    private int nameColor;
    private float textSize;
    private int nameHeight;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarChart);
        // Defaults when the attributes are absent: a translucent black background, the primary
        // color for the bar, and a maximum of 100.
        bgColor = typedArray.getColor(1, Color.argb(22, 0, 0, 0));
        barColor = typedArray.getColor(0, context.getResources().getColor(R.color.colorPrimary));
        maxValue = typedArray.getInteger(2, 100);
        typedArray.recycle();

        textColor = context.getResources().getColor(R.color.white);
        nameColor = context.getResources().getColor(R.color.color_6);
        textSize = DisplayUtils.spToPx(context, 12);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar area is the full width, with the height reduced by the name strip at the bottom.
        if (barRect == null) {
            barRect = new RectF(0, 0, getWidth(), getHeight() - nameHeight);
        } else {
            barRect.set(0, 0, getWidth(), getHeight() - nameHeight);
        }
        if (nameRect == null && nameHeight > 0) {
            nameRect = new RectF(0, getHeight() - nameHeight, getWidth(), getHeight());
        }
        if (curRect == null) {
            // The filled part rises from the bar bottom by curValue/maxValue of the bar height.
            // With height 200 and nameHeight 40 the bar is 160 tall; curValue 25 of 100 puts the
            // top at 0.75 × 160 = 120, filling 40 px.
            curRect = new RectF(0, (1f - curValue * 1f / maxValue) * (getHeight() - nameHeight), getWidth(), getHeight() - nameHeight);
        } else {
            curRect.set(0, (1f - curValue * 1f / maxValue) * (getHeight() - nameHeight), getWidth(), getHeight() - nameHeight);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawRoundRect(barRect, 5, 5, paint);

        paint.setColor(barColor);
        canvas.drawRoundRect(curRect, 5, 5, paint);

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Centers the text vertically. metrics.top is negative and metrics.bottom positive, so
        // subtracting both from top plus bottom and halving gives a baseline that places the glyph
        // box in the middle of barRect.
        int textY = (int) ((barRect.bottom + barRect.top - metrics.bottom - metrics.top) / 2f);
        canvas.drawText(curValue + "", barRect.centerX(), textY, paint);

        // nameHeight stays 0 until setName runs, so without a name nameRect is never built and no
        // label is drawn.
        if (nameHeight > 0) {
            paint.setColor(nameColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT);
            textY = (int) ((nameRect.bottom + nameRect.top - metrics.bottom - metrics.top) / 2f);
            canvas.drawText(name, nameRect.centerX(), textY, paint);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Reserves a fixed 40 dp strip below the bar for the name.
        nameHeight = DisplayUtils.dpToPx(getContext(), 40);
    }

    public int getCurValue() {
        return curValue;
    }

    /**
     * Clamps the value to 0..maxValue, so 150 with the default max becomes 100, then replays the
     * animation from 0.
     */
    public void setCurValue(int curValue) {
        if (curValue < 0) {
            curValue = 0;
        }
        if (curValue > maxValue) {
            curValue = maxValue;
        }
        startAnimation(curValue);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
    }

    private void startAnimation(final int curValue) {
        // The step size makes the climb take about 20 ticks. A target of 45 gives 3 per tick, 15
        // ticks of 50 ms; a target of 100 gives 6, reaching 100 on the 17th tick after clamping. A
        // target of 0 still gives 1, so the step is never 0.
        final int numEach = curValue / 20 + 1;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runAnimation(curValue, numEach);
            }
        });
        // Resetting the value, the stop flag and the owning thread under the same lock as each
        // step prevents an older thread from writing after the new one takes over.
        synchronized (this) {
            this.curValue = 0;
            stopped = false;
            animThread = thread;
        }
        thread.start();
    }

    // steps the drawn value up to the target every 50ms until reached or detached
    final void runAnimation(int curValue, int numEach) {
        while (!this.stopped) {
            if (this.curValue < curValue) {
                synchronized (this) {
                    // A later startAnimation has replaced this thread, so it exits without
                    // touching curValue.
                    if (animThread != Thread.currentThread()) {
                        break;
                    }
                    this.curValue = this.curValue + numEach;
                    // The last step may overshoot, so it is clamped and the bar ends exactly on
                    // the target.
                    if (this.curValue > curValue) {
                        this.curValue = curValue;
                    }
                }
                postInvalidate();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else {
                // One final redraw once the target is reached; with a target of 0 this is the only
                // redraw.
                postInvalidate();
                break;
            }
        }
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
