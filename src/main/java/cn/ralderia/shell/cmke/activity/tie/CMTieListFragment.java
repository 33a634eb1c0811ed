/*
 * Shows a pull-to-refresh list of posts that can be narrowed by city, search type and a skill or
 * field column, loading pages from the list endpoint and reusing cached JSON while the list is
 * empty. Picker screens are launched through the host activity, and their results come back to
 * onActivityResult. That method updates the filter fields and labels, clears the list and triggers
 * a refresh that ends in requestList. Parsing runs off the main thread via processListResponse.
 * The isSelf and isOtherPerson flags, set by whoever creates the fragment, switch between the
 * public list, the user's own posts and another member's posts, changing memberId, status, click
 * handling and broadcast registration.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMTieListFragment extends CMRootFragment implements View.OnClickListener {
    /**
     * Separate requesters let a delete run while a list load is in flight; each is checked for
     * busy before use.
     */
    private HttpRequester listRequest;
    private HttpRequester deleteRequest;
    Button postButton;
    PullToRefreshListView pullRefreshListView;
    TieListAdapter adapter;
    AppsNoDataView noDataView;
    private LinearLayout tabLayout;
    private LinearLayout lineLayout;
    private RelativeLayout areaLayout;
    private RelativeLayout typeLayout;
    private RelativeLayout skillLayout;
    private TextView areaTextView;
    private TextView typeTextView;
    private TextView skillTextView;
    /**
     * Backing list shared with the adapter; clearing it and notifying the adapter empties the
     * screen, and its size decides whether cached JSON is shown first.
     */
    List articles = new ArrayList();
    /**
     * Empty means no city filter; the area parameter is only sent when non-empty.
     */
    private String areaValue = "";
    /**
     * Empty sends no tType; "2" makes the column filter use fieldId, and any other value uses
     * skillId.
     */
    String articleType = "";
    /**
     * Labels are remembered so the shared skill/field text view can be restored when the search
     * type switches.
     */
    private String skillName = "";
    private String fieldName = "";
    /**
     * When true at view creation, the tab and divider rows are hidden.
     */
    public boolean tabsVisible = true;
    /**
     * Set before the fragment is attached; onCreateView reads these to pick click handlers and to
     * decide whether to listen for broadcasts.
     */
    public boolean isSelf = false;
    public boolean isOtherPerson = false;
    public String otherMemberId = "";
    private BroadcastReceiver receiver = new TieReceiver(this);

    /**
     * Registers one receiver under three separate filters, one per post-related action, or
     * unregisters it; any exception from either call is printed and not rethrown.
     */
    private void setReceiverRegistered(boolean register) {
        try {
            if (register) {
                IntentFilter findPeopleFilter = new IntentFilter();
                findPeopleFilter.addAction("RECEIVE_POST_TIE_FIND_PEOPLE_BY_PROJECT");
                getActivity().registerReceiver(this.receiver, findPeopleFilter);
                IntentFilter findProjectFilter = new IntentFilter();
                findProjectFilter.addAction("RECEIVE_POST_TIE_FIND_PROJECT_BY_PEOPLE");
                getActivity().registerReceiver(this.receiver, findProjectFilter);
                IntentFilter searchFilter = new IntentFilter();
                searchFilter.addAction("RECEIVE_POST_TIE_SEARCH_DID_CLICK");
                getActivity().registerReceiver(this.receiver, searchFilter);
            } else {
                getActivity().unregisterReceiver(this.receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the call while an earlier delete is still running, so at most one delete is in
     * flight; the article is handed to DeleteArticleHttpListener along with the fragment.
     */
    public final void deleteArticle(AppsArticle article) {
        if (!this.deleteRequest.isBusy()) {
            showLoading(getActivity(), "删除中...");
            Map params = new HashMap();
            params.put("memberId", LoginSession.getCurrentMemberId(getActivity()));
            params.put("id", article.getId());
            this.deleteRequest.postForm(new DeleteArticleHttpListener(this, article), "v32/visitor/tips/delete.htm", params, "v32/visitor/tips/delete.htm");
        }
    }

    public final void requestList(boolean refresh) {
        // Nothing happens before onCreate has made the requester or while a list request is
        // pending.
        if (this.listRequest == null || this.listRequest.isBusy()) {
            return;
        }
        Map map = new HashMap();
        if (!AppUtils.isNullOrEmpty(this.areaValue)) map.put("area", this.areaValue);
        if (!AppUtils.isNullOrEmpty(this.articleType)) map.put("tType", this.articleType);
        // The same columnId key carries either the field id (type "2") or the skill id (any other
        // type), never both.
        if (AppUtils.isEqualTrimmed(this.articleType, "2")) {
            if (!AppUtils.isNullOrEmpty(this.fieldId)) map.put("columnId", this.fieldId);
        } else if (!AppUtils.isNullOrEmpty(this.skillId))
            map.put("columnId", this.skillId);
        // Logged-out users send "-1"; logged-in users send another member's id only when
        // isOtherPerson is set and isSelf is not, and their own id otherwise.
        if (LoginSession.isLoggedIn(getActivity())) {
            if (this.isSelf)
                map.put("memberId", LoginSession.getCurrentMemberId(getActivity()));
            else if (this.isOtherPerson)
                map.put("memberId", this.otherMemberId);
            else
                map.put("memberId", LoginSession.getCurrentMemberId(getActivity()));
        } else {
            map.put("memberId", "-1");
        }
        // The own or other-member list sends status "-1", the public list "0".
        if(isSelf || isOtherPerson){
            map.put("status", "-1");
        }else {
            map.put("status", "0");
        }
        // The next page follows currentPage, or page 1 on refresh: with currentPage 2 a load-more
        // asks for pageNum "3", a pull refresh for "1".
        int i = 1 + this.currentPage;
        if (refresh) i = 1;
        map.put("pageNum", String.valueOf(i));
        map.put("isProjectVersion", "1");
        // With an empty list, the URL built from these parameters is used as a cache key; a cached
        // hit is rendered immediately with shouldCache false, and the network request below still
        // runs.
        if (this.articles.size() == 0) {
            String url = this.listRequest.buildUrl("v32/visitor/tips/list.htm", map);
            AppsCacheManager.getInstance();
            String cachedJson = AppsCacheManager.getCachedJson(getActivity(), url, "");
            if (!AppUtils.isNullOrEmpty(cachedJson))
                processListResponse(refresh, url, cachedJson, false);
        }
        this.listRequest.postForm(new ArticleListLoadCallback(this, refresh), "v32/visitor/tips/list.htm", map, "v32/visitor/tips/list.htm");
    }

    /**
     * Parses json in the background with ArticleListParseTask and hands the result to
     * ArticleListResultCallback together with the flags, URL and raw text; shouldCache is false
     * for json that was read from the cache.
     */
    public final void processListResponse(boolean refresh, String url, String json, boolean shouldCache) {
        AsyncTaskRunner.runAsync(new ArticleListParseTask(this, json), new ArticleListResultCallback(this, shouldCache, refresh, url, json));
    }

    /**
     * With false, starts a delayed refresh only when the list is empty and shows the empty view's
     * loading state meanwhile; with true, always refreshes after 250 ms.
     */
    public final void onLoadFinished(boolean paramBoolean) {
        if (!paramBoolean) {
            if (this.articles.size() == 0) {
                if (this.noDataView != null) this.noDataView.showLoading();
                if (this.pullRefreshListView != null) this.pullRefreshListView.refreshAfterDelay(250L);
            }

        } else if (this.pullRefreshListView != null) {
            this.pullRefreshListView.refreshAfterDelay(250L);
        }
    }

    public final void toggleTabs() {
        if (this.tabsVisible) {
            this.tabsVisible = false;
            this.tabLayout.setVisibility(View.VISIBLE);
            this.lineLayout.setVisibility(View.VISIBLE);
        } else {
            this.tabsVisible = true;
            this.tabLayout.setVisibility(View.GONE);
            this.lineLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats requestList's parameter rules with pageNum fixed at "1", producing the same URL
     * requestList uses as a cache key for a first-page load; if one parameter set changes without
     * the other, the two URLs stop matching.
     */
    public final String buildListUrl() {
        Map map = new HashMap();
        if (!AppUtils.isNullOrEmpty(this.areaValue)) map.put("area", this.areaValue);
        if (!AppUtils.isNullOrEmpty(this.articleType)) map.put("tType", this.articleType);
        if (AppUtils.isEqualTrimmed(this.articleType, "2")) {
            if (!AppUtils.isNullOrEmpty(this.fieldId)) map.put("columnId", this.fieldId);
        } else if (!AppUtils.isNullOrEmpty(this.skillId))
            map.put("columnId", this.skillId);
        if (LoginSession.isLoggedIn(getActivity())) {
            if (this.isSelf)
                map.put("memberId", LoginSession.getCurrentMemberId(getActivity()));
            else if (this.isOtherPerson)
                map.put("memberId", this.otherMemberId);
            else
                map.put("memberId", LoginSession.getCurrentMemberId(getActivity()));
        } else {
            map.put("memberId", "-1");
        }

        if(isSelf || isOtherPerson){
            map.put("status", "-1");
        }else {
            map.put("status", "0");
        }
        map.put("isProjectVersion", "1");
        map.put("pageNum", "1");
        return this.listRequest.buildUrl("v32/visitor/tips/list.htm", map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String areaLabel;
        String label;
        // Only successful results are handled; every branch assumes data and its extras are
        // non-null.
        if (resultCode != Activity.RESULT_OK) return;
        // 22222 is the city picker launched from onClick.
        if (requestCode == 22222) {
            this.areaValue = data.getExtras().getString("valueStr");
            areaLabel = this.areaValue;
            // An empty choice or the all value resets to the placeholder label and clears
            // areaValue, so no area parameter is sent.
            if (AppUtils.isNullOrEmpty(this.areaValue) || AppUtils.isEqualTrimmed(this.areaValue, "全部")) {
                areaLabel = "选择城市";
                this.areaValue = "";
            }
            // The list reloads only when the shown label changes, so picking the same city again
            // keeps the current rows; refreshAfterDelay(0) starts the reload at once.
            if (!AppUtils.isEqualTrimmed(areaTextView.getText().toString(), areaLabel)) {
                areaTextView.setText(areaLabel);
                articles.clear();
                adapter.notifyDataSetChanged();
                noDataView.hide();
                pullRefreshListView.refreshAfterDelay(0L);
            }
        } else if (requestCode == 2) {
            // The extra keys are the "from" value passed to the picker, with ":id" appended for
            // the column id.
            label = data.getExtras().getString("CMTieListFragment_Skill");
            String columnId = data.getExtras()
                    .getString("CMTieListFragment_Skill:id");
            if (AppUtils.isNullOrEmpty(label) || AppUtils.isEqualTrimmed(label, "全部"))
                label = "职业特长";

            // Compared by id, not label; the label is kept in skillName so it can be restored
            // after a type switch.
            if (!AppUtils.isEqualTrimmed(columnId, this.skillId)) {
                skillTextView.setText(label);
                skillId = columnId;
                this.skillName = label;
                articles.clear();
                adapter.notifyDataSetChanged();
                noDataView.hide();
                pullRefreshListView.refreshAfterDelay(0L);
            }
        } else if (requestCode == 3) {
            label = data.getExtras().getString("CMTieListFragment_Lingyu");
            String columnId = data.getExtras()
                    .getString("CMTieListFragment_Lingyu:id");
            if (AppUtils.isNullOrEmpty(label) || AppUtils.isEqualTrimmed(label, "全部"))
                label = "行业领域";

            // Field choices share skillTextView with skills, since one picker row serves whichever
            // column matches the current type.
            if (!AppUtils.isEqualTrimmed(columnId, this.fieldId)) {
                skillTextView.setText(label);
                fieldId = columnId;
                this.fieldName = label;
                articles.clear();
                adapter.notifyDataSetChanged();
                noDataView.hide();
                pullRefreshListView.refreshAfterDelay(0L);
            }
        } else if (requestCode == 41) {
            label = data.getExtras().getString("key");
            if (AppUtils.isNullOrEmpty(label) || AppUtils.isEqualTrimmed(label, "全部"))
                label = "查找类型";

            // Only the project-seeking option sets type "2"; every other label, including the
            // placeholder, sets "1". The column label then swaps to the remembered field or skill
            // name, or to its placeholder.
            if (!AppUtils.isEqualTrimmed(typeTextView.getText().toString(), label)) {
                if (AppUtils.isEqualTrimmed(label, "人找项目")) {
                    this.articleType = "2";
                    if (AppUtils.isNullOrEmpty(this.fieldName))
                        skillTextView.setText("行业领域");
                    else
                        skillTextView.setText(this.fieldName);
                } else {
                    this.articleType = "1";
                    if (AppUtils.isNullOrEmpty(this.skillName))
                        skillTextView.setText("职业特长");
                    else
                        skillTextView.setText(this.skillName);
                }
                typeTextView.setText(label);
                articles.clear();
                adapter.notifyDataSetChanged();
                pullRefreshListView.refreshAfterDelay(0L);
            }
        }
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        if (view == this.areaLayout) {
            Intent intent = new Intent(getActivity(), AppsCityListActivity.class);
            intent.putExtra("willShowAll", true);
            // Started on the host activity rather than the fragment, so the result reaches the
            // activity's onActivityResult; CMTieMineActivity forwards it to its first fragment.
            // The request codes used here match the branches in onActivityResult.
            getActivity().startActivityForResult(intent, 22222);
            return;

        } else if (view == this.typeLayout) {
            Intent intent = new Intent(getActivity(), CMFilterActivity.class);
            intent.putExtra("filter", 41);
            intent.putExtra("title", "查找类型");
            getActivity().startActivityForResult(intent, 41);
            return;

        } else if (view == this.skillLayout) {
            Intent intent;
            String str;
            // Type "2" opens the single-choice field picker (result code 3); other types open the
            // skill picker (code 2). defaultText is empty while the row still shows its
            // placeholder.
            if (AppUtils.isEqualTrimmed(this.articleType, "2")) {
                intent = new Intent(getActivity(), CMFilterMemberSkillActivity.class);
                intent.putExtra("from", "CMTieListFragment_Lingyu");
                intent.putExtra("limit", 1);
                intent.putExtra("type", 2);
                intent.putExtra("radio", true);
                intent.putExtra("loadType", "1");
                intent.putExtra("title", "行业领域");
                str = this.skillTextView.getText().toString();
                intent.putExtra("defaultText", AppUtils.isEqualTrimmed(str, "行业领域") ? "" : str);
                getActivity().startActivityForResult(intent, 3);
            } else {
                intent = new Intent(getActivity(), CMFilterMemberSkillActivity.class);
                intent.putExtra("from", "CMTieListFragment_Skill");
                intent.putExtra("limit", 1);
                intent.putExtra("type", 0);
                intent.putExtra("radio", true);
                intent.putExtra("loadType", "62");
                intent.putExtra("title", "职业特长");
                str = this.skillTextView.getText().toString();
                intent.putExtra("defaultText", AppUtils.isEqualTrimmed(str, "职业特长") ? "" : str);
                getActivity().startActivityForResult(intent, 2);
            }

        } else if (view == this.postButton) {
            // Posting is allowed only when ArticleManager's check passes; on success the host
            // activity is finished after the post screen starts.
            if (ArticleManager.getInstance(getActivity()).checkInfoOrPrompt("完善资料后才能发布即时贴哦")) {
                startActivity(new Intent(getActivity(), CMTiePostActivity.class));
                getActivity().finish();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesters are created here, before onCreateView runs, so requestList can use them from
        // the first load.
        this.listRequest = new HttpRequester(getActivity());
        this.deleteRequest = new HttpRequester(getActivity());
    }

    /**
     * Column ids chosen in the pickers; requestList sends one of them as columnId, depending on
     * articleType.
     */
    private String skillId = "", fieldId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_tie_list, container, false);
        ViewUtils.getInstance();
        this.noDataView = (AppsNoDataView) view.findViewById(R.id.noDataView);
        this.postButton = ViewUtils.getInstance().findButtonAndBindClick(view, R.id.postButton, this);
        this.tabLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.tabLayout);
        this.lineLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.lineLayout);
        this.areaLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(view, R.id.areaLayout, this);
        this.typeLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(view, R.id.typeLayout, this);
        this.skillLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(view, R.id.skillLayout, this);
        this.areaTextView = ViewUtils.getInstance().findTextView(view, R.id.areaTextView);
        this.typeTextView = ViewUtils.getInstance().findTextView(view, R.id.typeTextView);
        this.skillTextView = ViewUtils.getInstance().findTextView(view, R.id.skillTextView);
        this.pullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.dataListView);
        this.pullRefreshListView.setPullRefreshEnabled(true);
        this.pullRefreshListView.setMoreLoading(false);
        this.pullRefreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#F1F2F5"));
        this.pullRefreshListView.getRefreshableView().setDivider(null);
        this.pullRefreshListView.getRefreshableView().setDividerHeight(0);
        this.pullRefreshListView.getRefreshableView().setAdapter(this.adapter);
        this.pullRefreshListView.getRefreshableView().setFadingEdgeLength(0);
        this.pullRefreshListView.setLastPage(true);
        // The adapter is created once and kept across view recreation, wrapping the same articles
        // list.
        if (this.adapter == null) this.adapter = new TieListAdapter(getActivity(), this.articles);
        this.pullRefreshListView.getRefreshableView().setAdapter(this.adapter);
        this.pullRefreshListView.setOnRefreshListener(new RefreshListener(this));
        if (tabsVisible) {
            this.tabLayout.setVisibility(View.GONE);
            this.lineLayout.setVisibility(View.GONE);
        } else {
            this.tabLayout.setVisibility(View.VISIBLE);
            this.lineLayout.setVisibility(View.VISIBLE);
        }
        this.noDataView.setListener(new EmptyListListener(this));
        // Own posts get a long-click handler instead of the item click handler; other lists get
        // only the item click.
        if (!this.isSelf) {
            this.pullRefreshListView.getRefreshableView().setOnItemClickListener(new ItemClickListener(this));
        }
        if (this.isSelf) {
            this.pullRefreshListView.getRefreshableView().setOnItemLongClickListener(new ItemLongClickListener(this));
        }

        // Only the public list listens for the post broadcasts.
        if (!this.isSelf && !this.isOtherPerson) {
            setReceiverRegistered(true);
        }
        // Starts the first load if the list is still empty.
        onLoadFinished(false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through setReceiverRegistered, which prints rather than throws any failure.
        if (!this.isSelf)
            setReceiverRegistered(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
