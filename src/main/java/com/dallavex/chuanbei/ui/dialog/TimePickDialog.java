/*
 * Shows a centered dialog for picking a day offset from today, an hour and a minute with three
 * number pickers. setTime must run before showing: it derives the day offset and clock fields from
 * epoch seconds and sets each picker's range and value. Picker changes arrive through the day,
 * hour and minute listener classes, update the matching field and rebuild the title. Confirming
 * reports the three fields to the OnTimeSetListener and dismisses.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.FormatUtils;

import java.util.Calendar;

public class TimePickDialog extends Dialog {

    /**
     * Seconds in one day, 86400; setTime divides epoch seconds by it to get whole-day indexes.
     */
    private int unitSeconds = 24 * 3600;

    private View contentView;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private TextView titleView;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * 0 hides the day picker and gives a title without a date; 1, the default, shows both. Other
     * values leave the picker's visibility and the title unchanged.
     */
    private int mode = 1;
    private OnTimeSetListener listener;
    /**
     * Days from today, negative for the past. Together with hour and minute, it stays 0 until
     * setTime or a picker change sets it.
     */
    private int dayOffset;
    private int hour;
    private Calendar calendar = Calendar.getInstance();
    private int minute;

    public interface OnTimeSetListener{
        void onTimeSet(int dayOffset, int hour, int min);
    }

    public TimePickDialog(Context context) {
        super(context, R.style.hint_dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_pick, null);
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        hourPicker = (NumberPicker) contentView.findViewById(R.id.hour_pick);
        minutePicker = (NumberPicker) contentView.findViewById(R.id.minute_pick);
        dayPicker = (NumberPicker) contentView.findViewById(R.id.day_pick);
        confirmButton = (Button) contentView.findViewById(R.id.dialog_btn_ok);
        cancelButton = (Button) contentView.findViewById(R.id.dialog_btn_cancel);
        setContentView(contentView);
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The window is 85% of the display width and wraps its height.
        p.width = (int) (d.getWidth() * 0.85);
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        // Keeps each picker's text field from taking focus, so values change by scrolling, not
        // typing.
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        dayPicker.setOnValueChangedListener(DayPickerListener.create(TimePickDialog.this));
        hourPicker.setOnValueChangedListener(HourPickerListener.create(TimePickDialog.this));
        minutePicker.setOnValueChangedListener(MinutePickerListener.create(TimePickDialog.this));
        confirmButton.setOnClickListener(TimePickConfirmClickListener.create(TimePickDialog.this));
        cancelButton.setOnClickListener(TimePickCancelClickListener.create(TimePickDialog.this));

    }

    public void setOnTimeSetListener(OnTimeSetListener listener){
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
        switch (mode){
            case 0:
                dayPicker.setVisibility(View.GONE);
                break;
            case 1:
                dayPicker.setVisibility(View.VISIBLE);
                break;
        }
    }

    // day picker values 0..1000 stand for day offsets -500..500
    final void onDayChanged(NumberPicker numberPicker, int oldValue, int newValue) {
        // A raw value of 498 gives an offset of -2, two days before today.
        dayOffset = newValue - 500;
        refreshTitle();
    }

    final void onHourChanged(NumberPicker numberPicker, int oldValue, int newValue) {
        hour = newValue;
        refreshTitle();
    }

    final void onMinuteChanged(NumberPicker numberPicker, int oldValue, int newValue) {
        minute = newValue;
        refreshTitle();
    }

    final void onConfirm(View v) {
        if(listener != null){
            listener.onTimeSet(dayOffset, hour, minute);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    void onCancel(View v) {
        dismiss();
    }

    public void setTime(long seconds){
        calendar.setTimeInMillis(seconds * 1000);
        // Both now and the target become whole 86400-second days since the epoch, and their
        // difference is the offset: a target exactly three days after now gives 3.
        int todaySoffset = (int) (System.currentTimeMillis() / 1000 / unitSeconds);
        int offset = (int) (seconds / unitSeconds);
        dayOffset = offset - todaySoffset;
        // Offsets of 500 or more days either way throw, so the picker value dayOffset + 500 always
        // lands in 1..999 inside its 0..1000 range.
        if(Math.abs(dayOffset) < 500){
            dayPicker.setMaxValue(1000);
            dayPicker.setMinValue(0);
            // Turning off wrapping stops the wheel jumping from one end of the range to the other.
            dayPicker.setWrapSelectorWheel(false);
            dayPicker.setValue(dayOffset + 500);
            // Labels each raw value as a date rather than a number.
            dayPicker.setFormatter(DayFormatter.getInstance());
        }else{
            throw new IllegalStateException("距离今天必须在500天以内");
        }


        // Hour and minute come from the calendar in the device's default time zone, not from the
        // day division above.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setWrapSelectorWheel(false);
        hourPicker.setValue(hour);

        minute = calendar.get(Calendar.MINUTE);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setWrapSelectorWheel(false);
        minutePicker.setValue(minute);

    }

    static String formatDayOffset(int dayOffset){
        // Converts a raw picker value back to an offset before formatting: 503 becomes 3.
        return FormatUtils.dayOffsetDate(dayOffset - 500);
    }

    @Override
    public void show(){
        // Refreshing here makes the title match the values set by setTime, before any picker
        // change.
        refreshTitle();
        super.show();
    }

    private void refreshTitle() {
        switch (mode){
            case 0:
                // Minutes are not zero-padded, so 9:05 reads as 9时5分.
                titleView.setText(hour + "时" + minute + "分");
                break;
            case 1:
                titleView.setText(FormatUtils.dayOffsetDate(dayOffset) + "  " + hour + "时" + minute + "分");
                break;
        }
    }

}
