/*
 * Keeps one shared chat list and polls the server for new message members on a timer. startRefresh
 * and stopRefresh create or cancel a Timer running a SyncPollTask. syncMessageMembers posts the
 * logged-in member's identity plus the stored group ids, and ChatListRequestListener rebuilds
 * chatList from the reply or from the cache. The static appContext is set on every getInstance
 * call, and all of the package's callbacks use it, so getInstance must run before any sync.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Context;
import android.os.Handler;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class ChatListManager {
    /**
     * Read statically by RefreshHandler, ChatListRequestListener and ChatListResponseCallback, and
     * replaced on each getInstance call.
     */
    static Context appContext = null;
    private static ChatListManager instance;
    private AppsArticle pinnedArticle;
    private HttpRequester httpRequest = null;
    /**
     * Group articles whose ids and stored group ids go out with each sync; setArticles replaces
     * them in place after each reply that carries a glist.
     */
    private List articles = new ArrayList();
    /**
     * Private and never reassigned in this class, so every request sends "-1".
     */
    private String lastMemberId = "-1";
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Its handleMessage syncs with force false only while the app is in the foreground and the
     * manager is not paused.
     */
    final Handler handler = new RefreshHandler(this);
    private AppsArticle visitClient = null;
    boolean paused = false;
    /**
     * The request callbacks rebuild it in this order: visit client, then the pinned article unless
     * the member is special, then the cached chats. getChatList returns this same list, not a
     * copy.
     */
    private List chatList = new LinkedList();
    /**
     * With doSchedule true, it cancels any existing timer and task before creating new ones, so
     * repeated calls never leave two pollers running. With false, it only cancels. Exceptions are
     * printed and swallowed.
     */
    private void schedule(final boolean doSchedule, final int delayMs, final int intervalMs) {
        try {
            if (doSchedule) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                timer = new Timer();
                timerTask = new SyncPollTask(this);
                // With startRefresh's values, the first run comes after 5000 ms and then every
                // 10000 ms. Because the rate is fixed, late runs are caught up rather than
                // skipped.
                timer.scheduleAtFixedRate(timerTask, delayMs, intervalMs);
            } else {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startRefresh() {
        this.schedule(true, 5000, 10000);
    }

    public final void setPinnedArticle(final AppsArticle article) {
        this.pinnedArticle = article;
    }

    /**
     * Clears, then copies the elements, so later changes to the caller's list do not reach this
     * one. An empty list leaves no groups to send.
     */
    public final void setArticles(final List articles) {
        this.articles.clear();
        this.articles.addAll(articles);
    }

    /**
     * Skips the request while the requester is busy unless force is true, and whenever no member
     * is logged in. The requester is created on the first call and reused.
     */
    public final void syncMessageMembers(final boolean force) {
        if (httpRequest == null) {
            httpRequest = new HttpRequester(appContext);
        }
        if ((!httpRequest.isBusy() || force) && LoginSession.isLoggedIn(appContext)) {
            final Map params = new HashMap();
            params.put("lastMemberId", lastMemberId);
            params.put("token", DeviceUtil.getInstance().getDeviceId(appContext));
            if (LoginSession.isLoggedIn(appContext)) {
                params.put("rtype", LoginSession.getCurrentMemberType(appContext));
                params.put("memberId", LoginSession.getCurrentMemberId(appContext));
            }
            new StringBuilder(String.valueOf(AppUtils.isAppInBackground(appContext))).append(" |").toString();
            String key = "";
            String value = "";
            // Builds two parallel comma lists over Group articles only, with "0" standing for an
            // empty id or group id. For example, groups with ids "12" and "" whose stored group
            // ids are "" and "g7" give key "12,0" and value "0,g7".
            for (int i = 0; i < articles.size(); ++i) {
                final AppsArticle article = (AppsArticle) articles.get(i);
                final String memberId = article.getId();
                final String groupId = (String) PrefsUtil.getPref(appContext, LoginSession.getCurrentMemberId(appContext) + "_" + memberId + "_groupID", "", 5);
                if (AppUtils.isEqualTrimmed(article.getDataType(), "Group")) {
                    if (AppUtils.isNullOrEmpty(key)) {
                        if (AppUtils.isNullOrEmpty(memberId)) {
                            key = "0";
                        } else {
                            key = AppUtils.nullToEmpty(memberId);
                        }
                    } else if (AppUtils.isNullOrEmpty(memberId)) {
                        key = key + ",0";
                    } else {
                        key = key + "," + AppUtils.nullToEmpty(memberId);
                    }
                    if (AppUtils.isNullOrEmpty(value)) {
                        if (AppUtils.isNullOrEmpty(groupId)) {
                            value = "0";
                        } else {
                            value = AppUtils.nullToEmpty(groupId);
                        }
                    } else if (AppUtils.isNullOrEmpty(groupId)) {
                        value += ",0";
                    } else {
                        value = value + "," + AppUtils.nullToEmpty(groupId);
                    }
                }
            }
            params.put("key", key);
            params.put("value", value);
            // The listener gets this manager so its callbacks can rebuild chatList and read
            // paused.
            httpRequest.postForm(new ChatListRequestListener(this), "visitor/member/messageMember2.htm", params, "visitor/member/messageMember2.htm");
        }
    }

    public final void stopRefresh() {
        this.schedule(false, 0, 0);
    }

    public final void setPaused(final boolean paused) {
        this.paused = paused;
    }

    /**
     * Created once and reused, so every rebuild puts the same object at the head of the list.
     */
    public final AppsArticle getVisitClient() {
        if (visitClient == null) {
            visitClient = new AppsArticle();
            visitClient.setDataType("MyVisitClient");
        }
        return visitClient;
    }

    public final AppsArticle getPinnedArticle() {
        return pinnedArticle;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final List getChatList() {
        return chatList;
    }

    private ChatListManager() {
    }

    /**
     * Replaces appContext on every call, even when the instance already exists.
     */
    public static ChatListManager getInstance(final Context context) {
        appContext = context;
        if (instance == null) {
            instance = new ChatListManager();
        }
        return instance;
    }
}
