/*
 * Posted by FuhuaInfoImageResultHandler for message 555. A non-null marker means the crop
 * succeeded, and the image is then taken from activity.photoPath.
 */
package cn.ralderia.shell.cmke.activity.session;

final class FuhuaInfoImageSelectRunnable implements Runnable {
    final FuhuaInfoImageResultHandler parent;

    private final Object loadResult;

    FuhuaInfoImageSelectRunnable(FuhuaInfoImageResultHandler parent, Object loadResult) {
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
