// Stand-in for an unserved reporting helper (com.common.network): a plain logger.
package com.common.network;

import android.util.Log;

public class NetworkStatus {

    public static void report(String text) {
        Log.i("NetworkStatus", text);
    }
}
