/*
 * Shows a member's resource detail in a single-page pager, with its one fragment picked by member
 * type. onCreate reads optional launch extras. onResume calls fetchMember for as long as
 * detailArticle is null; fetchMember builds a query from the "detail" extra and the session, then
 * runs an async parse task with a load callback. showArticle takes a loaded article and its
 * params: on the first call it builds the fragment, copies the launch flags and data into it and
 * installs the pager, and on later calls it hands the new data to that same fragment.
 * onActivityResult forwards successful results to the fragment at index 0.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.AppsNoHorizontalViewPager;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.vo.AppsMapArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMResourceDetailActivity extends CMRootFragmentActivity implements View.OnClickListener {

    private FragmentPagerAdapter pagerAdapter;

    private TabPageIndicator tabIndicator;

    private AppsNoHorizontalViewPager viewPager;

    /**
     * Params map from the latest showArticle call; it is handed to the fragment when that fragment
     * is built.
     */
    private Map articleMap;

    /**
     * Stays null until showArticle receives a non-null article; onResume treats null as not yet
     * loaded, and onActivityResult ignores results while it is null.
     */
    AppsArticle detailArticle;
    /**
     * Article from the "detail" extra; its member id becomes the "id" query value, and while it is
     * null fetchMember sends nothing.
     */
    private AppsArticle detail;
    private boolean fromChat = false;
    private boolean fromService = false;
    private boolean fromMe = false;
    /**
     * Empty by default, so the "isFromTie" and "columnName" query values are only added when a
     * non-empty "isFromTie" extra arrives.
     */
    private String isFromTie = "";
    private String tieColumnName = "";
    AppsNoDataView noDataView;
    private boolean pendingRequest = false;


    private AppsMapArticle mapArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail);
        // getExtras returns null when the activity is started without extras. Every key is
        // optional and a missing one keeps the field default, while a key holding a value of
        // another type makes its cast throw ClassCastException.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().getSerializable("detail") != null) {
                detail = (AppsArticle) this.getIntent().getExtras().getSerializable("detail");
            }
            if (this.getIntent().getExtras().get("fromChat") != null) {
                fromChat = (Boolean) this.getIntent().getExtras().get("fromChat");
            }
            if (this.getIntent().getExtras().get("fromService") != null) {
                fromService = (Boolean) this.getIntent().getExtras().get("fromService");
            }
            if (this.getIntent().getExtras().get("fromMe") != null) {
                fromMe = (Boolean) this.getIntent().getExtras().get("fromMe");
            }
            if (this.getIntent().getExtras().get("isFromTie") != null) {
                isFromTie = (String) this.getIntent().getExtras().get("isFromTie");
            }
            if (this.getIntent().getExtras().get("tieColumnName") != null) {
                tieColumnName = (String) this.getIntent().getExtras().get("tieColumnName");
            }
            if (this.getIntent().getExtras().get("fromList") != null) {
                fromList = (Boolean) this.getIntent().getExtras().get("fromList");
            }
            
            if(this.getIntent().getExtras().get("fromListArticle")!=null){
                mapArticle = (AppsMapArticle)this.getIntent().getExtras().get("fromListArticle");
            }
        }

        ViewUtils.getInstance();
        noDataView = (AppsNoDataView) ViewUtils.findView(this, R.id.noDataView);
        noDataView.setListener(new ResourceReloadListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this check runs on every resume, coming back to the screen retries the fetch
        // until a detail has been shown.
        if (this.detailArticle == null) {
            noDataView.showLoading();
            this.fetchMember();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whenever detailArticle is non-null, showArticle has already added the fragment in the
        // same call, so index 0 exists; the same member type tests as in showArticle pick the
        // matching cast.
        if (resultCode == RESULT_OK && detailArticle != null) {
            String memberType = detailArticle.getMemberType();
            if (AppUtils.isEqualTrimmed(memberType, "1")) {
                ((CMResourceDetailForInvestorFragment) fragmentList.get(0)).onActivityResult(requestCode, resultCode, data);
            } else if (AppUtils.isEqualTrimmed(memberType, "5")) {
                ((CMResourceDetailForFuhuaFragment) fragmentList.get(0)).onActivityResult(requestCode, resultCode, data);
            } else {
                ((CMResourceDetailForCreatorFragment) fragmentList.get(0)).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing here beyond passing the view to AppUtils.disableViewTemporarily.
        AppUtils.disableViewTemporarily(v);
    }

    /**
     * articleList only serves as a marker: it gets one empty AppsArticle when the fragment is
     * first built, so size 0 means no fragment yet. fragmentList holds that single fragment at
     * index 0.
     */
    List articleList = new ArrayList();
    List fragmentList = new ArrayList();

    private boolean fromList = false;

    public final void fetchMember() {
        // With no detail, or with httpRequest busy, the call returns without a request and the
        // loading view stays shown until a later resume retries.
        if (detail != null && !this.httpRequest.isBusy()) {
            String id = detail.getMemberId();
            Map params = new HashMap();
            params.put("id", id);
            params.put("memberId", LoginSession.getCurrentMemberId(this));
            if (!AppUtils.isNullOrEmpty(isFromTie)) {
                params.put("isFromTie", isFromTie);
                params.put("columnName", tieColumnName);
            }
            // The mapArticle params are merged only for a list launch that also carried a
            // "fromListArticle" extra, after the base and tie keys are set.
            if (fromList) {
                if (mapArticle != null) {
                    mapArticle.copyToParams(params);
                }
            }

            String restUrl = this.httpRequest.buildUrl("v36/visitor/cms/member/get.htm", params);
            // The same URL goes to both the parse task and the callback, and the callback also
            // gets the params map.
            AsyncTaskRunner.runAsync(new ArticleTextParseTask(this, restUrl),
                    new MemberInfoLoadCallback(this, restUrl, params));

        }
    }

    public final void showArticle(AppsArticle article, Map params) {
        if (article != null) {
            this.detailArticle = article;
            this.articleMap = params;
            String memberType = detailArticle.getMemberType();

            // Example: a first call with member type "5" finds articleList empty, adds the
            // placeholder, builds the Fuhua fragment and sets up the pager; a second call with
            // type "5" finds size 1 and only calls showArticle on the existing fragment.
            if (articleList.size() == 0) {
                articleList.add(new AppsArticle());
                // Each branch copies the same launch values into differently named fields of its
                // fragment: the tie flag and column name, fromService, fromMe, fromChat, the
                // launch detail, the loaded article, its params, fromList and mapArticle.
                CMRootFragment fragment = null;
                if (AppUtils.isEqualTrimmed(memberType, "1")) {
                    CMResourceDetailForInvestorFragment investorFragment = new CMResourceDetailForInvestorFragment();
                    fragment = investorFragment;
                    investorFragment.tieSourceFlag = this.isFromTie;
                    investorFragment.skipScoreCheck = this.fromService;
                    investorFragment.isRequesting = this.fromMe;
                    investorFragment.shouldFinish = this.fromChat;
                    investorFragment.memberArticle = detail;
                    investorFragment.columnName = this.tieColumnName;
                    investorFragment.article = this.detailArticle;
                    investorFragment.params = this.articleMap;
                    investorFragment.hasPageView = fromList;
                    investorFragment.mapArticle = mapArticle;
                } else if (AppUtils.isEqualTrimmed(memberType, "5")) {
                    CMResourceDetailForFuhuaFragment fuhuaFragment = new CMResourceDetailForFuhuaFragment();

                    fragment = fuhuaFragment;
                    fuhuaFragment.columnName = this.tieColumnName;
                    fuhuaFragment.fromTie = this.isFromTie;
                    fuhuaFragment.skipIntegralCheck = this.fromService;
                    fuhuaFragment.pendingFlag = this.fromMe;
                    fuhuaFragment.finishOnClose = this.fromChat;
                    fuhuaFragment.navArticle = detail;
                    fuhuaFragment.detail = this.detailArticle;
                    fuhuaFragment.extras = this.articleMap;
                    fuhuaFragment.useMapArticle = fromList;
                    fuhuaFragment.mapArticle = mapArticle;
                } else {
                    CMResourceDetailForCreatorFragment creatorFragment = new CMResourceDetailForCreatorFragment();
                    fragment = creatorFragment;
                    creatorFragment.columnName = this.tieColumnName;
                    creatorFragment.fromTie = this.isFromTie;
                    creatorFragment.skipIntegralCheck = this.fromService;
                    creatorFragment.emailVisible = this.fromMe;
                    creatorFragment.finishOnBack = this.fromChat;
                    creatorFragment.currentArticle = detail;
                    creatorFragment.detailArticle = this.detailArticle;
                    creatorFragment.extraParams = this.articleMap;
                    creatorFragment.hasPageView = fromList;
                    creatorFragment.mapArticle = mapArticle;
                }
                fragmentList.add(fragment);

                // The adapter must be set on the pager before setViewPager, since TabPageIndicator
                // reads its pages from the pager's adapter and throws if there is none.
                pagerAdapter = new DetailPagerAdapter(this, getSupportFragmentManager());
                viewPager = (AppsNoHorizontalViewPager) findViewById(R.id.pager);
                viewPager.setAdapter(pagerAdapter);
                tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
                tabIndicator.setViewPager(viewPager);
                viewPager.setVisibility(View.VISIBLE);
                // Both notifications refresh the pager and tabs after the fragment list changed,
                // then the single tab is selected.
                pagerAdapter.notifyDataSetChanged();
                tabIndicator.notifyDataSetChanged();
                tabIndicator.setCurrentItem(0);
            } else {
                // The fragment already exists: refresh it with the new data
                if (AppUtils.isEqualTrimmed(memberType, "1")) {
                    ((CMResourceDetailForInvestorFragment) fragmentList.get(0)).bindDetail(this.detailArticle, params, null, null);
                } else if (AppUtils.isEqualTrimmed(memberType, "5")) {
                    ((CMResourceDetailForFuhuaFragment) fragmentList.get(0)).showArticle(this.detailArticle);
                } else {
                    ((CMResourceDetailForCreatorFragment) fragmentList.get(0)).bindArticle(this.detailArticle, params, null);
                }
            }


        }
    }

    /**
     * Parsing runs through ResourceDetailPageListParseTask, and the callback receives the article id, the URL
     * and the analyse flag.
     */
    public final void loadArticle(final String articleId, String restUrl, boolean analyse) {
        // Unlike fetchMember, this starts the task without checking detail or whether httpRequest
        // is busy.
        AsyncTaskRunner.runAsync(new ResourceDetailPageListParseTask(this, restUrl),
                new ArticleDetailLoadCallback(this, analyse, articleId, restUrl));
    }

    
}
