package apps.base.third.photoalbum;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.c.a.b.a.k;

public class MyApplication extends Application {
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		Context context = getApplicationContext();
		com.c.a.b.g config;
		// 2 * 1024 * 1024 = 2,097,152.
		config = new com.c.a.b.h(context)
				.a().b()
				.a(new com.c.a.a.a.b.c())
				.a(k.LIFO)
				.a(new com.c.a.a.b.a.c(2 * 1024 * 1024))
				.c().d().e().f().g();
		// Runs once per process in Application.onCreate, so the instance ImageConfig.imageLoader
		// holds gets this configuration.
		com.c.a.b.f.a().a(config);
	}
}
