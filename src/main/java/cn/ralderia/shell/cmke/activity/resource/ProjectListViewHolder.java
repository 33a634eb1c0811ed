/*
 * Holds the child views of one project list cell, so ProjectListAdapter can rebind a recycled view
 * without looking them up again. The fields are package-private and are set once, when the cell is
 * first inflated.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ProjectListViewHolder {
    AppsCacheImageView coverImageView;
    TextView           titleText;
    TextView           descText;
    TextView           informationText;
    TextView           scheduleText;
    TextView           financingText;
    TextView           praiseText;
    LinearLayout       rootLayout;
    LinearLayout       totalLayout;
    AppsCacheImageView advPhotoImageView;
    LinearLayout       advLayout;
    TextView           advTitleText;
    TextView           advDescText;
}
