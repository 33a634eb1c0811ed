/*
 * Moves the banner to the page number carried in a message's obj, on the looper of the thread that
 * built the handler; a missing or non-Integer payload is caught and printed.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.os.Handler;
import android.os.Message;

/**
 * 定时翻页处理
 *
 */
final class BannerHandler extends Handler {

	final StudyBannerAdapter bannerAdapter;

	BannerHandler(final StudyBannerAdapter bannerAdapter) {
		super();
		this.bannerAdapter = bannerAdapter;
	}

	@Override
	public final void handleMessage(final Message msg) {
		try {
			int page = (Integer) msg.obj;
			this.bannerAdapter.selectPage(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
