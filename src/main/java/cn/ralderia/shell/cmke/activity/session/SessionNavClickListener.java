/*
 * Click handler for the completion tips on the investor editing screen. Each tip finishes the
 * activity and broadcasts RECEIVE_SELECT_TAB_NOTIFICATION with a tab index, then does one
 * follow-up: a delayed project-tab broadcast, opening the dynamic publish screen, or a delayed
 * TabBroadcastRunnable. The later button behaves like a back press.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicPublishActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * CMSessionUserInfoEditing4InvestorActivity的
 * 完成提示按钮点击事件
 */
final class SessionNavClickListener implements View.OnClickListener {

    final CMSessionUserInfoEditing4InvestorActivity activity;

    SessionNavClickListener(CMSessionUserInfoEditing4InvestorActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        if (view == activity.finishTipFirstLayout) {
            // finish() only schedules the close, so the activity can still send broadcasts and
            // start activities in the lines after it.
            activity.finish();
            Intent intent = new Intent();
            intent.putExtra("tabIndex", 2);
            intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            activity.sendBroadcast(intent);
            Handler handler = new Handler();
            Runnable runnable = new SelectProjectTabRunnable(this);
            // The 500 ms delay puts the project-tab broadcast after the tab-index-2 broadcast sent
            // above.
            handler.postDelayed(runnable, 500);
        } else if (view == activity.finishTipSecondLayout) {
            activity.finish();
            Intent intent = new Intent();
            intent.putExtra("tabIndex", 1);
            intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            activity.sendBroadcast(intent);
            intent = new Intent(activity, CMDynamicPublishActivity.class);
            activity.startActivity(intent);
        } else if (view == activity.finishTipThirdLayout) {
            activity.finish();
            Intent intent = new Intent();
            intent.putExtra("tabIndex", 1);
            intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            activity.sendBroadcast(intent);
            Handler handler = new Handler();
            Runnable runnable = new TabBroadcastRunnable(this);
            handler.postDelayed(runnable, 500);
        } else if (view == activity.laterButton) {
            activity.onBackPressed();
        }
    }
}
