/*
 * Fragment that shows a pull-to-refresh list of brief dynamic entries, filtered by a column that
 * defaults to a "全部动态" entry with an empty id. loadPage builds the list URL and runs
 * CreatorFetchTask with QandaListLoadCallback through AsyncTaskRunner, filling the shared items
 * list that the adapter displays. As the adapter's ArticleActionListener, it opens resource
 * details on a click and opens the comment editor on a list click. It remembers that entry's
 * comment list so a returned comment can be put at its front.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionDynamicEditActivity;
import cn.ralderia.shell.cmke.adapter.ArticleActionListener;
import cn.ralderia.shell.cmke.adapter.DynamicBriefAdapter;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CMDynamicCreatorListFragment extends CMRootFragment implements View.OnClickListener, ArticleActionListener {
    AppsArticle allArticle;
    public AppsArticle columnFilter;
    HttpRequester requestClient = null;
    private HttpRequester secondRequestClient = null;
    PullToRefreshListView listView;
    DynamicBriefAdapter adapter;
    /**
     * Backing list of the adapter, passed by reference in onCreateView; clearing or filling it
     * changes the view after notifyDataSetChanged.
     */
    ArrayList items = new ArrayList();
    public ArrayList extraItems = new ArrayList();
    private String keyword = "";
    private View rootView;
    /**
     * The comment list from the last list click, kept so onActivityResult knows where to add the
     * new comment.
     */
    private List articles;
    private Button postButton;

    @Override
    public final void onArticleClick(AppsArticle article) {
        Intent intent = new Intent(this.getActivity(), CMResourceDetailActivity.class);
        intent.putExtra("detail", article);
        this.startActivity(intent);
    }

    @Override
    public final void onArticleListClick(AppsArticle article, List articleList) {
        // Nothing happens unless the login check passes.
        if (LoginSession.requireLogin(this.getActivity())) {
            this.articles = articleList;
            String itemid = article.getId();
            String memberId = article.getMemberId();
            Intent intent = new Intent(this.getActivity(), CMCommentEditActivity.class);
            intent.putExtra("itype", "6");
            intent.putExtra("itypeId", itemid);
            intent.putExtra("memberId", memberId);
            intent.putExtra("isForDymanicComment", true);
            // The editor is started through the host activity with request code 333, the code
            // onActivityResult checks.
            this.getActivity().startActivityForResult(intent, 333);
        }
    }

    public final void loadPage(boolean refresh) {
        // A request made while requestClient is busy is dropped. The page is currentPage + 1, or 1
        // on refresh; for example, currentPage 4 requests pageNum 5.
        if (!this.requestClient.isBusy()) {
            int nextPage = this.currentPage + 1;
            if (refresh) {
                nextPage = 1;
            }

            HashMap parameters = new HashMap();
            parameters.put("pageNum", "" + nextPage);
            parameters.put("dynamic", "1");
            // onCreate sets the default filter, so columnId is sent, as "" for the all entry.
            // parentId=1 is sent only if columnFilter is later set to null.
            if (this.columnFilter != null) {
                parameters.put("columnId", this.columnFilter.getId());
            } else {
                parameters.put("parentId", "1");
            }

            String url = this.requestClient.buildUrl("v3/visitor/member/qanda/list.htm", parameters);
            AsyncTaskRunner.runAsync(new CreatorFetchTask(this, url), new QandaListLoadCallback(this, url, nextPage, parameters, refresh));
        }
    }

    public final void requestList(boolean append, String action, String endPoint, int offset, boolean override) {
        AsyncTaskRunner.runAsync(new CreatorPageListParser(this, endPoint), new CreatorListLoadCallback(this, override, append, action, endPoint, offset));
    }

    public final void refreshList() {
        // The list is emptied before the delayed refresh, so the old rows disappear at once.
        this.items.clear();
        this.adapter.notifyDataSetChanged();
        this.listView.refreshAfterDelay(250L);
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 333 is handled, and only after a list click
        // has stored a target list.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 333)) {
            if (this.articles != null) {
                String memberId = LoginSession.getCurrentMemberId(this.getActivity());
                String memberName = ArticleManager.getInstance(this.getActivity()).getMemberName(memberId);
                String memberType = LoginSession.getCurrentMemberType(this.getActivity());
                String content = (String) data.getExtras().get("content");
                AppsArticle comment = new AppsArticle();
                comment.setMemberId(memberId);
                comment.setMemberType(memberType);
                comment.setDesc(content);
                comment.setMemberName(memberName);
                // The comment is built locally without an id and placed at index 0, so it appears
                // first.
                this.articles.add(0, comment);
                this.adapter.notifyDataSetChanged();
            }
        }
	}

	@Override
	public void onClick(View view) {
        if (view == this.postButton) {
            if (LoginSession.requireLogin(this.getActivity())) {
                // The publish screen opens only for a logged-in user whose article is found by
                // ArticleManager; otherwise the click does nothing.
                if (ArticleManager.getInstance(this.getActivity()).getArticle(LoginSession.getCurrentMemberId(this.getActivity())) != null) {
                    Intent intent = new Intent(this.getActivity(), CMSessionDynamicEditActivity.class);
                    this.startActivity(intent);
                }
            }
        }
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The all-entries filter is created once and made the current filter only at that point.
        if (this.allArticle == null) {
            this.allArticle = new AppsArticle();
            this.allArticle.setColumnName("全部动态");
            this.allArticle.setId("");
            this.columnFilter = this.allArticle;
        }

        this.requestClient = new HttpRequester(this.getActivity());
        this.secondRequestClient = new HttpRequester(this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.activity_dynamic_creator_fragment_list, group, false);
        ViewUtils.getInstance();
        this.postButton = ViewUtils.findButtonAndBindClick(this.rootView, R.id.postButton, this);
        this.listView = (PullToRefreshListView) this.rootView.findViewById(R.id.dynamicListView);
        this.listView.setPullRefreshEnabled(true);
        this.listView.setMoreLoading(false);
        this.listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
        this.listView.getRefreshableView().setDivider(null);
        this.listView.getRefreshableView().setDividerHeight(0);
        this.listView.getRefreshableView().setFadingEdgeLength(0);
        this.listView.setLastPage(this.isLastPage());
        // Row children get the first chance at focus, so controls inside a row can take it before
        // the list does.
        this.listView.getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        this.adapter = new DynamicBriefAdapter(this.getActivity(), this.items);
        this.adapter.setListener(this);
        this.listView.getRefreshableView().setAdapter(this.adapter);
        this.listView.setOnRefreshListener(new CreatorRefreshListener(this));
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads automatically, after a 250 ms delay, only while the list is empty.
        if (this.items.size() == 0) {
            this.listView.refreshAfterDelay(250L);
        }

        ResideMenuManager.getInstance().removeView(this.rootView);
    }
}
