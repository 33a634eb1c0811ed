/*
 * FinishCallback that shows the AppsSearchView, using the stored context, once the awaited
 * operation reports it has finished. The panel therefore appears only after that work completes.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;

import cn.ralderia.shell.cmke.data.FinishCallback;

final class SearchViewCallback implements FinishCallback {
    private final Context context;

    final AppsSearchView searchView;

    SearchViewCallback(final AppsSearchView searchView, final Context context) {
        this.searchView = searchView;
        this.context = context;
    }

    @Override
    public final void onFinished() {
        this.searchView.show(this.context);
    }
}
