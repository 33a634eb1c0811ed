/*
 * Runnable for the four-tab container that clicks meTabLayout, clears all notifications, calls
 * onChatMessageActiveHandled and sets fromChatMessageActive to false on the activity's intent.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenChatMessageTabTask implements Runnable {

    final CMHomeTabContainerActivity activity;

    OpenChatMessageTabTask(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.meTabLayout.performClick();

        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity.onChatMessageActiveHandled(activity);

        activity.getIntent().putExtra("fromChatMessageActive", false);
    }
}
