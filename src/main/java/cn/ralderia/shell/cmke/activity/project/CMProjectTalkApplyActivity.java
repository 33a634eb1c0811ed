/*
 * Collects a project's answers to six interview questions and posts them as an interview
 * application. onCreate reads the optional article from the "detail" extra and binds the buttons,
 * six answer fields and six question titles by resource id. onClick either returns to the home tab
 * screen, reveals the form, or validates every answer in field order before calling
 * submitInterview. submitInterview sends each title with its answer, plus the member id and
 * article id, through the inherited httpRequest, and the result goes to
 * ProjectTalkApplyHttpListener. showRetryDialog builds the dialog that offers a resubmission.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity2;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is the click listener for all four buttons, and onClick tells them apart by
 * reference.
 */
public class CMProjectTalkApplyActivity extends CMRootActivity implements View.OnClickListener{
    private Button improveButton;
    private Button readyButton;
    private Button submitButton;
 		private Button homeButton;
/**
 * The six answer fields pair by position with the six title views below. Each title's text is
 * shown in that answer's error alert and is posted with the answer.
 */
private EditText projectContentEdit;
private EditText teamContentEdit;
private EditText progressContentEdit;
private EditText advantageContentEdit;
private EditText profitContentEdit;
private EditText planContentEdit;
private TextView projectTitleView;
private TextView teamTitleView;
private TextView progressTitleView;
private TextView advantageTitleView;
private TextView profitTitleView;
private TextView planTitleView;
/**
 * The form layout stays hidden until the ready button is tapped.
 */
private LinearLayout contentLayout;
 		ScrollView containerScrollView;
 		
 		AppsNoDataView noDataView;
 		/**
 		 * This field is set only from the "detail" extra, and its id becomes the "id" request
 		 * parameter.
 		 */
 		private AppsArticle article= null;
	    /**
	     * Each view is looked up once here, so the layout must contain every id used. onResume
	     * adds nothing beyond the superclass.
	     */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_project_talk_apply);
	        
	        // The "detail" extra is optional. Without it, article stays null, and submitInterview
	        // returns without posting.
	        if(getIntent().getExtras()!=null){
	        	if(getIntent().getExtras().get("detail")!=null){
	        		article = (AppsArticle) getIntent().getExtras().get("detail");
	        	}
	        }
	        
	        super.setNavigationBarTitle("申请上访谈");
	        super.initBackListener(false);
			noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(CMProjectTalkApplyActivity.this, R.id.noDataView);
			contentLayout = ViewUtils.getInstance().findLinearLayout(CMProjectTalkApplyActivity.this, R.id.contentLayout);
			containerScrollView = ViewUtils.getInstance().findScrollView(CMProjectTalkApplyActivity.this, R.id.containerScrollView);
			improveButton = ViewUtils.getInstance().findButtonAndBindClick(CMProjectTalkApplyActivity.this, R.id.improveButton,this);
			readyButton = ViewUtils.getInstance().findButtonAndBindClick(CMProjectTalkApplyActivity.this, R.id.readyButton,this);
			submitButton = ViewUtils.getInstance().findButtonAndBindClick(CMProjectTalkApplyActivity.this, R.id.submitButton,this);
			homeButton = ViewUtils.getInstance().findButtonAndBindClick(CMProjectTalkApplyActivity.this, R.id.homeButton,this);
			projectContentEdit = ViewUtils.getInstance().findEditText(CMProjectTalkApplyActivity.this, R.id.descEditText1);
			teamContentEdit = ViewUtils.getInstance().findEditText(CMProjectTalkApplyActivity.this, R.id.descEditText2);
			progressContentEdit = ViewUtils.getInstance().findEditText(CMProjectTalkApplyActivity.this, R.id.descEditText3);
			advantageContentEdit = ViewUtils.getInstance().findEditText(CMProjectTalkApplyActivity.this, R.id.descEditText4);
			profitContentEdit = ViewUtils.getInstance().findEditText(CMProjectTalkApplyActivity.this, R.id.descEditText5);
			planContentEdit = ViewUtils.getInstance().findEditText(CMProjectTalkApplyActivity.this, R.id.descEditText6);
			
			projectTitleView = ViewUtils.getInstance().findTextView(this, R.id.textView1);
			teamTitleView = ViewUtils.getInstance().findTextView(this, R.id.textView2);
			progressTitleView = ViewUtils.getInstance().findTextView(this, R.id.textView3);
			advantageTitleView = ViewUtils.getInstance().findTextView(this, R.id.textView4);
			profitTitleView = ViewUtils.getInstance().findTextView(this, R.id.textView5);
			planTitleView = ViewUtils.getInstance().findTextView(this, R.id.textView6);
			
			
	    }
	    
	    public void onResume() {
			super.onResume();
		}
		
	    
	    
		public void onClick(View view) {
	    	// Improve and home both open the home tab container, finish this screen and close the
	    	// activities that ResideMenuManager tracks. Only improve also broadcasts the
	    	// RECEIVE_REFRESH_OPEN_MENU action.
	    	if(view==improveButton){
	    		Intent intent = new Intent(CMProjectTalkApplyActivity.this, CMHomeTabContainerActivity2.class);
				startActivity(intent);
				this.finish();
				ResideMenuManager.getInstance().finishAllActivities();
				Intent revicerIntent = new Intent();
				revicerIntent.setAction("RECEIVE_REFRESH_OPEN_MENU");
				sendBroadcast(revicerIntent);
	    	}else if(view==readyButton){
	    		contentLayout.setVisibility(View.VISIBLE);
	    	}else if(view==homeButton){
	    		Intent intent = new Intent(CMProjectTalkApplyActivity.this, CMHomeTabContainerActivity2.class);
				startActivity(intent);
				this.finish();
				ResideMenuManager.getInstance().finishAllActivities();
	    	}else if(view==submitButton){
	    		// The text is read here only for validation; submitInterview reads the fields
	    		// again when it builds the request.
	    		String projectContentRequest = projectContentEdit.getText().toString();
	    		String teamContentRequest = teamContentEdit.getText().toString();
	    		String progressContentRequest = progressContentEdit.getText().toString();
	    		String advantageContentRequest = advantageContentEdit.getText().toString();
	    		String profitContentRequest = profitContentEdit.getText().toString();
	    		String planContentRequest = planContentEdit.getText().toString();
	    		
	    		// Checks run field by field in screen order and stop at the first failure, so only
	    		// one message shows at a time. An empty field gives a toast, and more than 300
	    		// counted characters gives a dialog naming that question's title. Example: if the
	    		// team field is empty and the project answer has 350 counted characters, the
	    		// project alert appears, because its 350 > 300 test runs first. The first three
	    		// fields and the last three use two different toast texts.
	    		if(AppUtils.isNullOrEmpty(projectContentRequest)){
	    			ToastHelper.showCenteredMessage(CMProjectTalkApplyActivity.this, "亲每一项都需要填写哟");
	    			return;
	    		}else{
	    			// The length comes from AppUtils.getCharCount rather than String.length, and a
	    			// count of exactly 300 passes.
	    			int projectHuida = AppUtils.getCharCount(projectContentRequest);
	    			if(projectHuida>300){
	    				showAlert(projectTitleView.getText().toString() +"此回答不能多于300个字，请修改！", "重新编辑");
	    	    		return;
	    			}
	    		}
	    		if(AppUtils.isNullOrEmpty(teamContentRequest)){
	    			ToastHelper.showCenteredMessage(CMProjectTalkApplyActivity.this, "亲每一项都需要填写哟");
	    			return;
	    		}else{
	    			int projectHuida = AppUtils.getCharCount(teamContentRequest);
	    			if(projectHuida>300){
	    				showAlert(teamTitleView.getText().toString() +"此回答不能多于300个字，请修改！", "重新编辑");
	    	    		return;
	    			}
	    		}
	    		if(AppUtils.isNullOrEmpty(progressContentRequest)){
	    			ToastHelper.showCenteredMessage(CMProjectTalkApplyActivity.this, "亲每一项都需要填写哟");
	    			return;
	    		}else{
	    			int projectHuida = AppUtils.getCharCount(progressContentRequest);
	    			if(projectHuida>300){
	    				showAlert(progressTitleView.getText().toString() +"此回答不能多于300个字，请修改！", "重新编辑");
	    	    		return;
	    			}
	    		}
	    		if(AppUtils.isNullOrEmpty(advantageContentRequest)){
	    			ToastHelper.showCenteredMessage(CMProjectTalkApplyActivity.this,"请填写完整后再提交");
	    			return;
	    		}else{
	    			int projectHuida = AppUtils.getCharCount(advantageContentRequest);
	    			if(projectHuida>300){
	    				showAlert(advantageTitleView.getText().toString() +"此回答不能多于300个字，请修改！", "重新编辑");
	    	    		return;
	    			}
	    		}
	    		if(AppUtils.isNullOrEmpty(profitContentRequest)){
	    			ToastHelper.showCenteredMessage(CMProjectTalkApplyActivity.this,"请填写完整后再提交");
	    			return;
	    		}else{
	    			int projectHuida = AppUtils.getCharCount(profitContentRequest);
	    			if(projectHuida>300){
	    				showAlert(profitTitleView.getText().toString() +"此回答不能多于300个字，请修改！", "重新编辑");
	    	    		return;
	    			}
	    		}
	    		if(AppUtils.isNullOrEmpty(planContentRequest)){
	    			ToastHelper.showCenteredMessage(CMProjectTalkApplyActivity.this,"请填写完整后再提交");
	    			return;
	    		}else{
	    			int projectHuida = AppUtils.getCharCount(planContentRequest);
	    			if(projectHuida>300){
	    				showAlert(planTitleView.getText().toString() +"此回答不能多于300个字，请修改！", "重新编辑");
	    	    		return;
	    			}
	    		}
	    		// This call is reached only after all six fields have passed both tests above.
	    		if(!AppUtils.isNullOrEmpty(projectContentRequest)&&!AppUtils.isNullOrEmpty(teamContentRequest)
	    				&&!AppUtils.isNullOrEmpty(progressContentRequest)&&!AppUtils.isNullOrEmpty(advantageContentRequest)
	    				
	    				&&!AppUtils.isNullOrEmpty(profitContentRequest)&&!AppUtils.isNullOrEmpty(planContentRequest))
	    			 submitInterview();
	    	}
	    }
	    
	    /**
	     * The application is sent unless a request is already in flight or there is no article. In
	     * both of those cases the method returns without showing any message.
	     */
	    public final void submitInterview() {
	    	if(httpRequest.isBusy()){
	    		return;
	    	}
	    	if(article==null){
	    		return;
	    	}
			// The loading indicator is shown before the post, and the listener receives this
			// activity.
			showLoading2(CMProjectTalkApplyActivity.this, "提交中...");
			// Each question is sent as a Title/Content pair keyed by the pi prefix. The title
			// comes from the on-screen label, so changing a label's text changes what is posted.
			Map<String, String> params = new HashMap<String, String>();
			params.put("memberId", LoginSession.getCurrentMemberId(CMProjectTalkApplyActivity.this));//用户id
			params.put("id", article.getId());//主项目id
			//1
			params.put("piProjectTitle", projectTitleView.getText().toString());//输入项目问题一
			params.put("piProjectContent", projectContentEdit.getText().toString());//输入项目问题一
			//2
			params.put("piTeamTitle", teamTitleView.getText().toString());//输入项目问题二
			params.put("piTeamContent", teamContentEdit.getText().toString());//输入项目问题二  
			//3
			params.put("piProgressTitle", progressTitleView.getText().toString());//输入项目问题三
			params.put("piProgressContent", progressContentEdit.getText().toString());//输入项目问题三
			//4
			params.put("piAdvantageTitle", advantageTitleView.getText().toString());//输入项目问题四
			params.put("piAdvantageContent", advantageContentEdit.getText().toString());//输入项目问题四
			//5
			params.put("piProfitTitle", profitTitleView.getText().toString());//输入项目问题五
			params.put("piProfitContent", profitContentEdit.getText().toString());//输入项目问题五
			//6
			params.put("piPlanTitle", planTitleView.getText().toString());//输入项目问题六
			params.put("piPlanContent", planContentEdit.getText().toString());//输入项目问题六
			
			// The endpoint path is passed twice: once as the request URL and once as the final
			// argument of postForm.
			httpRequest.postForm(new ProjectTalkApplyHttpListener(CMProjectTalkApplyActivity.this), "v3/visitor/cms/projectInterview/create.htm", params, "v3/visitor/cms/projectInterview/create.htm");
		}
		
		/**
		 * Builds a confirm/cancel dialog that asks whether to resubmit. What each button does is
		 * defined in ApplyDialogConfirmListener and ApplyDialogDismissListener, and both receive
		 * this activity.
		 */
		public final void showRetryDialog(){
			CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this);
			dialogBuilder.setDefaultTitle();
			dialogBuilder.setMessage("提交失败，重新提交？");
			dialogBuilder.setConfirmButton("确定", new ApplyDialogConfirmListener(CMProjectTalkApplyActivity.this));
			dialogBuilder.setCancelButton("取消", new ApplyDialogDismissListener(CMProjectTalkApplyActivity.this));
			dialogBuilder.create().show();
		}

	 	
}
