/*
 * Click handler for one fitness image that opens CMFilterActivity with filter code 44, for a
 * result under request code 44.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsFitnessImageView;

final class FilterImageClickListener implements View.OnClickListener {

    final CMDynamicPublishActivity activity;
    private final AppsFitnessImageView view;
    private final String text;

    FilterImageClickListener(CMDynamicPublishActivity activity, AppsFitnessImageView view, String text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    public void onClick(View view) {
        // AppUtils.disableViewTemporarily is applied to the tapped view before anything else.
        AppUtils.disableViewTemporarily(view);
        // The image view and its text are stored on the activity before the launch, because the
        // picker's choice only comes back later through the activity's result callback.
        this.activity.fitnessImage = this.view;
        this.activity.pendingText = this.text;
        Intent intent = new Intent(this.activity, CMFilterActivity.class);
        intent.putExtra("filter", 44);
        intent.putExtra("radio", false);
        intent.putExtra("title", "选择操作");
        this.activity.startActivityForResult(intent, 44);
    }
}
