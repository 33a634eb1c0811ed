/*
 * Runs after a code-555 message. A non-null result means the scaled bitmap loaded, so the activity
 * is told to select the image at its current photoPath.
 */
package cn.ralderia.shell.cmke.activity.session;

/**
 * 图片选择任务
 */
final class ImageSelectTask implements Runnable {
    private final Object result;

    final ImageHandler handler;

    ImageSelectTask(ImageHandler handler, Object result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        if (result != null)
            handler.activity.didSelectImage(null, handler.activity.photoPath);
    }
}
