// Stand-in for an unserved logging helper (com.common.log): a plain logger.
package com.common.log;

import android.util.Log;

public class NetworkStatus {

    public static void log(String message) {
        Log.d("NetworkStatus", message);
    }
}
