/*
 * Runs after message 666. A non-null result means an image was read, so the activity's mediaPath
 * goes to didSelectImage with a null first argument.
 */
package cn.ralderia.shell.cmke.activity.chat;

final class ImageSelectedRetryTask implements Runnable {
	final ImageLoadHandler handler;
	private final Object result;

	ImageSelectedRetryTask(ImageLoadHandler handler, Object result2) {
		this.handler = handler;
		this.result = result2;
	}

	@Override
	public final void run() {
		if (this.result != null) {
			this.handler.activity.didSelectImage(
					null, this.handler.activity.mediaPath);

		}
	}
}
