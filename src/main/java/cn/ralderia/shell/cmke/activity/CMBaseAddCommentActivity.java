/*
 * Collects a short text from the user and either hands it back to the launching screen or posts it
 * as a comment. onCreate reads the target article, the project flag and the mode from the intent
 * extras, then wires the submit button to a listener. submitComment validates the text and
 * branches on the mode. Mode 0 returns the text as an activity result. Other modes need a
 * logged-in member and send a form post whose response goes to CommentSubmitListener.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMBaseAddCommentActivity extends CMRootActivity {
	
	private EditText commentEditText;
	
	/** 
	 * 是否为项目
	 */
	private boolean isProject = false;
	
	/**
	 * Set from the "detail" extra; submitComment reads ids from it in every mode other than 0, so
	 * posting a comment depends on it.
	 */
	private AppsArticle article = null;
	
	/** 
	 * 0为设置简介,1为设置评论内容,2为发表想法
	 */
	int commentType = 0;
	
	Button submitButton;
	
	/**
	 * Validation comes before any other effect. An empty text, or one whose AppUtils.getCharCount
	 * is over 200, shows a toast for the current mode and stops. A mode outside 0 to 2 gets an
	 * empty toast text.
	 */
	public final void submitComment(){
		// Hides the keyboard first so it closes even when validation fails below.
		AppUtils.hideKeyboard(CMBaseAddCommentActivity.this, commentEditText.getWindowToken());
		String content = commentEditText.getText().toString();
		if(AppUtils.isNullOrEmpty(content)){
			String message = "";
			if(commentType == 0){
				message = "请填写您的个人简介";
			}else if(commentType == 1){
				message = "请输入评论内容";
			}else if(commentType == 2){
				message = "请说说您的想法吧...";
			}
			ToastHelper.showMessage(CMBaseAddCommentActivity.this, message);
			return;
		}
		
		if(AppUtils.getCharCount(content) > 200){
			String message = "";
			if(commentType == 0){
				message = "简介内容不能超过200字";
			}else if(commentType == 1){
				message = "评论内容不能超过200字";
			}else if(commentType == 2){
				message = "发表内容不能超过200字";
			}
			ToastHelper.showMessage(CMBaseAddCommentActivity.this, message);
			return;
		}
		
		//如果是个人简介模式
		if(commentType == 0){
			// Reuses the launching intent as the result and adds the text under "content"; the
			// caller receives it with RESULT_OK and nothing is posted.
			Intent intent = getIntent();
			intent.putExtra("content", content);
			setResult(RESULT_OK, intent);
			finish();
			return;
		}
		
		//评论模式，需要登录才能执行发表评论
		if(!LoginSession.isLoggedIn(CMBaseAddCommentActivity.this)){
			// Without a login the method ends silently. Mode 2 also reaches this posting path,
			// because only mode 0 returns earlier.
			return;
		}
		Map params = null;
		// The loading indicator is shown before the request; nothing in this method dismisses it.
		showLoading2(this, "提交中...");
		String commentApi = "";
		params = new HashMap();
		
		// A project comment targets the project id with itype "1" and also sends the article's
		// member id as projectMemberId; any other comment targets the article id with itype "4".
		params.put("itypeId", isProject ? article.getProjectId() : article.getId());
		params.put("memberId", LoginSession.getCurrentMemberId(CMBaseAddCommentActivity.this));
		params.put("itype", isProject ? "1" : ("4"));
		params.put("content", content+ "");
		
		if(isProject){
			params.put("projectMemberId", article.getMemberId());
		}
		
		commentApi = "visitor/cms/comment/create.htm";
		httpRequest.postForm(new CommentSubmitListener(CMBaseAddCommentActivity.this), commentApi, params, commentApi);
	}
	
	@Override
	public void onBackPressed() {
		AppUtils.hideKeyboard(CMBaseAddCommentActivity.this, commentEditText.getWindowToken());
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_base_add_comment);
		
		// The project flag keeps its default false when the "isProjectOrNot" extra is absent.
		if(getIntent().getExtras() != null){
			article = (AppsArticle) getIntent().getExtras().get("detail");
			if(getIntent().getExtras().get("isProjectOrNot") != null){
				isProject = (Boolean) getIntent().getExtras().get("isProjectOrNot");
			}
		}
		initBackListener(false);
		
		commentEditText = ViewUtils.getInstance().findEditText(this, R.id.commentEditText);
		submitButton = ViewUtils.getInstance().findButton(this, R.id.nav_submitButton);
		
		commentEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
		
		AddCommentClickListener submitListener = new AddCommentClickListener(CMBaseAddCommentActivity.this);
		submitButton.setOnClickListener(submitListener);
		
		String title = "";
		String content = "";
		int color = 0;
		// When extras exist, "title", "content", "color" and "type" are all read; the prefilled
		// "content" becomes the editable text.
		if (getIntent().getExtras() != null) {
			title = (String) getIntent().getExtras().get("title");
			content = (String) getIntent().getExtras().get("content");
			color = (Integer) getIntent().getExtras().get("color");
			commentType = (Integer) getIntent().getExtras().get("type");
			setNavigationBarTitle(title);
			commentEditText.setText(content);
		}
		
		// The hint follows the mode read from the "type" extra; mode 0 stays in place when no
		// extras were passed.
		if(commentType == 0){
			commentEditText.setHint("向大家隆重推荐一下自己吧，不可以填联系方式哦，200字以内...");
		}else if(commentType == 1){
			commentEditText.setHint("在这里评论几句吧，200字以内...");
		}else if(commentType == 2){
			commentEditText.setHint("在这里发表您的想法吧，200字以内...");
		}
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
