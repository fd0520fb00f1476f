// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), not served by any registry: a plain stand-in without network.
package com.alibaba.sdk.android.push;

import android.os.Handler;
import android.os.Looper;

/**
 * No push server is reached: every call reports success to its callback on the main thread.
 */
public class CloudPushService {

    public void bindAccount(String account, CommonCallback callback) {
        succeed(callback);
    }

    public void unbindAccount(CommonCallback callback) {
        succeed(callback);
    }

    public void addAlias(String alias, CommonCallback callback) {
        succeed(callback);
    }

    public void removeAlias(String alias, CommonCallback callback) {
        succeed(callback);
    }

    public void setDoNotDisturb(int startHour, int startMinute, int endHour, int endMinute, CommonCallback callback) {
        succeed(callback);
    }

    public void closeDoNotDisturbMode() {
    }

    private static void succeed(final CommonCallback callback) {
        // Always onSuccess, never onFailed; the SDK reports the server's outcome and calls
        // onFailed on errors.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("success"));
    }
}
