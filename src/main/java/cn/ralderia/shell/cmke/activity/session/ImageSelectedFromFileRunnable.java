package cn.ralderia.shell.cmke.activity.session;

/** Notifies the activity that a photo has been selected and scaled. */
final class ImageSelectedFromFileRunnable implements Runnable {

	final ImageResultHandler handler;
	private final Object result;

	ImageSelectedFromFileRunnable(ImageResultHandler handler, Object result) {
		this.handler = handler;
		this.result = result;
	}

	@Override
	public void run() {
		// A null result means nothing was loaded. Otherwise only photoPath is passed on, never a
		// bitmap.
		if (result != null) {
			handler.activity.didSelectImage(null, handler.activity.photoPath);
		}
	}

}
