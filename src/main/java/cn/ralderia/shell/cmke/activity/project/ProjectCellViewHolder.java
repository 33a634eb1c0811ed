/*
 * Holder for one list row's child views. ProjectBusinessListAdapter fills it once when it inflates
 * a cell and stores it as that view's tag, so recycled rows reuse these references instead of
 * calling findViewById again.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ProjectCellViewHolder {
	AppsCacheImageView coverImageView;
	TextView titleTextView;
	TextView cityTextView;
	TextView scheduleTextView;
	TextView chatTextView;
	RelativeLayout menuLayout1;
	RelativeLayout menuLayout2;
	RelativeLayout menuLayout3;
	RelativeLayout menuLayout4;
	LinearLayout rootLayout;
	Button flagButton;
	LinearLayout menuLayout;
	LinearLayout touchLayout1;
	LinearLayout touchLayout2;
	LinearLayout touchLayout3;
	LinearLayout touchLayout4;
	ImageView interestImageView;
	ImageView collectImageView;
}
