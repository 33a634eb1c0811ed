/*
 * Click handler shared by two toolbar views on the publish screen, which it tells apart by object
 * identity. The photo button opens CMFilterActivity with filter and request code 29. The emoji
 * button hides the soft keyboard and then shows the face panel, which HideViewClickListener hides
 * again. Any other view is ignored.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ToolbarClickListener implements View.OnClickListener {

    final CMDynamicPublishActivity activity;

    ToolbarClickListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if(view == this.activity.takePhotoImage) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 29);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择操作");
            this.activity.startActivityForResult(intent, 29);
        } else if(view == this.activity.emojiImage) {
            AppUtils.hideKeyboard(this.activity, this.activity.contentEdit.getWindowToken());
            this.activity.faceLayout.setVisibility(View.VISIBLE);
        }
    }
}
