/*
 * Receives taps from the contacts screen's tab layouts and compares the clicked view, by
 * reference, with the first five tab fields of the activity it was built with.
 */
package cn.ralderia.shell.cmke.activity.contacts;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final CMContactsActivity activity;

    TabClickListener(CMContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v == activity.tabLayout1
                || v == activity.tabLayout2
                || v == activity.tabLayout3
                || v == activity.tabLayout4
                || v == activity.tabLayout5) {
        }
    }
}
