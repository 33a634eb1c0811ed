/*
 * UiMessageHandler posts this after a 666 message. For a non-null result it passes the activity's
 * current photoPath to didSelectImage, with null as the first argument.
 */
package cn.ralderia.shell.cmke.activity.session;

final class ImageSelectGalleryRunnable implements Runnable {
    private final Object result;
    final UiMessageHandler outer;

    ImageSelectGalleryRunnable(UiMessageHandler outer, Object result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run(){
        if (this.result != null) {
            this.outer.activity.didSelectImage(null, this.outer.activity.photoPath);
        }
    }
}
