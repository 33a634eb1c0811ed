/*
 * Acts on the parsed report result: only when the article status converts to 1 does it show a
 * confirmation toast and schedule the report screen to close one second later through
 * DelayedFinishRunnable.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.os.Handler;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ReportSubmitCallback implements ResultCallback
{
    public final void callback(Object obj)
    {
        try
        {
            if(obj != null)
            {
                AppsArticle article = (AppsArticle)obj;
                // Any other status, a null result or an exception while reading it leaves the
                // screen open with no message.
                if(AppUtils.toInteger(article.getStatus()).intValue() == 1)
                {
                    ToastHelper.showMessage(parent.activity, "\u63D0\u4EA4\u6210\u529F");
                    (new Handler()).postDelayed(new DelayedFinishRunnable(this), 1000L);
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    ReportSubmitCallback(ReportHttpListener parent)
    {
        super();
        this.parent = parent;
    }

    final ReportHttpListener parent;

}
