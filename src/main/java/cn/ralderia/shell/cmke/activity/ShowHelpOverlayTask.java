/*
 * Delayed task that makes the fragment's guide overlay, courseLayout, visible. ArticleLoadCallback
 * posts it one second after a load.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class ShowHelpOverlayTask implements Runnable {
	final ArticleLoadCallback parent;

	ShowHelpOverlayTask(ArticleLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.fragment.courseLayout.setVisibility(View.VISIBLE);
	}
}
