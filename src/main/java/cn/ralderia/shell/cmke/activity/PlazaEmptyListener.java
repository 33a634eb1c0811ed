/*
 * Action handler on the plaza empty-state view that retries loading only when the list has no
 * items.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.view.ActionListener;

final class PlazaEmptyListener implements ActionListener {
    final CMPlazaActivity activity;

    PlazaEmptyListener(CMPlazaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (this.activity.items.size() <= 0) {
            // The loading state is shown before loadHomeData, so the empty view shows progress
            // while the request runs.
            this.activity.noDataView.showLoading();
            this.activity.loadHomeData();
        }
    }
}
