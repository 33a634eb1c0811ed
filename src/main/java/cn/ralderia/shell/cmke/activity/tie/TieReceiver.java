/*
 * Lets the list fragment react to app broadcasts. A posted find-people or find-project article
 * refreshes the list after 250 ms when the fragment's articleType matches, and a search click
 * toggles the fragment's tabs.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;

final class TieReceiver extends BroadcastReceiver {

    final CMTieListFragment fragment;

    TieReceiver(CMTieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The find-people post refreshes only articleType "2" lists, while the find-project post
        // refreshes lists of any other articleType.
        if (action.equals("RECEIVE_POST_TIE_FIND_PEOPLE_BY_PROJECT")) {
            if (AppUtils.isEqualTrimmed(fragment.articleType, "2")) {
                fragment.pullRefreshListView.refreshAfterDelay(250L);
            }
        } else if (action.equals("RECEIVE_POST_TIE_FIND_PROJECT_BY_PEOPLE")) {
            if (!AppUtils.isEqualTrimmed(fragment.articleType, "2")) {
                fragment.pullRefreshListView.refreshAfterDelay(250L);
            }
        } else if (action.equals("RECEIVE_POST_TIE_SEARCH_DID_CLICK")) {
            fragment.toggleTabs();
        }
    }
}
