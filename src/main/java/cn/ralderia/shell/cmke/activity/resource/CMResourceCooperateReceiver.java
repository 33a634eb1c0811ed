/*
 * Reacts to app-wide broadcasts by driving the activity's four fragments, held in
 * activity.fragments in the order project, creator, Fuhua, investor. Login and logout reset each
 * fragment's ad state with false, then clear every list and reset each search to null. A search
 * broadcast sends its AppsArticle to one fragment chosen by type. Two actions switch the pager to
 * a tab, and an ad refresh resets ad state with true. Every branch casts fragments by index, so
 * that list order is a precondition.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CMResourceCooperateReceiver extends BroadcastReceiver {
    final CMResourceCooperateActivity activity;

    CMResourceCooperateReceiver(CMResourceCooperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        Object projectFragment;
        Object creatorFragment;
        Object fuhuaFragment;
        // Login and logout are matched twice: this block runs first and resets ads with false,
        // then the else-if chain below clears lists and resets searches for the same actions.
        if (action.equals("RECEIVE_LOGIN_NOTIFICATION") || action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
            projectFragment = (CMResourceCooperateProjectFragment) this.activity.fragments.get(0);
            creatorFragment = (CMResourceCooperateMemberFragment4Creator) this.activity.fragments.get(1);
            fuhuaFragment = (CMResourceCooperateMemberFragment4Fuhua) this.activity.fragments.get(2);
            CMResourceCooperateMemberFragment4Investor investorFragment = (CMResourceCooperateMemberFragment4Investor) this.activity.fragments.get(3);
            ((CMResourceCooperateProjectFragment) projectFragment).resetAdvertisement(false);
            ((CMResourceCooperateMemberFragment4Creator) creatorFragment).resetArticleAdFlag(false);
            ((CMResourceCooperateMemberFragment4Fuhua) fuhuaFragment).resetArticleAdFlag(false);
            investorFragment.resetAdvertisement(false);
        }

        if (action.equals("RECEIVE_WILL_DO_SEARCH")) {
            // A search broadcast without extras is dropped before type and searchData are read.
            if (intent.getExtras() == null) return;

            String type = (String) intent.getExtras().get("type");

            AppsArticle searchData = (AppsArticle) intent.getExtras().get("searchData");
            // Type codes do not follow fragment indexes: "1" goes to creator (index 1), "2" to
            // investor (3), "3" to Fuhua (2) and "4" to project (0), and any other type is
            // ignored. Creator and Fuhua take the data through updateSearch, the other two through
            // applySearch.
            if (AppUtils.isEqualTrimmed(type, "1")) {
                ((CMResourceCooperateMemberFragment4Creator) this.activity.fragments.get(1)).updateSearch(searchData);
            }
            else {
                if (AppUtils.isEqualTrimmed(type, "2")) {
                    ((CMResourceCooperateMemberFragment4Investor) this.activity.fragments.get(3)).applySearch(searchData);
                    return;
                }

                if (AppUtils.isEqualTrimmed(type, "3")) {
                    ((CMResourceCooperateMemberFragment4Fuhua) this.activity.fragments.get(2)).updateSearch(searchData);
                    return;
                }
                if (AppUtils.isEqualTrimmed(type, "4"))
                    ((CMResourceCooperateProjectFragment) this.activity.fragments.get(0)).applySearch(searchData);
            }
        }
        else if ((action.equals("RECEIVE_LOGIN_NOTIFICATION")) || (action.equals("RECEIVE_LOGOUT_NOTIFICATION"))) {
            // Every list is cleared before any search is reset to null, so each fragment is empty
            // when its search changes.
            projectFragment = (CMResourceCooperateProjectFragment) this.activity.fragments.get(0);
            creatorFragment = (CMResourceCooperateMemberFragment4Creator) this.activity.fragments.get(1);
            fuhuaFragment = (CMResourceCooperateMemberFragment4Fuhua) this.activity.fragments.get(2);
            CMResourceCooperateMemberFragment4Investor investorFragment = (CMResourceCooperateMemberFragment4Investor) this.activity.fragments.get(3);

            ((CMResourceCooperateProjectFragment) projectFragment).clearList();
            ((CMResourceCooperateMemberFragment4Creator) creatorFragment).clearList();
            ((CMResourceCooperateMemberFragment4Fuhua) fuhuaFragment).clearList();
            investorFragment.clearList();

            ((CMResourceCooperateProjectFragment) projectFragment).applySearch(null);
            ((CMResourceCooperateMemberFragment4Creator) creatorFragment).updateSearch(null);
            ((CMResourceCooperateMemberFragment4Fuhua) fuhuaFragment).updateSearch(null);
            investorFragment.applySearch(null);
        }
        else if (action.equals("RECEIVE_CHOOSE_PROJECT_TAB")) {
            // Only the pager position is set here; unlike the tab click listener, no onLoadFinish
            // call follows.
            this.activity.indicator.setCurrentItem(0);
        }
        else if (action.equals("RECEIVE_CHOOSE_CREATOR_TAB")) {
            this.activity.indicator.setCurrentItem(1);
        }
        else if (action.equals("RECEIVE_REFRESH_ADV")) {
            // These are the same four calls as the login block at the top, but with true.
            projectFragment = (CMResourceCooperateProjectFragment) this.activity.fragments.get(0);
            creatorFragment = (CMResourceCooperateMemberFragment4Creator) this.activity.fragments.get(1);
            fuhuaFragment = (CMResourceCooperateMemberFragment4Fuhua) this.activity.fragments.get(2);
            CMResourceCooperateMemberFragment4Investor investorFragment = (CMResourceCooperateMemberFragment4Investor) this.activity.fragments.get(3);
            ((CMResourceCooperateProjectFragment) projectFragment).resetAdvertisement(true);
            ((CMResourceCooperateMemberFragment4Creator) creatorFragment).resetArticleAdFlag(true);
            ((CMResourceCooperateMemberFragment4Fuhua) fuhuaFragment).resetArticleAdFlag(true);
            investorFragment.resetAdvertisement(true);
        }
    }
}
