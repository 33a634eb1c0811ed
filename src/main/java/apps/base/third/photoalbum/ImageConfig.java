/*
 * Holds one shared ImageLoader and one set of display options. Views are reset before loading,
 * bitmaps are cached in memory and on disk, EXIF orientation is applied, pixels use RGB_565 and
 * images are scaled exactly to the target size. The loader is the singleton that MyApplication
 * initialises.
 */
package apps.base.third.photoalbum;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public final class ImageConfig
{
  public static ImageLoader imageLoader = ImageLoader.getInstance();
  public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
    .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
    .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
    .build();
}
