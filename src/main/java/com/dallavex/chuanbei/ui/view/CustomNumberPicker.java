/*
 * Extends NumberPicker so that each child added through any of the three addView overloads is
 * passed to styleEditText, which acts only on EditText children. Only the three-argument
 * constructor reads the text color and size from the CustomNumberPicker styleable, with defaults
 * of black and 15; the other constructors leave both fields at zero.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dallavex.chuanbei.R;

public class CustomNumberPicker extends NumberPicker {

    private int textColor;
    private float textSize;

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker);
        textColor = typedArray.getColor(1, context.getResources().getColor(R.color.black));
        textSize = typedArray.getDimension(0, 15);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }

    /**
     * Public, so callers can pass a child in directly; views that are not EditText are ignored.
     */
    public void styleEditText(View child) {
        if (child instanceof EditText) {
        }
    }
}
