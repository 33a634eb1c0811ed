/*
 * Click handler for CMTabShareActivity's tab and header views, matched by identity against the
 * activity's fields. The four tab layouts select tabs 0 to 3. The right button publishes into the
 * current tab once the profile is complete. The left button and the city button open the province
 * and city pickers for a result.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvinceListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;

final class TabShareClickListener implements View.OnClickListener {
    final CMTabShareActivity activity;

    TabShareClickListener(final CMTabShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        if (v == this.activity.tabLayout1) {
            this.activity.selectTab(0);
        } else if (v == this.activity.tabLayout2) {
            this.activity.selectTab(1);
        } else if (v == this.activity.tabLayout3) {
            this.activity.selectTab(2);
        } else if (v == this.activity.tabLayout4) {
            this.activity.selectTab(3);
        } else if (v == this.activity.rightButtonLayout) {
            // With incomplete info, the manager's complete-info dialog is shown and nothing is
            // published for any tab.
            if (!ArticleManager.getInstance(this.activity.getApplicationContext()).isInfoFinished()) {
                ArticleManager.getInstance(this.activity.getApplicationContext()).showCompleteInfoDialog();
            } else if (this.activity.currentTab == 0) {
                // Tab 0 publishes a dynamic and tab 1 a tie, both with true; TabShareReceiver
                // calls the same methods with false.
                this.activity.publishDynamic(true);
            } else if (this.activity.currentTab == 1) {
                this.activity.publishTie(true);
            } else if (this.activity.currentTab == 2) {
                // index 2 is the activity tab when the media tab is hidden
                String showMediaTab = (String) PrefsUtil.getPref(this.activity, "showMediaTab", "", 5);
                String showActivityTab = (String) PrefsUtil.getPref(this.activity, "showActivityTab", "", 5);
                if (!AppUtils.isEqualTrimmed(showMediaTab, "1") && AppUtils.isEqualTrimmed(showActivityTab, "1")) {
                    this.activity.publishActivity();
                }
            } else if (this.activity.currentTab == 3) {
                // Tab 3 always publishes an activity, with no pref check.
                this.activity.publishActivity();
            }
        } else if (v == this.activity.leftButtonLayout) {
            Intent provinceIntent = new Intent(this.activity, AppsProvinceListActivity.class);
            provinceIntent.putExtra("willShowAll", true);
            provinceIntent.putExtra("title", "选择城市");
            // The province picker uses request code 11111 and the city picker uses 22222, both
            // with willShowAll set, so the result handler can tell them apart.
            this.activity.startActivityForResult(provinceIntent, 11111);
        } else if (v == this.activity.cityButtonLayout) {
            Intent cityIntent = new Intent(this.activity, AppsCityListActivity.class);
            cityIntent.putExtra("willShowAll", true);
            this.activity.startActivityForResult(cityIntent, 22222);
        }

    }
}
