/*
 * Caches the widgets of one organisation cell; OrgListAdapter fills it on inflation, stores it as
 * the view's tag and reads it back when the view is reused.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class OrgCellHolder {
	LinearLayout lineLayout;
	TextView descTextView;
	TextView replyTextView;
	TextView addressTextView;
	TextView nameTextView;
	TextView phoneTextView;
	AppsCacheImageView photoImageView;
	Button shareButton;
	Button joinButton;
}
