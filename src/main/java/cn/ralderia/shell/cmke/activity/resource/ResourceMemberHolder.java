package cn.ralderia.shell.cmke.activity.resource;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

/**
 * Row views of ResourceMemberAdapter, kept as the row's tag.
 */
final class ResourceMemberHolder {
	AppsCacheImageView avatarView;
	ImageView sexIconView;
	TextView nameView;
	TextView label1View;
	TextView label2View;
	TextView value1View;
	TextView value2View;
	TextView scoreView;
	TextView levelView;
	LinearLayout layout1;
	LinearLayout layout2;
}
