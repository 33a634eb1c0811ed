/*
 * Close button handler for AppsSearchView. It first passes the tapped view to
 * AppUtils.disableViewTemporarily. It then asks the search view to hide itself with animation,
 * using the stored context.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SearchCloseClickListener implements View.OnClickListener {
    private final Context context;

    final AppsSearchView searchView;

    SearchCloseClickListener(final AppsSearchView searchView, final Context context) {
        this.searchView = searchView;
        this.context = context;
    }

    @Override
    public final void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        this.searchView.hideAnimated(this.context);
    }
}
