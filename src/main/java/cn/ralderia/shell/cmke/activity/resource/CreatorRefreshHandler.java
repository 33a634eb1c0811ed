/*
 * Refresh action for the creator screen. Only while activity.article is null does it show the
 * loading state and call loadMemberDetail(true). Once an article is held, onAction does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class CreatorRefreshHandler implements ActionListener {
    final CMResourceDetailForCreatorActivity activity;

    CreatorRefreshHandler(CMResourceDetailForCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (this.activity.article == null) {
            this.activity.noDataView.showLoading();
            this.activity.loadMemberDetail(true);
        }
    }
}
