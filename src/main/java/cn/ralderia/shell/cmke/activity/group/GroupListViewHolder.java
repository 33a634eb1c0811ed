/*
 * Per-cell cache of the child views that GroupListAdapter looks up once when it inflates a cell
 * and then stores as the view's tag. Header fields, prefixed with top, and member fields share one
 * holder because every cell contains both layouts.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class GroupListViewHolder {
	AppsCacheImageView avatarImage;
	ImageView sexIcon;
	TextView nameText;
	TextView title1Text;
	TextView title2Text;
	TextView content1Text;
	TextView content2Text;
	LinearLayout topLayout;
	LinearLayout contentLayout;
	Button operationButton;
	Button deleteButton;
	Button enterButton;
	AppsCacheImageView topAvatarImage;
	TextView topNameText;
	TextView topDescText;
	TextView topTitleText;
	TextView topCountText;
	TextView topCountDescText;
	TextView lvText;

}
