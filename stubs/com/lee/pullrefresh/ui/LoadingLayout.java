// Replacement for the pull-to-refresh library (not served by any registry): a loading row with a
// spinner and a label that follows the row's state.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class LoadingLayout extends FrameLayout {

	private LoadingState state = LoadingState.RESET;
	private final LinearLayout row;
	private final ProgressBar progress;
	private final TextView label;
	final TextView timeLabel;
	private final int contentSize;

	protected LoadingLayout(Context context, int heightDp) {
		super(context);
		contentSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
				context.getResources().getDisplayMetrics()));
		row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER);
		progress = new ProgressBar(context);
		int spinner = contentSize / 2;
		row.addView(progress, new LinearLayout.LayoutParams(spinner, spinner));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setGravity(Gravity.CENTER);
		label = new TextView(context);
		timeLabel = new TextView(context);
		timeLabel.setVisibility(View.GONE);
		texts.addView(label);
		texts.addView(timeLabel);
		row.addView(texts);
		addView(row, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, contentSize));
		onStateChanged(state);
	}

	/** The text shown in a state. */
	protected abstract CharSequence labelFor(LoadingState state);

	public void setState(LoadingState state) {
		if (this.state != state) {
			this.state = state;
			onStateChanged(state);
		}
	}

	public LoadingState getState() {
		return state;
	}

	/** Shows or collapses the row; a collapsed row takes no room in a list. */
	public void show(boolean show) {
		row.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public int getContentSize() {
		return contentSize;
	}

	private void onStateChanged(LoadingState state) {
		label.setText(labelFor(state));
		progress.setVisibility(state == LoadingState.REFRESHING ? View.VISIBLE : View.GONE);
	}
}
