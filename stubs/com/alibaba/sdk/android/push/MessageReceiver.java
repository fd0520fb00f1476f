// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), not served by any registry: a plain stand-in without network.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches a push broadcast: ACTION_NOTIFICATION_OPENED to onNotificationOpened with the extra
 * map as its JSON text, ACTION_NOTIFICATION to onNotification with the map's string values.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    /** A JSON object of string values. */
    public static final String EXTRA_MAP = "extraMap";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extraMap = intent.getStringExtra(EXTRA_MAP);
        // Only these two actions are dispatched in this stub; the SDK's receiver also reports
        // other push events, such as custom messages, to further callbacks.
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, summary, extraMap);
        } else if (ACTION_NOTIFICATION.equals(intent.getAction())) {
            Map<String, String> map = new HashMap<>();
            try {
                JSONObject json = new JSONObject(extraMap != null ? extraMap : "{}");
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, json.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onNotification(context, title, summary, map);
        }
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }
}
