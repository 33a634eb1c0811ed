package cn.ralderia.shell.cmke.util;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels. The three names are the ones the callers
 * use; all round to the nearest pixel.
 */
public final class DensityUtils {

	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static int dip2px(Context context, float dp) {
		return dpToPx(context, dp);
	}
}
