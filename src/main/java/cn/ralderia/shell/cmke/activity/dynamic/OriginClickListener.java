/*
 * Click handler shared by several views of CMTabShareActivityOrigin, told apart by identity
 * comparison with the activity's fields. Each tab layout gives its own label the red border
 * drawable and red text and turns the other label dark gray, then switches the pager and sets the
 * logout-receiver flag. The right nav button starts a post only once profile info is complete. The
 * left nav button broadcasts a search-click action.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.DensityUtils;

final class OriginClickListener implements View.OnClickListener {
    final CMTabShareActivityOrigin origin;

    OriginClickListener(final CMTabShareActivityOrigin origin) {
        this.origin = origin;
    }

    public final void onClick(final View view) {
        // Tab 1 turns setLogoutReceiverEnabled on and tab 2 turns it off, so that setting follows
        // whichever tab is chosen.
        if (view == this.origin.tabLayout1) {
            this.origin.tabLayout1TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            this.origin.tabLayout2TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            this.origin.tabLayout1TextView.setTextColor(this.origin.getResources().getColor(R.color.color_red));
            this.origin.tabLayout2TextView.setTextColor(this.origin.getResources().getColor(R.color.darkGray));
            // Padding is set again after the background change, because setting a drawable
            // background can replace the view's padding with the drawable's own. The 5 dp value is
            // converted to pixels for the current screen density.
            this.origin.tabLayout1TextView.setPadding(0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f), 0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f));
            this.origin.tabLayout2TextView.setPadding(0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f), 0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f));
            this.origin.tabIndicator.setCurrentItem(0);
            this.origin.setLogoutReceiverEnabled(true);
        } else if (view == this.origin.tabLayout2) {
            this.origin.tabLayout1TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            this.origin.tabLayout2TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            this.origin.tabLayout1TextView.setTextColor(this.origin.getResources().getColor(R.color.darkGray));
            this.origin.tabLayout2TextView.setTextColor(this.origin.getResources().getColor(R.color.color_red));
            this.origin.tabLayout1TextView.setPadding(0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f), 0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f));
            this.origin.tabLayout2TextView.setPadding(0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f), 0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f));
            this.origin.tabIndicator.setCurrentItem(1);
            this.origin.setLogoutReceiverEnabled(false);
        } else if (view == this.origin.navRightButtonLayout) {
            if (!ArticleManager.getInstance(this.origin.getApplicationContext()).isInfoFinished()) {
                // With incomplete info, the activity's complete-info dialog is shown and no post
                // screen opens.
                this.origin.showCompleteInfoDialog();
            } else {
                Intent postIntent = new Intent(this.origin, CMPostActivity.class);
                // The post screen is started for a result under request code 2222, the same code
                // the origin receiver uses for its post action.
                this.origin.startActivityForResult(postIntent, 2222);
            }
        } else if (view == this.origin.navLeftButtonLayout) {
            Intent searchIntent = new Intent();
            searchIntent.setAction("RECEIVE_POST_TIE_SEARCH_DID_CLICK");
            this.origin.sendBroadcast(searchIntent);
        }
    }
}
