/*
 * Completion callback whose onComplete does nothing, for callers that need a CompletionCallback
 * but no follow-up.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.CompletionCallback;

final class EmptyCallback implements CompletionCallback {
	final CMHomeItemFragment fragment;

	EmptyCallback(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onComplete() {
	}
}
