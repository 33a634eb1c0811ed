/*
 * Click handler for one upload view that opens CMFilterActivity with filter code 44 and request
 * code 44.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsUploadView;

final class FilterPickClickListener implements View.OnClickListener {

    final CMDynamicPublishActivity activity;
    private final AppsUploadView view;

    FilterPickClickListener(CMDynamicPublishActivity activity, AppsUploadView view) {
        this.activity = activity;
        this.view = view;
    }

    public void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        // The upload view is recorded first, so that code handling the returned result, such as
        // RemoveViewConfirmListener, acts on this view.
        this.activity.currentUploadView = this.view;
        Intent intent = new Intent(this.activity, CMFilterActivity.class);
        intent.putExtra("filter", 44);
        intent.putExtra("radio", false);
        intent.putExtra("title", "选择操作");
        this.activity.startActivityForResult(intent, 44);
    }
}
