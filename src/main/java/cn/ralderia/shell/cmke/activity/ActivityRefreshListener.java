/*
 * Completion callback for the four-tab container: each time onComplete fires, it calls the
 * activity's updateChatBadge and does nothing else.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.CompletionCallback;

final class ActivityRefreshListener implements CompletionCallback {
    
    final CMHomeTabContainerActivity activity;
    
    ActivityRefreshListener(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.updateChatBadge();
    }
}
