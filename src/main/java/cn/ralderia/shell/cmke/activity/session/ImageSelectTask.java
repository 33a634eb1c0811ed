package cn.ralderia.shell.cmke.activity.session;

/**
 * 图片选择任务
 */
final class ImageSelectTask implements Runnable {
    private final Object result;

    final ImageHandler handler;

    ImageSelectTask(ImageHandler h, Object t) {
        handler = h;
        result = t;
    }

    @Override
    public void run() {
        if (result != null)
            handler.activity.didSelectImage(null, handler.activity.photoPath);
    }
}
