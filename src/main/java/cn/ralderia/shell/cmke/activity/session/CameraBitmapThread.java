/*
 * Worker thread that decodes the activity's photo path off the calling thread. It then sends
 * message 555 to the handler, carrying whether a bitmap could be decoded.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class CameraBitmapThread extends Thread {
    private final Handler handler;
    final CMSessionUserInfoEditingActivity activity;

    CameraBitmapThread(CMSessionUserInfoEditingActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run(){
        Bitmap bitmap = this.activity.decodePhotoPath();
        String ret = null;
        if (bitmap != null) {
            // Any non-null string marks success. The bitmap is recycled at once, since the later
            // didSelectImage call uses only photoPath.
            ret = "";
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }
        Message msg = new Message();
        msg.what = 555;
        // A null obj tells UserInfoImageSelectRunnable to skip selection.
        msg.obj = ret;
        this.handler.sendMessage(msg);
    }
}
