/*
 * Completion callback that redraws CMSessionMeFragment with refreshView(false) once the awaited
 * work reports it is done.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.CompletionCallback;

final class SessionMeFragmentRefreshListener implements CompletionCallback {
    final CMSessionMeFragment fragment;

    SessionMeFragmentRefreshListener(CMSessionMeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onComplete() {
        this.fragment.refreshView(false);
    }
}
