/*
 * Click handler for the second settings screen. Each of the four rows opens CMFilterActivity as a
 * picker for a result, passing a filter code, colour 2, radio off and a yes-or-no question title.
 * The request code tells the returning results apart: notice 1, sound 2, disturb 3, message 4.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;

final class Setting2ClickListener implements View.OnClickListener {
    final CMSessionUserCenterSetting2Activity activity;

    Setting2ClickListener(CMSessionUserCenterSetting2Activity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Rows are matched by identity, and a view that is none of the four does nothing.
        if (v == this.activity.noticeLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 25);
            intent.putExtra("color", 2);
            intent.putExtra("radio", false);
            intent.putExtra("title", "是否开启推送提醒");
            this.activity.startActivityForResult(intent, 1);
        } else if (v == this.activity.soundLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            // The sound row reuses filter 25 from the notice row, while the disturb and message
            // rows below use 26.
            intent.putExtra("filter", 25);
            intent.putExtra("color", 2);
            intent.putExtra("radio", false);
            intent.putExtra("title", "是否开启音效");
            this.activity.startActivityForResult(intent, 2);
        } else if (v == this.activity.disturbLayout) {
            // Between branches, only the filter value, the title and the request code differ.
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 26);
            intent.putExtra("color", 2);
            intent.putExtra("radio", false);
            intent.putExtra("title", "是否开启勿扰模式");
            this.activity.startActivityForResult(intent, 3);
        } else if (v == this.activity.messageLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 26);
            intent.putExtra("color", 2);
            intent.putExtra("radio", false);
            intent.putExtra("title", "是否开启短信提示");
            this.activity.startActivityForResult(intent, 4);
        }
    }
}
