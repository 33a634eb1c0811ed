/*
 * Switches CMSessionMeActivity3 between its two tabs when either tab layout is tapped. The tapped
 * tab's label gets the first red border shape and red text, the other label gets the second shape
 * and dark gray text, and both get the same vertical padding. The pager is then moved to page 0 or
 * 1. Clicks from any other view leave everything unchanged, because the view is matched by
 * identity against tabOneLayout and tabTwoLayout.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;

final class SessionMe3TabClickListener implements View.OnClickListener {
    final CMSessionMeActivity3 activity;

    SessionMe3TabClickListener(CMSessionMeActivity3 activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (view == this.activity.tabOneLayout) {
            this.activity.tabOneTextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            this.activity.tabTwoTextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            this.activity.tabOneTextView.setTextColor(this.activity.getResources().getColor(R.color.color_red));
            this.activity.tabTwoTextView.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            // Padding is set after setBackgroundResource because assigning a background drawable
            // can replace the view's padding with the drawable's own. Both labels get 5 dp at top
            // and bottom, converted with DensityUtils.dpToPx using the application context.
            this.activity.tabOneTextView.setPadding(0, DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f), 0,
                    DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f));
            this.activity.tabTwoTextView.setPadding(0, DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f), 0,
                    DensityUtils.dpToPx(this.activity.getApplicationContext(), 5.0f));
            // The labels are restyled before the page changes, so the highlight moves even when
            // page 0 is already showing.
            this.activity.tabIndicator.setCurrentItem(0);
            return;
        }
        if (view == this.activity.tabTwoLayout) {
            // This mirrors the first branch with the two shapes and colours swapped, then shows
            // page 1.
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
