/*
 * Handles the parsed publish response. Status 1 shows a success dialog whose button returns
 * RESULT_OK and closes the screen. Status 2 shows a daily-limit dialog whose button closes the
 * screen without a result. Any other status, or a null article, shows a "发布失败" toast.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PublishResultCallback implements ResultCallback {

    final PublishRequestCallback owner;

    PublishResultCallback(PublishRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void callback(Object obj) {
        try {
            if(obj != null) {
                // A cast failure or any other exception is printed and skips every dialog and
                // toast, but loading is still stopped below.
                AppsArticle article = (AppsArticle) obj;

                // The status string is converted with AppUtils.toInteger before it is compared
                // with 1 and 2.
                int status = AppUtils.toInteger(article.getStatus());
                if(status == 1) {
                    CustomDialogBuilder dialog = new CustomDialogBuilder(this.owner.activity);
                    dialog.setDefaultTitle();
                    dialog.setMessage("发布成功啦！^_^");
                    PublishSuccessListener listener = new PublishSuccessListener(this);
                    dialog.setConfirmButton("确定", listener);
                    dialog.create().show();
                } else if(status == 2) {
                    CustomDialogBuilder dialog = new CustomDialogBuilder(this.owner.activity);
                    dialog.setDefaultTitle();
                    dialog.setMessage("你今天发太多啦吧亲？休息一下，明天继续^_^");
                    PublishLimitListener listener = new PublishLimitListener(this);
                    dialog.setConfirmButton("确定", listener);
                    dialog.create().show();
                } else {
                    ToastHelper.showMessage(this.owner.activity, "发布失败");
                }
            } else {
                ToastHelper.showMessage(this.owner.activity, "发布失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after every branch, including caught exceptions, so the loading state always
        // ends here.
        this.owner.activity.stopLoading2();
    }
}
