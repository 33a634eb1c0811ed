/*
 * Fragment form of the group list screen. It shows plaza articles in a pull-to-refresh list and
 * builds the Group id and stored group id lists for its request. For an empty list it renders
 * cached JSON before posting to the server. It owns an HttpRequester created in onCreate, before
 * the view exists, because loadArticles does nothing without one. Receivers are registered on the
 * host activity, and onDataLoaded posts empty messages to GroupFragmentHandler.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.adapter.PlazaAdapter;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CMGroupFragment extends CMRootFragment {
    /**
     * Registered on the host activity once per action; the one unregisterReceiver call in
     * onDestroy removes all four registrations.
     */
    private BroadcastReceiver receiver = new GroupBadgeReceiver(this);
    List articles = new ArrayList();
    PullToRefreshListView listView;
    AppsNoDataView noDataView;

    private void registerReceivers(boolean register) {
        try {
            if (register) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
                this.getActivity().registerReceiver(this.receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_LOGIN_NOTIFICATION");
                this.getActivity().registerReceiver(this.receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
                this.getActivity().registerReceiver(this.receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_GROUP_RELOAD_BADGE_NOTIFICATION");
                this.getActivity().registerReceiver(this.receiver, filter);
            }
            else {
                this.getActivity().unregisterReceiver(this.receiver);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    PlazaAdapter adapter;

    /**
     * Created in onCreate with the host activity; loadArticles returns at once while it is null or
     * busy.
     */
    private HttpRequester httpRequest;

    /**
     * Bound to the looper of the thread that creates the fragment; it receives the empty messages
     * from onDataLoaded.
     */
    final Handler handler = new GroupFragmentHandler(this);

    /**
     * Parses json through PageListCallback off the calling thread, then hands totalPages, url and
     * json to GroupLoadCallback.
     */
    public final void loadHtml(String url, String json, boolean totalPages) {
        AsyncTaskRunner.runAsync(new PageListCallback(this, json), new GroupLoadCallback(this, totalPages, url, json));
    }

    @Override
    public final void onDataLoaded() {
        // Sends an empty Message; GroupFragmentHandler decides the follow-up.
        this.handler.sendMessage(new Message());
    }

    public final void loadArticles() {
        int i;
        if(this.httpRequest == null || this.httpRequest.isBusy()) {
            return;
        }
        HashMap params = new HashMap();
        params.put("memberId", LoginSession.getCurrentMemberId(this.getActivity()));
        String keys = "";
        String values = "";
        // Appends the id and the stored group id of each Group article, writing "0" for a missing
        // one. Example: one Group article with id 5 and no stored group gives key "5" and value
        // "0".
        for(i = 0; true; ++i) {
            if(i >= this.articles.size()) {
                break;
            }

            AppsArticle article = (AppsArticle) this.articles.get(i);
            String id = article.getId();
            // One key per member and article, e.g. member 3 and article 9 give "3_9_groupID".
            String prefKey = String.valueOf(LoginSession.getCurrentMemberId(this.getActivity())) + "_" + id
                        + "_groupID";
            String groupId = (String) PrefsUtil.getPref(this.getActivity(), prefKey, "", 5);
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

                if(!AppUtils.isNullOrEmpty(values)) {
                    if(!AppUtils.isNullOrEmpty(groupId)) {
                        values = String.valueOf(values) + "," + AppUtils.nullToEmpty(groupId);
                    }
                    else {
                        values = String.valueOf(values) + "," + "0";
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
        params.put("value", values);
        // Only an empty list renders the cached JSON for this exact request URL first; the same
        // key and value built above are then posted.
        if(this.articles.size() == 0) {
            String url = this.httpRequest.buildUrl("v32/visitor/common/home.htm", params);
            String cachedJson = AppsCacheManager.getInstance().getCachedJson(this.getActivity(), url, "");
            if(!AppUtils.isNullOrEmpty(cachedJson)) {
                this.loadHtml(url, cachedJson, false);
            }
        }

        // The path also serves as the tag; GroupFragmentHttpCallback receives the server response.
        this.httpRequest.postForm(new GroupFragmentHttpCallback(this), "v32/visitor/common/home.htm", params, "v32/visitor/common/home.htm");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HttpRequester needs the host activity, so it is created here, before onCreateView calls
        // loadArticles.
        this.httpRequest = new HttpRequester(this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.activity_group, container, false);
        ViewUtils.getInstance();
        this.noDataView = (AppsNoDataView)view.findViewById(R.id.noDataView);
        this.listView = (PullToRefreshListView) view.findViewById(R.id.dataListView);
        this.listView.setPullRefreshEnabled(true);
        this.listView.setMoreLoading(false);
        ListView list = this.listView.getRefreshableView();
        list.setCacheColorHint(Color.parseColor("#F1F2F5"));
        list.setDivider(null);
        list.setDividerHeight(0);
        this.listView.getRefreshableView().setAdapter(this.adapter);
        list.setFadingEdgeLength(0);
        this.listView.setLastPage(true);
        // Built only while null, so a re-created view reuses the existing adapter and its articles
        // list.
        if(this.adapter == null) {
            this.adapter = new PlazaAdapter(this.getActivity(), this.articles);
        }

        list.setAdapter(this.adapter);
        this.listView.setOnRefreshListener(new GroupPullRefreshListener(this));
        // The list starts hidden while the no-data view is set up.
        this.listView.setVisibility(View.GONE);
        // Loading is shown before the first request starts.
        this.noDataView.showLoading();
        this.noDataView.setListener(new GroupListEmptyCallback(this));
        list.setOnItemClickListener(new GroupFragmentItemClickListener(this));
        // Called on every view creation; loadArticles itself returns early while the requester is
        // busy.
        this.loadArticles();
        this.registerReceivers(true);
        // Same pair of timer calls as the activity's startUpdate pair, the second with 10000 as
        // its last argument.
        this.scheduleTimer(false, 0, 0);
        this.scheduleTimer(true, 0, 10000);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on the host activity; any exception, e.g. when the receiver is not
        // registered, is printed and ignored.
        this.registerReceivers(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
