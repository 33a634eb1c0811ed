package cn.ralderia.shell.cmke.activity.session;

/**
 * 图片选择任务-备用方法
 */
final class ImageSelectTaskAlt implements Runnable {
    private final Object result;

    final ImageHandler handler;

    ImageSelectTaskAlt(ImageHandler h, Object t) {
        handler = h;
        result = t;
    }

    @Override
    public void run() {
        if (result != null)
            handler.activity.didSelectImage(null, handler.activity.photoPath);
    }
}
