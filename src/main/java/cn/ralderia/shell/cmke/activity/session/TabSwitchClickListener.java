/*
 * Switches between the two tabs of the activity list. The clicked tab gets red text and the shape3
 * background, the other gets dark gray text and shape4, and the indicator moves to page 0 or 1.
 * When fromMe is set, the right button's label also changes to match the tab.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.R;

final class TabSwitchClickListener implements View.OnClickListener {
	final CMActivityMineListActivity activity;

	TabSwitchClickListener(CMActivityMineListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Views are matched by reference, so a click from any other view falls through both
		// branches and changes nothing.
		if (v == activity.joinedTab) {
			activity.joinedTabText
					.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape3);
			activity.publishedTabText
					.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape4);
			activity.joinedTabText
					.setTextColor(activity.getResources().getColor(
							R.color.color_red));
			activity.publishedTabText.setTextColor(activity.getResources()
					.getColor(R.color.darkGray));
			activity.tabIndicator.setCurrentItem(0);

			if (activity.fromMe) {
				// The label string differs per tab, while the first argument is false and the
				// activity is passed third in both branches.
				activity.setRightButton(false, "参加", activity);
			}

		} else if (v == activity.publishedTab) {
			activity.joinedTabText
					.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape4);
			activity.publishedTabText
					.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape3);
			activity.joinedTabText.setTextColor(activity.getResources()
					.getColor(R.color.darkGray));
			activity.publishedTabText.setTextColor(activity.getResources()
					.getColor(R.color.color_red));
			activity.tabIndicator.setCurrentItem(1);

			if (activity.fromMe) {
				activity.setRightButton(false, "发布", activity);
			}

		}
	}
}
