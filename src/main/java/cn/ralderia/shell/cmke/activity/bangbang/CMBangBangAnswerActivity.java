/*
 * Screen for writing an answer to an AppsArticle passed in the params extra. Submitting goes
 * through submitAnswer, which validates the text and opens a confirmation dialog.
 * ConfirmAnswerListener then calls sendAnswer, which posts the form and leaves the response to
 * AnswerHttpCallback. Pressing back with text entered opens a discard dialog instead; its discard
 * button calls closeWithoutPrompt.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMBangBangAnswerActivity
extends CMRootActivity {
    private EditText commentEditText;
    /**
     * Package-private so AnswerSubmitClickListener can compare the clicked view against it.
     */
    Button submitButton;
    /**
     * Set only in onCreate from the params extra; sendAnswer reads its id and memberId.
     */
    private AppsArticle article = null;

    // Default back behaviour, skipping the discard prompt
    final void closeWithoutPrompt() {
        super.onBackPressed();
    }

    /**
     * Checks run in order: empty text first, then a count above 500 from AppUtils.getCharCount. A
     * failing check shows a toast and returns before any dialog; for example, a count of 501 stops
     * here and 500 passes.
     */
    public final void submitAnswer() {
        String string = this.commentEditText.getText().toString();
        if (AppUtils.isNullOrEmpty(string)) {
            ToastHelper.showMessage(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u56de\u7b54");
            return;
        }
        if (AppUtils.getCharCount(string) > 500) {
            ToastHelper.showMessage(this, "\u60a8\u7684\u56de\u7b54\u4e0d\u80fd\u8d85\u8fc7500\u4e2a\u6c49\u5b57\u957f\u5ea6");
            return;
        }
        AppUtils.hideKeyboard(this, this.commentEditText.getWindowToken());
        CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this);
        customDialogBuilder.setDefaultTitle();
        customDialogBuilder.setMessage("\u786e\u8ba4\u53d1\u5e03?");
        // The text captured above is what ConfirmAnswerListener sends, so edits made while the
        // dialog is open are not sent.
        customDialogBuilder.setConfirmButton("\u786e\u5b9a", new ConfirmAnswerListener(this, string));
        customDialogBuilder.setCancelButton("\u53d6\u6d88", new CancelAnswerListener(this));
        customDialogBuilder.create().show();
    }

    /**
     * Returns without showing or sending anything when requireLoginWithFlag is false. Otherwise it
     * raises a loading indicator that stays up until AnswerHttpCallback or AnswerResultCallback
     * stops it.
     */
    public final void sendAnswer(String object) {
        if (!LoginSession.requireLoginWithFlag(this, false)) {
            return;
        }
        this.showLoading2(this, "\u63d0\u4ea4\u4e2d...");
        Map hashMap = new HashMap<>();
        // Unlike a new question, which sends parentId 0, an answer sends the article's id as
        // parentId and adds the article's memberId as QAMemberId.
        hashMap.put("parentId", this.article.getId());
        hashMap.put("memberId", LoginSession.getCurrentMemberId(this));
        hashMap.put("title", "");
        hashMap.put("desc", object);
        hashMap.put("QAMemberId", this.article.getMemberId());
        this.httpRequest.postForm(new AnswerHttpCallback(this), "visitor/member/qanda/create.htm", hashMap, "visitor/member/qanda/create.htm");
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this, this.commentEditText.getWindowToken());
        if (!AppUtils.isNullOrEmpty(this.commentEditText.getText().toString())) {
            CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this);
            customDialogBuilder.setDefaultTitle();
            customDialogBuilder.setMessage("\u786e\u8ba4\u653e\u5f03\u53d1\u5e03?");
            customDialogBuilder.setConfirmButton("\u7ee7\u7eed\u53d1\u5e03", new ContinuePublishListener(this));
            customDialogBuilder.setCancelButton("\u653e\u5f03", new DiscardExitListener(this));
            customDialogBuilder.create().show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_bangbang_answer);
        // Both the extras bundle and its params entry are checked for null, so a launch without
        // them leaves article null instead of throwing here.
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("params") != null) {
            this.article = (AppsArticle) this.getIntent().getExtras().get("params");
        }
        this.initBackListener(false);
        this.setNavigationBarTitle(R.string.apps_bangbang_my_answer_title);
        this.commentEditText = ViewUtils.getInstance().findEditText(this, R.id.commentEditText);
        this.submitButton = ViewUtils.getInstance().findButton(this, R.id.nav_submitButton);
        this.commentEditText.setHintTextColor(this.getResources().getColor(R.color.lightGray));
        // The listener ignores clicks from any view other than submitButton.
        AnswerSubmitClickListener answerSubmitClickListener = new AnswerSubmitClickListener(this);
        this.submitButton.setOnClickListener(answerSubmitClickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
