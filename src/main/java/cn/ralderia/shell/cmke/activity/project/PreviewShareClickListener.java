/*
 * Opens the filter screen as a share picker from the web preview, configured with filter 48,
 * "radio" set to false and a title; the chosen result returns to the preview activity under
 * request code 111.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class PreviewShareClickListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        AppUtils.disableViewTemporarily(view);
        Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.filters.CMFilterActivity.class);
        intent.putExtra("filter", 48);
        intent.putExtra("radio", false);
        intent.putExtra("title", "\u5206\u4eab");
        this.activity.startActivityForResult(intent, 111);
    }

    PreviewShareClickListener(CMWapPreviewActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CMWapPreviewActivity activity;
}
