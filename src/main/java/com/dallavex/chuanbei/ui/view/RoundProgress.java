/*
 * Draws a circular progress indicator: a filled inner disc, a track ring, the percentage text in
 * the middle, the progress as a clockwise arc with round ends or as a pie wedge, and an optional
 * caption below. setProgress clamps the target and starts a background thread that raises progress
 * in steps of about a twentieth. The thread calls postInvalidate after each step, so onDraw
 * repaints on the UI thread. The newest thread is recorded under the view's lock, and older
 * threads stop once they see they are no longer current; detaching also ends the loop.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.DisplayUtils;

public class RoundProgress extends View {

    private static final int STYLE_RING = 0;
    private static final int STYLE_PIE = 1;
    private Paint paint;
    private int cricleColor;
    private int cricleProgressColor;
    private int textColor;
    private int backgroundColor;
    private float textSize;
    private float roundWidth;
    private int max;
    /**
     * Volatile because the animation thread writes it while onDraw reads it on the UI thread.
     */
    private volatile int progress = 0;
    private Thread animationThread;
    private int style;
    private RectF ringRect, innerRect, nameRect;
    private int nameHeight;
    private int nameColor;
    private float nameSize;
    private String name;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // Attributes are read by index: 0 track color, 1 progress color, 2 ring width, 3 text
        // color, 4 background, 5 text size, 6 max, 7 style.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
        cricleColor = ta.getColor(0, Color.argb(22, 0, 0, 0));
        cricleProgressColor = ta.getColor(1, context.getResources().getColor(R.color.colorPrimary));
        textColor = ta.getColor(3, context.getResources().getColor(R.color.color_6));
        backgroundColor = ta.getColor(4, context.getResources().getColor(R.color.main_bg));
        textSize = ta.getDimension(5,
                DisplayUtils.spToPx(context, 15.0F));
        roundWidth = ta.getDimension(2,
                DisplayUtils.dpToPx(getContext(), 8.0F));
        max = ta.getInteger(6, 100);
        style = ta.getInt(7, STYLE_RING);
        ta.recycle();
        nameColor = context.getResources().getColor(R.color.color_3);
        nameSize = DisplayUtils.spToPx(context, 12.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;
        // The radius is measured to the middle of the stroke, so a roundWidth-wide ring fits the
        // view's width; the vertical center also uses the width.
        int radius = (int) (center - roundWidth / 2);
        // The rects are built on the first draw from the size at that time and reused afterwards.
        if (ringRect == null) {
            ringRect = new RectF(center - radius, center - radius, center + radius, center + radius);
        }
        if (innerRect == null) {
            innerRect = new RectF(center - radius + roundWidth, center - radius + roundWidth, center + radius - roundWidth, center + radius - roundWidth);
        }
        if (nameRect == null && nameHeight > 0) {
            nameRect = new RectF(0, getHeight() - nameHeight, getWidth(), getHeight());
        }
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The inner disc is filled and stroked with roundWidth, so it extends half a stroke past
        // innerRect and meets the ring's inner edge.
        canvas.drawArc(innerRect, 0, 360, true, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(cricleColor);
        canvas.drawCircle(center, center, radius, paint);


        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centers the text vertically: the average of the rect's top and bottom, minus the mean of
        // the font's top and bottom metrics.
        int baseline = (int) ((ringRect.bottom + ringRect.top - fm.bottom - fm.top) / 2);
        canvas.drawText(progress + "%", ringRect.centerX(), baseline, paint);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleProgressColor);
        if (progress > 0) {
            switch (style) {
                case STYLE_RING:
                    paint.setStyle(Paint.Style.STROKE);
                    // The sweep starts at 12 o'clock (-90) and runs clockwise; with max 100,
                    // progress 25 gives 90 degrees, ending at 3 o'clock.
                    float rotation = (float) (360.0 * progress / max);  //Degree
                    canvas.drawArc(ringRect, -90, rotation, false, paint);


                    paint.setStrokeWidth(0);
                    paint.setStyle(Paint.Style.FILL);
                    // Dots of diameter roundWidth at the arc's end and start give it rounded ends;
                    // at 25% the end angle is 0 radians, the point (center + radius, center).
                    float rad = (float) ((rotation - 90) * Math.PI / 180);
                    canvas.drawCircle((float) (radius * Math.cos(rad) + center), (float) (radius * Math.sin(rad) + center), roundWidth / 2, paint);
                    float tmpRad = (float) ((0 - 90) * Math.PI / 180);
                    canvas.drawCircle((float) (radius * Math.cos(tmpRad) + center), (float) (radius * Math.sin(tmpRad) + center), roundWidth / 2, paint);
                    break;
                case STYLE_PIE:
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if (progress != 0) {
                        // Integer math scales the pie to at most 270 degrees: progress 50 of 100
                        // gives 135.
                        canvas.drawArc(ringRect, -90, progress * 270 / max, true, paint);
                    }
                    break;
            }
        }


        // The caption band is the bottom nameHeight pixels; nameHeight becomes 40 dp once setName
        // is called, and until then no caption is drawn.
        if (nameHeight > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(nameColor);
            paint.setTextSize(nameSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT);
            int nameBaseline = (int) ((nameRect.bottom + nameRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText(name, nameRect.centerX(), nameBaseline, paint);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        nameHeight = DisplayUtils.dpToPx(getContext(), 40.0F);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A max of 0 is accepted; setProgress then clamps every target to 0.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Targets above max are clamped, then the display restarts from 0 and animates up to the
        // target.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        resetAndAnimate(progress);
    }

    /**
     * Volatile so the animation thread sees a detach made on the UI thread.
     */
    volatile boolean detached = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared again on attach; while detached, running animation loops exit at once.
        detached = true;
    }

    /**
     * Resets the progress to 0 and then animates it up to the given value on a background thread.
     */
    private void resetAndAnimate(int progress) {
        final int finalProgress = progress;
        // The step is at least 1. A target of 75 uses 4, giving 0, 4, … 72 and then 75 after
        // clamping, which is 19 ticks of 50 ms.
        final int step = progress / 20 + 1;
        Thread thread = new Thread(() -> animateProgress(finalProgress, step));
        // The reset and the new thread are recorded under the same lock that animateProgress holds
        // while stepping, so an older thread cannot add a step after the reset.
        synchronized (this) {
            this.progress = 0;
            animationThread = thread;
        }
        thread.start();

    }

    /**
     * Raises the progress step by step until it reaches the target, the view is detached, or a
     * newer setProgress call takes over.
     */
    final void animateProgress(final int finalProgress, int step) {
        while (!detached) {
            // The target check is outside the lock. A stale thread still below its own target
            // enters the lock and breaks on the ownership test, while one at or past its target
            // just redraws and stops.
            if (this.progress < finalProgress) {
                synchronized (this) {
                    if (Thread.currentThread() != animationThread) {
                        break;
                    }
                    this.progress += step;
                    if (this.progress > finalProgress) {
                        this.progress = finalProgress;
                    }
                }
                // postInvalidate is used because this runs off the UI thread.
                this.postInvalidate();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the pause short; the loop keeps stepping.
                    e.printStackTrace();
                }

            } else {
                this.postInvalidate();
                break;
            }
        }
    }

    /**
     * The color and size setters only store the value, which shows on the next draw; a roundWidth
     * change does not resize rects already built.
     */
    public int getCricleColor() {
        return cricleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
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

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
