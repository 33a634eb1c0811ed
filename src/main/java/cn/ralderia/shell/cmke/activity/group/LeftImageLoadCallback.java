/*
 * Listener passed when loading image thumbnails on the logged-in member's own rows; imageLoaded
 * ignores both the image and the url.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

/**
 * Left-side image load callback; ignores the result.
 */
final class LeftImageLoadCallback implements ImageLoadListener {
    final GroupChatAdapter adapter;

    LeftImageLoadCallback(GroupChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void imageLoaded(Object image, String url) {
    }
}
