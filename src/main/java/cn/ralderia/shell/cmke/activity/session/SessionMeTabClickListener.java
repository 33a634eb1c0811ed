package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;

/**
 * Restyles both tab labels and moves the indicator when either tab layout is clicked. Clicks on
 * any other view are ignored.
 */
final class SessionMeTabClickListener implements View.OnClickListener {
    final CMSessionMeActivity2 activity;

    SessionMeTabClickListener(CMSessionMeActivity2 activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The chosen tab gets the first border shape and red text; the other tab gets the second
        // shape and dark gray text.
        if (view == this.activity.tabOneLayout) {
            this.activity.tabOneTextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            this.activity.tabTwoTextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            this.activity.tabOneTextView.setTextColor(this.activity.getResources().getColor(R.color.color_red));
            this.activity.tabTwoTextView.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            // Padding is set after the background change because setting a background can replace
            // the view's padding with the drawable's. 5 dp is 10 px at density 2.0.
            this.activity.tabOneTextView.setPadding(0, DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f), 0,
                    DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f));
            this.activity.tabTwoTextView.setPadding(0, DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f), 0,
                    DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f));
            // Indicator index 0 is the first tab and 1 is the second, matching the layout order
            // checked above.
            this.activity.tabIndicator.setCurrentItem(0);
            return;
        }
        if (view == this.activity.tabTwoLayout) {
            this.activity.tabOneTextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            this.activity.tabTwoTextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            this.activity.tabOneTextView.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTwoTextView.setTextColor(this.activity.getResources().getColor(R.color.color_red));
            this.activity.tabOneTextView.setPadding(0, DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f), 0,
                    DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f));
            this.activity.tabTwoTextView.setPadding(0, DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f), 0,
                    DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f));
            this.activity.tabIndicator.setCurrentItem(1);
            return;
        }
    }
}
