/*
 * Confirm button of the clear-cache dialog. It resets the cached-image record, clears the app,
 * chat history and chat article caches, and empties the default.file preferences. It then
 * broadcasts a badge update and schedules a toast that reports completion. Every step runs on the
 * click thread before the dialog closes, and each one reaches the settings activity through the
 * owning SettingClickListener.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ChatArticleCache;
import cn.ralderia.shell.cmke.data.ChatHistoryCache;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.PrefsUtil;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final SettingClickListener owner;

    ClearCacheConfirmListener(SettingClickListener settingClickListener) {
        this.owner = settingClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        DeviceUtil instance = DeviceUtil.getInstance();
        CMSessionUserCenterSettingActivity cMSessionUserCenterSettingActivity = this.owner.activity;
        // The cached-image size preference is written as -1 before the cachedImages store is
        // refreshed, so the value is reset ahead of the refresh.
        PrefsUtil.putPref(cMSessionUserCenterSettingActivity, "cmke.data", "LocalCachedImageSize", Float.valueOf(-1.0f), 3);
        instance.refreshCache(cMSessionUserCenterSettingActivity, "cmke.data", "cachedImages");
        AppsCacheManager.getInstance().clearCache(this.owner.activity);
        ChatHistoryCache.getInstance().clearAll(this.owner.activity);
        ChatArticleCache.getInstance().clearAll(this.owner.activity);
        SharedPreferences.Editor edit = this.owner.activity.getSharedPreferences("default.file", Context.MODE_PRIVATE).edit();
        edit.clear();
        // commit writes synchronously, so the preferences are already empty when the broadcast
        // below is sent.
        edit.commit();
        PrefsUtil.putPref(this.owner.activity, "cmke.data", "version", "", 5);
        Intent intent = new Intent();
        intent.setAction("RECEIVE_UPDATE_MENU_BADGE");
        // Receivers registered for RECEIVE_UPDATE_MENU_BADGE are told only after every clear above
        // has returned.
        this.owner.activity.sendBroadcast(intent);
        // The Handler is bound to the click thread's looper. ClearCacheDoneRunnable therefore runs
        // on that thread about 500 ms later, after the dialog below has been dismissed.
        new Handler().postDelayed(new ClearCacheDoneRunnable(this), 500);
        dialog.dismiss();
    }
}
