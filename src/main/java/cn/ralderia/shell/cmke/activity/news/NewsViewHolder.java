/*
 * Caches the views of one news row so NewsListAdapter finds them once per inflated row and can
 * toggle them for each display mode.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsImageView;

final class NewsViewHolder {
    LinearLayout dividerLayout;
    LinearLayout rootLayout;
    TextView titleView;
    TextView descView;
    TextView timeView;
    AppsImageView photoView;
    RelativeLayout readFullLayout;
    ImageView arrowView;
}
