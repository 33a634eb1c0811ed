/*
 * Runs an invite-friends screen: a pull-to-refresh list over friendList, whose first entry is a
 * header article, with an adapter that reports share taps back through selectShareLayout. onResume
 * starts a delayed refresh when the list is short. loadFriendList builds a paged location request
 * and hands the loading and the reply to async helper tasks. Paging state lives in pageNumber and
 * totalPages: filterPageInfo sets them from server data, and isLastPage and loadFriendList read
 * them.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.share.AppsQQEngine;
import cn.ralderia.shell.cmke.share.AppsWeChatEngine;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMFriendListInviteActivity extends CMRootActivity implements ShareLayoutSelectListener {

    PullToRefreshListView pullListView;
    ChatShareListAdapter friendAdapter;
    /**
     * Handed to friendAdapter in onCreate; the header article added by addHeaderArticles counts
     * toward the size that onResume checks.
     */
    List friendList = new ArrayList();
    /**
     * Both counters start at 0, so isLastPage reports true until filterPageInfo has read paging
     * data.
     */
    protected int totalPages = 0;
    protected int pageNumber = 0;
    private AppsArticle headerArticle;
    AppsArticle shareArticle;

    /**
     * Creates the header and share articles on first use only, then appends headerArticle; each
     * call appends it again, so a second call would put the same header in the list twice.
     */
    public final void addHeaderArticles() {
        if (headerArticle == null) {
            headerArticle = new AppsArticle();
        }
        if (shareArticle == null) {
            shareArticle = new AppsArticle();
        }
        friendList.add(headerArticle);
    }

    /**
     * Tags 0 and 1 both share the full intro text through the WeChat engine, passing the tag as
     * the second argument. Tag 2 shares the short intro and the saved appShareLink value through
     * QQ, with Constants.sampleImageUrl when no value is saved. Tag 3 opens the contact list
     * screen, and any other tag does nothing.
     */
    @Override
    public final void selectShareLayout(int shareTag) {
        if (shareTag == 0) {
            AppsWeChatEngine.getInstance(CMFriendListInviteActivity.this, null).share(getShareLink(false), 0);
        } else if (shareTag == 1) {
            AppsWeChatEngine.getInstance(CMFriendListInviteActivity.this, null).share(getShareLink(false), 1);
        } else if (shareTag == 2) {
            String appShareContent = (String) PrefsUtil.getPref(CMFriendListInviteActivity.this, "appShareLink", Constants.sampleImageUrl, 5);
            AppsQQEngine.getInstance(CMFriendListInviteActivity.this, null).share(getShareLink(true), appShareContent, 4321);
        } else if (shareTag == 3) {
            Intent intent = new Intent(CMFriendListInviteActivity.this, CMChatShareContactListActivity.class);
            startActivity(intent);
        }
    }

    
    /**
     * Picks the short intro for QQ and the full intro for every other share target.
     */
    private static String getShareLink(boolean isQQShare)
    {
        if (isQQShare) {
            return Constants.appShareIntro;
        }
        return Constants.appShareIntroFull;
    }

    public final void loadFriendList(boolean refresh) {
        // Skipped while an earlier request is still running, so repeated refresh calls do not
        // stack requests.
        if (httpRequest.isBusy()) {
            return;
        }
        // A refresh always restarts at page 1; otherwise the request asks for the page after the
        // last one recorded, e.g. pageNumber 2 requests page 3.
        int startPage = 1;
        if (!refresh) {
            startPage = pageNumber + 1;
        }
        String latitude = (String) PrefsUtil.getPref(CMFriendListInviteActivity.this, "UserLocationLatitude", "0.0", 5);
        String longitude = (String) PrefsUtil.getPref(CMFriendListInviteActivity.this, "UserLocationLongitude", "0.0", 5);
        Map params = new HashMap();
        params.put("memberId", LoginSession.getCurrentMemberId(CMFriendListInviteActivity.this));
        params.put("pageNum", new StringBuilder(String.valueOf(startPage)).toString());
        // Coordinates go out only when both saved values turn into a nonzero number; with the
        // "0.0" default, the request is sent without location.
        if (AppUtils.toDoubleOrZero(latitude) != 0.0) {
            if (AppUtils.toDoubleOrZero(longitude) != 0.0) {
                params.put("latitude", latitude);
                params.put("longitude", longitude);
            }
        }
        String url = httpRequest.buildUrl("visitor/cms/member/lbsList.htm", params);
        // InviteLocationLoader works on the url, and InviteLbsRequestCallback gets the page,
        // params and refresh flag to handle the reply.
        AsyncTaskRunner.runAsync(new InviteLocationLoader(this, url), new InviteLbsRequestCallback(this, url, startPage, params, refresh));
    }
    

    
    public final void searchNearby(boolean refreshFlag, String responseContent, String url, int startPage, boolean refresh)
    {
        // Same pattern as loadFriendList: InvitePageParser works on the url, and
        // InvitePageCallback gets the response text and both flags.
        AsyncTaskRunner.runAsync(new InvitePageParser(this, url), new InvitePageCallback(this, refresh, refreshFlag, responseContent, url, startPage));
    }
    

    // set paging information
    @Override
    public void filterPageInfo(Map map) {
        if (null == map)
            return;

        Integer totalCount = AppUtils.toInteger(map.get("totalRecord"));
        Integer curPage = AppUtils.toInteger(map.get("pageNum"));
        Integer countPerPage = AppUtils.toInteger(map.get("pageSize"));

        // Pages are the record count divided by the page size, rounded up: 25 records at 10 per
        // page gives 2 plus 1, so 3. A -1 in either value, or a page size of 0, leaves totalPages
        // as it was and keeps the division from running.
        if (totalCount.intValue() != -1 && countPerPage.intValue() != -1 && countPerPage.intValue() != 0) {
            if (totalCount % countPerPage == 0) {
                totalPages = totalCount / countPerPage;
            } else {
                totalPages = totalCount / countPerPage + 1;
            }
        }

        // A page number of -1 keeps the previous pageNumber.
        if (curPage.intValue() != -1) {
            pageNumber = curPage;
        }
        String pageInfo = "(" + pageNumber + "," + totalPages + ")";
    }

    @Override
    public boolean isLastPage() {
        // True when no pages are known (totalPages 0) or when pageNumber has reached or passed
        // totalPages: page 3 of 3 and page 4 of 3 are last, page 2 of 3 is not.
        return pageNumber > totalPages || totalPages == 0 ||
                (pageNumber == totalPages && pageNumber != 0 && totalPages != 0)
                || (pageNumber == totalPages && pageNumber == 0 && totalPages == 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_friend_list_invite);
        initBackListener(false);
        setNavigationBarTitle("邀请好友");

        if (friendAdapter == null) {
            friendAdapter = new ChatShareListAdapter(CMFriendListInviteActivity.this, friendList);
        }
        friendAdapter.setSelectListener(this);

        pullListView = (PullToRefreshListView) findViewById(R.id.project_list_view);
        // Pull-down refresh is on and pull-up loading is off for this list.
        pullListView.setPullRefreshEnabled(true);
        pullListView.setPullLoadEnabled(false);
        pullListView.setMoreLoading(false);
        pullListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
        pullListView.getRefreshableView().setDivider(null);
        pullListView.getRefreshableView().setDividerHeight(0);
        pullListView.getRefreshableView().setAdapter(friendAdapter);
        pullListView.getRefreshableView().setFadingEdgeLength(0);
        // Read before any request has run, while both counters are 0, so the list starts out
        // marked as being on its last page.
        pullListView.setLastPage(isLastPage());
        pullListView.getRefreshableView().setOnItemClickListener(new InviteItemClickListener(this));
        pullListView.setOnRefreshListener(new InviteRefreshListener(this));
        new InviteEmptyClickListener(this);

        addHeaderArticles();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Four or fewer entries, header included, bring an automatic refresh half a second after
        // each resume.
        if (friendList.size() <= 4) {
            pullListView.refreshAfterDelay(500L);
        }
    }

}
