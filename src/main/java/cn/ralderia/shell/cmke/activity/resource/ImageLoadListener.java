/*
 * Image-load listener for the fragment that sends each loaded image through AsyncTaskRunner.
 * BitmapParseTask produces the bitmap, and BackgroundImageCallback applies it as the top
 * background.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;

final class ImageLoadListener implements cn.ralderia.shell.cmke.util.ImageLoadListener {
    final CMResourceDetailForCreatorFragment fragment;

    ImageLoadListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void imageLoaded(Object result, String url) {
        AsyncTaskRunner.runAsync(new BitmapParseTask(this, result), new BackgroundImageCallback(this));
    }
}
