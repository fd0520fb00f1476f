/*
 * A ViewPager whose paging can be switched off, that yields horizontal drags to nested ViewPagers,
 * and that still passes multi-finger events through when a child has blocked interception.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyViewPager extends ViewPager {

    private boolean scanEnabled = true;
    private boolean disallowIntercept = false;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean enabled) {
        scanEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, returning false from both touch methods stops swiping and never takes
        // gestures away from children.
        return scanEnabled ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Reporting a nested ViewPager as scrollable makes this pager leave the drag to the inner
        // one.
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        // For multi-pointer events while interception is blocked, interception is allowed for this
        // one dispatch and blocked again afterwards; both calls also update disallowIntercept.
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            this.requestDisallowInterceptTouchEvent(false);
            result = super.dispatchTouchEvent(ev);
            this.requestDisallowInterceptTouchEvent(true);
        } else {
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }
}
