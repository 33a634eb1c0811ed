/*
 * Handles the buttons on the screen shown when the profile is finished. Each tip layout closes
 * this activity, then broadcasts RECEIVE_SELECT_TAB_NOTIFICATION with a tab index for receivers
 * elsewhere. Two of them schedule a second broadcast 500 ms later through a runnable that reads
 * this listener's activity field. The "later" button simply goes back.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicPublishActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class NavigationClickListener implements View.OnClickListener {
    final CMSessionUserInfoEditing4FuhuaActivity activity;

    NavigationClickListener(CMSessionUserInfoEditing4FuhuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);

        // 发现项目
        if (v == activity.finishTipLayout1) {
            

            activity.finish();


            Intent intent = new Intent();
            intent.putExtra("tabIndex", 2);
            intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            activity.sendBroadcast(intent);


            // Sent 500 ms after the tab-2 selection, so that RECEIVE_CHOOSE_PROJECT_TAB follows
            // it.
            new Handler().postDelayed(new ProjectTabBroadcastRunnable(this), 500L);
        }
        // 发起动态
        else if (v == activity.finishTipLayout2) {
            activity.finish();

            Intent intent = new Intent();
            intent.putExtra("tabIndex", 1);
            intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            activity.sendBroadcast(intent);


            // Unlike the other two layouts, this one opens the publish screen right away, with no
            // second broadcast.
            activity.startActivity(new Intent(activity, CMDynamicPublishActivity.class));
        }
        else if (v == activity.finishTipLayout3) {
            activity.finish();

            Intent intent = new Intent();
            intent.putExtra("tabIndex", 1);
            intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            activity.sendBroadcast(intent);

            // Same tab index as the layout above, but followed 500 ms later by
            // RECEIVE_CHOOSE_ACTIVITY_TAB.
            new Handler().postDelayed(new ActivityTabBroadcastRunnable(this), 500L);

        }
        else if (v == activity.laterButton) {
            activity.onBackPressed();


        }

    }
}
