/*
 * Turns a tap on one of the activity's four tab header views into a tab switch. The clicked view
 * is matched by identity against tabLayout1 to tabLayout4. These select pager pages 0 to 3 and the
 * project, creator, Fuhua and investor fragments, in that order, and any other view is ignored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import cn.ralderia.shell.cmke.R;

/**
 * Handles taps on the four tab headers. The hidden underlines are INVISIBLE, so they
 * still keep their layout space. Each branch highlights its own tab in red, greys the
 * other three, moves the pager and then calls onLoadFinish on the matching fragment.
 */
final class CMResourceCooperateTabClickListener implements View.OnClickListener {
    /**
     * Supplies the header views, underline layouts, text views, indicator and fragment list that
     * every branch updates.
     */
    final CMResourceCooperateActivity activity;

    CMResourceCooperateTabClickListener(CMResourceCooperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The underline and colours are set before the pager moves, so the header follows the tap
        // even when that page is already current.
        if (view == this.activity.tabLayout1) {
            this.activity.tabSelectLayout1.setVisibility(View.VISIBLE);
            this.activity.tabSelectLayout2.setVisibility(View.INVISIBLE);
            this.activity.tabSelectLayout3.setVisibility(View.INVISIBLE);
            this.activity.tabSelectLayout4.setVisibility(View.INVISIBLE);
            // Colours are resolved from resources on each tap: color_red marks the chosen tab and
            // darkGray marks the other three.
            this.activity.tabTextView1.setTextColor(this.activity.getResources().getColor(R.color.color_red));
            this.activity.tabTextView2.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTextView3.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTextView4.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            // onLoadFinish is then called on the same fragment that the pager adapter returns for
            // page 0.
            this.activity.indicator.setCurrentItem(0);
            ((CMResourceCooperateProjectFragment) this.activity.fragments.get(0)).onLoadFinish();
        } else if (view == this.activity.tabLayout2) {
            // Tab 2 selects page 1 and the creator fragment.
            this.activity.tabSelectLayout2.setVisibility(View.VISIBLE);
            this.activity.tabSelectLayout1.setVisibility(View.INVISIBLE);
            this.activity.tabSelectLayout3.setVisibility(View.INVISIBLE);
            this.activity.tabSelectLayout4.setVisibility(View.INVISIBLE);
            this.activity.tabTextView2.setTextColor(this.activity.getResources().getColor(R.color.color_red));
            this.activity.tabTextView1.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTextView3.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTextView4.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.indicator.setCurrentItem(1);
            ((CMResourceCooperateMemberFragment4Creator) this.activity.fragments.get(1)).onLoadFinish();
        } else if (view == this.activity.tabLayout3) {
            // Tab 3 selects page 2 and the Fuhua fragment.
            this.activity.tabSelectLayout3.setVisibility(View.VISIBLE);
            this.activity.tabSelectLayout1.setVisibility(View.INVISIBLE);
            this.activity.tabSelectLayout2.setVisibility(View.INVISIBLE);
            this.activity.tabSelectLayout4.setVisibility(View.INVISIBLE);
            this.activity.tabTextView3.setTextColor(this.activity.getResources().getColor(R.color.color_red));
            this.activity.tabTextView1.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTextView2.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTextView4.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.indicator.setCurrentItem(2);
            ((CMResourceCooperateMemberFragment4Fuhua) this.activity.fragments.get(2)).onLoadFinish();
        } else if (view == this.activity.tabLayout4) {
            // Tab 4 selects page 3 and the investor fragment.
            this.activity.tabSelectLayout4.setVisibility(View.VISIBLE);
            this.activity.tabSelectLayout1.setVisibility(View.INVISIBLE);
            this.activity.tabSelectLayout2.setVisibility(View.INVISIBLE);
            this.activity.tabSelectLayout3.setVisibility(View.INVISIBLE);
            this.activity.tabTextView4.setTextColor(this.activity.getResources().getColor(R.color.color_red));
            this.activity.tabTextView1.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTextView2.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            this.activity.tabTextView3.setTextColor(this.activity.getResources().getColor(R.color.darkGray));
            // The cast below must match the class stored at index 3, or the tap throws
            // ClassCastException.
            this.activity.indicator.setCurrentItem(3);
            ((CMResourceCooperateMemberFragment4Investor) this.activity.fragments.get(3)).onLoadFinish();
        }
    }
}
