/*
 * Runs one suffixed load on a pool thread. It looks up the cache file from
 * cacheFileNameWithSuffix; on a miss it downloads at inSampleSize 4 and saves JPEG through
 * saveBitmapWithSuffix. It then always sends the bitmap or null to the handler with what 0.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class UrlSaveTask implements Runnable {

	UrlSaveTask(ImageLoader owner, Context context, String url, String suffix, Handler handler)
    {
        super();
        this.owner = owner;
        this.context = context;
        this.url = url;
        this.suffix = suffix;
        this.handler = handler;
    }

    @Override
	public final void run()
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = ImageLoader.readCachedWithSuffix(context, url, suffix);
            if (bitmap == null)
            {
                // The download ignores suffix, which only shapes cache names; the image comes back
                // at a quarter of each dimension.
                bitmap = ImageLoader.downloadBitmapSample4(url);
                ImageLoader.saveBitmapWithSuffix(context, bitmap, url, suffix);
            }
        }
        catch (OutOfMemoryError outofmemoryerror)
        {
            outofmemoryerror.printStackTrace();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        Message message = handler.obtainMessage(0, bitmap);
        handler.sendMessage(message);
    }

	final ImageLoader owner;
	private final Context context;
    private final Handler handler;
    private final String suffix;
    private final String url;
}
