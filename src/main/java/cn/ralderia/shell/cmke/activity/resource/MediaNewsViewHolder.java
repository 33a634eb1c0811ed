/*
 * Caches the child views of one media news cell, covering both the member header views and the
 * article entry views, so that recycled rows avoid repeated lookups.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class MediaNewsViewHolder {
    View backButton;
    RelativeLayout contentLayout;
    TextView descView;
    TextView infoView1;
    TextView infoView2;
    AppsCacheImageView photoView1;
    AppsCacheImageView photoView2;
    RelativeLayout topLayout;
    TextView titleView;

    MediaNewsViewHolder() {
    }
}
