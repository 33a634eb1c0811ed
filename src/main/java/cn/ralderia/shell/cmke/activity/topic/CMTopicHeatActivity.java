/*
 * Shows one hot topic with two opposing points, red and blue, along with their vote counts,
 * proportional vote bars and a short comment list. onCreate reads the topic id from the intent,
 * binds the views, wires a single click listener and calls loadTopic. loadTopic parses any cached
 * JSON first and then posts the network request through the base class's httpRequest. Parsing goes
 * through parseTopicData, and showTopic draws whatever is held in article and data. Comments page
 * through their own requester, and a posted comment comes back through onActivityResult to reload
 * them.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsInsertAdvView;
import cn.ralderia.shell.cmke.view.AppsListView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 观点-热点话题
 * 
 */
public class CMTopicHeatActivity extends CMRootActivity {
	
	private AppsCacheImageView shareImage;
	private TextView topicTimeText;
	private TextView joinCountText;
	private TextView titleText;
	private TextView descText;
	private TextView redDescText;
	private TextView blueDescText;
	private TextView redCountText;
	private TextView blueCountText;
	private LinearLayout redLine;
	private LinearLayout blueLine;
	private LinearLayout redVote;
	private LinearLayout blueVote;
	
	AppsNoDataView noDataView;
	private ScrollView containerScrollView;
	ProgressBar loadMoreProgress;//加载中
	
	Button redZanButton;//赞
	Button blueZanButton;//赞
	
	LinearLayout moreCommentLayout;//发表更多评论
	AppsListView commentListView;//跟帖列表
	TopicCommentAdapter commentAdapter;//跟帖列表适配器
	
	Button commentButton;//发表评论
	Button shareButton;//分享按钮
	Button voiceButton;//插话按钮
	Button salonButton;//沙龙按钮
	
	private AppsInsertAdvView advView;
	
	/**
	 * Stays null until a topic has been parsed. onResume and loadTopic use that null to decide
	 * whether to reload and whether to read the cache.
	 */
	AppsArticle article = null;//文章对象
	/**
	 * This is the parsed topic map. showTopic reads its commentList entry, so it must be set
	 * whenever article is non-null.
	 */
	Map data = null;
	
	/**
	 * Kept apart from httpRequest, so a comment page load has its own busy check, independent of
	 * topic and vote requests.
	 */
	private HttpRequester commentRequest = null;
	/**
	 * Remains empty unless the launching intent carries an id extra, in which case that empty id
	 * is what gets sent.
	 */
	private String topicId = "";
	/**
	 * Holds the width and height factors from computeSize for a 1x1 size. showTopic multiplies the
	 * 300-unit vote bar by the width factor.
	 */
	private int[] screenScale = null;
	
	/**
	 * Shared with commentAdapter, which receives this list in onCreate. showTopic appends to it
	 * and then notifies the adapter.
	 */
	List comments = new ArrayList();
	
	/**
	 * Retries the topic load on every resume while no article has been parsed, for example after a
	 * failed first load.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(article == null){
			loadTopic();
		}
	}
	
	/**
	 * Request code 111 matches openCommentEdit. After a successful edit, comments reload from page
	 * 1.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == 111) {
			loadComments(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_topic_heat);
		
		// Both checks are needed because a launch without extras, or without an id, keeps topicId
		// empty.
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().get("id") != null){
				topicId = (String)getIntent().getExtras().get("id");
			}
		}
		
		commentRequest = new HttpRequester(CMTopicHeatActivity.this);
		
		// Computed once here, before any showTopic call reads screenScale.
		screenScale = AppUtils.computeSize(this, 1.0f, 1.0f);
		
		super.setNavigationBarTitle(R.string.apps_str_topic_heat_title);
		super.initBackListener(false);
		super.initRightListener(false, R.string.apps_str_topic_heat_right_title);
		
		noDataView = (AppsNoDataView)ViewUtils.getInstance().findView(this, R.id.noDataView);
		containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView);
		shareImage = (AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.shareImgPhotoImage);
		
		commentListView = (AppsListView)ViewUtils.getInstance().findView(this, R.id.commentListView);
		commentListView.setExpanded();//展开显示
		moreCommentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.moreCommentLayout);
		
		commentButton = ViewUtils.getInstance().findButton(this, R.id.commentButton);
		shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
		voiceButton = ViewUtils.getInstance().findButton(this, R.id.voiceButton);
		salonButton = ViewUtils.getInstance().findButton(this, R.id.salonButton);
		
		redZanButton = ViewUtils.getInstance().findButton(this, R.id.redZanButton);
		blueZanButton = ViewUtils.getInstance().findButton(this, R.id.blueZanButton);
		
		topicTimeText = ViewUtils.getInstance().findTextView(this, R.id.topicTimeTextView);
		joinCountText = ViewUtils.getInstance().findTextView(this, R.id.topicJoinCountTextView);
		titleText = ViewUtils.getInstance().findTextView(this, R.id.topicTitleTextView);
		descText = ViewUtils.getInstance().findTextView(this, R.id.topicDescTextView);
		redDescText = ViewUtils.getInstance().findTextView(this, R.id.redDescTextView);
		blueDescText = ViewUtils.getInstance().findTextView(this, R.id.blueDescTextView);
		redCountText = ViewUtils.getInstance().findTextView(this, R.id.redCountTextView);
		blueCountText = ViewUtils.getInstance().findTextView(this, R.id.blueCountTextView);
		
		redLine = ViewUtils.getInstance().findLinearLayout(this, R.id.redLineLayout);
		blueLine = ViewUtils.getInstance().findLinearLayout(this, R.id.blueLineLayout);
		
		redVote = ViewUtils.getInstance().findLinearLayout(this, R.id.redVoteLayout);
		blueVote = ViewUtils.getInstance().findLinearLayout(this, R.id.blueVoteLayout);
		
		loadMoreProgress = (ProgressBar)ViewUtils.getInstance().findView(this, R.id.loadMoreProgressBar);
		
		commentListView.setCacheColorHint(Color.parseColor("#000000"));
		commentListView.setDivider(null);
		commentListView.setDividerHeight(0);
		commentListView.setAdapter(commentAdapter);
		commentListView.setFadingEdgeLength(0);
		commentListView.setFocusable(false);
		
		advView = (AppsInsertAdvView)ViewUtils.getInstance().findView(this, R.id.advView);
		advView.requestAdvert("topic");
		
		//设置插话和沙龙按钮尺寸
		int[] voiceSize = AppUtils.computeSize(this, 171.0f, 64.0f);
		// The voice and salon buttons get design sizes of 171x64 and 122x64, scaled by computeSize
		// for this screen.
		int[] salonSize = AppUtils.computeSize(this, 122.0f, 64.0f);
		
		LinearLayout.LayoutParams voiceButtonParams = (LinearLayout.LayoutParams)voiceButton.getLayoutParams();
		LinearLayout.LayoutParams salonButtonParams = (LinearLayout.LayoutParams)salonButton.getLayoutParams();
		
		voiceButtonParams.width = voiceSize[0];
		voiceButtonParams.height = voiceSize[1];
		
		salonButtonParams.width = salonSize[0];
		salonButtonParams.height = salonSize[1];
		
		voiceButton.setLayoutParams(voiceButtonParams);
		salonButton.setLayoutParams(salonButtonParams);
		
		// Binds the shared comments list, so later appends appear after notifyDataSetChanged.
		commentAdapter = new TopicCommentAdapter(CMTopicHeatActivity.this, comments);
		commentListView.setAdapter(commentAdapter);
		
		// The content stays hidden behind the loading view until showTopic makes it visible.
		containerScrollView.setVisibility(View.GONE);//隐藏滚动信息
		noDataView.showLoading();//加载提示
		// LoadRetryListener is attached to the no-data view that shows the loading state.
		noDataView.setListener(new LoadRetryListener(CMTopicHeatActivity.this));
		
		RelativeLayout rightButton = ViewUtils.getInstance().findRelativeLayout(this, R.id.nav_rightButton_layout);
		
		// One listener serves the nav button, the more-comments link, all four action buttons and
		// both vote buttons. It is also handed the right button itself.
		TopicClickListener clickListener = new TopicClickListener(CMTopicHeatActivity.this, rightButton);
		rightButton.setOnClickListener(clickListener);
		moreCommentLayout.setOnClickListener(clickListener);
		commentButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		voiceButton.setOnClickListener(clickListener);
		salonButton.setOnClickListener(clickListener);
		
		redZanButton.setOnClickListener(clickListener);
		blueZanButton.setOnClickListener(clickListener);
		
		//加载文章
		loadTopic();
		
	}
	//加载文章
	public final void loadTopic() {
		// Does nothing while httpRequest is busy, so repeated resumes or retries cannot stack
		// topic requests.
		if(!httpRequest.isBusy()){
			Map params = new HashMap();
			params.put("id", topicId);
			params.put("memberId", LoginSession.getCurrentMemberId(this));//当前登录人会员编号
			
			//读取缓存
			if(article == null){
				// The cache key is the request built by buildUrl from the same path and params, so
				// it changes with the topic id and member id.
				String cacheName = httpRequest.buildUrl("v3/visitor/cms/topic/get.htm", params);
				String cacheContent = AppsCacheManager.getInstance().getCachedJson(this, cacheName, "");
				// Cached JSON is parsed with needCache false and isNetwork false. The network
				// request below is posted either way.
				if(!AppUtils.isNullOrEmpty(cacheContent)){
					parseTopicData(true, cacheName, cacheContent, false);
				}
			}
			//加载网络文章
			httpRequest.postForm(new ListHttpCallback(CMTopicHeatActivity.this), "v3/visitor/cms/topic/get.htm", params, "v3/visitor/cms/topic/get.htm");	
		}
	}
	//提交支持观点
	public final void supportTopic(String type){
		// Shares the busy check with loadTopic, so a vote is dropped while a topic load is in
		// flight.
		if(!httpRequest.isBusy()){
			Map params = new HashMap();
			params.put("topicId", topicId);
			params.put("memberId", LoginSession.getCurrentMemberId(this));//当前登录人会员编号
			// type goes out as supportPoint. showTopic reads a stored point of 1 as red and 2 as
			// blue.
			params.put("supportPoint", type);
			//提交投票
			httpRequest.postForm(new SubmitCallback(CMTopicHeatActivity.this), "v3/visitor/cms/topicSupport/support.htm", params, "v3/visitor/cms/topicSupport/support.htm");	
		}
	}
	//弹出评论编辑框
	public final void openCommentEdit(String source, String id){
		// Started for result with code 111, so onActivityResult can refresh the comments after
		// posting.
		Intent intent = new Intent(this, CMCommentEditActivity.class);
		intent.putExtra("itype", source);
		intent.putExtra("itypeId", id);
		startActivityForResult(intent, 111);
	}
	//加载评论列表
	public final void loadComments(boolean isRefresh){
		if(!commentRequest.isBusy()){
			// On refresh the page number is 1; otherwise it is one past currentPage. For example,
			// currentPage 2 requests page 3, with three comments per page.
			int pageNum = isRefresh ? 1 : currentPage + 1;
			
			Map params = new HashMap();
			params.put("pageNum", pageNum + "");
			params.put("pageSize", "3");
			params.put("itype", "6");
			// article must be non-null here because its id is read.
			params.put("itypeId", article.getId());//文章编号
			params.put("memberId", LoginSession.getCurrentMemberId(this));//当前登录人会员编号
			// The result goes to PageListHttpCallback together with the refresh flag.
			commentRequest.postForm(new PageListHttpCallback(CMTopicHeatActivity.this, isRefresh), "visitor/cms/comment/list.htm", params, "visitor/cms/comment/list.htm");	
		}
	}
	
	/**
	 * Parsing runs off the UI thread in PageListTask, and the result goes to TopicHeatLoadCallback
	 * together with the cache name and content.
	 */
	public final void parseTopicData(boolean needCache, String cacheName, String cacheContent, boolean isNetwork) {
		// needCache and isNetwork are only forwarded; this method does no caching itself.
		AsyncTaskRunner.runAsync(new PageListTask(CMTopicHeatActivity.this, cacheContent), new TopicHeatLoadCallback(CMTopicHeatActivity.this, isNetwork, needCache, cacheName, cacheContent));
	}
	
	public final void showTopic(){
		// Nothing happens until article is set.
		if(article != null){
			containerScrollView.setVisibility(View.VISIBLE);
			
			//如果是分页的最后一页，隐藏查看更多
			if(isLastPage()){
				// This method only hides the more-comments link and never shows it again.
				moreCommentLayout.setVisibility(View.GONE);
			}
			
			String img = article.getImg();
			String joinCount = article.getJoinCount();
			String times = article.getTimes();
			String title = article.getTitle();
			String content = article.getContent();
			
			String redDesc = article.getPointOne();
			String redCount = article.getSupportOne();
			String blueDesc = article.getPointTwo();
			String blueCount = article.getSupportTwo();
			
			shareImage.loadImage(img, 111);
			joinCountText.setText(joinCount + "人参与");
			topicTimeText.setText("第" + times + "期：");
			titleText.setText(title);
			descText.setText(content);
			redDescText.setText(redDesc);
			redCountText.setText(redCount);
			blueDescText.setText(blueDesc);
			blueCountText.setText(blueCount);
			
			// toInteger with a default of -1 counts a missing or non-numeric supportPoin as not
			// voted. A value of 1 highlights the red button, 2 highlights the blue one, and any
			// other positive value leaves both unchanged.
			if(AppUtils.toInteger(article.getSupportPoin(), -1).intValue() > 0){//如果已经投票
				String supportPoinStr = "|" + article.getSupportPoin();
				if(AppUtils.toInteger(article.getSupportPoin()).intValue() == 1){
					redZanButton.setBackgroundResource(R.drawable.apps_base_topic_heat_red_zan_supprot_button_shape);
					blueZanButton.setBackgroundResource(R.drawable.apps_base_topic_heat_blue_zan_button_shape);
				}else if(AppUtils.toInteger(article.getSupportPoin()).intValue() == 2){
					redZanButton.setBackgroundResource(R.drawable.apps_base_topic_heat_red_zan_button_shape);
					blueZanButton.setBackgroundResource(R.drawable.apps_base_topic_heat_blue_zan_support_button_shape);
				}
			}
			
			int joinCountInt = AppUtils.toInteger(joinCount);
			int redCountInt = AppUtils.toInteger(redCount);
			int blueCountInt = AppUtils.toInteger(blueCount);
			
			int maxWidth = 300;//最大投票宽度
			
			// Each bar's width is its share of joinCount times 300 times screenScale[0]. For
			// example, 30 of 120 votes at scale 2 gives 0.25*300*2 = 150 px. If joinCount is 0,
			// the float division yields infinity or NaN, which the int cast turns into
			// Integer.MAX_VALUE or 0.
			int redLineSize = (int)((redCountInt*1.0f/(joinCountInt*1.0f)) * maxWidth * screenScale[0]);
			int blueLineSize = (int)((blueCountInt*1.0f/(joinCountInt*1.0f)) * maxWidth * screenScale[0]);
			
			LinearLayout.LayoutParams redLp = (LinearLayout.LayoutParams)redVote.getLayoutParams();
			LinearLayout.LayoutParams blueLp = (LinearLayout.LayoutParams)blueVote.getLayoutParams();
			redLp.width = redLineSize;
			blueLp.width = blueLineSize;
			redVote.setLayoutParams(redLp);
			blueVote.setLayoutParams(blueLp);
			
			// commentList is appended, not replaced, so each showTopic call adds its comments to
			// those already listed. The entry must hold a List.
			comments.addAll((List)data.get("commentList"));
			commentAdapter.notifyDataSetChanged();
			// After the rows change, the expanded list's height is updated with 20 dp of extra
			// space.
			commentListView.updateHeightWithExtra(DensityUtils.dipToPx(this, 20.0f));
		}
	}
}
