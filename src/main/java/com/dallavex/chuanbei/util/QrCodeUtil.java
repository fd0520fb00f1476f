/*
 * Renders text as a QR code bitmap. ZXing encodes the content at the requested size with high
 * error correction and a one-module margin. Each matrix cell then becomes a black or white ARGB
 * pixel, and an optional logo is scaled to a fifth of the width and drawn over the centre. Empty
 * content, or any failure while encoding or drawing, gives null.
 */
package com.dallavex.chuanbei.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    /**
     * @param content 生成二维码的内容
     * @param w       生成二维码的宽度
     * @param h       生成二维码的高度
     * @param logo    图像logo
     */
    public static Bitmap createQrCode(String content, int w, int h, Bitmap logo) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");   //指定编码方式
            hints.put(EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H); //指定二维码的纠错等级
            hints.put(EncodeHintType.MARGIN, 1);    //设置图片的边距
            // High error correction keeps the code readable when the logo covers its centre.
            // Content the encoder cannot fit throws, and the catch below turns that into null.
            BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, w, h, hints);
            // 裁剪结果未被使用，像素仍取自原矩阵
            trimMatrix(bitMatrix);
            // Pixels are stored row-major, so cell (x, y) lands at y * w + x. For example, with w
            // = 200 the cell (3, 2) goes to index 403. Only the top-left w by h cells of the
            // matrix are read.
            int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回只包含二维码区域（去掉白边）的新矩阵。
     */
    private static BitMatrix trimMatrix(BitMatrix matrix) {
        // The enclosing rectangle gives the left, top, width and height of the dark cells. Copying
        // from offset (rect[0], rect[1]) moves the first dark cell to the origin.
        int[] rect = matrix.getEnclosingRectangle();
        int resWidth = rect[2] + 1;
        int resHeight = rect[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rect[0], j + rect[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * 在中心加上logo
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logo) {
        if (qrBitmap == null) {
            return null;
        }
        if (logo == null) {
            return qrBitmap;
        }
        Bitmap retBitmap = null;
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qrBitmap;
        }
        //伸缩放大
        float scale = 1.0f * qrWidth / 5 / logoWidth;

        retBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(retBitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling about the centre after drawing the code keeps the centred logo centred. In
            // the example, the logo is placed at 225 and scaled out to cover 200 to 300.
            canvas.scale(scale, scale, qrWidth / 2, qrHeight / 2); //图片缩放
            canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            retBitmap = null;
            e.getStackTrace();
        }
        return retBitmap;
    }
}
