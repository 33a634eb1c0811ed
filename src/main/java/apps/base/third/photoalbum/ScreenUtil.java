/*
 * Static screen metrics. initScreenSize stores the display size in pixels, and getThumbSize
 * converts 32 scaled pixels to pixels, rounded to nearest.
 */
package apps.base.third.photoalbum;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtil
{
	public static float screenWidth;
	public static float screenHeight;
	private static float density = 160.0F;

	public static int getThumbSize(Context paramContext)
	{
		// Overwritten on each call with the current scaledDensity, so the 160 start value is
		// replaced before any use here.
		density = paramContext.getResources().getDisplayMetrics().scaledDensity;

		// The + 0.5 rounds before truncation: scaledDensity 2.0 gives (int)(64.5) = 64.
		return (int)(32.0F * density + 0.5F);
	}

	public static void initScreenSize(Activity activity)
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}
}
