package cn.ralderia.shell.cmke.view;

import android.view.View;

/**
 * Refits the text whenever the TextView's width changes.
 */
final class AutoFitLayoutListener implements View.OnLayoutChangeListener {
	final AutofitHelper helper;

	AutoFitLayoutListener(AutofitHelper helper, byte unused) {
		this.helper = helper;
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
			int oldRight, int oldBottom) {
		if (right - left != oldRight - oldLeft) {
			helper.autoFit();
		}
	}
}
