/*
 * Runs one sampled load on a pool thread. It reads the cache file named for url and sampleSize; on
 * a miss it downloads at that sample size and saves the result as PNG. It then sends the bitmap,
 * or null after any caught failure, to the handler as message obj with what 0.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class SampledLoadTask implements Runnable {
	
	SampledLoadTask(ImageLoader owner, Context context, String url, int sampleSize, Handler handler)
    {
        this.owner = owner;
        this.context = context;
        this.url = url;
        this.sampleSize = sampleSize;
        // Always true as set here, so every successful download is written to the cache.
        useMiscCache = true;
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = ImageLoader.readCachedBitmapSampled(context, url, sampleSize);
            if (bitmap == null)
            {
                bitmap = ImageLoader.downloadBitmapSampled(url, sampleSize);
                if(useMiscCache)
                	ImageLoader.saveBitmapSampledPng(context, bitmap, url, sampleSize);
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
        // Sent even when loading failed, so the handler hears back once for each run.
        Message message = handler.obtainMessage(0, bitmap);
        handler.sendMessage(message);
    }

	final ImageLoader owner;
    private final Context context;
    private final boolean useMiscCache;
    private final Handler handler;
    private final String url;
    private final int sampleSize;
}
