/*
 * Shows a pull-to-refresh list of plaza articles for the group screen. loadArticles builds a
 * request listing, for each article of data type Group, its id and the group id saved in
 * preferences under a member-specific key. When the list is empty it renders cached JSON for that
 * request, then posts the request. loadHtml parses JSON off the calling thread. A
 * GroupReloadReceiver listens for four notification actions, and doUpdate posts empty messages to
 * GroupActivityHandler.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.PlazaAdapter;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CMGroupActivity extends CMRootActivity {
    /**
     * One receiver instance serves all four actions, so the single unregisterReceiver call made by
     * registerReceivers(false) removes every registration.
     */
    private BroadcastReceiver receiver = new GroupReloadReceiver(this);
    /**
     * PlazaAdapter is built over this same list object; its size also decides whether loadArticles
     * renders cached JSON first.
     */
    List articles = new ArrayList();
    PullToRefreshListView listView;
    AppsNoDataView noDataView;

    /**
     * Registers the receiver once per action, each with its own filter, or unregisters it. Any
     * exception, such as unregistering a receiver that is not registered, is printed and ignored.
     */
    private void registerReceivers(boolean register) {
        try {
            if (register) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
                this.registerReceiver(this.receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_LOGIN_NOTIFICATION");
                this.registerReceiver(this.receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
                this.registerReceiver(this.receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_GROUP_RELOAD_BADGE_NOTIFICATION");
                this.registerReceiver(this.receiver, filter);
            }
            else {
                this.unregisterReceiver(this.receiver);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in onCreate over articles; it is null until then.
     */
    PlazaAdapter adapter;

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper; it
     * receives the messages from doUpdate.
     */
    final Handler handler = new GroupActivityHandler(this);

    public final void loadArticles() {
        int i;
        // Returns without loading when no requester exists or one is busy, so two list requests
        // never overlap.
        if(this.httpRequest == null || this.httpRequest.isBusy()) {
            return;
        }

        HashMap params = new HashMap();
        params.put("memberId", LoginSession.getCurrentMemberId(this));
        String keys = "";
        Object values = "";
        // Builds two parallel comma-separated lists over the Group articles: key holds article ids
        // and value the stored group ids, with "0" written for a missing entry. Example: ids A and
        // empty, with stored groups 7 and none, give key "A,0" and value "7,0".
        for(i = 0; i < this.articles.size(); ++i) {
            AppsArticle article = (AppsArticle) this.articles.get(i);
            String id = article.getId();
            // The preference key joins the current member id and the article id, e.g. member 12
            // and article 34 give "12_34_groupID".
            String prefKey = String.valueOf(LoginSession.getCurrentMemberId(this)) + "_" + id + "_groupID";
            String groupId = (String) PrefsUtil.getPref(this, prefKey, "", 5);
            if(AppUtils.isEqualTrimmed(article.getDataType(), "Group")) {
                if(!AppUtils.isNullOrEmpty(keys)) {
                    if(!AppUtils.isNullOrEmpty(id)) {
                        keys = String.valueOf(keys) + "," + AppUtils.nullToEmpty(id);
                    }
                    else {
                        keys = String.valueOf(keys) + "," + "0";
                    }
                }
                else if(!AppUtils.isNullOrEmpty(id)) {
                    keys = AppUtils.nullToEmpty(id);
                }
                else {
                    keys = "0";
                }

                if(!AppUtils.isNullOrEmpty(((String)values))) {
                    if(!AppUtils.isNullOrEmpty(groupId)) {
                        values = String.valueOf(((String)values)) + "," + AppUtils.nullToEmpty(groupId);
                    }
                    else {
                        values = String.valueOf(((String)values)) + "," + "0";
                    }
                }
                else if(!AppUtils.isNullOrEmpty(groupId)) {
                    values = AppUtils.nullToEmpty(groupId);
                }
                else {
                    values = "0";
                }
            }
        }

        params.put("key", keys);
        params.put("value", ((String)values));
        // Only when nothing is shown yet is the cached response for this exact request URL
        // rendered, passing false to loadHtml, before the network request goes out.
        if(this.articles.size() == 0) {
            String url = this.httpRequest.buildUrl("v32/visitor/common/home.htm", params);
            String cachedJson = AppsCacheManager.getInstance().getCachedJson(this, url, "");
            if(!AppUtils.isNullOrEmpty(cachedJson)) {
                this.loadHtml(url, cachedJson, false);
            }
        }

        // Resets key and value and rebuilds them by the same rules before the network request.
        keys = "";
        values = "";

        for(i = 0; i < this.articles.size(); ++i) {
            AppsArticle article = (AppsArticle) this.articles.get(i);
            String id = article.getId();
            String prefKey = String.valueOf(LoginSession.getCurrentMemberId(this)) + "_" + id + "_groupID";
            String groupId = (String) PrefsUtil.getPref(this, prefKey, "", 5);
            if(AppUtils.isEqualTrimmed(article.getDataType(), "Group")) {
                if(!AppUtils.isNullOrEmpty(keys)) {
                    if(!AppUtils.isNullOrEmpty(id)) {
                        keys = String.valueOf(keys) + "," + AppUtils.nullToEmpty(id);
                    }
                    else {
                        keys = String.valueOf(keys) + "," + "0";
                    }
                }
                else if(!AppUtils.isNullOrEmpty(id)) {
                    keys = AppUtils.nullToEmpty(id);
                }
                else {
                    keys = "0";
                }

                if(!AppUtils.isNullOrEmpty(((String)values))) {
                    if(!AppUtils.isNullOrEmpty(groupId)) {
                        values = String.valueOf(((String)values)) + "," + AppUtils.nullToEmpty(groupId);
                    }
                    else {
                        values = String.valueOf(((String)values)) + "," + "0";
                    }
                }
                else if(!AppUtils.isNullOrEmpty(groupId)) {
                    values = AppUtils.nullToEmpty(groupId);
                }
                else {
                    values = "0";
                }
            }
        }

        params.put("key", keys);
        params.put("value", ((String)values));
        // The path doubles as the request tag; CMGroupActivityHttpListener receives the response.
        this.httpRequest.postForm(new CMGroupActivityHttpListener(this), "v32/visitor/common/home.htm", params, "v32/visitor/common/home.htm");
    }

    /**
     * GroupPageListTask parses json off the calling thread. GroupPageListCallback then gets
     * totalPages, url and json.
     */
    public final void loadHtml(String url, String json, boolean totalPages) {
        AsyncTaskRunner.runAsync(new GroupPageListTask(this, json), new GroupPageListCallback(this, totalPages, url, json));
    }

    @Override
    public void doUpdate() {
        // Sends an empty Message; GroupActivityHandler decides what follows.
        this.handler.sendMessage(new Message());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_group);
        this.initBackListener(false);
        this.setNavigationBarTitle("精彩群聊");
        ViewUtils.getInstance();
        this.noDataView = (AppsNoDataView)ViewUtils.findView(this, R.id.noDataView);
        this.listView = (PullToRefreshListView) this.findViewById(R.id.dataListView);
        this.listView.setPullRefreshEnabled(true);
        this.listView.setMoreLoading(false);
        ListView list = this.listView.getRefreshableView();
        list.setCacheColorHint(Color.parseColor("#F1F2F5"));
        list.setDivider(null);
        list.setDividerHeight(0);
        this.listView.getRefreshableView().setAdapter(this.adapter);
        list.setFadingEdgeLength(0);
        this.listView.setLastPage(true);
        if(this.adapter == null) {
            this.adapter = new PlazaAdapter(this, this.articles);
        }

        list.setAdapter(this.adapter);
        this.listView.setOnRefreshListener(new CMGroupActivityRefreshListener(this));
        // The list starts hidden while the no-data view is set up.
        this.listView.setVisibility(View.GONE);
        // Loading is shown before loadArticles starts the first request.
        this.noDataView.showLoading();
        this.noDataView.setListener(new CMGroupActivityEmptyListener(this));
        list.setOnItemClickListener(new CMGroupActivityItemClickListener(this));
        // The first load runs before the receivers are registered, and httpRequest must already
        // exist by now, or the call returns without loading.
        this.loadArticles();
        this.registerReceivers(true);
        // startUpdate is called twice in this order, the second time with 10000 as its last
        // argument; CMGroupFragment makes the same pair of calls through scheduleTimer.
        this.startUpdate(false, 0, 0);
        this.startUpdate(true, 0, 10000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate; a failure here is swallowed inside
        // registerReceivers.
        this.registerReceivers(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
