package cn.ralderia.shell.cmke;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.pm.IPackageManager;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Lets the tab containers' LocalActivityManager start child activities under Robolectric on SDK 35:
 * ActivityThread checks each launch against the SDK sandbox through its system context, which
 * Robolectric leaves unset and whose package manager does not answer that question. This gives it
 * the application's context, answering that no activity belongs to the sandbox.
 */
public final class LocalActivityHost {

    private LocalActivityHost() {
    }

    public static void install() {
        Context context = ((Application) RuntimeEnvironment.getApplication()).getBaseContext();
        PackageManager packageManager = context.getPackageManager();
        IPackageManager real = ReflectionHelpers.getField(packageManager, "mPM");
        IPackageManager answering = (IPackageManager) Proxy.newProxyInstance(IPackageManager.class.getClassLoader(),
                new Class<?>[] {IPackageManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getSdkSandboxPackageName")) {
                        return "com.android.sdksandbox";
                    }
                    try {
                        return method.invoke(real, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        ReflectionHelpers.setField(packageManager, "mPM", answering);
        ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext", context);
    }
}
