/*
 * Owns the single camera used for scanning: opens and releases it, starts and stops preview,
 * passes one preview frame at a time to a caller's handler, and forwards autofocus results. init
 * must run once before get. After that the expected order is openDriver, startPreview, then
 * requestPreviewFrame and requestAutoFocus, which do nothing unless a camera is open and
 * previewing. The square scan frame in screen coordinates is fixed at construction;
 * buildLuminanceSource scales it into the preview frame's coordinates to crop the data for
 * decoding.
 */
package com.dallavex.chuanbei.util.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * 相机管理：打开相机、预览、取单帧、自动对焦
 *
 */
public final class CameraManager {

    /**
     * Stays null until init; get() returns null before that.
     */
    private static CameraManager cameraManager;

    private final int screenWidth;
    private final int screenHeight;
    private final Rect framingRect;
    private final AutoFocusHandler autoFocusHandler = new AutoFocusHandler();
    /**
     * One callback object reused for every one-shot request, so each frame lands in
     * onPreviewFrame.
     */
    private final Camera.PreviewCallback previewCallback = (data, camera) -> onPreviewFrame(data);
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    /**
     * Guards startPreview and stopPreview so that repeated calls do nothing.
     */
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    public static void init(Context context) {
        // Only the first call creates the instance; a later context is ignored and the screen size
        // measured then is kept.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // 屏幕中央的正方形扫描框
        int side = Math.min(screenWidth, screenHeight) * 3 / 4;
        framingRect = new Rect((screenWidth - side) / 2, (screenHeight - side) / 2,
                (screenWidth + side) / 2, (screenHeight + side) / 2);
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none, which becomes an IOException for the caller.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException();
            }
            camera.setPreviewDisplay(holder);
            // In portrait the camera image is rotated 90 degrees for display; the frame data stays
            // landscape, which buildLuminanceSource accounts for.
            if (screenWidth < screenHeight) {
                camera.setDisplayOrientation(90);
            }
            // The preview size is read once at open and sent with every frame as the message's
            // width and height.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // Dropping the handler means a one-shot frame that arrives after the stop is not
            // forwarded.
            previewHandler = null;
            autoFocusHandler.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * 下一帧预览数据以 (what, 宽, 高, byte[]) 消息发给 handler，只发一次
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            // The callback fires for one frame only, so each further decode attempt must call this
            // again.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    private void onPreviewFrame(byte[] data) {
        if (previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, previewWidth, previewHeight, data).sendToTarget();
            // Cleared after sending, so a frame arriving without a new request is dropped.
            previewHandler = null;
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            // Stores the handler and message code before focusing starts, so the focus result can
            // be routed to the caller.
            autoFocusHandler.setHandler(handler, what);
            camera.autoFocus(autoFocusHandler);
        }
    }

    /**
     * 扫描框，屏幕坐标
     */
    public Rect getFramingRect() {
        return framingRect;
    }

    /**
     * 取扫描框内的预览数据；竖屏时预览帧是横向的，宽高互换
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Maps the screen frame into preview coordinates. In portrait the landscape preview's x
        // axis runs along the screen's height, so top and bottom become left and right: on
        // 1080x1920 with a 1920x1080 preview, frame 135,555,945,1365 becomes 555,135,1365,945, an
        // 810x810 crop.
        Rect f = framingRect;
        Rect rect = screenWidth < screenHeight
                ? new Rect(f.top * width / screenHeight, f.left * height / screenWidth, f.bottom * width / screenHeight, f.right * height / screenWidth)
                : new Rect(f.left * width / screenWidth, f.top * height / screenHeight, f.right * width / screenWidth, f.bottom * height / screenHeight);
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }
}
