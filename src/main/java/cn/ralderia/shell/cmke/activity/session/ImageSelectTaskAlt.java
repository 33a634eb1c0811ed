/*
 * Runs after a code-666 message from a loader thread. A non-null result makes the activity select
 * the image at photoPath, passing null as the first argument.
 */
package cn.ralderia.shell.cmke.activity.session;

/**
 * 图片选择任务-备用方法
 */
final class ImageSelectTaskAlt implements Runnable {
    private final Object result;

    final ImageHandler handler;

    ImageSelectTaskAlt(ImageHandler handler, Object result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        if (result != null)
            handler.activity.didSelectImage(null, handler.activity.photoPath);
    }
}
