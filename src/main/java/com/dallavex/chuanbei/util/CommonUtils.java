/*
 * Holds small static helpers for text and bitmaps. One restyles part of a TextView's text with
 * size and colour spans; the others convert between drawables, bitmaps, JPEG streams and PNG bytes
 * in memory.
 */
package com.dallavex.chuanbei.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class CommonUtils {

    /**
     * Gives the characters from start to end of the view's text the size (in dp) and the colour
     * resource.
     */
    public static void setTextSpan(TextView textView, int size, int start, int end, int colorRes) {
        SpannableString text = new SpannableString(textView.getText());
        // Passing true makes the size dp. start and end are character indexes with end exclusive,
        // so 0 and 3 style the first three characters, and the exclusive flags keep text inserted
        // at either edge outside the span.
        text.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(textView.getResources().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    public static InputStream bitmapToJpegStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // At quality 100 JPEG keeps the most detail; the whole image is buffered in memory and
        // wrapped as a stream that reads from its start.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables with no intrinsic size, such as a plain colour that reports -1, still get a
        // 1×1 bitmap, since createBitmap rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the bitmap size so the drawable fills it exactly.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the result.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
