/*
 * A runnable posted by ArticleLoadCallback that ends the activity's loading state by calling
 * stopLoading2.
 */
package cn.ralderia.shell.cmke.activity.topic;

final class StopLoadingTask implements Runnable {

	final ArticleLoadCallback owner;

	StopLoadingTask(final ArticleLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.stopLoading2();
	}
}
