/*
 * Relays a camera auto-focus result to a Handler as a message whose obj is the boxed success flag,
 * sent after a 1500 ms delay. The handler is cleared after one message, so setHandler must be
 * called again before each focus request; otherwise the callback is only logged.
 */
package com.dallavex.chuanbei.util.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 自动对焦
 *
 */

final class AutoFocusHandler implements Camera.AutoFocusCallback {
    private static final String TAG = AutoFocusHandler.class.getSimpleName();

    private static final long AUTO_FOCUS_DELAY_MS = 1500L;

    private Handler handler;
    private int messageWhat;

    void setHandler(Handler handler, int messageWhat) {
        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, success);
            handler.sendMessageDelayed(message, AUTO_FOCUS_DELAY_MS);
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
