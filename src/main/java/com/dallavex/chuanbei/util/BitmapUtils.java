/*
 * Static helpers that turn files, resources, views and video frames into bitmaps, reshape them,
 * and wrap them as text spans. No state is shared between calls. decodeSampledFile reads the image
 * bounds first, lets calculateInSampleSize pick a downscale factor, and then decodes. The span and
 * level methods size the drawable to a target height and wrap it in CenteredImageSpan. The level
 * methods clamp their inputs to build a resource name, which getDrawableId resolves. The masking
 * helpers draw a shape and then paint the source through it with SRC_IN.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class BitmapUtils {

	/**
	 * Draws its drawable centred in the line box rather than on the baseline; this assumes the
	 * drawable's bounds start at 0, as every caller here sets them.
	 */
	private static class CenteredImageSpan extends ImageSpan{
		public CenteredImageSpan(Drawable d) {
			super(d);
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
			Drawable b = getDrawable();
			paint.getFontMetricsInt();
			// vertically center the drawable between top and bottom of the line
			int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
			// save/restore keeps the translation from shifting whatever the canvas draws after
			// this span.
			canvas.save();
			canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * The bitmap takes the view's current size, so the view must already be laid out; createBitmap
	 * rejects a zero width or height.
	 */
	public static Bitmap captureView(View v) {
		Bitmap screenShoot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screenShoot);
		Drawable bgDrawable = v.getBackground();
		// The background is painted first so the view's own drawing lands on top of it.
		if (bgDrawable != null) {
			bgDrawable.draw(canvas);
		} else {
			canvas.drawColor(Color.parseColor(""));
		}
		v.draw(canvas);
		return screenShoot;
	}

	/**
	 * Decodes at full resolution with no sampling and returns null when BitmapFactory cannot
	 * decode the path.
	 */
	public static Bitmap decodeFile(String path) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap != null) {
			ByteArrayOutputStream baos = null;
			try {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG , 30,  baos);
			} finally {
				if(baos != null){
					try {
						baos.close();
					} catch (IOException e) {

						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * Two-pass decode: the first pass fills only outWidth and outHeight without allocating pixels,
	 * and the second decodes at the chosen sample size. Returns null if the file cannot be
	 * decoded.
	 */
	public static Bitmap decodeSampledFile(String filepath, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		// The return value is ignored because a bounds-only decode yields no bitmap; only the
		// fields written into options matter.
		BitmapFactory.decodeFile(filepath, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		// This flag must be cleared before the second pass, or that decode would again return only
		// bounds.
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(filepath, options);
		if (bitmap != null) {
			ByteArrayOutputStream baos = null;
			try {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG , 30,  baos);
			} finally {
				if(baos != null){
					try {
						baos.close();
					} catch (IOException e) {

						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * Example: a 4000x3000 image with a 1000x750 request gives both ratios 4, so the result is 4.
	 * Because of rounding, 1400 against 1000 gives round(1.4)=1, so no downscaling happens and the
	 * decoded image can stay larger than requested.
	 */
	private static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// use the larger of the two ratios
			inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * wh is the target line height, and the decode request is wh*140/88 wide; for example, wh=88
	 * asks for about 140x88. Returns null if the file cannot be decoded.
	 */
	public static ImageSpan createFileImageSpan(Context context, float wh, String filepath) {
		Bitmap bitmap = decodeSampledFile(filepath, (int)(wh*140/88), (int)wh);
		ImageSpan imageSpan = null;
		if (bitmap != null) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
			// (int)wh is cast before the multiply and the division truncates; for example, wh=44.0
			// with a 200x100 bitmap gives bounds 88x44, which keeps the aspect ratio.
			bitmapDrawable.setBounds(0, 0, ((int)wh*bitmap.getWidth()/bitmap.getHeight()), (int)wh);
			imageSpan = new CenteredImageSpan(bitmapDrawable);
		}
		return imageSpan;
	}

	/**
	 * Creates an image span for a level icon; wh is the icon height.
	 */
	public static ImageSpan createLevelImageSpan(Context context, float wh, int level, int exp) {
		ImageSpan imageSpan = null;
		// Clamping keeps the resource names in a fixed range: exp_1..exp_100, noble_1..noble_9 and
		// un_noble_1..un_noble_9.
		if (level > 9) {
			level = 9;
		} else if (level < -9) {
			level = -9;
		}
		if (exp > 100) {
			exp = 100;
		} else if (exp < 1) {
			exp = 1;
		}
		LogUtils.logInfo(""+level+","+exp);
		int drawable_id;
		// Level 0 selects by exp, a positive level selects noble_, and a negative level selects
		// un_noble_ with the sign dropped; for example, level -3 gives "un_noble_3".
		if (level == 0) {
			drawable_id = getDrawableId(context, "exp_"+exp);
		} else if (level > 0) {
			drawable_id = getDrawableId(context, "noble_"+level);
		} else {
			drawable_id = getDrawableId(context, "un_noble_"+(-level));
		}
		Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), drawable_id);

		// A null bitmap leaves the method returning a null span.
		if (iconBitmap != null) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), iconBitmap);
			bitmapDrawable.setBounds(0, 0, ((int)wh*iconBitmap.getWidth()/iconBitmap.getHeight()), (int)wh);
			imageSpan = new CenteredImageSpan(bitmapDrawable);
		}
		return imageSpan;
	}

	/**
	 * Uses the same name mapping as createLevelImageSpan but sets the resource on the view
	 * directly; any exception falls back to "exp_1".
	 */
	public static void setLevelImage(Context context, ImageView imageView, int level, int exp) {
		try {
			if (level > 9) {
				level = 9;
			} else if (level < -9) {
				level = -9;
			}

			if (exp > 100) {
				exp = 100;
			} else if (exp < 1) {
				exp = 1;
			}
			LogUtils.logInfo(""+level+","+exp);
			int drawable_id;
			if (level == 0) {
				drawable_id = getDrawableId(context, "exp_"+exp);
			} else if (level > 0) {
				drawable_id = getDrawableId(context, "noble_"+level);
			} else {
				drawable_id = getDrawableId(context, "un_noble_"+(-level));
			}
			imageView.setImageResource(drawable_id);
		} catch (Exception e) {
			imageView.setImageResource(getDrawableId(context, "exp_1"));
			e.printStackTrace();
		}
	}

	/**
	 * Looks the name up among drawables in the app's own package; getIdentifier returns 0 when no
	 * such resource exists.
	 */
	public static int getDrawableId(Context context, String resName) {
		Resources r = context.getResources();
		return r.getIdentifier(resName, "drawable", context.getPackageName());
	}

	public static void openImagePreview(Context context, String largeUrl) {
		ArrayList<String> imgs = new ArrayList<>();
		imgs.add(largeUrl);
		Bundle bundle = new Bundle();
		bundle.putInt("position", 0);
		bundle.putStringArrayList("urls", imgs);
	}

	/**
	 * 缩放Bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
		// The same ratio scales both axes, so 0.5 turns 200x100 into 100x50; filter=true smooths
		// the result.
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
		return newBM;
	}

	/**
	 * 剪裁Bitmap
	 */
	public static Bitmap cropCenter(Bitmap origin, int newWidth, int newHeight) {
		// The offsets are half the size difference (>>1); for example, cropping a 300x200 origin
		// to 100x100 starts at (100,50). The new size must fit inside the origin, or createBitmap
		// throws.
		return Bitmap.createBitmap(origin, (origin.getWidth()-newWidth)>>1, (origin.getHeight()-newHeight)>>1, newWidth, newHeight, null, false);
	}

	/**
	 * An opaque circle is drawn first, and SRC_IN then keeps the source only where that circle has
	 * alpha. origin is drawn unscaled at the top-left corner, so only its top-left size×size
	 * region is used.
	 */
	public static Bitmap toCircle(Bitmap origin, int size) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(circleBitmap);
		cv.drawCircle(size/2, size/2, size/2, paint);
		// The transfer mode is set only after the circle, so the circle itself draws normally.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		cv.drawBitmap(origin, 0, 0, paint);

		return circleBitmap;
	}

	/**
	 * Uses the same mask technique with a rounded rectangle, where cornerSize serves as both the x
	 * and y radius.
	 */
	public static Bitmap toRoundRect(Bitmap origin, int width, int height, int cornerSize) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap circleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(circleBitmap);

		cv.drawRoundRect(new RectF(0f, 0f, width, height), cornerSize, cornerSize, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		cv.drawBitmap(origin, 0, 0, paint);
		return circleBitmap;
	}

	/**
	 * Returns null for an empty name, a missing file, or a failed extraction. A negative time lets
	 * the retriever choose a representative frame.
	 */
	public static Bitmap getVideoFrame(String filename) {
		LogUtils.logInfo(filename);
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		if (!TextUtils.isEmpty(filename)) {
			if (new File(filename).exists()) {
				try {
					retriever.setDataSource(filename);
					bitmap = retriever.getFrameAtTime(-1);

				} catch(IllegalArgumentException ex) {
					// unreadable source; return what we have

				} catch(RuntimeException ex) {
					// frame extraction failed; return what we have

				} finally {
					try {
						// release is declared to throw IOException, which is why it is caught
						// together with RuntimeException.
						retriever.release();
					} catch(RuntimeException | IOException ex) {

					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * 判断是否为亮色
	 *
	 * 亮度计算公式
	 *
	 * L = R*0.299 + G*0.587 + B*0.114
	 *
	 * 当L<192时，为暗色，反之为浅色
	 * @return true为亮色，false为暗色
	 */
	public static boolean isLightColor(int color) {
		// Uses weighted luminance: white (255,255,255) gives 255 and counts as light, while pure
		// red gives about 76.2 and counts as dark.
		final int LIGHT_COLOR_VALUE = 192;
		return Color.red(color) * 0.299F + Color.green(color) * 0.587F + Color.blue(color) * 0.114F >= LIGHT_COLOR_VALUE;
	}

	/**
	 * 判断图片是否是亮色。
	 * @return true为亮色图片，false为暗色
	 */
	public static boolean isBright(Bitmap bitmap) {
		// Sums luminance over every pixel with one getPixel call each, so a 1000x1000 bitmap costs
		// a million calls; the mean is then compared with the same 192 threshold as isLightColor.
		float YValue = 0f;
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();

		for(int i = 0; i < height; i++) {
			for(int j = 0; j < width; j++) {
				int pixel = bitmap.getPixel(j, i);
				YValue += (Color.red(pixel) * 0.299F + Color.green(pixel) * 0.587F + Color.blue(pixel) * 0.114F);
			}
		}

		YValue = YValue / (width*height);
		final int LIGHT_VALUE = 192;
		return YValue >= LIGHT_VALUE;
	}
}
