/*
 * Back button handler for the web preview screen: it briefly disables the tapped button through
 * AppUtils and closes the preview activity.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class PreviewBackClickListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        AppUtils.disableViewTemporarily(view);
        this.activity.finish();
    }

    PreviewBackClickListener(CMWapPreviewActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CMWapPreviewActivity activity;
}
