/*
 * Compound view of three NumberPickers for hours 0–23, minutes 0–59 and seconds 0–59, inflated
 * from a layout. A change on any wheel reports the full time to a single listener: the changed
 * value comes from the event and the other two are read from their pickers. The setters and
 * getters pass straight through to the matching picker, so callers need no time object.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.dallavex.chuanbei.R;

public class TimePicker extends FrameLayout {
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;
    private OnTimeChangedListener timeChangedListener;

    public TimePicker(@NonNull Context context) {
        this(context, null);
    }

    public TimePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_time_picker, this);
        hourPicker = (NumberPicker) findViewById(R.id.hour_picker);
        minutePicker = (NumberPicker) findViewById(R.id.minute_picker);
        secondPicker = (NumberPicker) findViewById(R.id.second_picker);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        // Blocking descendant focus stops the picker's inner input field from taking focus; the
        // same is done for all three pickers.
        hourPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Each wheel routes to its own handler, so the handler knows which position of the
        // reported time changed.
        hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onHourChanged(picker, oldVal, newVal));
        minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMinuteChanged(picker, oldVal, newVal));
        secondPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onSecondChanged(picker, oldVal, newVal));

    }

    final void onSecondChanged(NumberPicker picker, int oldVal, int newVal) {
        // Example: with the hour at 9 and the minute at 15, moving the second wheel from 29 to 30
        // reports (9, 15, 30). With no listener set, changes are not reported.
        if (timeChangedListener != null)
            timeChangedListener.onTimeChanged(hourPicker.getValue(), minutePicker.getValue(), newVal);
    }

    final void onMinuteChanged(NumberPicker picker, int oldVal, int newVal) {
        if (timeChangedListener != null)
            timeChangedListener.onTimeChanged(hourPicker.getValue(), newVal, secondPicker.getValue());
    }

    final void onHourChanged(NumberPicker picker, int oldVal, int newVal) {
        if (timeChangedListener != null)
            timeChangedListener.onTimeChanged(newVal, minutePicker.getValue(), secondPicker.getValue());
    }

    public void setCurrentHour(int hour) {
        // NumberPicker.setValue does not notify the value-change listener, so setting the time in
        // code sends no onTimeChanged call.
        hourPicker.setValue(hour);
    }

    public int getCurrentHour() {
        return hourPicker.getValue();
    }

    public void setCurrentMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public int getCurrentMinute() {
        return minutePicker.getValue();
    }

    public void setCurrentSecond(int second) {
        secondPicker.setValue(second);
    }

    public int getCurrentSecond() {
        return secondPicker.getValue();
    }

    /**
     * Always receives all three fields, so a listener never has to combine partial updates.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(int hour, int minute, int second);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        timeChangedListener = listener;

    }
}
