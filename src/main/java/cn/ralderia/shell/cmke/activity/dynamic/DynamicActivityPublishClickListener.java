/*
 * Publish button handler for the dynamic screen. When the article manager's profile check passes,
 * it opens the publish screen for a result under request code 1111; otherwise no screen is started
 * here.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;

final class DynamicActivityPublishClickListener implements View.OnClickListener {
    final CMDynamicActivity activity;

    DynamicActivityPublishClickListener(final CMDynamicActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        if (ArticleManager.getInstance(this.activity).checkInfoOrPrompt("完善资料后才能发布动态哦")) {
            Intent intent = new Intent(this.activity, CMDynamicPublishActivity.class);
            this.activity.startActivityForResult(intent, 1111);
        }

    }
}
