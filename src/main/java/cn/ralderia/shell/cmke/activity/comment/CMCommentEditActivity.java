/*
 * Shows a comment editor, fills its fields from the launching intent's extras, and posts the typed
 * text to one of two server endpoints. onCreate must run first, because it reads the extras and
 * binds the views that sendComment and the helper listener classes read through package-visible
 * fields. sendComment checks the text, shows a loading indicator, and passes a form post to
 * httpRequest with either a CommentCreateListener or a QandaCreateListener, chosen by
 * forDynamicComment. Those listeners later parse the reply and stop the indicator. On success they
 * return the text to the caller and close the screen.
 */
package cn.ralderia.shell.cmke.activity.comment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class CMCommentEditActivity extends CMRootActivity {
	
	/**
	 * Picks the endpoint that sendComment posts to. It is set from the isForDymanicComment extra;
	 * the default false keeps the comment endpoint.
	 */
	private boolean forDynamicComment = false; // 是否为发布动态而调用评论，目前是发布提问而进入

	/**
	 * Sent as itype and itypeId on the comment path, and as qType and parentId on the question
	 * path. Each stays an empty string when its extra is absent.
	 */
	private String itype = "";
	private String itypeId = "";
	private String memberId = "";
	private String embracerId = ""; // 被回复的id
	private String embracerName = ""; // 被回复的姓名
	private String moderatorId = ""; // 该主题所属版主ID，只有在文章提问的时候有用
	private String title = ""; // 标题
	
    /**
     * Package-visible so that EditClickListener can compare the clicked view with these fields,
     * and the result callbacks can take the editor's window token to hide the keyboard.
     */
    Button sendButton;
    Button cancelButton;
    EditText contentEditText;
	private TextView titleTextView; // 标题

    private LinearLayout editLayout;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Window features must be requested before setContentView, which is why this call comes
    	// before super.onCreate and the layout.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_edit);

		// Each extra is read only when it is present, so a missing key keeps its default. The
		// casts expect Strings and a Boolean; any other type throws ClassCastException.
		if (getIntent().getExtras()!=null) {
			if (getIntent().getExtras().get("title")!=null) {
				title = (String)getIntent().getExtras().get("title");
			}
			if (getIntent().getExtras().get("itype")!=null) {
				itype = (String)getIntent().getExtras().get("itype");
			}
			if (getIntent().getExtras().get("itypeId")!=null) {
				itypeId = (String)getIntent().getExtras().get("itypeId");
			}
			if (getIntent().getExtras().get("memberId")!=null) {
				memberId = (String)getIntent().getExtras().get("memberId");
			}
			if (getIntent().getExtras().get("embracerId")!=null) {
				embracerId = (String)getIntent().getExtras().get("embracerId");
			}
			if (getIntent().getExtras().get("embracerName")!=null) {
				embracerName = (String)getIntent().getExtras().get("embracerName");
			}
			if (getIntent().getExtras().get("moderatorId")!=null) {
				moderatorId = (String)getIntent().getExtras().get("moderatorId");
			}
			if (getIntent().getExtras().get("isForDymanicComment")!=null) {
				forDynamicComment = (Boolean)getIntent().getExtras().get("isForDymanicComment");
			}
		}

        editLayout = ViewUtils.getInstance().findLinearLayout(CMCommentEditActivity.this, R.id.commentEditLayout);
        
        sendButton = ViewUtils.getInstance().findButton(CMCommentEditActivity.this, R.id.commentSendButton);
        cancelButton = ViewUtils.getInstance().findButton(CMCommentEditActivity.this, R.id.commentCancelButton);
        contentEditText = ViewUtils.getInstance().findEditText(CMCommentEditActivity.this, R.id.commentContentTextView);
        titleTextView = ViewUtils.getInstance().findTextView(CMCommentEditActivity.this, R.id.titleTextView); // 标题
        // When a reply target name is given, the hint becomes the reply prefix followed by that
        // name.
        if (!AppUtils.isNullOrEmpty(embracerName)) {
            contentEditText.setHint("回复@" + embracerName);
        }
		if (!AppUtils.isNullOrEmpty(title)) {
			titleTextView.setText(title); // 标题
		}

		// One listener serves both buttons and tells them apart by reference.
		EditClickListener listener = new EditClickListener(this);
        cancelButton.setOnClickListener(listener);
        sendButton.setOnClickListener(listener);
    }

	/**
	 * Back does not finish at once. FinishActivityTask is posted to a Handler on the current
	 * thread, so the screen closes after a 250 ms delay.
	 */
	@Override
	public void onBackPressed() {
        // 返回
        new Handler().postDelayed(new FinishActivityTask(this), 250);
	}

	/**
	 * Runs when the send button is tapped. It returns with a toast when the text is empty or
	 * longer than 200 by AppUtils.getCharCount. It sends nothing while httpRequest is busy, so a
	 * second tap during a request is ignored.
	 */
	public final void sendComment() {
		String content = this.contentEditText.getText().toString();
		if (AppUtils.isNullOrEmpty(content)) {
			ToastHelper.showEmptyPrompt(CMCommentEditActivity.this);
			return;
		}
		if (AppUtils.getCharCount(content) > 200) { // 超出长度了
			ToastHelper.showMessage(CMCommentEditActivity.this, "内容不能超过200字");
			return;
		}

		if (!forDynamicComment) {
			if (!httpRequest.isBusy()) {
				this.showLoading2(this, "提交中...");
				Map<String, String> data = new HashMap<String, String>();
				data.put("itypeId", itypeId);
				data.put("itype", itype);
				data.put("memberId", LoginSession.getCurrentMemberId(CMCommentEditActivity.this));
				data.put("content", content);
				
				httpRequest.postForm(new CommentCreateListener(CMCommentEditActivity.this, content),
						"visitor/cms/comment/create.htm",
						data,
						"visitor/cms/comment/create.htm");
			}
		} else {
			if (!httpRequest.isBusy()) {
				this.showLoading2(this, "提交中...");
				// The question path maps itypeId to parentId, itype to qType and the text to desc,
				// and it also sends embracerId and moderatorId.
				Map<String, String> data = new HashMap<String, String>();
				data.put("parentId", itypeId);
				data.put("qType", itype);
				data.put("desc", content);
				data.put("embracerId", embracerId);
				data.put("moderatorId", moderatorId);
				data.put("memberId", LoginSession.getCurrentMemberId(CMCommentEditActivity.this));
				
				httpRequest.postForm(new QandaCreateListener(CMCommentEditActivity.this, content),
						"v32/visitor/member/qanda/create.htm",
						data,
						"v32/visitor/member/qanda/create.htm");
			}
		}
		
	}

	
}
