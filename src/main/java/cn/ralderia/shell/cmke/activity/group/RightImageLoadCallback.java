/*
 * Listener given to thumbnail loads on other members' rows; imageLoaded ignores both arguments.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

/**
 * Right-side image load callback placeholder.
 */
final class RightImageLoadCallback implements ImageLoadListener {
    final GroupChatAdapter adapter;

    RightImageLoadCallback(GroupChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void imageLoaded(Object image, String url) {
    }
}
