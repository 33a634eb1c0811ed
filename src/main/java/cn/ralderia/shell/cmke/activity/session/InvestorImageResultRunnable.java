/*
 * Follows a code 666 message: only a non-null result passes activity.photoPath, as it stands at
 * run time, to didSelectImage.
 */
package cn.ralderia.shell.cmke.activity.session;

/**
 * 模式注册图片回调
 */
final class InvestorImageResultRunnable implements Runnable {
	final InvestorImageHandler	owner;
	private final Object		result;

	InvestorImageResultRunnable(InvestorImageHandler owner, Object result) {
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
