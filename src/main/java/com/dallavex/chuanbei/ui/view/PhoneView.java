/*
 * Lays out a single child inside a drawn phone outline: a white rounded body, an inner stroked
 * screen border in the primary color, and a capsule-shaped speaker slot at the top. onMeasure
 * reserves 30 dp on each side and 45 dp above and below the child. onLayout places the child at
 * that offset, and onDraw paints the frame behind it. All sizes are multiples of unit, one dp in
 * pixels.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.DisplayUtils;

public class PhoneView extends ViewGroup {
    private Paint paint;
    private int unit, gridSize;
    private int primaryColor;
    private RectF outerRect, innerRect, notchRect;
    private Context context;

    public PhoneView(Context context) {
        super(context);
        this.context = context;
        // ViewGroups skip onDraw unless this flag is cleared, and the frame is drawn there.
        setWillNotDraw(false);
        initPaint();
    }

    public PhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        primaryColor = context.getResources().getColor(R.color.colorPrimary);
        unit = DisplayUtils.dpToPx(context, 1.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent spec with a desired size of 0. The child gets that width
        // minus 60 dp, and this view's height is the child's measured height plus 90 dp.
        int selfWidth = resolveSize(0, widthMeasureSpec);
        // Only one child is allowed; getChildAt(0) is then treated as that child in measure and
        // layout.
        if (getChildCount() > 1) {
            throw new IllegalStateException("phoneView must contains only one direct child");
        }
        View child = getChildAt(0);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, 60 * unit, params.width);
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 90 * unit, params.height);
        child.measure(childWidthSpec, childHeightSpec);
        int selfHeight = resolveSize(child.getMeasuredHeight() + 90 * unit, heightMeasureSpec);
        setMeasuredDimension(selfWidth, selfHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        int childLeft = 30 * unit;
        int childTop = 45 * unit;
        child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (outerRect == null) {
            // The body rect extends 10 dp below the view, so its lower rounded corners are cut off
            // and only the top corners show rounded.
            outerRect = new RectF(0, 0, getWidth(), getHeight() + 10 * unit);
        } else {
            outerRect.set(0, 0, getWidth(), getHeight() + 10 * unit);
        }
        if (innerRect == null) {
            // Screen border, inset 15 dp at the sides and 30 dp from the top, also running past
            // the bottom edge.
            innerRect = new RectF(15 * unit, 30 * unit, getWidth() - 15 * unit, getHeight() + 10 * unit);
        } else {
            innerRect.set(15 * unit, 30 * unit, getWidth() - 15 * unit, getHeight() + 10 * unit);
        }
        if (notchRect == null) {
            notchRect = new RectF(0, 0, 6 * unit, 6 * unit);
        }
        paint.setColor(Color.WHITE);
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(outerRect, 10 * unit, 10 * unit, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(primaryColor);
        paint.setStrokeWidth(unit);
        canvas.drawRoundRect(innerRect, 10 * unit, 10 * unit, paint);
        // Speaker slot: the origin moves to 16 dp left of center and a left half-circle of radius
        // 3 dp is drawn, then the origin moves 26 dp right for the right half-circle. The last
        // move puts the origin at the slot's center, 15 dp down, and two 26 dp lines at ±3 dp join
        // the arcs' tops and bottoms.
        canvas.translate(getWidth() / 2 - 16 * unit, 12 * unit);
        canvas.drawArc(notchRect, 90, 180, false, paint);
        canvas.translate(26 * unit, 0);
        canvas.drawArc(notchRect, 270, 180, false, paint);
        canvas.translate(-10 * unit, 3 * unit);
        canvas.drawLine(-13 * unit, -3 * unit, 13 * unit, -3 * unit, paint);
        canvas.drawLine(-13 * unit, 3 * unit, 13 * unit, 3 * unit, paint);
        // restore undoes the three translations, so later drawing is not shifted.
        canvas.restore();
    }
}
