/*
 * Queued for code 666: a non-null result means an image was stored, so the activity's current
 * photoPath is handed to didSelectImage.
 */
package cn.ralderia.shell.cmke.activity.session;

/** 注册图片回调 */
final class FuhuaImageResultRunnable implements Runnable {
	final FuhuaImageHandler	owner;
	private final Object	result;

	FuhuaImageResultRunnable(FuhuaImageHandler owner, Object result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result != null) {
			owner.activity.didSelectImage(null, owner.activity.photoPath);
		}
	}
}
