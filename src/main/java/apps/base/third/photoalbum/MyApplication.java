/*
 * Initialises the Universal Image Loader singleton once, when the application process starts, so
 * every later ImageLoader.getInstance() user, such as ImageConfig, shares this setup.
 */
package apps.base.third.photoalbum;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application {
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		Context context = getApplicationContext();
		ImageLoaderConfiguration config;
		// Keeps one size of each image in the memory cache and names disk-cache files by an MD5 of
		// the URI. It runs the most recently queued load first and limits the memory cache to 2 *
		// 1024 * 1024 = 2,097,152 bytes.
		config = new ImageLoaderConfiguration.Builder(context)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.build();
		ImageLoader.getInstance().init(config);
	}
}
