package cn.ralderia.shell.cmke;

import android.app.Application;
import android.content.Context;

import com.c.a.a.b.a.c;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes( formKey = "",
mailTo = "crash-reports@mail.example")
public class AppsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the image loader setup, so crashes during that setup are reported.
        ACRA.init(this);

        Context applicationContext = getApplicationContext();
        // The 2 * 1024 * 1024 argument is 2,097,152 bytes (2 MiB). This is set up once per
        // process, before any activity starts.
        com.c.a.b.g configuration = new com.c.a.b.h(applicationContext)
                .a()
                .b()
                .a(new com.c.a.a.a.b.c())
                .a(com.c.a.b.a.k.LIFO)
                .a(new c(2 * 1024 * 1024))
                .c()
                .d()
                .e()
                .f()
                .g();
        com.c.a.b.f.a().a(configuration);
    }

}
