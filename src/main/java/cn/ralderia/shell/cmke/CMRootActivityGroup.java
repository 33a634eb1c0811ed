/*
 * Base activity group that handles the back key with an optional interceptor and a double-press
 * exit, and reports pause and resume to Umeng analytics. A back press reaches the exit logic only
 * when no interceptor is set or the interceptor's isBackHandled returns true. A first press then
 * shows a toast and starts exitGuard, and a second press while the guard is busy kills the
 * process.
 */
package cn.ralderia.shell.cmke;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.ralderia.shell.cmke.util.DelayedTask;

import com.umeng.analytics.MobclickAgent;

public class CMRootActivityGroup extends ActivityGroup {
    /**
     * When it is set and isBackHandled returns false, the back press does nothing further here.
     */
    private BackPressHandler backInterceptor;
    DelayedTask exitGuard = new DelayedTask();

    /**
     * 直接退出程序
     */
    public final void exitApp() {
        // finish runs first, and each later step has its own try so a failure in one does not stop
        // the next.
        this.finish();
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ignored) {
            // do nothing
        }

        try {
            System.exit(0);
        } catch (Exception ignored) {
            // do nothing
        }
    }

    /**
     * @param backInterceptor
     */
    public final void setBackInterceptor(BackPressHandler backInterceptor) {
        this.backInterceptor = backInterceptor;
    }

    /**
     * android返回键
     */
    @Override
    public void onBackPressed() {

        new StringBuilder(String.valueOf(this.exitGuard.isBusy())).append(" |").toString();
        if ((this.backInterceptor == null) || this.backInterceptor.isBackHandled()) {
            new StringBuilder(String.valueOf(this.exitGuard.isBusy())).append("|").toString();
            if (this.exitGuard.isBusy()) {
                this.exitApp();

            } else {
                Toast.makeText(this.getApplicationContext(), "再按一次退出" + getResources().getString(R.string.app_name), 1000).show();

                this.exitGuard.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // GcThread is started after super.onDestroy, once the group is already torn down.
        new GcThread(this).start();
    }

    /**
     * 当手持设备上的KEY按下时调用该方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue;
        // Back is always consumed here, so it never reaches the default ActivityGroup handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            retValue = true;
        } else {
            retValue = super.onKeyDown(keyCode, event);
        }
        return retValue;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
