/*
 * Header view with a label, an arrow and a progress spinner that shows one of three
 * pull-to-refresh states. The caller switches states with showPull, showRelease and
 * showRefreshing. The first two show the arrow, hide the spinner and rotate the arrow, while
 * refreshing hides the arrow and shows the spinner. The three labels are fixed at construction,
 * and mode only chooses which arrow image is drawn.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;

/**
 * Header view for pull-to-refresh.
 */
public final class PullToRefreshHeader extends FrameLayout {
	private final ImageView arrowView;
	private final Animation flipDownAnimation;
	private final Animation flipUpAnimation;
	private final ProgressBar progressView;
	private final TextView labelView;
	
	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;
	
	public PullToRefreshHeader(final Context context, final int mode, final String pullLabel, final String releaseLabel, final String refreshingLabel) {
		super(context);
		// Inflating with this as root attaches the layout to the header, so the returned group is
		// this view itself.
		final ViewGroup header = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.base_views_pull_to_refresh_header, this);
		labelView = (TextView)header.findViewById(R.id.pull_to_refresh_text);
		arrowView = (ImageView)header.findViewById(R.id.pull_to_refresh_image);
		progressView = (ProgressBar)header.findViewById(R.id.pull_to_refresh_progress);
		
		final LinearInterpolator flipAnimation = new LinearInterpolator();
		// Both rotations pivot on the arrow's centre and last 150 ms. fillAfter keeps the end
		// angle, so the arrow stays flipped after the animation stops.
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
		flipUpAnimation.setInterpolator(flipAnimation);
		flipUpAnimation.setDuration(150);
		flipUpAnimation.setFillAfter(true);
		// Runs from -180 back to 0, undoing flipUp.
		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
		flipDownAnimation.setInterpolator(flipAnimation);
		flipDownAnimation.setDuration(150);
		flipDownAnimation.setFillAfter(true);
		
		this.pullLabel = pullLabel;
		this.releaseLabel = releaseLabel;
		this.refreshingLabel = refreshingLabel;
		
		// Mode 2 draws the down arrow. Every other value, including 0 or negatives, draws the up
		// arrow.
		switch (mode) {
			case 2:
				arrowView.setImageResource(R.drawable.pull_to_refresh_refresh_arrow_down);
				break;
			default:
				arrowView.setImageResource(R.drawable.pull_to_refresh_refresh_arrow_up);
				break;
		}
	}
	
	/**
	 * 下拉
	 */
	public void showPull() {
		labelView.setText(pullLabel);
		arrowView.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
		// Clearing first drops any flip still running. flipUp then starts again from 0 degrees, so
		// calling showPull twice replays the full 0 to -180 turn.
		arrowView.clearAnimation();
		arrowView.startAnimation(flipUpAnimation);
	}
	
	/**
	 * 刷新
	 */
	public void showRefreshing() {
		labelView.setText(refreshingLabel);
		arrowView.clearAnimation();
		// INVISIBLE keeps the arrow's layout space. showPull and showRelease change both
		// visibilities back.
		arrowView.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示释放标签
	 */
	public void showRelease() {
		labelView.setText(releaseLabel);
		arrowView.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
		arrowView.clearAnimation();
		// flipDown always starts at -180, so the arrow jumps to that angle if flipUp had not been
		// applied before.
		arrowView.startAnimation(flipDownAnimation);
	}
	
	/**
	 * 文字设为黑色
	 */
	public void resetTextColor() {
		// Only the label colour changes. None of the state methods set the colour back.
		labelView.setTextColor(Color.BLACK);
	}
	
}
