/*
 * Wraps runtime permission requests behind one stored callback. A request from an Activity, an app
 * Fragment or a support Fragment is validated and its callback is stored. If every permission is
 * already held, onGranted runs at once. Otherwise only the missing permissions are requested from
 * the system under the caller's request code. The host must forward its onRequestPermissionsResult
 * here, where a matching code turns the results into onGranted or onDenied. Only one request is
 * tracked at a time, because a new request overwrites the stored callback and code. Two dialogs
 * send the user to the settings page through small listener classes.
 */
package com.dallavex.chuanbei.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * The callback is held weakly. pendingCallback keeps a strong reference from the system
     * request until its result, so the callback cannot be collected while the prompt is showing.
     */
    private static WeakReference<PermissionCallback> callbackRef;
    private static PermissionCallback pendingCallback;
    /**
     * Holds the last dialog shown by either settings prompt. It is weak so a dismissed dialog can
     * be collected.
     */
    public static WeakReference<Dialog> dialogRef;
    /**
     * -1 means no system request is outstanding, so no result can match it.
     */
    private static int requestCode = -1;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestActivityPermissions(Activity activity, int requestCode, @NonNull String[] permissions, PermissionCallback callback) {
        requestPermissionsFor(activity, requestCode, permissions, callback);
    }

    public static void requestFragmentPermissions(android.app.Fragment fragment, int requestCode, @NonNull String[] permissions, PermissionCallback callback) {
        requestPermissionsFor(fragment, requestCode, permissions, callback);
    }

    public static void requestSupportFragmentPermissions(android.support.v4.app.Fragment fragment, int requestCode, @NonNull String[] permissions, PermissionCallback callback) {
        requestPermissionsFor(fragment, requestCode, permissions, callback);
    }

    @TargetApi(23)
    private static void requestPermissionsFor(@NonNull Object caller, int requestCode, @NonNull String[] permissions, PermissionCallback callback) {
        checkCaller(caller);
        callbackRef = new WeakReference<>(callback);
        LogUtils.logInfo("requestPermissions");
        // Below Android 6.0 hasPermissions always returns true, so the system request further down
        // is reached only on API 23 and later, as the TargetApi annotation reflects.
        if (hasPermissions(getContext(caller), permissions)) {
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onGranted();
            }
        } else {
            // Only the missing permissions are requested. For example, with CAMERA held and
            // READ_EXTERNAL_STORAGE missing, a one-element array is sent.
            List deniedPermissionsList = getDeniedPermissions(getContext(caller), permissions);
            if (deniedPermissionsList.size() > 0) {
                // The code and callback are stored before the system request so the later result
                // can be matched and routed.
                PermissionHelper.requestCode = requestCode;
                pendingCallback = callback;
                if (caller instanceof Activity) {
                    ((Activity) caller).requestPermissions((String[]) deniedPermissionsList.toArray(new String[deniedPermissionsList.size()]), requestCode);
                } else if (caller instanceof Fragment) {
                    ((Fragment) caller).requestPermissions((String[]) deniedPermissionsList.toArray(new String[deniedPermissionsList.size()]), requestCode);
                } else if (caller instanceof android.support.v4.app.Fragment) {
                    ((android.support.v4.app.Fragment) caller).requestPermissions((String[]) deniedPermissionsList.toArray(new String[deniedPermissionsList.size()]), requestCode);
                } else {
                    PermissionHelper.requestCode = -1;
                }
            }
        }
    }

    private static Context getContext(@NonNull Object caller) {
        // A Fragment contributes its host activity as the context.
        return caller instanceof Fragment ? ((Fragment) caller).getActivity() : caller instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) caller).getActivity() : (Activity) caller;
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results that carry a different request code, or that arrive when none is outstanding,
        // are ignored.
        if (PermissionHelper.requestCode != -1 && requestCode == PermissionHelper.requestCode) {
            // Every entry must be PERMISSION_GRANTED for onGranted. Any other value routes to
            // onDenied.
            if (allGranted(grantResults)) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onGranted();
                }
            } else {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onDenied();
                }
            }
            pendingCallback = null;
        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm opens the settings page and finishes the activity,
     * so the context must be an Activity.
     */
    public static void showPermissionDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定",  OpenSettingsClickListener.create(context))
                .show();
        dialogRef = new WeakReference<>(dialog);
    }

    @SuppressWarnings("unused")
    static void goToSettingsFromDialog(Context context, DialogInterface dialogInterface, int i) {
        openAppSettings(context);
    }

    /**
     * Unlike showPermissionDialog, cancelling here also finishes the activity, so the user leaves
     * the screen whichever button they press.
     */
    public static void showSettingsDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", FinishActivityListener.create(context))
                .setPositiveButton("确定", OpenSettingsOkListener.create(context))
                .show();
        dialogRef = new WeakReference<>(dialog);
    }

    @SuppressWarnings("unused")
    static void finishActivityOnClick(Context context, DialogInterface dialogInterface, int i) {
        ((Activity) context).finish();
    }

    @SuppressWarnings("unused")
    static void goToSettingsFromRationale(Context context, DialogInterface dialogInterface, int i) {
        openAppSettings(context);
    }

    /**
     * Returns true only while the last shown settings dialog still exists and is visible.
     */
    public static boolean isDialogShowing() {
        return dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing();
    }

    /**
     * Opens the system details page for this package, addressed by a package: URI built from the
     * context's package name, and then finishes the calling activity.
     */
    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * An empty array has no failing entry and so returns true.
     */
    private static boolean allGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * Null fails with NullPointerException. Anything other than an Activity or either Fragment
     * type fails with IllegalArgumentException. Both checks happen before any stored state is
     * touched.
     */
    private static void checkCaller(@Nullable Object caller) {
        if (caller == null) {
            throw new NullPointerException("Activity or Fragment should not be null");
        }
        boolean isActivity = caller instanceof Activity;
        boolean isSupportFragment = caller instanceof android.support.v4.app.Fragment;
        boolean isAppFragment = caller instanceof android.app.Fragment;
        if (!(isActivity || isSupportFragment || isAppFragment)) {
            throw new IllegalArgumentException("Caller must be an Activity or a Fragment");
        }
    }

    private static boolean hasPermissions(Context context, String... permissions) {
        // Runtime permission checks apply only from Android 6.0. Earlier versions grant at
        // install, so true is returned without checking.
        if (isMarshmallowOrAbove()) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
