package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.DensityUtils;

/**
 * Handles the two tabs, the post button and the search button, matching views by identity.
 */
final class OriginClickListener implements View.OnClickListener {
    final CMTabShareActivityOrigin origin;

    OriginClickListener(final CMTabShareActivityOrigin origin) {
        this.origin = origin;
    }

    public final void onClick(final View view) {
        // The selected label gets the red border shape and red text. The other label gets shape2
        // and dark gray.
        if (view == this.origin.dynamicTab) {
            this.origin.dynamicTabText.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            this.origin.tieTabText.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            this.origin.dynamicTabText.setTextColor(this.origin.getResources().getColor(R.color.color_red));
            this.origin.tieTabText.setTextColor(this.origin.getResources().getColor(R.color.darkGray));
            // Padding is set again after the background changes, since a new background drawable
            // can replace the view's padding. 5 dp is about 10 px on a density-2.0 screen.
            this.origin.dynamicTabText.setPadding(0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f), 0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f));
            this.origin.tieTabText.setPadding(0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f), 0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f));
            // The dynamic page passes true to refreshBlinkLayout. The tie page passes false.
            this.origin.pager.selectPage(0);
            this.origin.refreshBlinkLayout(true);
        } else if (view == this.origin.tieTab) {
            this.origin.dynamicTabText.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            this.origin.tieTabText.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            this.origin.dynamicTabText.setTextColor(this.origin.getResources().getColor(R.color.darkGray));
            this.origin.tieTabText.setTextColor(this.origin.getResources().getColor(R.color.color_red));
            this.origin.dynamicTabText.setPadding(0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f), 0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f));
            this.origin.tieTabText.setPadding(0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f), 0, DensityUtils.dip2px(this.origin.getApplicationContext(), 5f));
            this.origin.pager.selectPage(1);
            this.origin.refreshBlinkLayout(false);
        } else if (view == this.origin.postButton) {
            // Posting uses the same info gate as the share-tab screen.
            if (!ArticleManager.getInstance(this.origin.getApplicationContext()).isInfoFinished()) {
                this.origin.promptCompleteInfo();
            } else {
                Intent postIntent = new Intent(this.origin, CMPostActivity.class);
                this.origin.startActivityForResult(postIntent, 2222);
            }
        } else if (view == this.origin.searchButton) {
            // Search does nothing here. It only broadcasts an action for whichever receiver is
            // listening for it.
            Intent searchIntent = new Intent();
            searchIntent.setAction("RECEIVE_POST_TIE_SEARCH_DID_CLICK");
            this.origin.sendBroadcast(searchIntent);
        }
    }
}
