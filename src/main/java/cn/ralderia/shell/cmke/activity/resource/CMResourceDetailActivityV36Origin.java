/*
 * Loads a member's detail, but instead of showing it, hands it on to a separate detail activity
 * picked by member type. onResume calls fetchMember while detailArticle is null; fetchMember
 * queries the member endpoint and runs an async loader with a fetch callback. loadArticle runs a
 * second loader whose callback carries a justArticle flag. showArticle does one of two things. It
 * can start CMResourceDetailForInvestorActivity, CMResourceDetailForFuhuaActivity or
 * CMResourceDetailForCreatorActivity with the launch extras and the loaded article, then finish.
 * Once that has happened and justArticle is true, it instead broadcasts the refreshed data under
 * the "RECEIVE_REFRESH_DETAIL_ARTICLE" action.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMResourceDetailActivityV36Origin extends CMRootActivity implements View.OnClickListener {

    /**
     * Set after the redirect; when justArticle is true it decides between launching a detail
     * screen and broadcasting an update.
     */
    private boolean redirected = false;
    /**
     * Null until showArticle gets a non-null article; onResume keeps fetching while it is null.
     */
    AppsArticle detailArticle;
    private AppsArticle detail;
    private boolean fromChat = false;
    private boolean fromService = false;
    private String isFromTie = "";
    private String tieColumnName = "";
    AppsNoDataView noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail_v36origin);
        // Extras are optional key by key: a missing one keeps the field default, and a value of
        // another type makes its cast throw ClassCastException.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().getSerializable("detail") != null)
                detail = (AppsArticle) this.getIntent().getExtras().getSerializable("detail");
            if (this.getIntent().getExtras().get("fromChat") != null)
                fromChat = (Boolean) this.getIntent().getExtras().get("fromChat");
            if (this.getIntent().getExtras().get("fromService") != null)
                fromService = (Boolean) this.getIntent().getExtras().get("fromService");
            if (this.getIntent().getExtras().get("isFromTie") != null)
                isFromTie = (String) this.getIntent().getExtras().get("isFromTie");
            if (this.getIntent().getExtras().get("tieColumnName") != null)
                tieColumnName = (String) this.getIntent().getExtras().get("tieColumnName");
        }
        ViewUtils.getInstance();
        noDataView = (AppsNoDataView) ViewUtils.findView(this, R.id.noDataView);
        noDataView.setListener(new OriginRefreshHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.detailArticle == null) {
            noDataView.showLoading();
            this.fetchMember();
        }
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
    }

    public final void fetchMember() {
        // No detail or a busy httpRequest means no request is sent and the loading view stays
        // until a later resume.
        if (detail != null && !this.httpRequest.isBusy()) {
            String id = detail.getMemberId();
            Map params = new HashMap();
            params.put("id", id);
            params.put("memberId", LoginSession.getCurrentMemberId(this));
            if (!AppUtils.isNullOrEmpty(isFromTie)) {
                params.put("isFromTie", isFromTie);
                params.put("columnName", tieColumnName);
            }
            // This request carries only the id, the session member id and the optional tie keys.
            String restUrl = this.httpRequest.buildUrl("v32/visitor/member/get.htm", params);
            AsyncTaskRunner.runAsync(new OriginContentLoader(this, restUrl), new OriginMemberFetcher(this, restUrl, params));
        }
    }

    public final void showArticle(AppsArticle article, Map params, boolean justArticle) {
        if (article != null) {
            this.detailArticle = article;
            String memberType = detailArticle.getMemberType();

            // Cases for member type "1": justArticle false launches the detail screen even if
            // redirected is already true; justArticle true with redirected false also launches;
            // justArticle true with redirected true only broadcasts. Type "5" and all other types
            // follow the same three cases with their own activity.
            if (AppUtils.isEqualTrimmed("1", memberType)) {
                if (!justArticle) {
                    // The new screen gets the launch extras back under the same keys, plus the
                    // loaded article as "detailArticle".
                    Intent intent = new Intent(this, CMResourceDetailForInvestorActivity.class);
                    intent.putExtra("tieColumnName", tieColumnName);
                    intent.putExtra("isFromTie", isFromTie);
                    intent.putExtra("fromService", fromService);
                    intent.putExtra("fromChat", fromChat);
                    intent.putExtra("detail", detail);
                    intent.putExtra("detailArticle", detailArticle);
                    startActivity(intent);
                    // finish() closes this screen after starting the next one; redirected is then
                    // set, so a later showArticle call on this instance with justArticle true
                    // broadcasts instead of launching another screen.
                    finish();
                    redirected = true;
                } else if (!redirected) {
                    Intent intent = new Intent(this, CMResourceDetailForInvestorActivity.class);
                    intent.putExtra("tieColumnName", tieColumnName);
                    intent.putExtra("isFromTie", isFromTie);
                    intent.putExtra("fromService", fromService);
                    intent.putExtra("fromChat", fromChat);
                    intent.putExtra("detail", detail);
                    intent.putExtra("detailArticle", detailArticle);
                    startActivity(intent);
                    finish();
                    redirected = true;
                } else {
                    // Already redirected: let the opened detail screen refresh itself
                    List questionList = (List) params.get("questionList");
                    List memberAnswerList = (List) params.get("memberAnswerList");
                    Intent intent = new Intent();
                    // The intent names only an action, so it reaches whatever receivers are
                    // registered for "RECEIVE_REFRESH_DETAIL_ARTICLE".
                    intent.setAction("RECEIVE_REFRESH_DETAIL_ARTICLE");
                    intent.putExtra("detailArticle", detailArticle);
                    intent.putExtra("questionList", (Serializable) questionList);
                    intent.putExtra("memberAnswerList", (Serializable) memberAnswerList);
                    sendBroadcast(intent);
                }
            } else if (AppUtils.isEqualTrimmed("5", memberType)) {
                if (!justArticle) {
                    Intent intent = new Intent(this, CMResourceDetailForFuhuaActivity.class);
                    intent.putExtra("tieColumnName", tieColumnName);
                    intent.putExtra("isFromTie", isFromTie);
                    intent.putExtra("fromService", fromService);
                    intent.putExtra("fromChat", fromChat);
                    intent.putExtra("detail", detail);
                    intent.putExtra("detailArticle", detailArticle);
                    startActivity(intent);
                    finish();
                    redirected = true;
                } else if (!redirected) {
                    Intent intent = new Intent(this, CMResourceDetailForFuhuaActivity.class);
                    intent.putExtra("tieColumnName", tieColumnName);
                    intent.putExtra("isFromTie", isFromTie);
                    intent.putExtra("fromService", fromService);
                    intent.putExtra("fromChat", fromChat);
                    intent.putExtra("detail", detail);
                    intent.putExtra("detailArticle", detailArticle);
                    startActivity(intent);
                    finish();
                    redirected = true;
                } else {
                    // For this type the update carries the "tags" list rather than the question
                    // and answer lists.
                    List tags = (List) params.get("tags");
                    Intent intent = new Intent();
                    intent.setAction("RECEIVE_REFRESH_DETAIL_ARTICLE");
                    intent.putExtra("detailArticle", detailArticle);
                    intent.putExtra("tags", (Serializable) tags);
                    sendBroadcast(intent);
                }
            } else {
                if (!justArticle) {
                    Intent intent = new Intent(this, CMResourceDetailForCreatorActivity.class);
                    intent.putExtra("tieColumnName", tieColumnName);
                    intent.putExtra("isFromTie", isFromTie);
                    intent.putExtra("fromService", fromService);
                    intent.putExtra("fromChat", fromChat);
                    intent.putExtra("detail", detail);
                    intent.putExtra("detailArticle", detailArticle);
                    startActivity(intent);
                    finish();
                    redirected = true;
                } else if (!redirected) {
                    Intent intent = new Intent(this, CMResourceDetailForCreatorActivity.class);
                    intent.putExtra("tieColumnName", tieColumnName);
                    intent.putExtra("isFromTie", isFromTie);
                    intent.putExtra("fromService", fromService);
                    intent.putExtra("fromChat", fromChat);
                    intent.putExtra("detail", detail);
                    intent.putExtra("detailArticle", detailArticle);
                    startActivity(intent);
                    finish();
                    redirected = true;
                } else {
                    // The default branch broadcasts the same "tags" payload as type "5".
                    List tags = (List) params.get("tags");
                    Intent intent = new Intent();
                    intent.setAction("RECEIVE_REFRESH_DETAIL_ARTICLE");
                    intent.putExtra("detailArticle", detailArticle);
                    intent.putExtra("tags", (Serializable) tags);
                    sendBroadcast(intent);
                }
            }
        }
    }

    public final void loadArticle(final String articleId, String restUrl, boolean justArticle) {
        // The loader only gets the URL; justArticle, articleId and the URL go to the callback.
        AsyncTaskRunner.runAsync(new OriginPageListLoader(this, restUrl),
                new OriginArticleLoadedCallback(this, justArticle, articleId, restUrl));
    }


}
