/*
 * Drives one scanning session on the main thread. The constructor sets up the decode hints and a
 * background decode thread, starts preview and asks for the first frame and the first focus.
 * Frames go to the decode thread, which answers this handler with success or failure; a failure
 * asks for the next frame and each focus message asks for another, until success or
 * quitSynchronously clears the running flag. CameraManager must already be initialised and opened
 * before construction.
 */
package com.dallavex.chuanbei.util.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dallavex.chuanbei.ui.activity.CaptureActivity;
import com.dallavex.chuanbei.util.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 扫码流程：预览帧交给解码线程，成功回调 CaptureActivity.handleDecode，失败取下一帧
 *
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * Message codes: AUTO_FOCUS and the two results arrive on this handler, while DECODE is sent
     * to the decode thread's handler.
     */
    private static final int AUTO_FOCUS = 1;
    private static final int DECODE = 2;
    private static final int DECODE_SUCCEEDED = 3;
    private static final int DECODE_FAILED = 4;

    private final CaptureActivity activity;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /**
     * Read before each new frame or focus request; set false on success or quit, which ends both
     * loops.
     */
    private boolean running;

    /**
     * formats、charset 为 null 时用默认值
     */
    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        if (decodeFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        multiFormatReader.setHints(hints);
        decodeThread.start();
        // Messages for this handler run decode on the decode thread, so decoding never blocks the
        // main thread.
        decodeHandler = new Handler(decodeThread.getLooper(), this::decode);
        running = true;
        // Preview must start first, since the frame and focus requests do nothing unless the
        // camera is previewing.
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        activity.drawViewfinder();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // Each focus result asks for the next focus, so focusing repeats until scanning
                // stops.
                if (running) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // Stops the loops before handing over, so no further frames or focus requests
                // follow a result; the second argument is always null here.
                running = false;
                activity.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                if (running) {
                    // Retries with the next preview frame; this loop runs until a frame decodes or
                    // the session quits.
                    CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
        }
    }

    /**
     * 解码线程：(DECODE, 宽, 高, byte[])
     */
    private boolean decode(Message message) {
        Result result = null;
        try {
            // arg1 and arg2 carry the preview width and height set by CameraManager; only the scan
            // frame's area is decoded.
            result = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    CameraManager.get().buildLuminanceSource((byte[]) message.obj, message.arg1, message.arg2))));
        } catch (ReaderException e) {
        } finally {
            // Resets the reader after every attempt, successful or not, so no state carries over
            // to the next frame.
            multiFormatReader.reset();
        }
        if (result != null) {
            // Posting to this handler moves the result back to its own thread before the activity
            // sees it.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
        // Returning true marks the message as handled by this callback.
        return true;
    }

    public void quitSynchronously() {
        // Cleared first so a result arriving meanwhile starts no new request.
        running = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            // Waits for the decode thread to end, so no decode runs after this returns; an
            // interrupt stops the wait early.
            decodeThread.join();
        } catch (InterruptedException e) {
        }
        // Removes results posted before the thread ended, so the activity gets no decode result
        // after quitting.
        removeCallbacksAndMessages(null);
    }
}
