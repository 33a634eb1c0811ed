/*
 * Lets a logged-in user report an article for one or more reasons. onCreate reads the article and
 * a project type from the extras, and sends clicks on the four reason rows and the submit button
 * to a single ReportClickListener. submitReport joins the chosen reasons into one text and posts
 * it with an id picked by project type.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMReportActivity extends CMRootActivity {
  	LinearLayout reasonLayout1;
  	LinearLayout reasonLayout2;
  	LinearLayout reasonLayout3;
  	LinearLayout reasonLayout4;
  	EditText reasonEditText;
  	private ImageView checkImageView1,checkImageView2,checkImageView3,checkImageView4;
	Button submitButton;
	
	AppsArticle article = null;
	
	String projectType = "";
	
	/**
	 * submitReport reads these reason flags; they are changed through ReportClickListener, which
	 * receives this activity.
	 */
	boolean notRelatedToChannel = false,fakeAdFlag = false, illegalFlag = false,otherReasonFlag = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.activity_report);
	   // Both extras are cast directly, so an absent key leaves that field null.
	   if(getIntent().getExtras() != null){
		    article = (AppsArticle) getIntent().getExtras().get("detail");
		    projectType = (String) getIntent().getExtras().get("projectType");
	   }
	   initBackListener(false);  
	   setNavigationBarTitle(R.string.apps_report_title);
	   
	   reasonLayout1 = ViewUtils.getInstance().findLinearLayout(CMReportActivity.this, R.id.touchLayout1);
	   reasonLayout2 = ViewUtils.getInstance().findLinearLayout(CMReportActivity.this, R.id.touchLayout2);
	   reasonLayout3 = ViewUtils.getInstance().findLinearLayout(CMReportActivity.this, R.id.touchLayout3);
	   reasonLayout4 = ViewUtils.getInstance().findLinearLayout(CMReportActivity.this, R.id.touchLayout4);
	   reasonEditText = ViewUtils.getInstance().findEditText(CMReportActivity.this, R.id.reasonEditText); 
	   checkImageView1 = ViewUtils.getInstance().findImageView(CMReportActivity.this, R.id.selectImageView1);
	   checkImageView2 = ViewUtils.getInstance().findImageView(CMReportActivity.this, R.id.selectImageView2);
	   checkImageView3 = ViewUtils.getInstance().findImageView(CMReportActivity.this, R.id.selectImageView3);
	   checkImageView4 = ViewUtils.getInstance().findImageView(CMReportActivity.this, R.id.selectImageView4);
	   
	   submitButton = ViewUtils.getInstance().findButton(CMReportActivity.this, R.id.nav_submitButton); 
	    
	   ReportClickListener listener = new ReportClickListener(this);
	   reasonLayout1.setOnClickListener(listener);
	   reasonLayout2.setOnClickListener(listener);
	   reasonLayout3.setOnClickListener(listener);
	   reasonLayout4.setOnClickListener(listener);
	   submitButton.setOnClickListener(listener);
	   
   }

	
	/**
	 * 提交举报
	 */
	public final void submitReport(){
		// When the other-reason flag is set, its text must be non-empty, and this is checked
		// before anything else.
		String otherReason = "";
		if(otherReasonFlag){
			otherReason = reasonEditText.getText().toString();
			if(AppUtils.isNullOrEmpty(otherReason)){
				ToastHelper.showMessage(this, "请详细说明原因");
				return;
			}
		}
		// Each reason adds a comma only when a later flag is also set, so the text never ends in a
		// comma. Example: fake ad plus other with the text x gives 虚假广告信息,其他原因:x.
		if(notRelatedToChannel||fakeAdFlag||illegalFlag||otherReasonFlag){
			String content = "";
			if(notRelatedToChannel){
				content = content + "与频道不相关" + ((fakeAdFlag||illegalFlag||otherReasonFlag)?",":""); 
			}
			if(fakeAdFlag){
				content = content + "虚假广告信息" + ((illegalFlag||otherReasonFlag)?",":"");
			}
			if(illegalFlag){
				content = content + "违反国家法律" + (otherReasonFlag?",":"");
			}
			if(otherReasonFlag){
				content = content + "其他原因:" + otherReason;
			}
			// If there is no article, no login, or a request is busy, the method returns without
			// any message.
			if(article!=null){
				if(!LoginSession.isLoggedIn(this)) return;
				if(httpRequest.isBusy()){
					return;
				}
				String itypeId = "";
				// projectType+"" turns null into the text "null", so the comparison never throws.
				// Types 1 and 2 report the article's project id, type 4 reports its own id, and
				// any other type sends an empty itypeId.
				if(AppUtils.isEqualTrimmed(projectType+"", "1")||AppUtils.isEqualTrimmed(projectType+"", "2")){
					itypeId = article.getProjectId();
				}else if(AppUtils.isEqualTrimmed(projectType+"", "4")){
					itypeId = article.getId();
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("itypeId", itypeId);
				params.put("memberId", LoginSession.getCurrentMemberId(getApplicationContext()));
				params.put("itype", projectType+"");
				params.put("status", 3+"");
				params.put("content", content);
				// The reply goes to ReportHttpListener, which receives this activity.
				httpRequest.postForm(new ReportHttpListener(this), "visitor/member/interation/create.htm", params, "visitor/member/interation/create.htm");  
			}
		}else{
			ToastHelper.showMessage(this, "请选择举报原因");
		}
	}
	
}
