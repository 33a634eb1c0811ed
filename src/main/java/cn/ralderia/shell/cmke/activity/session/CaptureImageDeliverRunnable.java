/*
 * Posted by ImageLoadHandler after a capture; a non-null marker means processing succeeded, so it
 * passes the activity's photoPath to didSelectImage with no bitmap.
 */
package cn.ralderia.shell.cmke.activity.session;

final class CaptureImageDeliverRunnable implements Runnable {
    private final Object image;
    final ImageLoadHandler owner;

    CaptureImageDeliverRunnable(ImageLoadHandler owner, Object image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void run() {
        if (image != null) {
            owner.activity.didSelectImage(null, owner.activity.photoPath);
        }
    }
}
