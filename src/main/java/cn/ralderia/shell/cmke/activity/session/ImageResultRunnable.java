/*
 * Posted by FuhuaInfoImageResultHandler for message 666. When a load thread reports success, it
 * passes activity.photoPath to didSelectImage.
 */
package cn.ralderia.shell.cmke.activity.session;

final class ImageResultRunnable implements Runnable {
    final FuhuaInfoImageResultHandler parent;

    private final Object loadResult;

    ImageResultRunnable(FuhuaInfoImageResultHandler parent, Object loadResult) {
        this.parent = parent;
        this.loadResult = loadResult;
    }

    @Override
    public void run() {
        if (loadResult != null) {
            parent.activity.didSelectImage(null, parent.activity.photoPath);
        }
    }


}
