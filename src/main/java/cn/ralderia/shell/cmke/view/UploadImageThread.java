/*
 * Background thread that prepares an image for upload. It decodes the file at path, has the upload
 * view save a scaled copy, frees that copy's bitmap, and sends the saved path to the handler in a
 * what=777 message. The synchronized block makes all instances run this body one at a time.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

final class UploadImageThread extends Thread {
    private final Handler handler;

    private final String path;

    final AppsUploadView uploadView;

    UploadImageThread(final AppsUploadView uploadView, final String path, final Handler handler) {
        this.uploadView = uploadView;
        this.path = path;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // String literals are interned, so every upload thread shares this lock
        synchronized ("AppsUploadView_dynamic_post") {
            Bitmap bitmap = uploadView.decodeUri(Uri.parse("file:///" + this.path));
            Object[] result = uploadView.saveScaledBitmap(bitmap);
            Bitmap compressed = (Bitmap) result[0];
            String compressedPath = (String) result[1];
            // A null compressed bitmap is treated as a failed save. Its path is replaced by null,
            // so UploadHandlerTask skips the upload.
            if (compressed != null) {
                if (!compressed.isRecycled()) {
                    compressed.recycle();
                    System.gc();
                }
            }
            else {
                compressedPath = null;
            }
            final Message message = new Message();
            message.what = 777;
            message.obj = compressedPath;
            this.handler.sendMessage(message);
        }
    }
}
