/*
 * Timer job that works out the next banner page and posts it to the handler, so the page change
 * itself runs on the handler's thread and not on the timer's thread.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * 定时任务
 *
 */
final class BannerTimerTask extends TimerTask {

	private final Handler handler;

	final StudyBannerAdapter bannerAdapter;

	BannerTimerTask(final StudyBannerAdapter bannerAdapter, final Handler handler) {
		super();
		this.bannerAdapter = bannerAdapter;
		this.handler = handler;
	}

	@Override
	public final void run() {

		boolean sendPage = false;

		int page = this.bannerAdapter.currentPosition;

		// Steps forward by one and wraps to 0 after the last page: with 3 articles, position 2
		// gives 0 and position -1 gives 0. An empty list sends nothing.
		if (page < this.bannerAdapter.articles.size() - 1) {
			page++;
			sendPage = true;
		} else {
			if (this.bannerAdapter.articles.size() == 0) {
				sendPage = false;
			} else {
				page = 0;
				sendPage = true;
			}
		}

		if (sendPage) {
			Message message = new Message();
			message.obj = new Integer(page);
			this.handler.sendMessage(message);
		}
	}
}
