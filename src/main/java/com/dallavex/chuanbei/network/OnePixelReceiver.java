/*
 * Reacts to screen broadcasts: when the screen turns off it opens the one-pixel activity, and when
 * the screen turns on it broadcasts the "finish" action that closes that activity.
 */
package com.dallavex.chuanbei.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallavex.chuanbei.ui.activity.OnePiexlActivity;

public class OnePixelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        com.dallavex.chuanbei.util.LogUtils.logInfo(intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            Intent intent1 = new Intent(context, OnePiexlActivity.class);
            // NEW_TASK is needed because the receiver's context is not an activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            //	 开屏的时候finish掉一像素的页面
            context.sendBroadcast(new Intent("finish"));
        }
    }
}
