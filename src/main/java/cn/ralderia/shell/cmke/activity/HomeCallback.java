/*
 * Completion callback that refreshes the chat badge on the home container once the awaited
 * operation finishes.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.CompletionCallback;

final class HomeCallback implements CompletionCallback {
    final CMHomeTabContainerActivity2 activity;

    HomeCallback(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.refreshChatBadge();
    }
}
