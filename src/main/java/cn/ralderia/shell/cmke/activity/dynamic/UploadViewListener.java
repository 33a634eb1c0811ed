package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.view.AppsUploadView;
import cn.ralderia.shell.cmke.view.UploadListener;

/**
 * Upload listener tied to one upload view. When its upload is cancelled, the view is taken off the
 * image layout; success needs no action here.
 */
final class UploadViewListener implements UploadListener {

    final CMDynamicPublishActivity activity;
    private final AppsUploadView view;

    UploadViewListener(CMDynamicPublishActivity activity, AppsUploadView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCancelled() {
        this.activity.imageLayout.removeView(this.view);
    }

    @Override
    public void onSucceeded() {
    }
}
