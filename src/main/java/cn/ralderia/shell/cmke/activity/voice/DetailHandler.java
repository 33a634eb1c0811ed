/*
 * Runs updateProgress on the detail activity for each message, whatever its content; doUpdate
 * sends these messages.
 */
package cn.ralderia.shell.cmke.activity.voice;

import android.os.Handler;
import android.os.Message;

final class DetailHandler extends Handler
{
    final CMVoiceDetailActivity detailActivity;

    DetailHandler(CMVoiceDetailActivity activity)
    {
        super();
        this.detailActivity = activity;
    }

    public final void handleMessage(Message message)
    {
        detailActivity.updateProgress();
    }
}
