/*
 * Lazily created singleton that records whether wifi or mobile data is connected. It is seeded
 * once from the active network when first created, and afterwards changes only through its
 * setters.
 */
package com.dallavex.chuanbei.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the connection state. It starts from the active network at creation and is then updated by
 * NetworkChangeReceiver.
 */
public class NetworkMonitor {

    private static NetworkMonitor instance;
    private boolean wifiConnected;
    private boolean mobileConnected;

    private NetworkMonitor(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not connected, leaves both flags false. The same holds
        // for a connected network of any other type, so isDisconnected returns true in these
        // cases.
        if (networkInfo != null && networkInfo.isConnected()) {
            wifiConnected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            mobileConnected = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            // Holding the application context means the singleton keeps no activity alive.
            instance = new NetworkMonitor(context.getApplicationContext());
        }
        return instance;
    }

    public void setMobileConnected(boolean mobileConnected) {
        this.mobileConnected = mobileConnected;
    }

    public void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public boolean isWifiConnected() {
        return wifiConnected;
    }

    public boolean isDisconnected() {
        // True only when neither flag is set.
        return !wifiConnected && !mobileConnected;
    }
}
