/*
 * Posted by UserDetailHandler for code 555; it shows the image at activity.imagePath only when the
 * thread reported a non-null result.
 */
package cn.ralderia.shell.cmke.activity.user;

final class ShowImageRunnable implements Runnable {
	
	private final Object result;

	final UserDetailHandler parent;

	ShowImageRunnable(UserDetailHandler parent, Object result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result != null) {
			this.parent.activity.didSelectImage(null, this.parent.activity.imagePath);
		}
	}
}
