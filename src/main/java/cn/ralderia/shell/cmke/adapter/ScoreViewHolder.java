package cn.ralderia.shell.cmke.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

/**
 * The views of one score-list cell, kept in the cell's tag.
 */
final class ScoreViewHolder {
	LinearLayout layout0, layout1, layout2, layout3, layout4, layout5;
	ImageView logoImageView, logoImageView2;
	TextView titleTextView, contentTextView, titleTextView2, contentTextView2, titleTextView3, contentTextView3,
			titleTextView4, contentTextView4, scoreTextView, scoreTextView2;
	Button getStatementButton, doButton;
	AppsCacheImageView photoImageView;
}
