/*
 * Device helpers: a lazily created singleton, a persistent device identifier kept through
 * PrefsUtil, and cache-folder maintenance. getDeviceId creates and saves an identifier on first
 * use, then returns it with build details appended. refreshCache picks a folder with
 * ensureCacheDir, empties it through deleteRecursive depending on a stored float, and writes that
 * float back as -1.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.UUID;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    private static DeviceUtil instance = null;

    public static DeviceUtil getInstance() {
        DeviceUtil localDeviceUtil;
        // Locks on an interned string literal, so any code that synchronizes on the same literal
        // shares this lock.
        synchronized ("AppsDeviceUtil") {
            if (instance == null) {
                instance = new DeviceUtil();
            }
            localDeviceUtil = instance;
        }
        return localDeviceUtil;
    }

    public static String getDeviceId(Context context) {
        String str1 = "";
        try {
            str1 = (String) PrefsUtil.getPref(context, "CMKEUUID", "", 5);
            // When nothing is stored yet, build a random UUID followed by model, release and SDK,
            // and save it.
            if (AppUtils.isNullOrEmpty(str1)) {
                String str2 = UUID.randomUUID() + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK;
                PrefsUtil.putPref(context, "CMKEUUID", str2 + "", 5);
            }
            // Reads the stored value back and appends the build suffix again, so a freshly
            // generated ID carries model, release and SDK twice. On any exception the method
            // returns whatever was read so far, or the empty start value.
            str1 = (String) PrefsUtil.getPref(context, "CMKEUUID", "", 5);
            str1 += "_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str1;
    }

    private static String ensureCacheDir(Context context, String path) {
        // With external storage mounted, the folder lives under its root; otherwise the path is
        // built from the package name.
        boolean bool = Environment.getExternalStorageState().equals("mounted");
        String str;
        if (bool) {
            str = Environment.getExternalStorageDirectory().getPath() + "/" + path;
        } else {
            str = "data/data/" + context.getPackageName() + "/" + path;
        }

        File file = new File(str);

        if (!file.exists()) {
            // mkdir creates only the last level and fails when a parent is missing; mkdirs then
            // builds the whole chain.
            if (!file.mkdir()) {
                file.mkdirs();
            }
        }
        return str;
    }

    /**
     * Depth first: children are handled before the entry itself. Files are always deleted; a
     * directory goes only when it ends up empty and paramBoolean is true, so refreshCache's false
     * keeps the folder tree and drops the files.
     */
    private void deleteRecursive(String paramString, boolean paramBoolean) {
        if (AppUtils.isNullOrEmpty(paramString)) {
            return;
        }
        File localFile = new File(paramString);
        if (localFile.isDirectory()) {
            File[] arrayOfFile = localFile.listFiles();
            for (int i = 0; i < arrayOfFile.length; i++)
                deleteRecursive(arrayOfFile[i].getAbsolutePath(), paramBoolean);
        }
        if (!localFile.isDirectory()) {
            Log.e("delete", localFile.getAbsolutePath() + " |");
            localFile.delete();
        } else if ((localFile.listFiles().length == 0) && (paramBoolean)) {
            localFile.delete();
        }
    }

    public final void refreshCache(Context context, String name, String path) {
        // Only a stored value of -1 or less, or above 1, clears the cache: 0.5 leaves it alone,
        // while 2.0 clears it and resets the value to -1.
        float f = (Float) PrefsUtil.getPref(context, name, "LocalCachedImageSize", Float.valueOf(-1.0F), 3);
        if (f <= -1.0F) {
            String str = ensureCacheDir(context, context.getPackageName() + "/" + path);
            File localFile = new File(str);
            // Evaluating this string also deletes the directory entry
            String dbg = "|" + str + " = " + localFile.exists() + " : " + localFile.delete();
            if (localFile.exists()) deleteRecursive(str, false);
            localFile.mkdirs();
            PrefsUtil.putPref(context, name, "LocalCachedImageSize", Float.valueOf(-1.0F), 3);
        } else if (f > 1.0F) {
            String str = ensureCacheDir(context, context.getPackageName() + "/" + path);
            File localFile = new File(str);
            if (localFile.exists()) deleteRecursive(str, false);
            localFile.mkdirs();
            PrefsUtil.putPref(context, name, "LocalCachedImageSize", Float.valueOf(-1.0F), 3);
        }
    }
}
