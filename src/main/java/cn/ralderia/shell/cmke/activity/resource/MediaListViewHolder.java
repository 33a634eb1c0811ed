/*
 * Holds the child views of one inflated media-list row so that a recycled row skips repeated
 * findViewById lookups.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class MediaListViewHolder {
    ImageView flagView;
    AppsCacheImageView photoView;
    TextView titleView;
    TextView descView;
    TextView timeView;

    MediaListViewHolder() {
    }
}
