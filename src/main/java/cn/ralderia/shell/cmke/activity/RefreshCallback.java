package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.CompletionCallback;

final class RefreshCallback implements CompletionCallback {
	final CMHomeItemFragment fragment;

	RefreshCallback(CMHomeItemFragment par) {
		fragment = par;
	}

	@Override
	public final void onComplete() {
		// Updates the fragment's blink view once loading completes.
		fragment.updateBlinkView();
	}
}
