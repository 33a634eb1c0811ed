/*
 * Downloads images from URLs, decodes them with BitmapFactory and keeps copies as files in the
 * directory that ImageCache.ensureDir returns for the package name plus "/cachedImages". The
 * static helpers form three layers. Download methods read the whole stream into memory and decode
 * it with a chosen pixel config and sample size. Readers and writers map a URL to a ".dat" file
 * name in that directory. Load methods try the file first and, on a miss, download and write back.
 * Instance methods wrap those loads in Runnable tasks on a five-thread pool, each paired with a
 * handler that gets the result. The static sampleSize field is shared by every caller of
 * downloadBitmap and downloadBitmapArgb8888, and I/O and decode failures are caught inside these
 * methods and come back as a null bitmap.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Mixes static helpers, which need no instance, with instance methods that need a constructed
 * loader for its thread pool.
 */
public final class ImageLoader {
    
    /**
     * Each instance owns its own pool of five threads, so at most five loads from one loader run
     * at once and further submissions wait in the pool's queue.
     */
    public ImageLoader()
    {
        executor = Executors.newFixedThreadPool(5);
        memoryCache = new HashMap();
    }

    /**
     * Decodes the full response as RGB_565 using the static sampleSize rather than a parameter,
     * and returns null on any caught failure, including OutOfMemoryError.
     */
    public static Bitmap downloadBitmap(String url)
    {
        Bitmap bitmap = null;
        InputStream inputstream = null;
        try
        {
            bitmap = null;
            // openStream connects and returns the body stream; a malformed url throws here and
            // lands in the MalformedURLException catch, leaving bitmap null.
            inputstream = (new URL(url)).openStream();
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            // Buffers the whole body in memory before decoding, because decodeByteArray needs the
            // complete data; a 300 KB response takes at least 300 reads of this 1024-byte buffer.
            byte abyte0[] = new byte[1024];
            do
            {
                // A read may fill fewer than 1024 bytes, so only the first i bytes are copied; a
                // return of -1 marks end of stream and ends the loop.
                int i = inputstream.read(abyte0, 0, 1024);
                if (i == -1)
                    break;
                bytearrayoutputstream.write(abyte0, 0, i);
                bytearrayoutputstream.flush();
            } while (true);
            // toByteArray copies the buffered bytes, so for a moment the encoded data is held
            // twice before decoding adds the bitmap itself.
            byte[] abyte1 = bytearrayoutputstream.toByteArray();
            // Zero leaves inSampleSize at its default, so the image decodes at full size; any
            // other value goes to inSampleSize in the else branch.
            if(sampleSize == 0)
            {
            	BitmapFactory.Options op = new BitmapFactory.Options();
				// RGB_565 drops alpha and uses two bytes per pixel, so a 1000x800 image takes
				// about 1.6 MB instead of 3.2 MB with ARGB_8888.
				op.inPreferredConfig = Bitmap.Config.RGB_565;
				op.inPurgeable = false;
				op.inInputShareable = false;
				bitmap = BitmapFactory.decodeByteArray(abyte1, 0, abyte1.length, op);
            }
            else
            {
            	BitmapFactory.Options op = new BitmapFactory.Options();
				op.inPreferredConfig = Bitmap.Config.RGB_565;
				op.inPurgeable = false;
				op.inInputShareable = false;
				// With sampleSize 4 each dimension shrinks by four: a 1000x800 source decodes to
				// 250x200, one sixteenth of the pixels.
				op.inSampleSize = sampleSize;
				bitmap = BitmapFactory.decodeByteArray(abyte1, 0, abyte1.length, op);
            }
            bytearrayoutputstream.flush();
            bytearrayoutputstream.close();
            inputstream.close();
        }
        catch(MalformedURLException e)
        {
        }
        catch(IOException e)
        {
        }
        catch(Exception e)
        {
        }
        catch(OutOfMemoryError e1)
        {
        }
        finally
        {
            // Closes the stream when an exception skipped the close inside the try; an error from
            // this close is ignored.
            try
            {
                if (inputstream != null)
                    inputstream.close();
            }
            catch(IOException e)
            {
            }
        }
        // Null when the download or decode failed, or when BitmapFactory could not read the bytes
        // as an image.
        return bitmap;
    }

    /**
     * Ignores the static sampleSize and always decodes at inSampleSize 4 in RGB_565, so a 1200x900
     * image comes back as 300x225; UrlSaveTask downloads through this method.
     */
    public static Bitmap downloadBitmapSample4(String url)
    {
        Bitmap bitmap = null;
        InputStream inputstream = null;
        try
        {
            bitmap = null;
            inputstream = (new URL(url)).openStream();
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            byte abyte0[] = new byte[1024];
            do
            {
                int i = inputstream.read(abyte0, 0, 1024);
                if (i == -1)
                    break;
                bytearrayoutputstream.write(abyte0, 0, i);
                bytearrayoutputstream.flush();
            } while (true);
            byte[] abyte1 = bytearrayoutputstream.toByteArray();
            BitmapFactory.Options op = new BitmapFactory.Options();
			// False asks for a full decode with pixels; true would return only the dimensions and
			// a null bitmap.
			op.inJustDecodeBounds=false;
			op.inPreferredConfig = Bitmap.Config.RGB_565;
			op.inPurgeable = false;
			op.inInputShareable = false;
			op.inSampleSize=4;
			bitmap = BitmapFactory.decodeByteArray(abyte1, 0, abyte1.length, op);
            bytearrayoutputstream.flush();
            bytearrayoutputstream.close();
            inputstream.close();
        }
        catch(MalformedURLException e)
        {
        }
        catch(IOException e)
        {
        }
        catch(Exception e)
        {
        }
        catch(OutOfMemoryError e1)
        {
        }
        finally
        {
            try
            {
                if (inputstream != null)
                    inputstream.close();
            }
            catch(IOException e)
            {
            }
        }
        return bitmap;
    }

    /**
     * Takes the sample size as a parameter instead of reading the static field, and decodes as
     * ARGB_4444, which keeps alpha at two bytes per pixel. It has no OutOfMemoryError catch, so
     * that error reaches the caller; the sampled load methods and SampledLoadTask catch it.
     */
    public static Bitmap downloadBitmapSampled(String url, int sampleSize)
    {
        Bitmap bitmap = null;
        InputStream inputstream = null;
        try
        {
            bitmap = null;
            inputstream = (new URL(url)).openStream();
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            byte abyte0[] = new byte[1024];
            do
            {
                int j = inputstream.read(abyte0, 0, 1024);
                if (j == -1)
                    break;
                bytearrayoutputstream.write(abyte0, 0, j);
                bytearrayoutputstream.flush();
            } while (true);
            byte[] abyte1 = bytearrayoutputstream.toByteArray();
            // Zero leaves the default inSampleSize, decoding at full size; a nonzero value is
            // applied in the else branch.
            if(sampleSize == 0)
            {
            	BitmapFactory.Options u = new BitmapFactory.Options();
				u.inPreferredConfig = Bitmap.Config.ARGB_4444;
				u.inPurgeable = false;
				u.inInputShareable = true;
				bitmap = BitmapFactory.decodeByteArray(abyte1, 0, abyte1.length, u);
            }
            else
            {
            	BitmapFactory.Options u = new BitmapFactory.Options();
				u.inPreferredConfig = Bitmap.Config.ARGB_4444;
				u.inPurgeable = false;
				u.inInputShareable = true;
				u.inSampleSize = sampleSize;
				bitmap = BitmapFactory.decodeByteArray(abyte1, 0, abyte1.length, u);
            }
            bytearrayoutputstream.flush();
            bytearrayoutputstream.close();
            inputstream.close();
        }
        catch(MalformedURLException e)
        {
        }
        catch(IOException e)
        {
        }
        catch(Exception e)
        {
        }
        finally
        {
            try
            {
                if (inputstream != null)
                    inputstream.close();
            }
            catch(IOException e)
            {
            }
        }
        return bitmap;
    }

    /**
     * Same flow as downloadBitmap, reading the static sampleSize, but decodes as ARGB_8888: four
     * bytes per pixel with full alpha, so a 1000x800 image needs about 3.2 MB.
     */
    public static Bitmap downloadBitmapArgb8888(String url)
    {
        Bitmap bitmap = null;
        InputStream inputstream = null;
        try
        {
            bitmap = null;
            inputstream = (new URL(url)).openStream();
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            byte abyte0[] = new byte[1024];
            do
            {
                int i = inputstream.read(abyte0, 0, 1024);
                if (i == -1)
                    break;
                bytearrayoutputstream.write(abyte0, 0, i);
                bytearrayoutputstream.flush();
            } while (true);
            byte[] abyte1 = bytearrayoutputstream.toByteArray();
            // Same zero-means-full-size rule as downloadBitmap.
            if(sampleSize == 0)
            {
            	BitmapFactory.Options v = new BitmapFactory.Options();
				v.inPreferredConfig = Bitmap.Config.ARGB_8888;
				v.inPurgeable = false;
				v.inInputShareable = false;
				bitmap = BitmapFactory.decodeByteArray(abyte1, 0, abyte1.length, v);
            }
            else
            {
            	BitmapFactory.Options v = new BitmapFactory.Options();
				v.inPreferredConfig = Bitmap.Config.ARGB_8888;
				v.inPurgeable = false;
				v.inInputShareable = false;
				v.inSampleSize = sampleSize;
				bitmap = BitmapFactory.decodeByteArray(abyte1, 0, abyte1.length, v);
            }
            bytearrayoutputstream.flush();
            bytearrayoutputstream.close();
            inputstream.close();
        }
        catch(MalformedURLException e)
        {
        }
        catch(IOException e)
        {
        }
        catch(Exception e)
        {
        }
        catch(OutOfMemoryError e1)
        {
        }
        finally
        {
            try
            {
                if (inputstream != null)
                    inputstream.close();
            }
            catch(IOException e)
            {
            }
        }
        return bitmap;
    }

    /**
     * Cache name is the last path segment up to its first dot, plus ".dat". For example,
     * "a/b/photo.large.jpg" gives "photo.dat". URLs with the same stem share one file. A trailing
     * "/" gives "". A null url throws.
     */
    private static String fileNameOf(String url)
    {
    	String s1 = "";
        s1 = (url.substring(url.lastIndexOf("/") + 1));
        if (!AppUtils.isNullOrEmpty(s1))
        {
            String as[] = s1.split("[.]");
            if (as.length > 0)
                return (new StringBuilder(String.valueOf(as[0]))).append(".dat").toString();
        }
        return "";
    }

    /**
     * Passes the whole file path to ensureDir, whereas the readers and writers pass only the
     * directory and append "/" plus the name themselves; a null url throws through fileNameOf.
     */
    public static String cachedFilePath(Context context, String url)
    {
        ImageCache.getInstance();
        return ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages/" + fileNameOf(url));
    }

    /**
     * Cache first, then network. A file hit is decoded as RGB_565. On a miss the bitmap is
     * downloaded with the static sampleSize and written back as JPEG under the same name, so the
     * next call hits. Returns null if both fail.
     */
    public static Bitmap loadBitmap(Context context, String url)
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = readCachedBitmap(context, url);
            if (bitmap == null)
            {
                bitmap = downloadBitmap(url);
                // saveBitmapJpeg skips a null bitmap, so a failed download leaves no file and the
                // next call tries the network again.
                saveBitmapJpeg(context, bitmap, url);
            }
        }
        catch(OutOfMemoryError o)
        {
            o.printStackTrace();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The cache file name includes sampleSize, so each sample size has its own file. A hit decodes as
     * RGB_565 and a miss as ARGB_4444.
     */
    public static Bitmap loadBitmapSampled(Context context, String url, int sampleSize)
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = readCachedSampled(context, url, sampleSize);
            if (bitmap == null)
            {
                bitmap = downloadBitmapSampled(url, sampleSize);
                saveBitmapSampledPng(context, bitmap, url, sampleSize);
            }
        }
        catch(OutOfMemoryError o)
        {
            o.printStackTrace();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Reads the cached file without applying sampleSize again. A hit decodes as RGB_565 and a fresh
     * download as ARGB_4444.
     */
    public static Bitmap loadBitmapSampledArgb(Context context, String url, int sampleSize)
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = readCachedSampled(context, url, sampleSize);
            if (bitmap == null)
            {
                bitmap = downloadBitmapSampled(url, sampleSize);
                saveBitmapSampledPng(context, bitmap, url, sampleSize);
            }
        }
        catch(OutOfMemoryError o)
        {
            o.printStackTrace();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Read and save both key on fileNameOf(url + suffix). For example, "a/x.jpg" with "_s" gives
     * "x.jpg_s" and so "x.dat". With "a/x" it gives "x_s.dat".
     */
    public static Bitmap loadBitmapWithSuffix(Context context, String url, String suffix)
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = readCachedBitmap(context, (new StringBuilder(String.valueOf(url))).append(suffix).toString());
            if (bitmap == null)
            {
                // Downloads the plain url with the static sampleSize; suffix only affects the
                // cache name.
                bitmap = downloadBitmap(url);
                saveBitmapWithSuffix(context, bitmap, url, suffix);
            }
        }
        catch(OutOfMemoryError o)
        {
            o.printStackTrace();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only makes sure the image is on disk. When the cache file exists it returns null without
     * decoding it. Only a miss downloads, saves as JPEG and returns the bitmap.
     */
    public static Bitmap loadOrDownloadBitmap(Context context, String url)
    {
        Bitmap bitmap = null;
        boolean cached = false;
        try
        {
            // When AppUtils.isNullOrEmpty(url) holds, cached stays false and the download is still
            // attempted with that url; saveBitmapJpeg applies the same check and writes nothing.
            if (!AppUtils.isNullOrEmpty(url))
            {
            	ImageCache.getInstance();
    			String fp = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
                File file = new File((new StringBuilder(String.valueOf(fp))).append("/").append(fileNameOf(url)).toString());
                File file1 = new File(fp);
                // mkdir creates only the last path element and fails when a parent is missing;
                // mkdirs then creates the whole chain.
                if (!file1.exists())
                {
                    if (!file1.mkdir())
                          file1.mkdirs(); 
                }
                // Existence alone decides; the file is not opened or checked here.
                if (file.exists())
                    cached = true;
            }
            if (!cached)
            {
                // Reached on a cache miss and also when the url check failed.
                bitmap = downloadBitmap(url);
                saveBitmapJpeg(context, bitmap, url);
            }
        }
        catch(OutOfMemoryError o)
        {
            o.printStackTrace();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the cached RGB_565 bitmap, or null if url is empty, the file is absent or decoding
     * fails. Creates the cache directory as a side effect.
     */
    public static Bitmap readCachedBitmap(Context context, String url)
    {
        Bitmap bitmap = null;
        if (!AppUtils.isNullOrEmpty(url))
        {
        	ImageCache.getInstance();
			String fp = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            // Uses fileNameOf, the same name saveBitmapJpeg and saveBitmapPng write, so this finds
            // files from either.
            File file = new File((new StringBuilder(String.valueOf(fp))).append("/").append(fileNameOf(url)).toString());
            File file1 = new File(fp);
            if (!file1.exists())
            {
                if (!file1.mkdir())
                      file1.mkdirs(); 
            }
            if (file.exists())
            {
                // The stored file may be JPEG or PNG; decodeStream detects the format from its
                // bytes, and RGB_565 drops any alpha a PNG carried.
                BitmapFactory.Options options=new BitmapFactory.Options();
				options.inPreferredConfig=Bitmap.Config.RGB_565;
				options.inPurgeable=true;
				options.inInputShareable=true;
                try
                {
                    // The inner finally closes the file even when decoding throws or runs out of
                    // memory; the outer catches then turn that failure into a null result.
                    FileInputStream fileinputstream = new FileInputStream(file);
                    try
                    {
                        bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
                    }
                    finally
                    {
                        fileinputstream.close();
                    }
                }
                catch(Exception e)
                {
                	e.printStackTrace();
                }
                catch(OutOfMemoryError e)
                {
                	e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Reads the same fileNameOf(url) file as readCachedBitmap but decodes as ARGB_8888, so a PNG's
     * alpha survives at four bytes per pixel.
     */
    public static Bitmap readCachedBitmapArgb(Context context, String url)
    {
        Bitmap bitmap = null;
        if (!AppUtils.isNullOrEmpty(url))
        {
        	ImageCache.getInstance();
			String fp = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file = new File((new StringBuilder(String.valueOf(fp))).append("/").append(fileNameOf(url)).toString());
            File file1 = new File(fp);
            if (!file1.exists())
            {
                if (!file1.mkdir())
                      file1.mkdirs(); 
            }
            if (file.exists())
            {
                BitmapFactory.Options options=new BitmapFactory.Options();
				options.inPreferredConfig=Bitmap.Config.ARGB_8888;
				options.inPurgeable=true;
				options.inInputShareable=true;
                try
                {
                    FileInputStream fileinputstream = new FileInputStream(file);
                    try
                    {
                        bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
                    }
                    finally
                    {
                        fileinputstream.close();
                    }
                }
                catch(Exception e)
                {
                	e.printStackTrace();
                }
                catch(OutOfMemoryError e)
                {
                	e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Looks for the name from cacheFileNameWithSuffix, so "a/x.jpg" with "_s" reads "x_s.dat".
     * Decode failures return null with nothing printed.
     */
    public static Bitmap readCachedWithSuffix(Context context, String url, String suffix)
    {
        Bitmap bitmap = null;
        if (!AppUtils.isNullOrEmpty(url))
        {
        	ImageCache.getInstance();
			String fp = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file = new File((new StringBuilder(String.valueOf(fp))).append("/").append(cacheFileNameWithSuffix(url, suffix)).toString());
            File file1 = new File(fp);
            if (!file1.exists())
            {
                if (!file1.mkdir())
                      file1.mkdirs(); 
            }
            if (file.exists())
            {
                BitmapFactory.Options options=new BitmapFactory.Options();
				options.inPreferredConfig=Bitmap.Config.RGB_565;
				options.inPurgeable=true;
				options.inInputShareable=true;
                try
                {
                    FileInputStream fileinputstream = new FileInputStream(file);
                    try
                    {
                        bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
                    }
                    finally
                    {
                        fileinputstream.close();
                    }
                }
                catch(Exception e)
                {
                }
                catch(OutOfMemoryError e)
                {
                }
            }
        }
        return bitmap;
    }

    /**
     * The emptiness check runs on url + suffix, so an empty url still passes when suffix is not empty.
     */
    public static Bitmap readCachedBitmapArgbWithSuffix(Context context, String url, String suffix)
    {
        Bitmap bitmap = null;
        if (!AppUtils.isNullOrEmpty((new StringBuilder(String.valueOf(url))).append(suffix).toString()))
        {
        	ImageCache.getInstance();
			String fp = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file = new File((new StringBuilder(String.valueOf(fp))).append("/").append(cacheFileNameWithSuffix(url, suffix)).toString());
            File file1 = new File(fp);
            if (!file1.exists())
            {
                if (!file1.mkdir())
                      file1.mkdirs(); 
            }
            if (file.exists())
            {
                BitmapFactory.Options options=new BitmapFactory.Options();
				options.inPreferredConfig=Bitmap.Config.RGB_565;
				options.inPurgeable=true;
				options.inInputShareable=true;
				// An inSampleSize of 1 decodes at the stored size, the same as leaving the
				// default.
				options.inSampleSize = 1;
                try
                {
                    FileInputStream fileinputstream = new FileInputStream(file);
                    try
                    {
                        bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
                    }
                    finally
                    {
                        fileinputstream.close();
                    }
                }
                catch(Exception e)
                {
                }
                catch(OutOfMemoryError e)
                {
                }
            }
        }
        return bitmap;
    }

    /**
     * Looks in the file named by cacheFileName(url, sampleSize), which was saved already sampled by sampleSize, and
     * decodes it at its stored size. Unlike readCachedBitmap, it never creates the directory.
     */
    public static Bitmap readCachedBitmapSampled(Context context, String url, int sampleSize)
    {
        Bitmap bitmap = null;
        if (!AppUtils.isNullOrEmpty(url))
        {
        	ImageCache.getInstance();
			String fp = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file = new File((new StringBuilder(String.valueOf(fp))).append("/").append(cacheFileName(url, sampleSize)).toString());
            if (file.exists())
            {
                BitmapFactory.Options options=new BitmapFactory.Options();
                options.inPreferredConfig=Bitmap.Config.RGB_565;
				options.inPurgeable=true;
				options.inInputShareable=true;
                try
                {
                    FileInputStream fileinputstream = new FileInputStream(file);
                    try
                    {
                        bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
                    }
                    finally
                    {
                        fileinputstream.close();
                    }
                }
                catch(Exception e)
                {
                	e.printStackTrace();
                }
                catch(OutOfMemoryError e)
                {
                	e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Same file as readCachedBitmapSampled, likewise decoded at its stored size.
     */
    private static Bitmap readCachedSampled(Context context, String url, int sampleSize)
    {
        Bitmap bitmap = null;
        if (!AppUtils.isNullOrEmpty(url))
        {
        	ImageCache.getInstance();
			String fp = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file = new File((new StringBuilder(String.valueOf(fp))).append("/").append(cacheFileName(url, sampleSize)).toString());
            if (file.exists())
            {
                BitmapFactory.Options options=new BitmapFactory.Options();
                options.inPreferredConfig=Bitmap.Config.RGB_565;
				options.inPurgeable=true;
				options.inInputShareable=true;
                try
                {
                    FileInputStream fileinputstream = new FileInputStream(file);
                    try
                    {
                        bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
                    }
                    finally
                    {
                        fileinputstream.close();
                    }
                }
                catch(Exception e)
                {
                	e.printStackTrace();
                }
                catch(OutOfMemoryError e)
                {
                	e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Appends sampleSize before ".dat" with no separator. For example, "a/x.jpg" with 2 gives "x2.dat".
     * Stem "x1" with 2 and stem "x" with 12 both give "x12.dat".
     */
    private static String cacheFileName(String url, int sampleSize)
    {
        String s1;
        String as[];
        s1 = "";
        s1 = (url.substring(url.lastIndexOf("/") + 1));
        if (AppUtils.isNullOrEmpty(s1))
        	return "";
        as = s1.split("[.]");
        if (as.length > 0) { 
        	return (new StringBuilder(String.valueOf(as[0]))).append(sampleSize).append(".dat").toString();
        } else {
        	return "";
        }
    }

    /**
     * Puts suffix between the stem and ".dat". For example, "a/x.jpg" with "_s" gives "x_s.dat".
     * Returns "" under the same conditions as fileNameOf.
     */
    private static String cacheFileNameWithSuffix(String url, String suffix)
    {
        String as[];
        String s3 = "";
        s3 = (url.substring(url.lastIndexOf("/") + 1));
        if (!AppUtils.isNullOrEmpty(s3))
        {
            as = s3.split("[.]");
            if (as.length > 0)
                  return (new StringBuilder(String.valueOf(as[0]))).append(suffix).append(".dat").toString(); 
        }
        return "";
    }

    /**
     * Null-safe equality. Because && binds tighter than ||, it reads as (both non-null and equal)
     * or (both null). isEqual("a", "a") and isEqual(null, null) are true; isEqual("a", null) is
     * false.
     */
    public static boolean isEqual(String s, String s1)
    {
        return (s != null) && (s1 != null) && (s.equals(s1)) || (s == null) && (s1 == null);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 under fileNameOf(url), replacing any earlier file
     * of that name. It does nothing when the url check fails or bitmap is null. JPEG keeps no
     * alpha.
     */
    public static void saveBitmapJpeg(Context context, Bitmap bitmap, String url)
    {
        if (!AppUtils.isNullOrEmpty(url) && bitmap != null)
        {
        	ImageCache.getInstance();
			String s2 = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file1 = new File(s2);
            if(!file1.exists())
            	if(!file1.mkdir())
            		file1.mkdirs();
            File file = new File((new StringBuilder(String.valueOf(s2))).append("/").append(fileNameOf(url)).toString());
            // A failure to create the file is only printed; the FileOutputStream still tries to
            // open the path, and its failure is caught as well.
            if (!file.exists())
            {
                try
                {
                	file.createNewFile();
                }
                catch(IOException ioexception)
                {
                    ioexception.printStackTrace();
                }
            }
            FileOutputStream fileoutputstream;
            try
            {
                // Opening truncates an existing file, so a new save overwrites the old image
                // rather than appending.
                fileoutputstream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                fileoutputstream.close();
            }
            catch (Exception e)
            {
            	e.printStackTrace();
            }
            catch(OutOfMemoryError e)
            {
            	e.printStackTrace();
            }
        }
    }

    /**
     * Writes PNG under the same fileNameOf(url) name that saveBitmapJpeg uses, so the two
     * overwrite each other and readers get whichever ran last. PNG is lossless, keeps alpha and
     * ignores the quality argument.
     */
    public static void saveBitmapPng(Context context, Bitmap bitmap, String url)
    {
        if (!AppUtils.isNullOrEmpty(url) && bitmap != null)
        {
        	ImageCache.getInstance();
			String s2 = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file1 = new File(s2);
            if(!file1.exists())
            	if(!file1.mkdir())
            		file1.mkdirs();
            File file = new File((new StringBuilder(String.valueOf(s2))).append("/").append(fileNameOf(url)).toString());
            if (!file.exists())
            {
                try
                {
                	file.createNewFile();
                }
                catch(IOException ioexception)
                {
                	ioexception.printStackTrace();
                }
            }
            FileOutputStream fileoutputstream;
            try
            {
                fileoutputstream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
                fileoutputstream.close();
            }
            catch(Exception e)
            {
            	e.printStackTrace();
            }
            catch(OutOfMemoryError e)
            {
            	e.printStackTrace();
            }
        }
    }

    /**
     * Keys on fileNameOf(url + suffix), like saveBitmapWithSuffix.
     */
    public static void saveBitmapPngWithSuffix(Context context, Bitmap bitmap, String url, String suffix)
    {
        if (!AppUtils.isNullOrEmpty(url) && bitmap != null)
        {
        	ImageCache.getInstance();
			String s2 = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file1 = new File(s2);
            if(!file1.exists())
            	if(!file1.mkdir())
            		file1.mkdirs();
            // With "a/x.png" and "_b" the suffix lands after the first dot and is dropped, giving
            // "x.dat", the same file as the plain url; with "a/x" it gives "x_b.dat".
            File file = new File((new StringBuilder(String.valueOf(s2))).append("/").append(fileNameOf(url + suffix)).toString());
            if (!file.exists())
            {
                try
                {
                	file.createNewFile();
                }
                catch(IOException ioexception)
                {
                	ioexception.printStackTrace();
                }
            }
            FileOutputStream fileoutputstream;
            try
            {
                fileoutputstream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
                fileoutputstream.close();
            }
            catch(Exception e)
            {
            	e.printStackTrace();
            }
            catch(OutOfMemoryError e)
            {
            	e.printStackTrace();
            }
        }
    }

    /**
     * Written under cacheFileName(url, sampleSize), where both sampled readers look. The content is PNG
     * despite the ".dat" name. BitmapFactory detects the format from the bytes.
     */
    public static void saveBitmapSampledPng(Context context, Bitmap bitmap, String url, int sampleSize)
    {
        if (!AppUtils.isNullOrEmpty(url) && bitmap != null)
        {
        	ImageCache.getInstance();
			String s2 = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file1 = new File(s2);
            if(!file1.exists())
            	if(!file1.mkdir())
            		file1.mkdirs();
            File file = new File((new StringBuilder(String.valueOf(s2))).append("/").append(cacheFileName(url, sampleSize)).toString());
            if (!file.exists())
            {
                try
                {
                	file.createNewFile();
                }
                catch(IOException ioexception)
                {
                	ioexception.printStackTrace();
                }
            }
            FileOutputStream fileoutputstream;
            try
            {
                fileoutputstream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
                fileoutputstream.close();
            }
            catch(Exception e)
            {
            	e.printStackTrace();
            }
            catch(OutOfMemoryError e)
            {
            	e.printStackTrace();
            }
        }
    }

    /**
     * Writes JPEG under fileNameOf(url + suffix). readCachedWithSuffix looks under
     * cacheFileNameWithSuffix(url, suffix).
     */
    public static void saveBitmapWithSuffix(Context context, Bitmap bitmap, String url, String suffix)
    {
        if (!AppUtils.isNullOrEmpty(url) && bitmap != null)
        {
        	ImageCache.getInstance();
			String s2 = ImageCache.ensureDir(context, context.getPackageName() + "/cachedImages");
            File file1 = new File(s2);
            if(!file1.exists())
            	if(!file1.mkdir())
            		file1.mkdirs();
            File file = new File((new StringBuilder(String.valueOf(s2))).append("/").append(fileNameOf(url + suffix)).toString());
            if (!file.exists())
            {
                try
                {
                	file.createNewFile();
                }
                catch(IOException ioexception)
                {
                	ioexception.printStackTrace();
                }
            }
            FileOutputStream fileoutputstream;
            try
            {
                fileoutputstream = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting but still lossy, and any alpha is
                // discarded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                fileoutputstream.close();
            }
            catch(Exception e)
            {
            	e.printStackTrace();
            }
            catch(OutOfMemoryError e)
            {
            	e.printStackTrace();
            }
        }
    }

    /**
     * tag goes only to the callback. The load itself uses url alone for download and cache.
     */
    public final void displayImage(Context context, String url, int tag, ImageView imageview, ImageLoadListener imageloadlistener)
    {
        loadImageAsync(context, url, new TaggedImageCallback(this, imageloadlistener, imageview, tag));
    }

    /**
     * i is the sample size handed to SampledLoadTask, which both names the cache file and scales
     * the download; tag reaches only the callback.
     */
    public final void displayImageSampled(Context context, String url, int tag, ImageView imageview, ImageLoadListener imageloadlistener, int i)
    {
        // The callback goes into a handler made for this call, and the handler into the task. The
        // task later sends the bitmap, or null, to that handler with what 0.
        SampledTaggedImageCallback taggedImageCallback = new SampledTaggedImageCallback(this, imageloadlistener, imageview, tag);
        SampledImageLoadHandler imageLoadHandler = new SampledImageLoadHandler(this, taggedImageCallback, url);
        // The Future returned by submit is discarded; results travel only through the handler.
        executor.submit(new SampledLoadTask(this, context, url, i, imageLoadHandler));
    }
    
    protected static ImageLoader instance;
    /**
     * Shared by all instances and threads. Zero means full size, and any other value becomes
     * inSampleSize in downloadBitmap and downloadBitmapArgb8888. A change affects every later
     * download through those two methods but not cache reads.
     */
    public static int sampleSize;
    /**
     * Created empty for each instance by the constructor; its key and value types are not
     * declared.
     */
    public HashMap memoryCache;
    /**
     * Fixed pool created in the constructor; every async load method submits its task here.
     */
    private ExecutorService executor;

    /**
     * Returns at once while BitmapLoadTask runs on a pool thread; the ImageLoadHandler built here
     * carries the listener and url for the result.
     */
    public final void loadImageAsync(Context context, String url, ImageLoadListener imageloadlistener)
    {
        ImageLoadHandler imageloadhandler = new ImageLoadHandler(this, imageloadlistener, url);
        executor.submit(new BitmapLoadTask(this, context, url, imageloadhandler));
    }

    /**
     * UrlSaveTask runs on a pool thread and posts its bitmap to the LoadResultHandler made here.
     * That handler is constructed with no Looper argument, so it belongs to the calling thread's
     * Looper. The listener therefore runs on that thread, and the caller must have a Looper.
     */
    public final void loadImageWithSuffixAsync(Context context, String url, ImageLoadListener imageloadlistener, String suffix)
    {
        LoadResultHandler loadresulthandler = new LoadResultHandler(this, imageloadlistener, url);
        executor.submit(new UrlSaveTask(this, context, url, suffix, loadresulthandler));
    }
    
    public final void loadImageAsyncArgb(Context context, String url, ImageLoadListener imageloadlistener)
    {
        // Same pattern as loadImageAsync with the Argb task and handler; the call returns before
        // the image is loaded.
        ArgbImageLoadHandler imageLoadHandler = new ArgbImageLoadHandler(this, imageloadlistener, url);
        executor.submit(new ArgbBitmapLoadTask(this, context, url, imageLoadHandler));
    }
}
