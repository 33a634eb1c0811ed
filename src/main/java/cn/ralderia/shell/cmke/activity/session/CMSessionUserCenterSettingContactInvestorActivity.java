/*
 * Screen for writing a message to an investor. onCreate takes the target article from the "detail"
 * extra, binds the submit button, and attaches a text watcher to the input. submitInvestorMessage
 * posts the text as an interaction with itype 3 and status 4, addressed to the article's member
 * id, and InvestorContactHttpListener handles the reply. finishAfterDelay runs
 * InvestorContactFinishRunnable half a second later.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMSessionUserCenterSettingContactInvestorActivity extends CMRootActivity{

		EditText contentEditText;
		
		TextView countTextView;
		
		private AppsArticle article = null;
		
		/**
		 * Returns silently when the user is not logged in or another request is pending. The
		 * article must have been supplied through the "detail" extra, because its member id is
		 * read without a null check. Status 4 is what separates this request from the consultor
		 * form, which sends 6.
		 */
		public final void submitInvestorMessage()
		{
			if (!LoginSession.isLoggedIn(this))
	    	{
	    		return;
	    	}
			if (httpRequest.isBusy())
			{
				 return;
			}
			 String content = contentEditText.getText().toString();
			 showLoading2(this,"提交中...");
			
			Map<String,String> argMap = new HashMap<String,String>();
			argMap.put("memberId", LoginSession.getCurrentMemberId(getApplicationContext()));
			argMap.put("itypeId", article.getMemberId());
			argMap.put("itype", "3");
			argMap.put("status", ""+4);
			argMap.put("content", content);
			 
			httpRequest.postForm(new InvestorContactHttpListener(this), "visitor/member/interation/create.htm", argMap,"visitor/member/interation/create.htm");
		}
		
		public final void finishAfterDelay()
		{
			// The Handler binds to the calling thread's looper and runs the runnable after 500 ms.
			Handler handler = new Handler();
			handler.postDelayed(new InvestorContactFinishRunnable(this), 500);
		}
		
		
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_session_user_center_setting_contact_investor);
			
			if (this.getIntent().getExtras() != null && this.getIntent().getExtras().getSerializable("detail") != null)
			{
				article = (AppsArticle)this.getIntent().getExtras().getSerializable("detail");
				
			}
			super.initBackListener(false);
			setNavigationBarTitle(R.string.apps_session_user_center_setting_contact_investor_title);
			
			contentEditText = ViewUtils.getInstance().findEditText(this,R.id.contentEditText);
			countTextView 	= ViewUtils.getInstance().findTextView(this,R.id.countTextView);
			
			ViewUtils.getInstance().findButtonAndBindClick(this, R.id.nav_submitButton,new InvestorContactSubmitClickListener(this));
			
			contentEditText.addTextChangedListener(new InvestorContactTextWatcher(this));
		}
}
