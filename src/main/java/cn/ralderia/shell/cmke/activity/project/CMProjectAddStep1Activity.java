/*
 * Screen for the first step of adding a project, or of viewing and editing the current user's own
 * project: a name, a short summary, a long description with a character counter, and a variable
 * list of team member rows. In edit mode the form stays hidden while a form post asks for the
 * user's own project, and fillFromArticle shows it again once given a non-null article. Member
 * rows are inflated by addMemberView and cached in memberViews by string key, and buildMemberList
 * reads them back. onActivityResult routes returned data by request code, using currentMemberKey
 * to find the row a skill pick belongs to.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.vo.CMProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CMProjectAddStep1Activity extends CMRootActivity 
{
	/**
	 * Null until fillFromArticle receives a non-null article.
	 */
	AppsArticle article = null;
	/**
	 * Maps each row key to its inflated member layout. HashMap iteration order is unspecified, so
	 * lists built by walking it need not follow the on-screen row order.
	 */
	Map memberViews = new HashMap();
	Button nextButton;
	LinearLayout touchLayout;
	LinearLayout membersLayout;
	RelativeLayout addMemberLayout;
	EditText projectNameEditText;
	EditText miniContentEditText;
	EditText contentEditText;	
	TextView limitTextView;
	private ScrollView parentScrollView;
	/**
	 * Set either from a request code 2 result or from the article's sounds remark in
	 * fillFromArticle.
	 */
	String voiceLink = "";
	/**
	 * Only ever set from a request code 2 result.
	 */
	String localVoiceLink = "";
	CMProject project = new CMProject();
	private LinearLayout applyLayout;
	boolean isEditing = false;
	
	/**
	 * Names the row whose skill pick is pending; onActivityResult uses it both to find the row and
	 * as the extra key to read.
	 */
	String currentMemberKey = "";
	
	/**
	 * 创建基本信息
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_project_add_step1);
		// The value is cast to Boolean and unboxed, so a caller that passes any extras must
		// include a boolean under isEditing.
		if (getIntent().getExtras() != null)
			isEditing = (Boolean) getIntent().getExtras().get("isEditing");
		
		// 返回监听回调函数
		initBackListener(false);
		
		// Views can only be looked up after setContentView has inflated the layout.
		parentScrollView = ViewUtils.getInstance().findScrollView(CMProjectAddStep1Activity.this, R.id.parentScrollView);
		projectNameEditText = ViewUtils.getInstance().findEditText(CMProjectAddStep1Activity.this, R.id.projectNameEditText);
		miniContentEditText = ViewUtils.getInstance().findEditText(CMProjectAddStep1Activity.this, R.id.projectMiniContentEditText);
		contentEditText = ViewUtils.getInstance().findEditText(CMProjectAddStep1Activity.this, R.id.projectContentEditText);
		touchLayout = ViewUtils.getInstance().findLinearLayout(CMProjectAddStep1Activity.this, R.id.touchLayout4);
		membersLayout = ViewUtils.getInstance().findLinearLayout(CMProjectAddStep1Activity.this, R.id.membersLayout);
		addMemberLayout = ViewUtils.getInstance().findRelativeLayout(CMProjectAddStep1Activity.this, R.id.addMemberLayout);
		limitTextView = ViewUtils.getInstance().findTextView(CMProjectAddStep1Activity.this, R.id.limitTextView);

		projectNameEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
		contentEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
	
		// 下一步			
		nextButton = ViewUtils.getInstance().findButton(CMProjectAddStep1Activity.this, R.id.nav_rightButton);
		nextButton.setText("下一步");
		ProjectAddStep1ClickListener clickListener = new ProjectAddStep1ClickListener(CMProjectAddStep1Activity.this);
		nextButton.setOnClickListener(clickListener);
		addMemberLayout.setOnClickListener(clickListener);
		touchLayout.setOnClickListener(clickListener);
		// The watcher gets the activity, so it can reach limitTextView, which fillFromArticle also
		// writes.
		contentEditText.addTextChangedListener(new CharCountTextWatcher(CMProjectAddStep1Activity.this));

		// The form and next button start hidden in edit mode and only reappear through
		// fillFromArticle.
		if(isEditing) {
			parentScrollView.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			
			// If httpRequest is busy no request is sent and the form stays hidden.
			if (!httpRequest.isBusy()) {
	    		showLoading2(CMProjectAddStep1Activity.this, "加载信息中...");
	    		Map parames = new HashMap();	    		
	    		parames.put("projectType","1");
	    		parames.put("memberId", LoginSession.getCurrentMemberId(getApplicationContext()));
	    		httpRequest.postForm(new ProjectDetailHttpListener(CMProjectAddStep1Activity.this), "visitor/cms/project/getByMyself.htm", parames, "visitor/cms/project/getByMyself.htm");
			}
			
			// applyLayout is assigned only in this branch, and fillFromArticle relies on it being
			// set.
			applyLayout = ViewUtils.getInstance().findLinearLayout(CMProjectAddStep1Activity.this, R.id.applyLayout);
			Button consultorButton = ViewUtils.getInstance().findButton(CMProjectAddStep1Activity.this, R.id.bottomButton1);
			Button investorButton = ViewUtils.getInstance().findButton(CMProjectAddStep1Activity.this, R.id.bottomButton2);
			// ORing in the underline flag keeps the paint's other flags intact.
			consultorButton.getPaint().setFlags(consultorButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
			investorButton.getPaint().setFlags(investorButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
			ContactButtonClickListener clickListener2 = new ContactButtonClickListener(CMProjectAddStep1Activity.this, consultorButton, investorButton);
			consultorButton.setOnClickListener(clickListener2);
			investorButton.setOnClickListener(clickListener2);
					
			setNavigationBarTitle(R.string.apps_project_mine_title);
		}
		else {
			setNavigationBarTitle(R.string.apps_project_add_title);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) 
	{
		// Results other than RESULT_OK, such as a cancelled picker, are ignored.
		if(resultCode==RESULT_OK){
			if(requestCode==1){
				// The skill name comes back under the row key and its id under the key plus ":id";
				// for key "2" the extras "2" and "2:id" are read. A row for currentMemberKey must
				// be in memberViews, or memberLayout is null.
				String returnMemberKey = data.getExtras().getString(currentMemberKey);
				String returnMemberId = data.getExtras().getString(currentMemberKey + ":id");
				
				LinearLayout memberLayout = (LinearLayout) memberViews.get(currentMemberKey);
				TextView memberSkillTextView = ViewUtils.getInstance().findTextView(memberLayout, R.id.memberSkillTextView);
				// The returned id goes into the same field that buildMemberList reads back as
				// memberDescId.
				TextView memberDescIdTextView = ViewUtils.getInstance().findTextView(memberLayout, R.id.memberDescIdEditText);
				memberSkillTextView.setText(returnMemberKey);
				memberDescIdTextView.setText(returnMemberId);
			} 
			else if (requestCode==2) {
				voiceLink = data.getExtras().getString("voiceLink");
				localVoiceLink = data.getExtras().getString("localVoiceLink");				
			} 
			else if (requestCode==345) {
				// 直接退出
				setResult(RESULT_OK, getIntent());
				finish();					
			}
		}
	}

	/**
	 * Builds one member row, appends it to membersLayout, caches it under key, and binds delete
	 * and skill-pick listeners that carry that key.
	 */
	public final void addMemberView(String key, AppsArticle memberArticle) 
	{
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		LinearLayout memberLayout = (LinearLayout) layoutInflater.inflate(R.layout.activity_add_project_add_member, null);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		membersLayout.addView(memberLayout, param);

		// 缓存该 View
		memberViews.put(key, memberLayout);
		
		// With no article the row is left blank and its hint colours are not changed.
		if (memberArticle != null) {
			EditText memberNameEditText = (EditText) memberLayout.findViewById(R.id.memberNameEditText);
			TextView memberSkillTextView = (TextView) memberLayout.findViewById(R.id.memberSkillTextView);
			EditText memberDescEditText = (EditText) memberLayout.findViewById(R.id.memberDescEditText);
			EditText memberDescIdEditText = (EditText) memberLayout.findViewById(R.id.memberDescIdEditText);
			memberSkillTextView.setHintTextColor(getResources().getColor(R.color.lightGray));
			memberNameEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
			memberDescEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
			
			// 姓名
			String memberName = memberArticle.getPmName();
			// 技能
			String memberSkill = memberArticle.getPmCategory();
			// The category id is written into memberDescIdEditText so it is returned with the row.
			String memberSkillId = memberArticle.getPmCategoryId();
			// 成员简介
			String memberDesc = memberArticle.getPmDesc();
			
			memberNameEditText.setText(memberName);
			memberSkillTextView.setText(memberSkill);
			memberDescEditText.setText(memberDesc);		
			memberDescIdEditText.setText(memberSkillId);
		}
		
		// 删除
		ViewUtils.getInstance().findViewAndBindClick(memberLayout, R.id.deleteButton, new MemberDeleteClickListener(CMProjectAddStep1Activity.this, memberLayout, key));

		// 技能拾取弹出框
		ViewUtils.getInstance().findViewAndBindClick(memberLayout, R.id.memberSkillLayout, new MemberSkillPickClickListener(CMProjectAddStep1Activity.this, key));		
	}

	/**
	 * Rebuilds the member rows from a list, keying each by its 1-based position as a string.
	 */
	public final void refreshMembers(List memberArticles) 
	{
		// 清空界面
		memberViews.clear();
		membersLayout.removeAllViews();

		for (int i = 0; i < memberArticles.size(); i++) {
			AppsArticle memberArticle = (AppsArticle) memberArticles.get(i);
			// Three articles give the keys "1", "2" and "3".
			String key = (i+1) + "";
			
			addMemberView(key, memberArticle);
		}
	}

	public final void fillFromArticle(AppsArticle article) 
	{
		// A null article changes nothing, so in edit mode the form stays hidden.
		if (article != null) {
			parentScrollView.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			// The cast assumes the scroll view sits inside a RelativeLayout; its bottom margin is
			// set to 0 dp.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentScrollView.getLayoutParams();
			params.bottomMargin = DensityUtils.dpToPx(this, 0.0F);
			parentScrollView.setLayoutParams(params);
			
			applyLayout.setVisibility(View.VISIBLE);
			
			this.article = article;
			
			String projectName = this.article.getTitle();
			String miniContent = this.article.getMiniContent();
			String projectContent = this.article.getContents();
			// This local shadows the field, which is updated a few lines below.
			String voiceLink = this.article.getSoundsRemark();
			projectNameEditText.setText(projectName);
			miniContentEditText.setText(miniContent);
			contentEditText.setText(projectContent);
			this.voiceLink = voiceLink;

			// Shows the entered count as computed by AppUtils.getCharCount, e.g. 250 gives
			// "已输入250字".
			String stepLimit = "已输入" + AppUtils.getCharCount(projectContent) + "字";
			limitTextView.setText(stepLimit);
		}
	}

	/**
	 * Collects the form for submission: hides the keyboard for every field, then checks the title,
	 * the description and each member row. On the first failed check it shows a toast and returns
	 * null; otherwise it returns one member item per row.
	 */
	public final List buildMemberList() 
	{
		// The first pass only hides the keyboard from each row's name and description fields.
		Iterator keys = memberViews.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			LinearLayout memberLayout = (LinearLayout) memberViews.get(key);
			EditText memberNameEditText = ViewUtils.getInstance().findEditText(memberLayout, R.id.memberNameEditText);
			EditText memberDescEditText = ViewUtils.getInstance().findEditText(memberLayout, R.id.memberDescEditText);
			AppUtils.hideKeyboard(CMProjectAddStep1Activity.this, memberNameEditText.getWindowToken());
			AppUtils.hideKeyboard(CMProjectAddStep1Activity.this, memberDescEditText.getWindowToken());
		}
		AppUtils.hideKeyboard(CMProjectAddStep1Activity.this, projectNameEditText.getWindowToken());
		AppUtils.hideKeyboard(CMProjectAddStep1Activity.this, miniContentEditText.getWindowToken());
		AppUtils.hideKeyboard(CMProjectAddStep1Activity.this, contentEditText.getWindowToken());
		
		String title = projectNameEditText.getText().toString().trim();
		String miniContent = miniContentEditText.getText().toString().trim();
		String content = contentEditText.getText().toString().trim();
		
		if (AppUtils.isNullOrEmpty(title)) {
			ToastHelper.showMessage(CMProjectAddStep1Activity.this, "请输入项目名称");
			return null;
		} 
		if (AppUtils.isNullOrEmpty(content)) {
			ToastHelper.showMessage(CMProjectAddStep1Activity.this, "请输入项目简介");
			return null;
		}
		// The limit uses AppUtils.getCharCount, not String.length; a count of exactly 1000 passes.
		if (AppUtils.getCharCount(content) > 1000) {
			ToastHelper.showMessage(CMProjectAddStep1Activity.this, "项目简介不能超过1000个字");
			return null;			
		}
		else {			
			// With no member rows the loop adds nothing and an empty list is returned, not null.
			List members = new ArrayList();
			int emptyCount = 0;

			Iterator iterator = memberViews.keySet().iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				LinearLayout memberLayout = (LinearLayout) memberViews.get(key);
				EditText memberNameEditText = ViewUtils.getInstance().findEditText(memberLayout, R.id.memberNameEditText);
				TextView memberSkillTextView = ViewUtils.getInstance().findTextView(memberLayout, R.id.memberSkillTextView);
				EditText memberDescEditText = ViewUtils.getInstance().findEditText(memberLayout, R.id.memberDescEditText);
				EditText memberDescIdEditText = ViewUtils.getInstance().findEditText(memberLayout, R.id.memberDescIdEditText);

				String nameText = memberNameEditText.getText().toString().trim();
				String skillText = memberSkillTextView.getText().toString().trim();
				String descText = memberDescEditText.getText().toString().trim();
				String descIdText = memberDescIdEditText.getText().toString().trim();

				// The skill id is not required; only name, skill and description are.
				if (AppUtils.isNullOrEmpty(nameText) || AppUtils.isNullOrEmpty(skillText) 
						|| AppUtils.isNullOrEmpty(descText)) {
					emptyCount++;
				}

				// Incomplete rows are still built here, because the list is only thrown away after
				// the whole loop.
				CMProject.CMMemberItem member = new CMProject.CMMemberItem();
				member.memberName = nameText;
				member.memberSkills = skillText;
				member.memberDesc = descText;
				member.memberDescId = descIdText;
				members.add(member);
			}

			// A single incomplete row makes the whole call return null.
			if (emptyCount > 0) {
				// 有成员资料未填写完整
				ToastHelper.showMessage(this, "请先完善团队成员的资料");
				return null;
			}
			return members;
		}
	}
}
