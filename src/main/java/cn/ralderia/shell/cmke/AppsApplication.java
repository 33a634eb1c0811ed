/*
 * Process-wide startup: on creation it turns on ACRA crash reporting and then configures the
 * Universal Image Loader singleton once for the whole app.
 */
package cn.ralderia.shell.cmke;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes( formKey = "",
mailTo = "crash-reports@mail.example")
public class AppsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialised before the image loader setup, so failures in that setup are reported too.
        ACRA.init(this);

        Context applicationContext = getApplicationContext();
        // The loader keeps one decoded size per image in memory, names disk cache files by the MD5
        // of the URI, serves the newest queued request first (LIFO) and caps the memory cache at 2
        // * 1024 * 1024 bytes = 2 MiB.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(applicationContext)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .build();
        // Must run before any displayImage call, since the singleton refuses to load images until
        // it is configured.
        ImageLoader.getInstance().init(configuration);
    }

}
