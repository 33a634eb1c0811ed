/*
 * On tap, opens CMBrowsePhotoActivity with the message contents as the "urls" extra, and does
 * nothing when they are null or empty. It is bound to the top bubble of image rows from other
 * members.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * 图片点击事件监听
 */
final class RightPhotoClickListener implements View.OnClickListener {
    final GroupChatAdapter adapter;
    private final String photoUrls;

    RightPhotoClickListener(GroupChatAdapter adapter, String photoUrls) {
        this.adapter = adapter;
        this.photoUrls = photoUrls;
    }

    @Override
    public final void onClick(View view) {
        // 浏览图片
        String logText = photoUrls + " |";
        if (!AppUtils.isNullOrEmpty(photoUrls)) {
            Intent intent = new Intent(adapter.context, CMBrowsePhotoActivity.class);
            intent.putExtra("urls", photoUrls);
            adapter.context.startActivity(intent);
        }
    }
}
