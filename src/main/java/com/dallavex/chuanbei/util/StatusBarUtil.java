/*
 * On Lollipop and later, sets the activity window's status bar to a colour resource; older devices
 * are left unchanged.
 */
package com.dallavex.chuanbei.util;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
