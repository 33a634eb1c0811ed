/*
 * Screen for posting a new question. The user picks a category through CMFilter2Activity, which
 * PostClickListener launches with request code 1; the chosen name and id come back in
 * onActivityResult. submitPost validates the category and text, then opens a confirmation dialog.
 * ConfirmPostListener calls sendPost, which posts the form and leaves the response to
 * PostHttpCallback. Pressing back with text entered opens a discard dialog.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMBangBangPostActivity
extends CMRootActivity {
    private EditText commentEditText;
    /**
     * submitButton and categoryLayout are package-private so PostClickListener can tell by
     * identity which of them was clicked.
     */
    Button submitButton;
    LinearLayout categoryLayout;
    private TextView categoryTextView;
    /**
     * Starts empty, which submitPost treats as no category chosen; only onActivityResult replaces
     * it.
     */
    private String columnId = "";
    /**
     * Holds the categories from the channelList extra; PostClickListener reads it to build the
     * name and id lists. It stays null when the intent has no extras.
     */
    List channelList = null;

    // Default back behaviour, skipping the discard prompt
    final void closeWithoutPrompt() {
        super.onBackPressed();
    }

    /**
     * Checks run in order: a category is chosen, the text is non-empty, then the count from
     * AppUtils.getCharCount is at most 200. The first failing check shows a toast and returns; for
     * example, with no category and no text only the category toast appears.
     */
    public final void submitPost() {
        String string = this.commentEditText.getText().toString();
        if (AppUtils.isNullOrEmpty(this.columnId)) {
            ToastHelper.showMessage(this, "\u8bf7\u5148\u9009\u62e9\u95ee\u9898\u7684\u5206\u7c7b");
            return;
        }
        if (AppUtils.isNullOrEmpty(string)) {
            ToastHelper.showMessage(this, "\u8bf7\u5177\u4f53\u63cf\u8ff0\u60a8\u7684\u95ee\u9898");
            return;
        }
        if (AppUtils.getCharCount(string) > 200) {
            ToastHelper.showMessage(this, "\u95ee\u9898\u63cf\u8ff0\u4e0d\u80fd\u8d85\u8fc7200\u4e2a\u6c49\u5b57\u957f\u5ea6");
            return;
        }
        AppUtils.hideKeyboard(this, this.commentEditText.getWindowToken());
        CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this);
        customDialogBuilder.setDefaultTitle();
        customDialogBuilder.setMessage("\u786e\u8ba4\u53d1\u5e03?");
        // The text captured above is what ConfirmPostListener sends, so edits made while the
        // dialog is open are not sent.
        customDialogBuilder.setConfirmButton("\u786e\u5b9a", new ConfirmPostListener(this, string));
        customDialogBuilder.setCancelButton("\u53d6\u6d88", new CancelPostListener(this));
        customDialogBuilder.create().show();
    }

    /**
     * Returns silently when requireLoginWithFlag is false. Otherwise it raises a loading indicator
     * that PostHttpCallback or PostResultCallback later stops.
     */
    public final void sendPost(String object) {
        if (!LoginSession.requireLoginWithFlag(this, false)) {
            return;
        }
        this.showLoading2(this, "\u63d0\u4ea4\u4e2d...");
        Map hashMap = new HashMap<>();
        // A new question sends parentId 0 and carries its category in columnId.
        hashMap.put("parentId", "0");
        hashMap.put("memberId", LoginSession.getCurrentMemberId(this));
        hashMap.put("title", "");
        hashMap.put("desc", object);
        hashMap.put("columnId", this.columnId);
        this.httpRequest.postForm(new PostHttpCallback(this), "visitor/member/qanda/create.htm", hashMap, "visitor/member/qanda/create.htm");
    }

    @Override
    public void onActivityResult(int n, int n2, Intent intent) {
        // Only result code -1 (RESULT_OK) for request code 1, the category picker, is handled. Its
        // key extra becomes the shown category name and its id extra becomes columnId; any other
        // result leaves the current choice unchanged.
        if (n2 == -1 && n == 1) {
            String string = (String) intent.getExtras().get("key");
            String string2 = (String) intent.getExtras().get("id");
            this.categoryTextView.setText(string);
            this.columnId = string2;
        }
    }

    @Override
    public void onBackPressed() {
        // With non-empty text, a dialog is shown and the method returns, so the screen stays open
        // until the discard button calls closeWithoutPrompt. Empty text falls through to the
        // default back behaviour.
        AppUtils.hideKeyboard(this, this.commentEditText.getWindowToken());
        if (!AppUtils.isNullOrEmpty(this.commentEditText.getText().toString())) {
            CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this);
            customDialogBuilder.setDefaultTitle();
            customDialogBuilder.setMessage("\u786e\u8ba4\u653e\u5f03\u53d1\u5e03?");
            customDialogBuilder.setConfirmButton("\u7ee7\u7eed\u53d1\u5e03", new ContinuePostListener(this));
            customDialogBuilder.setCancelButton("\u653e\u5f03", new DiscardPostListener(this));
            customDialogBuilder.create().show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_bangbang_post);
        this.initBackListener(false);
        this.commentEditText = ViewUtils.getInstance().findEditText(this, R.id.commentEditText);
        this.submitButton = ViewUtils.getInstance().findButton(this, R.id.nav_submitButton);
        this.categoryLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.categoryLayout);
        this.categoryTextView = ViewUtils.getInstance().findTextView(this, R.id.categoryTextView);
        this.commentEditText.setHintTextColor(this.getResources().getColor(R.color.lightGray));
        // One listener instance serves both the submit button and the category row, and tells them
        // apart by view identity.
        PostClickListener postClickListener = new PostClickListener(this);
        this.submitButton.setOnClickListener(postClickListener);
        this.categoryLayout.setOnClickListener(postClickListener);
        if (this.getIntent().getExtras() != null) {
            // The list is edited in place below: an incoming [a, b, c] becomes [b, c], so the
            // picker shows b at position 0.
            this.channelList = (List) this.getIntent().getExtras().getSerializable("channelList");
            // The first channel is not offered as a category
            if (this.channelList.size() > 0) {
                this.channelList.remove(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
