/*
 * Reads the installed app's version code and name from the package manager through one shared
 * lookup of its own package.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version; an unknown package gives 0 and "".
 */
public class VersionUtil {

    /**
     * Flag 0 asks for no optional fields; only the version fields are read from the result.
     */
    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static int getVersionCode(Context context) {
        try {
            // If the lookup fails, the exception is printed and the fallback of 0 is returned.
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            // Same lookup; on failure the empty string is returned rather than null.
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
