/*
 * Share button handler for the wap preview. After briefly disabling the tapped view, it opens
 * CMFilterActivity for a result under request code 111, passing filter 48, radio false and a share
 * title.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class WapPreviewShareListener implements View.OnClickListener {
    final CMWapPreviewActivity activity;

    WapPreviewShareListener(final CMWapPreviewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        Intent intent = new Intent(this.activity, CMFilterActivity.class);
        intent.putExtra("filter", 48);
        intent.putExtra("radio", false);
        intent.putExtra("title", "分享");
        this.activity.startActivityForResult(intent, 111);
    }
}
