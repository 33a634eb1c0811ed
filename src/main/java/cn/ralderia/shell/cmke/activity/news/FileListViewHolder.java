/*
 * Holds the views of one list cell, found once when the cell is inflated and kept in its tag by
 * FileListAdapter so recycled rows skip the lookups.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FileListViewHolder {
    TextView titleText;
    TextView timeText;
    ImageView arrowImage;
    ImageView bgImage;
    LinearLayout rootLayout;
    RelativeLayout rootLayout2;
}
