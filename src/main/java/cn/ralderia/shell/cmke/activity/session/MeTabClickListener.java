/*
 * Click handler for the two tabs of the Me screen. The clicked tab's label gets red text and the
 * first border drawable, and the other label gets dark gray text and the second drawable. Both
 * labels are reset to 5 dp top and bottom padding, and the indicator moves to page 0 or 1. A click
 * on any other view changes nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;

@SuppressWarnings("unused")
final class MeTabClickListener implements View.OnClickListener {

    final CMSessionMeActivity owner;

    MeTabClickListener(final CMSessionMeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // The tabs are compared by reference with the owner's layout views, so only those exact
        // instances match.
        if (v == owner.tabLayout1) {
            owner.tabLayout1TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            owner.tabLayout2TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            owner.tabLayout1TextView.setTextColor(owner.getResources().getColor(R.color.color_red));
            owner.tabLayout2TextView.setTextColor(owner.getResources().getColor(R.color.darkGray));
            // Padding is reapplied after setBackgroundResource because setting a background
            // drawable can replace the view's padding with the drawable's own; dip2px turns 5 dp
            // into pixels, for example 10 px at density 2.0.
            owner.tabLayout1TextView.setPadding(0, DensityUtils.dip2px(owner.getApplicationContext(), 5.0F),
                    0, DensityUtils.dip2px(owner.getApplicationContext(), 5.0F));
            owner.tabLayout2TextView.setPadding(0,
                    DensityUtils.dip2px(owner.getApplicationContext(), 5.0F), 0,
                    DensityUtils.dip2px(owner.getApplicationContext(), 5.0F));
            // Page 0 of the indicator belongs to the first tab.
            owner.indicator.setCurrentItem(0);

        } else if (v == owner.tabLayout2) {
            owner.tabLayout1TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
            owner.tabLayout2TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
            owner.tabLayout1TextView.setTextColor(owner.getResources().getColor(R.color.darkGray));
            owner.tabLayout2TextView.setTextColor(owner.getResources().getColor(R.color.color_red));
            owner.tabLayout1TextView.setPadding(0,
                    DensityUtils.dip2px(owner.getApplicationContext(), 5.0F), 0,
                    DensityUtils.dip2px(owner.getApplicationContext(), 5.0F));
            owner.tabLayout2TextView.setPadding(0,
                    DensityUtils.dip2px(owner.getApplicationContext(), 5.0F), 0,
                    DensityUtils.dip2px(owner.getApplicationContext(), 5.0F));
            // Page 1 of the indicator belongs to the second tab, matching the styling applied just
            // above.
            owner.indicator.setCurrentItem(1);

        }
    }
}
