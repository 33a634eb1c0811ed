/*
 * Holder of the widgets of one list row, with no logic of its own. Its package-private fields are
 * set and read directly by code in this package. Nothing is initialised here, so every field stays
 * null until assigned.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsImageView;

final class GroupViewHolder {
	LinearLayout contentLayout;
	LinearLayout topBar;
	LinearLayout avatarRow;
	LinearLayout loadMoreLayout;
	LinearLayout actionLayout;
	AppsCacheImageView avatarImage;
	AppsCacheImageView coverImage;
	TextView labelText;
	TextView titleText;
	TextView countText;
	TextView subtitleText;
	ProgressBar downloadProgress;
	AppsImageView iconImage;
	AppsImageView thumbImage;
	LinearLayout footerLayout;
	LinearLayout buttonLayout;
	Button primaryButton;
	Button actionButton;
	TextView dateText;
	TextView hintText;
	TextView detailText;
	TextView statusText;
	Button secondaryButton;
	ProgressBar loadingBar;
	ProgressBar uploadProgress;
}
