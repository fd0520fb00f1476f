/*
 * Updates the shared NetworkMonitor on each connectivity broadcast, reducing the active network to
 * two flags, Wi-Fi and mobile.
 */
package com.dallavex.chuanbei.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both flags start false, so a missing or disconnected network, or another type such as
        // Ethernet, reports neither.
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            wifiConnected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            mobileConnected = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        // Both setters run on every broadcast, so a stale true is cleared when the network drops.
        NetworkMonitor.getInstance(context).setMobileConnected(mobileConnected);
        NetworkMonitor.getInstance(context).setWifiConnected(wifiConnected);
    }
}
