/*
 * Image listener that ignores both the loaded bitmap and its URL.
 */
package cn.ralderia.shell.cmke.util;

final class EmptyImageCallback implements ImageLoadListener {
    final ConfigResponseHandler owner;

     EmptyImageCallback(ConfigResponseHandler handler) {
        this.owner = handler;
    }
    @Override
    public final void imageLoaded(Object image, String imagePath) {
        }
}
