/*
 * Coordinates a periodic poll of the operation list. A Timer runs ChatPollTask every 10 seconds,
 * and each tick posts a message to ChatRefreshHandler, which calls fetchOperationList on the
 * handler's thread. The reply passes through ChatListHttpCallback, ChatPageCallable and
 * ChatPageLoadCallback, and the last of these rebuilds chatList and currentArticle here. The
 * static appContext is shared with those classes, which read it directly.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Context;
import android.os.Handler;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class ChatManager {

    private static ChatManager instance;

    private ChatManager() {

    }

    public static ChatManager getInstance(Context appContext) {

        // Each call replaces the shared context, even when the instance already exists.
        ChatManager.appContext = appContext;
        if (instance == null)
            instance = new ChatManager();

        return instance;
    }

    private AppsArticle currentArticle;
    private List chatList = new LinkedList();

    private HttpRequester requestClient = null;

    static Context appContext;

    /**
     * Created together with the manager, so the handler belongs to the Looper of the thread that
     * first calls getInstance.
     */
    final Handler handler = new ChatRefreshHandler(this);

    private Timer timer;
    private TimerTask refreshTask;
    /**
     * Read by ChatRefreshHandler; while true, ticks in the foreground fetch nothing.
     */
    boolean paused = false;

    /**
     * Any earlier timer and task are always cancelled first, so repeated startRefresh calls leave
     * a single running poll. auto false only cancels them.
     */
    private void scheduleRefresh(boolean auto, int interval) {

        try {
            if (auto) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (refreshTask != null) {
                    refreshTask.cancel();
                    refreshTask = null;
                }
                timer = new Timer();
                refreshTask = new ChatPollTask(this);
                // The first run starts at once, and later runs follow every interval milliseconds
                // at a fixed rate.
                timer.scheduleAtFixedRate(refreshTask, 0, interval);

            } else {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (refreshTask != null) {
                    refreshTask.cancel();
                    refreshTask = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startRefresh() {

        scheduleRefresh(true, 10000);
    }

    public final void stopRefresh() {

        scheduleRefresh(false, 0);
    }

    public final void setCurrentArticle(AppsArticle currentArticle) {

        this.currentArticle = currentArticle;
    }

    // 获取动态操作列表
    public final void fetchOperationList() {

        if (requestClient == null)
            requestClient = new HttpRequester(appContext);
        // A tick is skipped while the requester is still busy, so slow replies do not pile up
        // requests.
        if (requestClient.isBusy())
            return;

        if (!LoginSession.isLoggedIn(appContext))
            return;
        Map paramsMap = new HashMap();
        if (LoginSession.isLoggedIn(appContext)) {
            paramsMap.put("memberId", LoginSession.getCurrentMemberId(appContext));
        }

        boolean inBackground = AppUtils.isAppInBackground(appContext);

        String url = "v32/visitor/member/qanda/operationList.htm";
        requestClient.postForm(
                new ChatListHttpCallback(this), url, paramsMap, url);

    }

    public final AppsArticle getCurrentArticle() {
        return currentArticle;
    }

    /**
     * Returns the live list itself, which ChatPageLoadCallback clears and refills.
     */
    public final List getChatList() {
        return chatList;
    }

}
