/*
 * Handler that answers every message, whatever it carries, by calling setLoadingVisible(true) on
 * the view, on the Looper of the thread that created it.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新图片Handler
 */
final class ScaledImageRefreshHandler extends Handler {
	final AppsCacheImageView view;
	ScaledImageRefreshHandler(final AppsCacheImageView view) {
	this.view = view;
	}
	@Override
	public final void handleMessage(final Message msg) {
		view.setLoadingVisible(true);
	}
}
