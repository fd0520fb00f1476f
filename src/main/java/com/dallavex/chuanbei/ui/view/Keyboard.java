/*
 * Draws a full-width numeric keypad for entering an amount and turns taps into edits of a decimal
 * string held in value. The grid has four columns. Digits, "00", "0" and "." fill the left three.
 * In the right column a delete key spans the top two rows and a highlighted confirm key spans the
 * bottom two. onTouchEvent maps the down and up points to a key index from 0 to 13, handleKeyPress
 * edits value within the length and two-decimal limits, and the listener then receives the new
 * text or a confirm call. dotIndex is kept in step with value by setValue and by delete, since the
 * limits read both.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.DisplayUtils;

public class Keyboard extends View {
    /**
     * Label index i covers keys 0–8 for digits 1–9, 9 for "00", 10 for "0" and 11 for "."; onDraw
     * places label i at row i / 3, column i % 3. Indexes 12 (delete) and 13 (confirm) have no
     * label.
     */
    private static String[] keyLabels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "00", "0", "."};
    /**
     * dotIndex is one past the dot's position, or -1 with no dot, so value.length() - dotIndex
     * counts the decimal digits; for "12.3" it is 3, leaving room for one more digit. maxLength
     * caps the length only while there is no dot.
     */
    private int maxLength = 9, dotIndex = -1;
    private int lineColor, highlightColor, textColor;
    private float touchX, touchY;
    private int keyboardWidth;
    private int keyWidth;
    private int keyHeight;
    private int textSize;
    private int lineWidth;
    private String confirmText = "收款", value = "0";
    /**
     * Key index from ACTION_DOWN; a tap only counts if ACTION_UP lands on the same index.
     */
    private int pressedKey;
    private boolean pressed;
    private RectF deleteRect;
    private Bitmap deleteIcon;
    private Paint paint = new Paint();
    public OnKeyClickListener listener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Read only in onDraw, so the new name appears on the next redraw.
     */
    public void setBtnName(String name) {
        confirmText = name;
    }

    /**
     * Recomputes dotIndex the same way delete does; a value longer than maxLength is kept whole
     * and simply blocks further digits.
     */
    public void setValue(String value) {
        this.value = value;
        if (value.indexOf('.') > -1) {
            dotIndex = value.indexOf('.') + 1;
        } else {
            dotIndex = -1;
        }
    }

    public void setMaxLength(int max) {
        this.maxLength = max;
    }

    public void setOnClickBtnLister(OnKeyClickListener listener) {
        this.listener = listener;
    }

    public Keyboard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Keyboard);
        lineColor = ta.getColor(0, context.getResources().getColor(R.color.color_c));
        highlightColor = ta.getColor(1, context.getResources().getColor(R.color.colorPrimary));
        textColor = ta.getColor(2, context.getResources().getColor(R.color.color_3));
        keyboardWidth = DisplayUtils.getScreenWidth(context);
        textSize = DisplayUtils.spToPx(context, 25.0F);
        lineWidth = DisplayUtils.dpToPx(context, 1.0F);
        // Each key cell is a quarter of the screen width wide and 0.65 of that tall; on a 1080 px
        // screen that is 270 by 175.
        keyWidth = keyboardWidth / 4;
        keyHeight = (int) (keyWidth * 0.65);
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.delete_num);
        // Bottom-right area covering column 3 of rows 2 and 3, offset by the grid lines; onDraw
        // fills it with highlightColor and the confirm text.
        deleteRect = new RectF((keyWidth + lineWidth) * 3, keyHeight * 2 + lineWidth * 3, keyWidth * 4 + lineWidth * 3, keyHeight * 4 + lineWidth * 4);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width specs are ignored: the view is the screen width wide and 0.65 of it tall, which
        // equals four key rows since keyHeight is 0.65 of a quarter width.
        setMeasuredDimension(keyboardWidth, (int) (keyboardWidth * 0.65));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // Points above the view are ignored, so no key is marked pressed.
                if (touchY < 0) {
                    break;
                }
                pressed = true;
                // Columns 0–2 give column + row * 3; column 3 gives 12 for rows 0–1 and 13 for
                // rows 2–3. With 270×175 keys, (300, 400) is column 1, row 2, index 7 ("8"), and
                // (900, 500) is 13.
                int key = (int) (touchX / keyWidth);
                int line = (int) (touchY / keyHeight);
                if (key < 3) {
                    pressedKey = key + line * 3;
                } else {
                    pressedKey = line / 2 + 12;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Recomputes the key under the lift point the same way; lifting onto a different
                // key cancels the tap.
                if (pressed) {
                    pressed = false;
                    float x = event.getX();
                    float y = event.getY();
                    if (y < 0) {
                        break;
                    }
                    int pointKey = (int) (x / keyWidth);
                    int pointLine = (int) (y / keyHeight);
                    int pointedKey = 0;
                    if (pointKey < 3) {
                        pointedKey = pointKey + pointLine * 3;
                    } else {
                        pointedKey = pointLine / 2 + 12;
                    }
                    if (pointedKey == pressedKey) {
                        handleKeyPress();
                        Log.d("ACTION_UP", pointedKey + ", " + value.toString());
                    }
                }
                break;
        }
        // Consuming every event, including ignored ones, keeps the gesture's ACTION_UP coming to
        // this view.
        return true;
    }

    private void handleKeyPress() {
        if (pressedKey < 9) {
            // Digit keys stop after two decimals, or at maxLength without a dot. A lone "0" is
            // replaced, so "0" then "5" gives "5", while "0." then "5" gives "0.5".
            if (dotIndex > 0 && value.length() - dotIndex >= 2) {
                return;
            }

            if (dotIndex == -1 && value.length() >= maxLength) {
                return;
            }
            if (value.equals("0")) {
                value = "";
            }
            value += keyLabels[pressedKey];
        } else if (pressedKey == 9) {
            // "00" needs room for two characters and is refused once any decimal digit exists; on
            // an empty or "0" value it leaves "0", so no leading zeros build up.
            if (dotIndex > 0 && value.length() - dotIndex >= 1) {
                return;
            }

            if (dotIndex == -1 && value.length() >= maxLength - 1) {
                return;
            }
            if (value.length() != 0 && !value.equals("0")) {
                value += "00";
            } else {
                value = "0";
            }
        } else if (pressedKey == 10) {
            // Same limits as a digit key, but an empty or "0" value stays "0".
            if (dotIndex > 0 && value.length() - dotIndex >= 2) {
                return;
            }
            if (dotIndex == -1 && value.length() >= maxLength) {
                return;
            }
            if (value.length() != 0 && !value.equals("0")) {
                value += "0";
            } else {
                value = "0";
            }
        } else if (pressedKey == 11) {
            // An empty value becomes "0."; a second dot is ignored, though the listener still
            // receives the unchanged text.
            if (value.length() == 0) {
                value = "0.";
                dotIndex = value.length();
            } else if (value.length() > 0 && value.indexOf('.') == -1) {
                value += ".";
                dotIndex = value.length();
            }
        } else if (pressedKey == 12) {
            // Deleting may leave an empty string, which is passed on as is; dotIndex is recomputed
            // because the removed character may have been the dot.
            if (value.length() == 0) {
                return;
            }
            value = value.substring(0, value.length() - 1);
            if (value.indexOf('.') > -1) {
                dotIndex = value.indexOf('.') + 1;
            } else {
                dotIndex = -1;
            }

        }
        // Key 13 matches no edit branch, so confirm only calls onConfirm. Keys stopped by a limit
        // returned early and report nothing.
        if (listener != null) {
            if (pressedKey == 13) {
                listener.onConfirm();
            } else {
                listener.onInput(value);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(highlightColor);
        canvas.drawRect(deleteRect, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize * 0.7f);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centers the label vertically: the average of the rect's top and bottom, minus the mean
        // of the font's top and bottom metrics.
        int baseline = (int) ((deleteRect.bottom + deleteRect.top - fm.bottom - fm.top) / 2);
        canvas.drawText(confirmText, (deleteRect.left + deleteRect.right) / 2, baseline, paint);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        for (int i = 0; i < 4; i++) {
            if (i != 1 && i != 3) {
                canvas.drawLine(0, keyHeight * i + (i + 0.5f) * lineWidth, keyboardWidth, keyHeight * i + (i + 0.5f) * lineWidth, paint);
            } else {
                canvas.drawLine(0, keyHeight * i + (i + 0.5f) * lineWidth, keyboardWidth - keyWidth + lineWidth * 2, keyHeight * i + (i + 0.5f) * lineWidth, paint);
            }

            if (i > 0) {
                canvas.drawLine(keyWidth * i + (i - 0.5f) * lineWidth, 0, keyWidth * i + (i - 0.5f) * lineWidth, keyboardWidth * 0.65f, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        for (int i = 0; i < 12; i++) {
            // Baseline for row i / 3, centered between that row's top and bottom edges with the
            // same font-metric offset as the confirm label.
            int y = (int) ((i / 3 * keyHeight + (i / 3 + 1) * lineWidth + (i / 3 + 1) * keyHeight + (i / 3 + 1) * lineWidth - fm.bottom - fm.top) / 2);
            canvas.drawText(keyLabels[i], keyWidth * (i % 3 + 0.5f) + (i % 3) * lineWidth, y, paint);
        }
        Log.d("wh", deleteIcon.getWidth() + "," + deleteIcon.getHeight());
        // Centers the icon in the merged delete key: x at the middle of column 3, y on the
        // boundary between rows 0 and 1.
        canvas.drawBitmap(deleteIcon, keyWidth * 3.5f + lineWidth * 3 - deleteIcon.getWidth() / 2, keyHeight + lineWidth - deleteIcon.getHeight() / 2, paint);
    }

    public interface OnKeyClickListener {
        void onInput(String text);

        void onConfirm();
    }
}
