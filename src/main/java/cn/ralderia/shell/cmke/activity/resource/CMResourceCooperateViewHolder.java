/*
 * Caches the child views of one list cell so CMResourceCooperateMemberAdapter finds them once,
 * when the cell is inflated, and reads them from the view tag afterwards. The first four fields
 * serve the ad layout and the rest serve the member layout.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class CMResourceCooperateViewHolder {
    AppsCacheImageView advPhotoImageView;
    LinearLayout advLayout;
    TextView advTitleTextView;
    TextView advDescTextView;
    AppsCacheImageView memberImageView;
    LinearLayout rootLayout;
    TextView memberTextView1;
    TextView memberTextView2;
    TextView memberTextView3;
    TextView levelTextView;
    TextView memberTitleTextView;
    ImageView sexImageView;
}
