/*
 * Posted by UserDetailHandler for code 666; when the pick result is non-null, it shows the image
 * at activity.imagePath.
 */
package cn.ralderia.shell.cmke.activity.user;

final class ShowPickedImageRunnable implements Runnable {
	
	private final Object result;

	final UserDetailHandler parent;

	ShowPickedImageRunnable(UserDetailHandler parent, Object result) {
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
