/*
 * Finds every NumberPicker in the latest dialog's window in depth-first order, which is year,
 * month, day for the date dialog. turnBelowAndConfirm pushes the first count wheels one below
 * their minimum, then taps the dialog's "确定" button. It then runs the main looper so that work
 * posted by the confirm, such as the request, is done before the caller checks it.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Turns the wheels of the shown DatePickDialog (year, month, day) as a user does. */
public final class DatePickerTurns {

    public static List<NumberPicker> wheels() {
        List<NumberPicker> list = new ArrayList<>();
        // Only the most recent dialog is searched, so this must run while the date dialog is the
        // latest one shown.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list);
        return list;
    }

    /** Turns the first wheels one step below their lowest value (they stop there), then confirms. */
    public static void turnBelowAndConfirm(int count) {
        List<NumberPicker> wheels = wheels();
        for (int i = 0; i < count; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(wheel.getMinValue() - 1);
            // setValue does not notify the listener. It is called by hand with the old value and
            // whatever value the wheel now holds, as a user's turn would trigger.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        }
        ArrayList<View> buttons = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains "确定" is taken.
        buttons.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<NumberPicker> list) {
        // The search does not descend into a NumberPicker, so each wheel is listed once.
        if (view instanceof NumberPicker) {
            list.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), list);
            }
        }
    }
}
