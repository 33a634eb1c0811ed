/*
 * Receives a loaded image, or null when the background load produced none, with the URL it was
 * requested for.
 */
package cn.ralderia.shell.cmke.util;

public interface ImageLoadListener {
    void imageLoaded(Object object, String url);
}
