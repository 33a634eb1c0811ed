/*
 * Handler that receives the results of the image loader threads of the investor editing activity.
 * Both recognised codes stop the loading indicator, then post a selection task that carries
 * msg.obj; a null or non-null value tells that task whether to proceed.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

/**
 * 图片处理结果Handler
 */
final class ImageHandler extends Handler {
    
    final CMSessionUserInfoEditing4InvestorActivity activity;
    
    ImageHandler(CMSessionUserInfoEditing4InvestorActivity act) {
        activity = act;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // 555 comes from InvestorInfoBitmapRecycleThread, and 666 from the gallery and file loader threads.
        // Other codes are ignored.
        if (msg.what == 555) {
            activity.stopLoading2();
            Object result = msg.obj;
            // A Handler created here binds to the thread running handleMessage, so even with a
            // zero delay the task runs only after this message has returned.
            Handler h = new Handler();
            Runnable r = new ImageSelectTask(this, result);
            h.postDelayed(r, 0L);
        }
        else if (msg.what == 666) {
            activity.stopLoading2();
            Object result = msg.obj;
            Handler h = new Handler();
            Runnable r = new ImageSelectTaskAlt(this, result);
            h.postDelayed(r, 0L);
        } 
    }
}
