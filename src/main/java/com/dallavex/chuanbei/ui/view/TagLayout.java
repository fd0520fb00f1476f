/*
 * Flows its children into wrapping rows. onMeasure and onLayout run the same walk: they skip GONE
 * children, place each child at the running x, and wrap to a new row when the child would pass the
 * content width. The measured size is the widest row by the summed row heights and gaps, with
 * padding added.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallavex.chuanbei.util.DisplayUtils;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit,
 * with an 8 dp gap between children and rows.
 */
public class TagLayout extends ViewGroup {

    /**
     * 8 dp in pixels, used both between children in a row and between rows.
     */
    private int gap;

    public TagLayout(Context context) {
        super(context);
        gap = DisplayUtils.dpToPx(context, 8);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = DisplayUtils.dpToPx(context, 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check keeps a child wider than the row on a row of its own instead of
            // wrapping before it. Example with width 100 and gap 8, and children 40, 40 and 30
            // wide: 0+40 fits, 48+40=88 fits, and 96+30=126 wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x already includes a trailing gap, so subtracting it gives the row's real right
            // edge; in the example the widest row is 88.
            usedWidth = Math.max(usedWidth, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize lets an EXACTLY or AT_MOST parent override or cap the content size.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must wrap at the same points as onMeasure; both measure against the width inside the
        // padding.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // Children keep their measured sizes and are offset by the left and top padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
