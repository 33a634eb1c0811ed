/*
 * Each time the Timer fires this task, it calls rotateToNext on the view it was built with, on the
 * Timer's own thread.
 */
package cn.ralderia.shell.cmke.view;

import java.util.TimerTask;

/**
 * 自动轮播任务 
 * 
 */
final class AutoRotationTask extends TimerTask {

	final AppsAutoRotationView view;

	AutoRotationTask(AppsAutoRotationView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		view.rotateToNext();
	}

}
