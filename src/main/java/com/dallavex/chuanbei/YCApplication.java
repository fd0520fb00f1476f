/*
 * Application singleton that stores itself when the process starts. It tracks the activity most
 * recently created or resumed, and registers receivers for connectivity changes and for the screen
 * turning on and off. The static accessors return null until onCreate has run. currentActivity is
 * set by the lifecycle callbacks and cleared only when that same activity is destroyed, so it can
 * point at a paused or stopped activity.
 */
package com.dallavex.chuanbei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.dallavex.chuanbei.network.NetworkChangeReceiver;
import com.dallavex.chuanbei.network.OnePixelReceiver;

import java.util.HashMap;

/**
 * Keeps the running instance, the activity in front and the extras ActivityNavigator hands over.
 */
public class YCApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static YCApplication instance;
    private Activity currentActivity;
    public HashMap navigationExtras;

    public static YCApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the receivers are registered, so anything they trigger can already reach
        // getInstance and getContext.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // One receiver gets both screen-on and screen-off broadcasts through a filter with two
        // actions.
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new OnePixelReceiver(), screenFilter);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps a newer activity in place. For example, if B is created after A
        // and A is destroyed later, currentActivity stays B.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
