/*
 * Caches the child views of one inflated tie list cell, so TieListAdapter.getView can rebind a
 * recycled row without repeating the findViewById lookups.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ViewHolder {
    RelativeLayout emptyLayout;
    AppsCacheImageView photoImageView;
    TextView titleTextView1;
    TextView titleTextView2;
    TextView descTextView1;
    TextView descTextView2;
    ImageView flagImageView1;
    ImageView flagImageView2;
}
