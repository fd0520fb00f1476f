/*
 * Draws a translucent mask over everything outside the camera's scan frame, leaving the frame
 * itself clear; the frame rectangle comes from CameraManager, which must be initialised before the
 * view first draws.
 */
package com.dallavex.chuanbei.util.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dallavex.chuanbei.util.zxing.camera.CameraManager;

/**
 * 扫描框外的半透明遮罩
 *
 */
public final class ViewfinderView extends View {

    /**
     * ARGB: alpha 0x60 over black, a partly see-through dark tint.
     */
    private static final int MASK_COLOR = 0x60000000;

    private final Paint paint = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(MASK_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        int width = getWidth();
        int height = getHeight();
        // Four bands: full width above the frame, left and right beside it, full width below, so
        // the frame's inside is never painted; the frame is in screen coordinates and is drawn
        // unchanged in the view's own coordinates.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
    }

    public void drawViewfinder() {
        // Only asks for a redraw; onDraw reads the frame again each time.
        invalidate();
    }
}
