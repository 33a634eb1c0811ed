/*
 * Action for the list's empty-state view. Only when the fragment holds no articles does it show
 * the loading indicator and request the list again, as a pull-down refresh does.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.view.ActionListener;

final class EmptyListListener implements ActionListener {

    final CMTieListFragment fragment;

    EmptyListListener(CMTieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        if (fragment.articles.size() <= 0) {
            fragment.noDataView.showLoading();
            fragment.requestList(true);
        }
    }
}
