/*
 * Builds a date dialog in code from three CustomNumberPicker wheels and an OK button. Bounds come
 * from minDate (seconds passed to setTimeMillis, the epoch by default) and maxDate (set to now in
 * show, plus 50 years in long-term mode). updateRanges narrows each wheel to what the bounds allow
 * for the wheels above it, and it runs on every wheel change. show seeds the wheels from
 * selectedDate, and OK stores the picked date back into selectedDate and reports it to the
 * listener before dismissing.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.CustomNumberPicker;
import com.dallavex.chuanbei.util.DisplayUtils;

import java.util.Calendar;

/**
 * Year, month and day wheels between a lower bound and today (or far ahead in long-term mode).
 * Times are in seconds; the listener gets a 0-based month.
 */
public class DatePickDialog extends Dialog {

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    /**
     * Lower bound; stays at time 0 unless setTimeMillis is called.
     */
    private Calendar minDate = Calendar.getInstance();
    /**
     * Upper bound; recomputed each time show runs, so it follows the current clock.
     */
    private Calendar maxDate = Calendar.getInstance();
    /**
     * Starting value for the wheels in show; OK overwrites it, so reopening the same dialog starts
     * from the last pick.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private boolean longTerm;
    private OnDateSetListener listener;

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }

    public DatePickDialog(Context context) {
        super(context, R.style.hint_dialog);
        // Without a call to setTimeMillis, the lower bound is the epoch instant in the default
        // time zone.
        minDate.setTimeInMillis(0);
        LinearLayout pickers = new LinearLayout(context);
        yearPicker = addPicker(context, pickers);
        monthPicker = addPicker(context, pickers);
        dayPicker = addPicker(context, pickers);
        Button okButton = new Button(context);
        okButton.setText("确定");
        okButton.setOnClickListener(v -> {
            // Wheel months run 1 to 12; subtracting 1 gives Calendar's 0-based month, so wheel 3
            // becomes 2.
            selectedDate.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
            listener.onDateSet(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
            dismiss();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.white);
        layout.addView(pickers);
        layout.addView(okButton);
        // Width is 85% of the screen width, so a 1080 px screen gives 918 px.
        setContentView(layout, new ViewGroup.LayoutParams((int) (DisplayUtils.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private NumberPicker addPicker(Context context, LinearLayout parent) {
        NumberPicker picker = new CustomNumberPicker(context);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Any wheel change recomputes all ranges, so a new year or month can shrink the wheels
        // below it and clamp their values.
        picker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> updateRanges());
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    /**
     * 0 shows the year only, 1 year and month, 2 the full date.
     */
    public void setMode(int mode) {
        // Hidden wheels still hold values, and OK reads all three, so in year-only mode the month
        // and day are whatever updateRanges left them at.
        monthPicker.setVisibility(mode > 0 ? View.VISIBLE : View.GONE);
        dayPicker.setVisibility(mode > 1 ? View.VISIBLE : View.GONE);
    }

    public void setTimeMillis(long seconds) {
        // Takes seconds and sets the lower bound, so 1,000 becomes 1,000,000 ms.
        minDate.setTimeInMillis(seconds * 1000);
    }

    public void setSelectedDate(long seconds) {
        selectedDate.setTimeInMillis(seconds * 1000);
    }

    public void setLongTerm(boolean longTerm) {
        this.longTerm = longTerm;
    }

    @Override
    public void show() {
        maxDate.setTimeInMillis(System.currentTimeMillis());
        if (longTerm) {
            // In long-term mode the year wheel runs up to 50 years past the current one.
            maxDate.add(Calendar.YEAR, 50);
        }
        // each wheel is set after the ranges of the wheels above it, and values outside a range are clamped
        updateRanges();
        yearPicker.setValue(selectedDate.get(Calendar.YEAR));
        updateRanges();
        monthPicker.setValue(selectedDate.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(selectedDate.get(Calendar.DATE));
        super.show();
    }

    private void updateRanges() {
        // Month limits apply only at the edge years: in the min year months start at minDate's
        // month plus 1, in the max year they end at maxDate's, and between them they run 1 to 12.
        setRange(yearPicker, minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR));
        boolean minYear = yearPicker.getValue() == minDate.get(Calendar.YEAR);
        boolean maxYear = yearPicker.getValue() == maxDate.get(Calendar.YEAR);
        setRange(monthPicker, minYear ? minDate.get(Calendar.MONTH) + 1 : 1, maxYear ? maxDate.get(Calendar.MONTH) + 1 : 12);
        // Day limits apply only when year and month both sit on a bound. With a lower bound in
        // month 3 on day 15, choosing the min year and month 3 allows days 15 up to the month's
        // length.
        boolean minMonth = minYear && monthPicker.getValue() == minDate.get(Calendar.MONTH) + 1;
        boolean maxMonth = maxYear && monthPicker.getValue() == maxDate.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        // clear drops the current time fields, and setting day 1 avoids rolling into the next
        // month, so getActualMaximum measures the chosen month: 28 or 29 for February, 31 for
        // month 1.
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        setRange(dayPicker, minMonth ? minDate.get(Calendar.DATE) : 1, maxMonth ? maxDate.get(Calendar.DATE) : month.getActualMaximum(Calendar.DATE));
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // without wrapping, setValue clamps a value outside the range instead of wrapping it round
        picker.setWrapSelectorWheel(false);
    }
}
