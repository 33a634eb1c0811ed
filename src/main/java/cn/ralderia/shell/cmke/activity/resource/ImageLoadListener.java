package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ImageLoadedListener;

/**
 * Takes each loaded image through BitmapParseTask before BackgroundImageCallback sets it as the
 * header background.
 */
final class ImageLoadListener implements ImageLoadedListener {
    final CMResourceDetailForCreatorFragment fragment;

    ImageLoadListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void imageLoaded(Object result, String url) {
        AsyncTaskRunner.runAsync(new BitmapParseTask(this, result), new BackgroundImageCallback(this));
    }
}
