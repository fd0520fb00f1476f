/*
 * Handles events from the Alibaba push SDK. Tapping a notification opens the main screen with the
 * pushed uri as its data. An arriving notification's uri goes to UriRouter.handlePrintUri, and its
 * voice text may be spoken.
 */
package com.dallavex.chuanbei.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.TtsManager;
import com.dallavex.chuanbei.util.UriRouter;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONObject;

public class AliReceiver extends MessageReceiver{

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap){
        super.onNotificationOpened(context, title, summary, extraMap);
        LogUtils.logInfo(extraMap);
        Intent intent = new Intent(context, MainActivity.class);
        // Required because the activity is started from a receiver context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            JSONObject json = new JSONObject(extraMap);
            LogUtils.logInfo(json.getString("uri"));
            // The uri arrives URL-encoded inside the extra JSON; if parsing or decoding fails, the
            // activity still opens without data.
            intent.setData(Uri.parse(URLDecoder.decode(json.getString("uri"), "utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.startActivity(intent);
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap){
        super.onNotification(context, title, summary, extraMap);
        LogUtils.logInfo(String.valueOf(extraMap));
        String uriStr = extraMap.get("uri");
        try {
            UriRouter.handlePrintUri(context, Uri.parse(URLDecoder.decode(uriStr, "utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Speech depends only on the stored notification setting (default 2), not on whether the
        // routing above succeeded, since any failure there is caught.
        if (AppPreference.getNotification() == 2) {
            String voice = extraMap.get("voice");
            if (!org.apache.commons.lang3.StringUtils.isEmpty(voice)) {
                TtsManager.getInstance().speak(voice);
            }
        }
    }
}
