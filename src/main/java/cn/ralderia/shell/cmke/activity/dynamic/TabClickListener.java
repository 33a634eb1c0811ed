/*
 * A single click handler for four views of CMDynamicActivity2, matched by identity, with any other
 * view ignored. creatorTab opens the category filter, and organizationTab starts
 * AppsCityListActivity with willShowAll set. The two layouts switch the indicator's page, move the
 * underline, and show only the filter tab that belongs to that page.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.AppsCityListActivity;

final class TabClickListener
        implements View.OnClickListener
{
    final CMDynamicActivity2 activity;

    TabClickListener(CMDynamicActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (view == this.activity.creatorTab)
            this.activity.openCategoryFilter();
        else if (view == this.activity.organizationTab)
        {
            Intent cityIntent = new Intent(this.activity, AppsCityListActivity.class);
            cityIntent.putExtra("willShowAll", true);
            // Request code 111 marks the city choice when the result comes back to the activity.
            this.activity.startActivityForResult(cityIntent, 111);
        }
        else if (view == this.activity.creatorLayout)
        {
            // The underlines use INVISIBLE so they keep their space, while the filter tabs use
            // GONE so only one takes up room.
            this.activity.creatorLine.setVisibility(View.VISIBLE);
            this.activity.organizationLine.setVisibility(View.INVISIBLE);
            this.activity.tabIndicator.setCurrentItem(0);
            this.activity.creatorTab.setVisibility(View.VISIBLE);
            this.activity.organizationTab.setVisibility(View.GONE);
        }
        else if (view == this.activity.organizationLayout)
        {
            this.activity.organizationLine.setVisibility(View.VISIBLE);
            this.activity.creatorLine.setVisibility(View.INVISIBLE);
            this.activity.tabIndicator.setCurrentItem(1);
            this.activity.creatorTab.setVisibility(View.GONE);
            this.activity.organizationTab.setVisibility(View.VISIBLE);
        }
    }
}
