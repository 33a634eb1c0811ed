/*
 * Feedback screen. The navigation bar's right button, labelled 提交, submits the text, and a text
 * watcher follows the input. submitFeedback hides the keyboard and rejects empty text with an
 * alert. Otherwise it posts the feedback as an interaction with status 7 and empty itype and
 * itypeId. FeedbackHttpListener handles the reply, and finishAfterDelay schedules
 * FeedbackFinishRunnable 500 ms later.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class CMSessionUserCenterSettingFeedbackActivity extends CMRootActivity{

		EditText feedbackEditText;
		
		TextView countTextView;
		
		public final void submitFeedback()
		{
			// The call is ignored while a request is pending, before the keyboard is even hidden.
			// Unlike the two contact screens, this method makes no login check.
			if (httpRequest.isBusy())
			{
				 return;
			}
			AppUtils.hideKeyboard(this, feedbackEditText.getWindowToken());
			 String feedback = feedbackEditText.getText().toString();
			 // Whether whitespace-only text counts as empty depends on AppUtils.isNullOrEmpty;
			 // anything it accepts goes to the server unchanged.
			 if (AppUtils.isNullOrEmpty(feedback))
			 {
				 showAlert("说几句吧亲，对我们来讲，你的意见比奥巴马的就职宣言更重要哦", "确定");
			 }
			 else 
			 {
				 showLoading2(this,"提交中...");
				
				Map<String,String> argMap = new HashMap<String,String>();
				argMap.put("itypeId", "");
				argMap.put("memberId", LoginSession.getCurrentMemberId(this));
				argMap.put("content", feedback);
				argMap.put("itype", "");
				argMap.put("status", ""+7);
				 
				httpRequest.postForm(new FeedbackHttpListener(this), "visitor/member/interation/create.htm", argMap,"visitor/member/interation/create.htm");
			 }
		}
		
		public final void finishAfterDelay()
		{
			// The Handler binds to the calling thread's looper, so the runnable runs on that
			// thread 500 ms later.
			Handler handler = new Handler();
			handler.postDelayed(new FeedbackFinishRunnable(this), 500);
		}
		
		
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_session_user_center_setting_feedback);
			
			super.initBackListener(false);
			super.initRightListener(false,"提交");
			setNavigationBarTitle(R.string.apps_session_user_center_setting_feedback_title);
			
			feedbackEditText = ViewUtils.getInstance().findEditText(this,R.id.contentEditText);
			countTextView 	= ViewUtils.getInstance().findTextView(this,R.id.countTextView);
			feedbackEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
			
			ViewUtils.getInstance().findButtonAndBindClick(this, R.id.nav_rightButton,new FeedbackSubmitClickListener(this));
			
			feedbackEditText.addTextChangedListener(new FeedbackTextWatcher(this));
		}
}
