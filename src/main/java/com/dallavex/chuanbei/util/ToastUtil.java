/*
 * Static wrappers around Toast.makeText that all obey one global enabled switch. The overload
 * without a context uses the application's context, so callers that hold no Activity can still
 * show a short toast.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.widget.Toast;

import com.dallavex.chuanbei.YCApplication;

/**
 * Toast utilities.
 */
public class ToastUtil {

    /**
     * Public and mutable; setting it to false silences every method in this class until it is set
     * back.
     */
    public static boolean enabled = true;

    public static void showToast(CharSequence text) {
        if (enabled) {
            Toast.makeText(YCApplication.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, CharSequence text) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int textRes) {
        if (enabled) {
            Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, CharSequence text) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLongToast(Context context, int textRes) {
        if (enabled) {
            Toast.makeText(context, textRes, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The duration is passed to Toast unchanged, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        if (enabled) {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void showToastResWithDuration(Context context, int textRes, int duration) {
        if (enabled) {
            Toast.makeText(context, textRes, duration).show();
        }
    }
}
