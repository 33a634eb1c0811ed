/*
 * Close button handler for the wap preview screen, which disables the tapped view for a while
 * through AppUtils and then finishes the activity.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class WapPreviewCloseListener implements View.OnClickListener {
    final CMWapPreviewActivity activity;

    WapPreviewCloseListener(final CMWapPreviewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        this.activity.finish();
    }
}
