package cn.ralderia.shell.cmke.activity.session;

/** Notifies the activity that a photo has been selected and scaled. */
final class ImageSelectedRunnable implements Runnable {

	final ImageResultHandler handler;
	private final Object result;

	ImageSelectedRunnable(ImageResultHandler handler, Object result) {
		this.handler = handler;
		this.result = result;
	}

	@Override
	public void run() {
		// Only whether result is null matters. The image travels by photoPath, with a null bitmap
		// argument.
		if (result != null) {
			handler.activity.didSelectImage(null, handler.activity.photoPath);
		}
	}

}
