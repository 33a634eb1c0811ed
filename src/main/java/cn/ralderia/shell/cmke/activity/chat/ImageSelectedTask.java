/*
 * Runs after message 555. When the result is not null, it passes the activity's mediaPath to
 * didSelectImage with a null first argument.
 */
package cn.ralderia.shell.cmke.activity.chat;

final class ImageSelectedTask implements Runnable {
	final ImageLoadHandler handler;
	private final Object result;

	ImageSelectedTask(ImageLoadHandler handler, Object result) {
		this.handler = handler;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result != null) {
			this.handler.activity.didSelectImage(null, handler.activity.mediaPath);
		}
	}
}
