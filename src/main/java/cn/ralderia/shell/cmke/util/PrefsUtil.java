/*
 * Reads and writes single SharedPreferences entries, with the Java type picked by an integer code.
 * Entries live either in the "default.file" store or in a named file, opened in private mode.
 * Getters return the stored value or the given default, boxed as Object. Putters write one key and
 * commit before returning.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed SharedPreferences access. Type codes: 1 int, 2 boolean, 3 float, 4 long, 5 string.
 */
public final class PrefsUtil {
    /**
     * obj is the default and must be boxed as the type the code picks, or the cast throws, e.g.
     * code 3 with an Integer. For codes 1–4 a null default throws on unboxing, and a key stored
     * under another type makes SharedPreferences throw ClassCastException. An unknown code returns
     * null.
     */
    public final static Object getPref(Context cntx, String strKey, Object obj, int type) {
        SharedPreferences settings = cntx.getSharedPreferences("default.file", Context.MODE_PRIVATE);
        Object retObj = null;

        switch (type) {
            case 1:
                retObj = settings.getInt(strKey, (Integer) obj);
                break;
            case 5:
                retObj = settings.getString(strKey, (String) obj);
                break;
            case 3:
                retObj = settings.getFloat(strKey, (Float) obj);
                break;
            case 2:
                retObj = settings.getBoolean(strKey, (Boolean) obj);
                break;
            case 4:
                retObj = settings.getLong(strKey, (Long) obj);
                break;
        }

        return retObj;
    }

    /**
     * Same code mapping as the default-file getter, but against the named file; the two switches
     * must change together.
     */
    public final static Object getPref(Context cntx, String filename, String strKey, Object obj, int type) {
        SharedPreferences settings = cntx.getSharedPreferences(filename, Context.MODE_PRIVATE);
        Object retObj = null;

        switch (type) {
            case 1:
                retObj = settings.getInt(strKey, (Integer) obj);
                break;
            case 5:
                retObj = settings.getString(strKey, (String) obj);
                break;
            case 3:
                retObj = settings.getFloat(strKey, (Float) obj);
                break;
            case 2:
                retObj = settings.getBoolean(strKey, (Boolean) obj);
                break;
            case 4:
                retObj = settings.getLong(strKey, (Long) obj);
                break;
        }

        return retObj;
    }

    /**
     * Codes 1–4 need a matching non-null box in obj or the cast or unboxing throws; with code 5 a
     * null string removes the key. An unknown code writes nothing but still commits.
     */
    public final static void putPref(Context cntx, String strKey, Object obj, int type) {

        SharedPreferences.Editor editor = cntx.getSharedPreferences("default.file", Context.MODE_PRIVATE).edit();

        switch (type) {
            case 1:
                editor.putInt(strKey, (Integer) obj);
                break;
            case 5:
                editor.putString(strKey, (String) obj);
                break;
            case 3:
                editor.putFloat(strKey, (Float) obj);
                break;
            case 2:
                editor.putBoolean(strKey, (Boolean) obj);
                break;
            case 4:
                editor.putLong(strKey, (Long) obj);
                break;
        }

        // commit writes to disk before returning, so a read right after this call sees the new
        // value.
        editor.commit();
    }

    /**
     * Same as the default-file putter, but writes to the named preferences file.
     */
    public final static void putPref(Context cntx, String filename, String strKey, Object obj, int type) {

        SharedPreferences.Editor editor = cntx.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();

        switch (type) {
            case 1:
                editor.putInt(strKey, (Integer) obj);
                break;
            case 5:
                editor.putString(strKey, (String) obj);
                break;
            case 3:
                editor.putFloat(strKey, (Float) obj);
                break;
            case 2:
                editor.putBoolean(strKey, (Boolean) obj);
                break;
            case 4:
                editor.putLong(strKey, (Long) obj);
                break;
        }

        editor.commit();
    }

}
