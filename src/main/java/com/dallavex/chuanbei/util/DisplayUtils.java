/*
 * Converts density-independent and scaled sizes to whole pixels and reads the display's pixel
 * dimensions from a context's resources; the app-wide width variant reads the application context,
 * so it needs no Activity.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;

import com.dallavex.chuanbei.YCApplication;

/**
 * Unit conversions and screen size, all in pixels.
 */
public class DisplayUtils {

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at density
     * 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // Uses scaledDensity, which also carries the user's font-size setting, so the same sp
        // value can map to more pixels than the same dp value.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getAppScreenWidth() {
        return getScreenWidth(YCApplication.getContext());
    }
}
