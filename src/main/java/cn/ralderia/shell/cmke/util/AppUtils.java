/*
 * Static helpers for the app's screens: screen-size and scaling math, number and string coercion
 * with fallback values, bitmap rounding, sampling, compression and saving, notifications, keyboard
 * and enable-state timing, and input checks. Methods that read the display cast their Context to
 * Activity. focusEditText and disableViewTemporarily post a KeyboardToggleTask or a ViewEnableTask
 * to a Handler on the calling thread, so that thread needs a Looper. saveBitmap passes its result
 * to ImageCache under a name from TimeUtils.
 */
package cn.ralderia.shell.cmke.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.ralderia.shell.cmke.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({ "SimpleDateFormat", "DefaultLocale" }) public final class AppUtils
{
	// Returns one percent of the larger width, rounded: 1080 against 720 gives round(10.8) = 11,
	// and 480 against 720 gives round(7.2) = 7.
	public static int getScaleUnit(int screenWidth, int standardWidth)
	{
		if ( screenWidth >= standardWidth )
		{
			return Math.round( 1f * screenWidth / 100);
		}
		else
		{
			return Math.round(1f * standardWidth / 100);
		}
	}
	
	public static int getScreenWidth(Context ctx)
	{
		DisplayMetrics dm = new DisplayMetrics();
 		((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
 		
 		return Integer.valueOf(dm.widthPixels);
	}
	
	// Builds a full name of the form package:resourceName/fileName. getIdentifier returns 0 when
	// no such resource exists, so -1 comes back only if the lookup throws.
	public static int getResourceId(Context context, String resourceName, String fileName)
	{
		try
		{
			return context.getResources().getIdentifier(context.getPackageName() + ":" + resourceName + "/" + fileName, null, null);
		} 
		catch (Exception e)
		{
			return -1;
		}
	}
	
	// Returns a new ARGB_8888 bitmap showing the source clipped to the ellipse inscribed in its
	// bounds, which is a circle for a square source, with transparent corners. Returns null if
	// allocation or drawing fails.
	public static Bitmap toRoundBitmap(Bitmap bitmap) 
	{
		try
		{
	        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);  
	        final Canvas canvas = new Canvas(output);
	        // Only this colour's full alpha matters, because SRC_IN later takes its colours from
	        // the source bitmap and its alpha from this mask.
	        final int color = 0xff424242;  
	        final Paint paint = new Paint();  
	        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());  
	        final RectF rectF = new RectF(rect);
	        // The integer division runs before the conversion to float, so a 101-pixel width gives
	        // a radius of 50.
	        float roundPxX = bitmap.getWidth() / 2;
	        float roundPxY = bitmap.getHeight() / 2;
	        paint.setAntiAlias(true);
	          
	        canvas.drawARGB(0, 0, 0, 0);  
	        paint.setColor(color);  
	          
	        canvas.drawRoundRect(rectF, roundPxX, roundPxY, paint);  

	        // The mask must already be drawn before this mode is set. SRC_IN then keeps source
	        // pixels only where the mask is opaque.
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
	        canvas.drawBitmap(bitmap, rect, rect, paint);
	        
	        return output;
		}
		catch(OutOfMemoryError e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}
	
	// Parses the trimmed string form of any object, so " 42 " gives 42. Null, "4.2" or text
	// outside the int range give -1, and a real -1 returns the same value.
	public static Integer toInteger(Object obj)
	{
		Integer iRntv = -1;

		if ( obj == null )
		{
			iRntv = -1;
		}
		else
		{
			try
			{
				iRntv = Integer.parseInt((obj + "").trim());
			}
			catch(Exception e)
			{iRntv = -1;}
		}

		return iRntv;
	}
	
	public static Integer toInteger(Object obj, int d)
	{
		Integer iRntv = d;

		if ( obj == null )
		{
			iRntv = d;
		}
		else
		{
			try
			{
				iRntv = Integer.parseInt((obj + "").trim());
			}
			catch(Exception e)
			{
				iRntv = d;
			}
		}

		return iRntv;
	}
	
	// Turns seconds into MM:SS, so 125 gives 02:05. Minutes are not capped at 59, so 6000 gives
	// 100:00.
	public static String formatTime(int time)
	{
		String rntv = "";

		int m = time / 60;

		rntv += (m < 10 ? "0" + m : m) + ":";

		m = time % 60;

		rntv += m < 10 ? "0" + m : m;

		return rntv;
	}
	
	public static String getString2(Context context, int id)
	{
		return context.getResources().getString(id);
	}
	
	// Recompresses the bitmap as JPEG until it fits the size limit, decodes the bytes into a new
	// Bitmap, and returns what ImageCache.saveCachedImage returns. The file name comes from the
	// current second, so two calls in the same second pass the same name.
	public static String saveBitmap(Context context, Bitmap bmp)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		
		int options = 100;
        // Because of the integer division, the loop stops once the data is under 101 × 1024 =
        // 103,424 bytes, so a 103,000-byte image already passes.
        while ( (baos.toByteArray().length/1024) > 100) // 循环判断如果压缩后图片是否大于100kb,大于继续压缩          
        {
        	baos.reset();
        	bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        	
        	// Quality 10 is the last one tried. If that output is still too large, it is kept
        	// anyway.
        	if (options <= 10)
        		break;

        	options -= 10;
        }
        
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        ImageCache imageCache = ImageCache.getInstance();
        
		return imageCache.saveCachedImage(context, bitmap, TimeUtils.getCurrentTimeString() + ".jpg");
	}
	
	// Cuts text to at most length bytes in GBK by taking shorter and shorter prefixes. For "你好ab"
	// with length 3 it tries "你好a" (5 bytes) and "你好" (4 bytes), then keeps "你" (2 bytes). Null
	// gives an empty string, and an encoding failure returns the input unchanged.
	public static String truncateToByteLength(String src, int length) 
	{  
		String text = src;
		
		if ( text == null )
			text = "";
		else
		{
			try
			{
		        String ret = text.substring(0, text.length() < length ? text.length() : length);  
		        int len = ret.getBytes("GBK").length;  
	
		        for (int i = length; len > length; i--)  
		        {  
		            ret = text.substring(0, i > text.length() ? text.length() : i);  
		            len = ret.getBytes("GBK").length;  
		        }  
	
		        text = ret;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	        
        return text;  
    }
	
	public static void hideKeyboard(Context context, IBinder token)
	{
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
    }
	
	// Focuses the field at once, then toggles the soft keyboard 300 ms later through
	// KeyboardToggleTask.
	public static void focusEditText(Context context, EditText text)
	{
		text.setFocusable(true);
		text.setFocusableInTouchMode(true);
		text.requestFocus();
		
		Handler handler = new Handler();
		
		handler.postDelayed(new KeyboardToggleTask(context), 300);
	}
	
	// Opens targetPage with each map entry as a string extra, plus val under launchFlag. bundle
	// must not be null. The notify tag is the title with id 1, so a later call with the same title
	// replaces the shown notification.
	public static void showNotification(Context context, String title, String body, Class<?> targetPage, Map<String, String> bundle, String launchFlag, Boolean val)
    {
    	NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    	
        Notification notification = new Notification(R.drawable.ic_launcher, body, System.currentTimeMillis());
        
        Intent intent = new Intent(context, targetPage);
        
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        
        Set<String> keys = bundle.keySet();
        
        Iterator<String> iter = keys.iterator();
        
        while ( iter.hasNext() )
        {
        	String key = iter.next();
        	
        	intent.putExtra(key, bundle.get(key));
        }
        
        // This comes after the map entries, so a map key equal to launchFlag is overwritten by
        // val.
        intent.putExtra(launchFlag, val);
        
        notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);
        
        // The request code comes from the title, so with FLAG_UPDATE_CURRENT calls with the same
        // title share one PendingIntent and replace its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, String.valueOf(title).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        notification.contentIntent = contentIntent;
        
        notification.setLatestEventInfo(context, title, body, contentIntent);
        
        manager.notify(title, 1, notification);
    }
	
	// Disables v and restores its earlier state one second later, so a view that was already
	// disabled stays disabled. If it is called twice within that second, the second call records
	// false, and its task leaves the view disabled.
	public static void disableViewTemporarily(View v)
	{
		final boolean aotuEnable = v.isEnabled();
		
		v.setEnabled(false);
		
		Handler handler = new Handler();
		
		handler.postDelayed(new ViewEnableTask(v, aotuEnable), 1000);
	}
	
	// After trimming, null, blank text, and the words null or <null> in any case all count as
	// empty, so " NULL " gives true.
	public static boolean isNullOrEmpty(String str)
	{
		if ( str == null || str.trim().equals("") || str.trim().toLowerCase().equals("null") || str.trim().toLowerCase().equals("<null>") )
			return true;
		else
			return false;
	}
	
	// Both bounds are inclusive, minLength -1 removes the lower bound, and null text is never in
	// range. ("abc", 2, 5) gives true and ("abc", 4, 9) gives false.
	public static boolean isLengthInRange(String text, int minLength, int maxLength)
	{
		boolean rntv = false;
		
		if ( text != null )
		{
			if ( minLength != -1 )
			{
				if ( text.length() >= minLength && text.length() <= maxLength )
					rntv = true;
			}
			else
			{
				if ( text.length() <= maxLength )
					rntv = true;
			}
		}
		
		return rntv;
	}
	
	// Two nulls count as equal and a single null as unequal. Otherwise surrounding whitespace is
	// ignored, so " a" equals "a ".
	public static boolean isEqualTrimmed(String text1, String text2)
	{
		boolean rntv = true;
		
		if ( text1 == null && text2 == null )
			rntv = true;
		else
		if ( text1 == null && text2 != null )
			rntv = false;
		else
		if ( text1 != null && text2 == null )
			rntv = false;
		else
		if ( !text1.trim().equals(text2.trim()) )
			rntv = false;
		
		return rntv;
	}
	
	// Scales a size laid out for a 320-pixel width to the real display width and keeps the aspect
	// ratio. On a 1080-pixel screen, 160×90 gives w = 1080 / 2 = 540 and h = 540 × 90 / 160 = 303.
	// If either dimension is zero, the inputs come back truncated.
	public static int[] computeSize(Context context, float originWidth, float originHeight)
	{
		int w;
		int h;
		
		if ( originHeight == 0 || originWidth == 0 )
		{
			w = (int) originWidth;
			h = (int) originHeight;
		}
		else
		{
			Display display = ((Activity)context).getWindowManager().getDefaultDisplay();  
		    DisplayMetrics outMetrics = new DisplayMetrics();  
		    display.getMetrics(outMetrics);  

			float r = 1f * 320 /(originWidth * 1);  
			
			w = (int)(outMetrics.widthPixels / r);
			
			h = (int)(w * 1f / (originWidth * 1f / (originHeight * 1f)));
			
		}
		
		return new int[]{w, h};
	}
	
	// Both heights are in 320-based units and are scaled through computeSize with width 1, which
	// truncates the scale: 1080/320 gives 3. So fitHeight 50 and a maximum of 200 become 150 and
	// 600 pixels. A 400×100 image gives 600×150, while an 800×100 image would be 1200 wide and is
	// capped to 600×75. If a dimension is zero, defaltWH itself is returned.
	public static int[] computeFitSize(Context context, float originWidth, float originHeight, float fitHeight, float originBitmapMaxWidth, int[] defaltWH)
	{
		int dWidth = 0;
		int dHeight = 0;
		
		int maxWidth = 0;
		
		int[] fitWH = new int[]{0, 0};
		
		if ( originWidth != 0 && originHeight != 0 )
		{
			int[] fitSize = computeSize(context, 1f, fitHeight);
			
			int[] bitmapMaxWidthWWH = computeSize(context, 1f, originBitmapMaxWidth);
			
			maxWidth = bitmapMaxWidthWWH[1];
			
			float fit_ratio = 1f * originWidth / (originHeight * 1f);
			
			dWidth = (int) (fitSize[1] * 1f * fit_ratio);
			dHeight = fitSize[1];
			
			if ( dWidth > maxWidth )
			{
				fitWH = new int[]{maxWidth, (int) (maxWidth * 1f / fit_ratio)};
			}
			else
			{
				fitWH = new int[]{dWidth, dHeight};
			}
		}
		else
		{
			fitWH = defaltWH;
		}
		
		return fitWH;
	}
	
	// Null or unparseable input gives -1.0, the same as a parsed -1.
	public static double toDouble(Object obj)
	{
		double dRntv = -1 * 1d;

		if ( obj == null )
		{
			dRntv = -1 * 1d;
		}
		else
		{
			try
			{
				dRntv = Double.valueOf(Double.parseDouble((obj + "").trim()));
			}
			catch(Exception e)
			{}
		}

		return dRntv;
	}
	
	public static int getScreenHeight(Context ctx)
	{
		DisplayMetrics dm = new DisplayMetrics();
 		((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
 		
 		return Integer.valueOf(dm.heightPixels);
	}
	
	// Reads only the bounds first, so no pixels are allocated. It then samples by the longer side
	// divided by the expected size for that side, using int division. For 4000×3000 with width
	// 1000 this gives 4, so inSampleSize is 5 and exceptedHeight is 750. Exceptions, including a
	// zero expected size, and out-of-memory errors return null.
	public static Bitmap decodeSampledBitmap(String path, int exceptedWidth, int exceptedHeight) 
	{
	    Bitmap bitmap = null;
	    
	    try
	    {
		    final BitmapFactory.Options options = new BitmapFactory.Options();
		    
		    options.inJustDecodeBounds = true;
		    
		    BitmapFactory.decodeFile(path, options);
		    
		    int width = options.outWidth;
		    int height = options.outHeight;
		   
		    String log = "|" + width;
		    log += "|" + height;

		    double sample_size = 0;
		    
		    if (width > height) 
		    {
		        sample_size = width / exceptedWidth;
		        exceptedHeight = (int) (height / (sample_size));
		    } 
		    else 
		    {
		        sample_size = height / exceptedHeight;
		        exceptedWidth = (int) (width / (sample_size));
		    }
		    
		    final BitmapFactory.Options options2 = new BitmapFactory.Options();
		    
		    options2.inSampleSize = (int) sample_size + 1;
		    options2.inJustDecodeBounds = false;
		    options2.outWidth = exceptedWidth;
		    options2.outHeight = exceptedHeight;

	    	bitmap = BitmapFactory.decodeFile(path, options2);
	    }
	    catch(Exception e)
	    {}
	    catch(OutOfMemoryError e)
	    {}
	    
	    return bitmap;
	}
	
	// Unlike isNullOrEmpty this does not trim, so "<NULL>" becomes empty but " null" is returned
	// as is.
	public static String nullToEmpty(String val)
	{
		String str = val;
		
		if ( str == null )
			str = "";
		else
		{
			if ( str.toLowerCase().equals("null") )
				str = "";
			
			if ( str.toLowerCase().equals("<null>") )
				str = "";
		}
		return str;
	}
	
	// Removes every occurrence of funcName( and then drops the last character, so cb({"a":1}) with
	// cb gives {"a":1}. Text without the wrapper still loses its last character.
	public static String removeFunctionWrapper(String content, String funcName)
	{
		String rntv = content;
		
		if ( rntv != null )
		{
			try
			{
				rntv = rntv.replace(funcName + "(", "");
				
				if ( rntv != null && !rntv.equals("") )
					rntv = rntv.substring(0, rntv.length() - 1);
			}
			catch(Exception e)
			{
				
			}
		}
		
		return rntv;
	}
	
	// Inserts a MediaStore row named after the current second and writes the bitmap into it as
	// JPEG. On success the bitmap is recycled. On any exception the inserted row is deleted, false
	// is returned, and the bitmap is left usable.
	public static boolean saveToGallery(Context context, Bitmap bitmap)
	{
		boolean rntv = false;
		
		ContentValues values = new ContentValues(8);
		String title = DateFormat.format("yyyyMMddHHmmss", System.currentTimeMillis()).toString();
		
		values.put(MediaStore.Images.ImageColumns.TITLE, title); // title
		values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title); // 显示名称
		values.put(MediaStore.Images.ImageColumns.DESCRIPTION, ""); // describe
		values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis()); //  拍摄时间
		values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0); // 方向
		 
		String path = "/sdcard/dcim/camera";
		// The bucket id is the hash of this fixed path string, and the bucket name is its last
		// segment.
		String id = String.valueOf(path.hashCode());
		String bucketDisplayName = new File(path).getName().toLowerCase();
		 
		values.put(MediaStore.Images.ImageColumns.BUCKET_ID, id);
		values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, bucketDisplayName);
		
		Uri url = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		
		try 
		{
			OutputStream outstream = context.getContentResolver().openOutputStream(url);
			
			try
			{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
			}
			finally
			{
				outstream.close();
			}
			
			bitmap.recycle();
			
			rntv = true;
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			
			if ( url != null )
				context.getContentResolver().delete(url, null, null);
		}

		
		return rntv;
	}
	
	public static double toDoubleOrZero(Object obj)
	{
		double dRntv = 0.0d;

		if ( obj == null )
		{
			dRntv = 0.0d;
		}
		else
		{
			try
			{
				dRntv = Double.valueOf(Double.parseDouble((obj + "").trim()));
			}
			catch(Exception e)
			{}
		}

		return dRntv;
	}
	
	public static void cancelAllNotifications(Context context)
	{
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
        manager.cancelAll();
	}
	
	public static boolean isValidEmail(String email)
	{		
		boolean rntv = false;
		
		String regex = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]*@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		
		Pattern pattern = Pattern.compile(regex);

		Matcher matcher = pattern.matcher(email);
		
		rntv = matcher.matches();
		
		return rntv;
	}
	
	// Returns the object if it is a String. Null or any other type gives null, because the failed
	// cast is caught.
	public static String castToString(Object content)
	{
		String rntv = null;
		
		try
		{
			rntv = content == null ? null : (String)content;
		}
		catch(Exception e)
		{
		}
		
		return rntv;
	}
	
	// Checks only the top activity of the most recent task. An empty task list counts as
	// foreground.
	public static boolean isAppInBackground(Context context)
	{
		boolean rntv = false;

		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		
		if (!tasks.isEmpty())
		{
		   ComponentName topActivity = tasks.get(0).topActivity;
		   
		   if (!topActivity.getPackageName().equals(context.getPackageName()))
			   rntv = true;
		}
		
		return rntv;
	}
	
	// phone must not be null. Accepts eleven digits starting with 10 to 19, or a landline: 0 and
	// an area code, an optional hyphen and the local number, then optionally a hyphen and one to
	// four extension digits. For example, 010-12345678-123 matches.
	public static boolean isValidPhone(String phone)
    {
		boolean rntv = false;
		
        String regex = "((^(10|11|12|13|14|15|16|17|18|19)[0-9]{9}$)|(^0[12]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[12]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(phone);
        
        rntv = matcher.matches();
        
        return rntv;
    }
	
	// Null gives false. Any non-Boolean object throws ClassCastException, which is not caught.
	public static Boolean toBoolean(Object obj)
	{
		Boolean iRntv = false;

		if ( obj == null )
		{
			iRntv = false;
		}
		else
		{
			iRntv = (Boolean)obj;
		}

		return iRntv;
	}
	
	public static String lastPathSegment(String url)
	{
		String rntv = url;
		
		if ( rntv != null )
		{
			String[] split = rntv.split("/");
			
			if ( split != null  && split.length > 0 )
				rntv = split[split.length - 1];
		}
		
		return rntv;
	}
	
	// True when width divided by height is at least 0.6. A 1080×1920 portrait screen gives 0.5625
	// and is false, and any landscape screen is true.
	public static boolean isStandardAspect(Context ctx)
	{
		boolean rntv = false;
		
		int screenWidth = AppUtils.getScreenWidth(ctx);

		int screenHeight = AppUtils.getScreenHeight(ctx);
		
		double ratio = screenWidth * 1.0 / (screenHeight * 1.0);
		
		if ( !(ratio < 0.6) )
			rntv = true;
		
		return rntv;
	}
	
	// Counts GB18030 bytes and halves the total, rounding up, so "ab中" is 4 bytes and gives 2, and
	// "abc" is 3 bytes and also gives 2. input must not be null.
	public static int getCharCount(String input)
	{
		int rntv = 0;

		try
		{
			byte[] b = input.getBytes("GB18030");
			
			rntv = b.length;
			
			rntv =  rntv % 2 == 0 ? rntv/2 : rntv/2 + 1; 
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		return rntv;
	}
}
