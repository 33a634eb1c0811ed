/*
 * Smoothly scrolls the home list so its first row sits at the top edge. The guide's final step
 * posts this task.
 */
package cn.ralderia.shell.cmke.activity;

import android.widget.ListView;

final class ScrollToTopTask implements Runnable {
	final GuideStepClickListener owner;

	ScrollToTopTask(GuideStepClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		((ListView) owner.fragment.listView
				.getRefreshableView())
				.smoothScrollToPositionFromTop(0, 0);
	}
}
