/*
 * Worker thread that splits the comma-separated url extra into paths and sends each one to the
 * handler as message 777, in order. It then sends message 888 so the handler stops the loading
 * indicator.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

final class UrlListThread extends Thread {

    final CMDynamicPublishActivity activity;
    private final Intent intent;
    private final Handler handler;

    UrlListThread(CMDynamicPublishActivity activity, Intent intent, Handler handler) {
        this.activity = activity;
        this.intent = intent;
        this.handler = handler;
    }

    public void run() {
        Bundle bundle = this.intent.getExtras();
        String url = bundle.getString("url");
        if(!AppUtils.isNullOrEmpty(url)) {
            // The regex [,] matches a single comma. For example, "a,b,,c" gives "a", "b", "" and
            // "c", while String.split drops trailing empty strings, so "a,b," gives only two
            // paths.
            String[] paths = url.split("[,]");
            if(paths != null && paths.length > 0) {
                for(int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    Message msg = new Message();
                    msg.what = 777;
                    msg.obj = path;
                    this.handler.sendMessage(msg);
                }
            }

            System.gc();
        }

        // This is sent even when url is empty, so the 888 branch always clears loading.
        Message msg = new Message();
        msg.what = 888;
        this.handler.sendMessage(msg);
    }
}
