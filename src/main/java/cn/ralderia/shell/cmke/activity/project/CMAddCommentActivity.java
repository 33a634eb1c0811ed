/*
 * Screen where a member writes a comment on the article passed in the intent. onCreate reads the
 * article and an optional isProjectOrDream flag, then wires the submit button to
 * AddCommentClickListener. submitComment checks the text, shows a loading indicator and posts the
 * form, with AddCommentRequestListener receiving the reply.
 */
package cn.ralderia.shell.cmke.activity.project;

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

public class CMAddCommentActivity extends CMRootActivity
{

    public CMAddCommentActivity()
    {
        article = null;
        // Defaults to true, so the comment is sent with itype "1" unless the intent carries
        // isProjectOrDream set to false.
        isProjectOrDream = true;
    }

    public final void submitComment()
    {
        String comment = commentInput.getText().toString();
        // Empty input shows a toast and returns before any request or loading indicator.
        if(AppUtils.isNullOrEmpty(comment))
        {
            ToastHelper.showMessage(this, "\u8BF7\u8F93\u5165\u8BC4\u8BBA\u5185\u5BB9");
            return;
        }
        // Length is measured with AppUtils.getCharCount, not String.length; a count of 200 passes
        // and 201 is rejected with a toast.
        if(AppUtils.getCharCount(comment) > 200)
        {
            ToastHelper.showMessage(this, "\u8BC4\u8BBA\u5185\u5BB9\u4E0D\u80FD\u8D85\u8FC7200\u5B57");
            return;
        } else
        {
            // The keyboard is hidden before the loading indicator appears, and nothing in this
            // method stops that indicator again.
            AppUtils.hideKeyboard(this, commentInput.getWindowToken());
            showLoading2(this, "\u63D0\u4EA4\u4E2D...");
            HashMap params = new HashMap();
            // Needs article to have arrived as the detail extra; its project id becomes itypeId,
            // and the current member id is sent alongside it.
            params.put("itypeId", article.getProjectId());
            params.put("memberId", LoginSession.getCurrentMemberId(this));
            params.put("itype", isProjectOrDream ? "1" : "2");
            params.put("content", comment);
            // The endpoint path is passed both as the URL and as the final argument to postForm.
            httpRequest.postForm(new AddCommentRequestListener(this), "visitor/cms/comment/create.htm", params, "visitor/cms/comment/create.htm");
            return;
        }
    }

    public void onBackPressed()
    {
        // Hides the keyboard bound to commentInput before the normal back handling closes the
        // screen.
        AppUtils.hideKeyboard(this, commentInput.getWindowToken());
        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_comment_add);
        // With no extras at all, article stays null and the flag keeps its default.
        if(getIntent().getExtras() != null)
        {
            article = (AppsArticle)getIntent().getExtras().get("detail");
            if(getIntent().getExtras().get("isProjectOrDream") != null)
                isProjectOrDream = ((Boolean)getIntent().getExtras().get("isProjectOrDream")).booleanValue();
        }
        initBackListener(false);
        setNavigationBarTitle(R.string.apps_add_comment_title);
        commentInput = ViewUtils.getInstance().findEditText(this, R.id.commentEditText);
        submitButton = ViewUtils.getInstance().findButton(this, R.id.nav_submitButton);
        // A single listener instance handles the submit button, and it holds this activity so that
        // it can reach submitComment.
        AddCommentClickListener clickListener = new AddCommentClickListener(this);
        submitButton.setOnClickListener(clickListener);
    }

    public void onDestroy()
    {
        super.onDestroy();
    }

    EditText commentInput;
    Button submitButton;
    private AppsArticle article;
    private boolean isProjectOrDream;
}
