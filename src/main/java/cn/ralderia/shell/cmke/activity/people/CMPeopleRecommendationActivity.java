/*
 * Shows one people-recommendation entry, chosen by the "id" extra. The content area stays hidden
 * behind a loading view until loadDetail yields data. A cached response, when present, is parsed
 * first and a server request follows. Both go through onDetailLoaded, which parses in the
 * background and hands the article to a load callback, and fillViews then copies its fields into
 * the text views. One click listener serves the nav right button, the photo and all action
 * buttons, and the no-data view retries through RecommendationRetryListener.
 */
package cn.ralderia.shell.cmke.activity.people;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsInsertAdvView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

/**
 * 人物推荐.详细界面
 */
public class CMPeopleRecommendationActivity extends CMRootActivity {
    /**
     * Starts in its loading state; its retry listener reloads only while article is still null.
     */
    AppsNoDataView noDataView;
    private ScrollView containerScrollView;
    AppsCacheImageView photoImage;
    private TextView timeText;
    private TextView nicknameText;
    private TextView nameText;
    private TextView countText;
    private TextView skillText;
    private TextView titleText;
    private TextView introText;

    private TextView descText1;
    private TextView descText2;
    private TextView descText3;
    private TextView sandsTitleText;
    private TextView conceptTitleText;
    private TextView iandhTitleText;

    Button shareButton;                //分享
    Button historyButton;              // 往期链接
    Button wantButton;
    Button chatButton;                 // 私聊

    Button voiceButton;
    Button salonButton;

    private AppsInsertAdvView advView;

    /**
     * Entry id from the "id" extra; stays null if the extra is absent, and is sent as-is in the
     * request parameters.
     */
    private String articleId = null; //当前数据id

    /**
     * Parsed entry, null until loaded. onResume and the retry listener check it to decide whether
     * to request again, and fillViews needs it set.
     */
    AppsArticle article = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_people_recommendation);

        // Checking getExtras first avoids a NullPointerException when the activity is started
        // without extras.
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("id") != null) {
            this.articleId = (String) this.getIntent().getExtras().get("id");
        }

        super.setNavigationBarTitle(R.string.apps_str_people_recommend_title);
        super.initBackListener(false);
        super.initRightListener(true, R.string.apps_str_people_recommend_right_title);

        this.noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
        this.containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView);
        this.photoImage = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.peoplePhotoImageView);
        this.timeText = ViewUtils.getInstance().findTextView(this, R.id.peopleTimeTextView);
        this.nicknameText = ViewUtils.getInstance().findTextView(this, R.id.peopleNicknameTextView);
        this.nameText = ViewUtils.getInstance().findTextView(this, R.id.peopleNameTextView);
        this.countText = ViewUtils.getInstance().findTextView(this, R.id.peopleCountTextView);
        this.skillText = ViewUtils.getInstance().findTextView(this, R.id.peopleSkillTextView);
        this.titleText = ViewUtils.getInstance().findTextView(this, R.id.peopleTitleTextView);
        this.introText = ViewUtils.getInstance().findTextView(this,R.id.talentsIntroTextView);

        this.descText1 = ViewUtils.getInstance().findTextView(this, R.id.descTextView1);
        this.descText2 = ViewUtils.getInstance().findTextView(this, R.id.descTextView2);
        this.descText3 = ViewUtils.getInstance().findTextView(this, R.id.descTextView3);

        this.sandsTitleText = ViewUtils.getInstance().findTextView(this, R.id.titleTextView1);
        this.conceptTitleText = ViewUtils.getInstance().findTextView(this, R.id.titleTextView2);
        this.iandhTitleText = ViewUtils.getInstance().findTextView(this, R.id.titleTextView3);

        this.chatButton = ViewUtils.getInstance().findButton(this, R.id.chatButton);
        this.shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
        this.historyButton = ViewUtils.getInstance().findButton(this, R.id.historyButton);
        this.wantButton = ViewUtils.getInstance().findButton(this, R.id.wantButton);

        this.voiceButton = ViewUtils.getInstance().findButton(this, R.id.voiceButton);
        this.salonButton = ViewUtils.getInstance().findButton(this, R.id.salonButton);

        // Adds the underline flag while keeping the paint's existing flags.
        this.shareButton.getPaint().setFlags(this.shareButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Hidden until fillViews has data, so empty fields are never shown.
        this.containerScrollView.setVisibility(View.GONE);
        this.noDataView.showLoading();

        //广告
        this.advView = (AppsInsertAdvView) ViewUtils.getInstance().findView(this, R.id.advView);
        this.advView.requestAdvert("talentsRecommend");

        // computeSize returns the width at index 0 and the height at index 1, as used below; the
        // two buttons get different width inputs and the same 64 height input.
        int[] size1 = AppUtils.computeSize(this, 171.0F, 64.0F);
        int[] size2 = AppUtils.computeSize(this, 122.0F, 64.0F);

        // The casts assume both buttons sit in a LinearLayout; another parent type would throw
        // ClassCastException.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) this.voiceButton.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.salonButton.getLayoutParams();

        params1.width = size1[0];
        params1.height = size1[1];

        params2.width = size2[0];
        params2.height = size2[1];

        this.voiceButton.setLayoutParams(params1);
        this.salonButton.setLayoutParams(params2);


        this.noDataView.setListener(new RecommendationRetryListener(this));

        //事件绑定
        RelativeLayout rightButtonLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.nav_rightButton_layout);
        // A single listener instance handles every tap bound below, and it also receives the
        // right-button layout.
        PeopleRecommendationClickListener clickListener = new PeopleRecommendationClickListener(this, rightButtonLayout);
        rightButtonLayout.setOnClickListener(clickListener);
        this.shareButton.setOnClickListener(clickListener);
        this.historyButton.setOnClickListener(clickListener);
        this.wantButton.setOnClickListener(clickListener);
        this.chatButton.setOnClickListener(clickListener);
        this.photoImage.setOnClickListener(clickListener);

        this.voiceButton.setOnClickListener(clickListener);
        this.salonButton.setOnClickListener(clickListener);

        // onResume follows onCreate and calls loadDetail again while article is null; that second
        // call is dropped if httpRequest still reports busy.
        this.loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.article == null) {
            this.loadDetail();
        }
    }

    /**
     * 加载详细数据.
     */
    public final void loadDetail() {
        // While a request runs, the call is ignored.
        if (!this.httpRequest.isBusy()) {
            Map params = new HashMap();
            params.put("id", this.articleId);
            params.put("memberId", LoginSession.getCurrentMemberId(this));

            // The cache is read only before any article has been loaded, so a later reload does
            // not show cached data again over loaded content.
            if (this.article == null) {
                //尝试从缓存中读取详细信息
                String cacheKey = this.httpRequest.buildUrl("v3/visitor/cms/talentsRecommend/get.htm", params);
                String content = AppsCacheManager.getInstance().getCachedJson(this, cacheKey, "");

                // An empty or missing cache entry goes straight to the network request.
                if (!AppUtils.isNullOrEmpty(content)) {
                    this.onDetailLoaded(cacheKey, content);
                }
            }

            //获取后台数据
            this.httpRequest.postForm(
                    new PeopleRecommendationRequestListener(this),
                    "v3/visitor/cms/talentsRecommend/get.htm",
                    params,
                    "v3/visitor/cms/talentsRecommend/get.htm"
            );
        }
    }

    /**
     * 加载数据完成后的回调.
     */
    public final void onDetailLoaded(String cacheKey, String content) {
        // Parsing runs first in the background; the load callback gets the parsed result together
        // with cacheKey and the raw content.
        AsyncTaskRunner.runAsync(new PeopleRecommendationArticleParser(this, content),
                new PeopleRecommendationLoadCallback(this, cacheKey, content));
    }

    /**
     * 填充控件内容.
     */
    public final void fillViews() {
        // Requires article to be set.
        String photoUrl = this.article.getTalentsImg();
        this.containerScrollView.setVisibility(View.VISIBLE);
        // Loads the photo by URL, with R.drawable.cmgc_00 as the fallback image.
        this.photoImage.loadImage(photoUrl, 0, R.drawable.cmgc_00);

        // For times 5 this reads "第5期：".
        this.timeText.setText("第" + this.article.getTimes() + "期：");
        this.nameText.setText(this.article.getuName());
        this.countText.setText("浏览量：" + this.article.getBrowseCount());
        this.nicknameText.setText(this.article.getMemberName());
        // Area and categories are joined by a hyphen, e.g. area A and categories B give "A-B"; a
        // null part shows as "null".
        String category = this.article.getMemberArea() + "-" + this.article.getMemberCategorys();
        this.skillText.setText(category);

        this.titleText.setText(this.article.getTitle());		//标题
        this.introText.setText(this.article.getTalentsIntro());//简介

        this.sandsTitleText.setText(this.article.getSandsTitle());
        this.conceptTitleText.setText(this.article.getConceptTitle());
        this.iandhTitleText.setText(this.article.getIandhTitle());

        this.descText1.setText(this.article.getSandsContent());
        this.descText2.setText(this.article.getConceptContent());
        this.descText3.setText(this.article.getIandhContent());
    }
}
