/*
 * Click handler for the search button: it passes the button to AppUtils.disableViewTemporarily
 * before calling search on the activity.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SearchButtonClickListener implements View.OnClickListener {
    final CMResourceSearchActivity activity;

    SearchButtonClickListener(CMResourceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        this.activity.search();
    }
}
