/*
 * Runnable posted by UploadHandler that starts the actual upload. result, the compressed path, is
 * only tested for null. When it is set, uploadFile runs with the path, path2, sizes and offset
 * passed in by the handler, not with result itself. When it is null, nothing happens.
 */
package cn.ralderia.shell.cmke.view;

final class UploadHandlerTask implements Runnable {
    private final Object result;

    private final String path;

    private final String path2;

    private final int[] sizes;

    private final float offset;

    final UploadHandler handler;

    UploadHandlerTask(final UploadHandler handler, final Object result, final String path, final String path2, final int[] sizes, final float offset) {
        this.handler = handler;
        this.result = result;
        this.path = path;
        this.path2 = path2;
        this.sizes = sizes;
        this.offset = offset;
    }

    @Override
    public final void run() {
        if (this.result != null) {
            this.handler.uploadView.uploadFile(this.path, this.path2, this.sizes, this.offset);
        }
    }
}
