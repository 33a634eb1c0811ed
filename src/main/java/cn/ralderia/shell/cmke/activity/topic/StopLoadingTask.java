package cn.ralderia.shell.cmke.activity.topic;

final class StopLoadingTask implements Runnable {

	final ArticleLoadCallback owner;

	StopLoadingTask(final ArticleLoadCallback articleloadcallback) {
		owner = articleloadcallback;
	}

	@Override
	public final void run() {
		owner.activity.stopLoading2();
	}
}
