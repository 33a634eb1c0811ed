/*
 * Finish callback that makes the home fragment update its blink view once the awaited work reports
 * it is done.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.FinishCallback;

final class RefreshCallback implements FinishCallback {
	final CMHomeItemFragment fragment;

	RefreshCallback(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFinished() {
		fragment.updateBlinkView();
	}
}
