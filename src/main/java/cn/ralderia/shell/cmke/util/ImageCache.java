package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Paths of the app's storage folders, resource decoding and the bitmap transforms (rounded
 * corners, blur) that the image views apply after a load.
 */
public final class ImageCache {

	private static ImageCache instance;

	public static synchronized ImageCache getInstance() {
		if (instance == null) instance = new ImageCache();
		return instance;
	}

	/** The storage root joined with the relative path; the root is created, the path is not. */
	public static String ensureDir(Context context, String relativePath) {
		File root = context.getExternalFilesDir(null);
		if (root == null) root = context.getFilesDir();
		if (!root.exists()) root.mkdirs();
		return root.getAbsolutePath() + "/" + relativePath;
	}

	/** Creates the folder under the storage root and returns its path. */
	public static String ensureAppDir(Context context, String relativePath) {
		String path = ensureDir(context, relativePath);
		new File(path).mkdirs();
		return path;
	}

	/** Path of a file in the "cachedImages" folder, which is created when missing. */
	public static String getCachedImagesDir(Context context, String fileName) {
		return ensureAppDir(context, context.getPackageName() + "/cachedImages") + "/" + fileName;
	}

	/** Saves the bitmap as JPEG in the cachedImages folder and returns the file's path. */
	public static String saveCachedImage(Context context, Bitmap bitmap, String fileName) {
		String path = getCachedImagesDir(context, fileName);
		try {
			FileOutputStream out = new FileOutputStream(path);
			boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			if (!saved) return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return path;
	}

	/**
	 * Reads the image that ImageLoader cached for the URL in the given folder (same file name:
	 * the last segment's stem plus ".dat"); null when absent.
	 */
	public static Bitmap loadCachedImage(Context context, String url, String folder) {
		if (AppUtils.isNullOrEmpty(url)) return null;
		String name = url.substring(url.lastIndexOf("/") + 1).split("[.]")[0] + ".dat";
		File file = new File(ensureDir(context, context.getPackageName() + "/" + folder) + "/" + name);
		if (!file.exists()) return null;
		try {
			FileInputStream in = new FileInputStream(file);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	public static Drawable loadDrawable(Context context, int resId) {
		return context.getResources().getDrawable(resId);
	}

	public static Bitmap decodeRawResource(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/** Rounded corners of 5 dp. */
	public static Bitmap roundCorners(Context context, Bitmap bitmap) {
		return roundCorners(context, bitmap, DensityUtils.dpToPx(context, 5.0f));
	}

	/** Rounded corners of the given radius in dp. */
	public static Bitmap roundCornersByDp(Context context, Bitmap bitmap, float dp) {
		return roundCorners(context, bitmap, DensityUtils.dpToPx(context, dp));
	}

	/** Rounded corners whose radius is the ratio times the bitmap's width (0.5 gives a circle). */
	public static Bitmap roundCornersByRatio(Context context, Bitmap bitmap, float ratio) {
		if (bitmap == null) return null;
		return roundCorners(context, bitmap, bitmap.getWidth() * ratio);
	}

	/** A copy of the bitmap with rounded corners of the given radius in pixels; null for null. */
	public static Bitmap roundCorners(Context context, Bitmap bitmap, float radius) {
		if (bitmap == null) return null;
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		return output;
	}

	/** A blurred copy: shrunk to an eighth and scaled back with filtering. */
	public static Bitmap blurBitmap(Bitmap bitmap) {
		if (bitmap == null) return null;
		int w = Math.max(1, bitmap.getWidth() / 8), h = Math.max(1, bitmap.getHeight() / 8);
		Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
		return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
	}
}
