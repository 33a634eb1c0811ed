/*
 * Lets the member apply for a people recommendation by answering three questions. The "detail"
 * extra supplies the article whose id is submitted; the labels' texts are sent as the three titles
 * and the edit fields as the answers. onClick checks each answer in order before submitApply posts
 * the form, and showRetryDialog offers to submit again. The other buttons reveal the answer area
 * or leave for the home screens, closing the activities tracked by ResideMenuManager.
 */
package cn.ralderia.shell.cmke.activity.people;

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
import cn.ralderia.shell.cmke.activity.CMHomeActivity;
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
 * 人物推荐.申请上推荐
 */
public class CMPeopleRecommendationApplyActivity extends CMRootActivity implements View.OnClickListener {
    AppsNoDataView noDataView;
    private LinearLayout contentLayout;
    ScrollView containerScrollView;

    private Button improveButton;		//完善
    private Button readyButton;          //开始准备
    Button submitButton;			//提交
    private Button homeButton;			//返回首页

    private EditText descEdit1;
    private EditText descEdit2;
    private EditText descEdit3;

    private TextView label1;
    private TextView label2;
    private TextView label3;

    /**
     * Entry passed in the "detail" extra; null when absent, and submitApply reads its id.
     */
    private AppsArticle article = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_people_recommendation_apply);

        if(this.getIntent().getExtras() != null) {
            if(this.getIntent().getExtras().get("detail") != null) {
                this.article = (AppsArticle) this.getIntent().getExtras().get("detail");
            }
        }

        super.setNavigationBarTitle("申请上推荐");
        super.initBackListener(false);

        this.noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
        this.contentLayout = ViewUtils.getInstance().findLinearLayout(this,R.id.contentLayout);
        this.containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView);
        this.improveButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.improveButton, this);
        this.readyButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.readyButton, this);
        this.submitButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.submitButton, this);
        this.homeButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.homeButton, this);

        this.descEdit1 = ViewUtils.getInstance().findEditText(this, R.id.descEditText1);
        this.descEdit2 = ViewUtils.getInstance().findEditText(this, R.id.descEditText2);
        this.descEdit3 = ViewUtils.getInstance().findEditText(this, R.id.descEditText3);

        this.label1 = ViewUtils.getInstance().findTextView(this, R.id.textView1);
        this.label2 = ViewUtils.getInstance().findTextView(this, R.id.textView2);
        this.label3 = ViewUtils.getInstance().findTextView(this, R.id.textView3);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 提交申请
     */
    public final void submitApply() {
        // Ignored while a request is running, so double taps on submit do not post twice.
        if (!this.httpRequest.isBusy()) {
            super.showLoading2(this, "提交中...");
            Map params = new HashMap();
            params.put("memberId", LoginSession.getCurrentMemberId(this));
            params.put("id", this.article.getId());
            // Titles come from the on-screen labels, so whatever text they show is what gets sent.
            params.put("sandsTitle", label1.getText().toString());
            params.put("sandsContent", descEdit1.getText().toString());
            params.put("conceptTitle", label2.getText().toString());
            params.put("conceptContent", descEdit2.getText().toString());
            params.put("iandhTitle", label3.getText().toString());
            params.put("iandhContent", descEdit3.getText().toString());

            //获取后台数据
            this.httpRequest.postForm(new PeopleApplyRequestListener(this), "v3/visitor/cms/talentsRecommend/create.htm", params, "v3/visitor/cms/talentsRecommend/create.htm");
        }
    }

    /**
     * 显示重试对话框.
     */
    public final void showRetryDialog() {
        // Confirm and cancel each get their own listener bound to this activity.
        CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this);
        dialogBuilder.setDefaultTitle();
        dialogBuilder.setMessage("提交失败，重新提交？");
        dialogBuilder.setConfirmButton("确定", new PeopleApplyConfirmListener(this));
        dialogBuilder.setCancelButton("取消", new PeopleApplyDismissListener(this));
        dialogBuilder.create().show();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored button fields.
        if (v == this.improveButton) {
            // Opens the tab container and finishes this screen and the tracked activities, then
            // broadcasts "RECEIVE_REFRESH_OPEN_MENU" for any registered receiver.
            Intent intent = new Intent(this, CMHomeTabContainerActivity2.class);
            this.startActivity(intent);
            this.finish();
            ResideMenuManager.getInstance().finishAllActivities();

            Intent menuIntent = new Intent();
            menuIntent.setAction("RECEIVE_REFRESH_OPEN_MENU");
            sendBroadcast(menuIntent);
        } else if (v == this.readyButton) {
            // This only reveals the answer area; nothing is submitted.
            this.contentLayout.setVisibility(View.VISIBLE);

        } else if(v == this.submitButton) {
            String answer1 = this.descEdit1.getText().toString();
            String answer2 = this.descEdit2.getText().toString();
            String answer3 = this.descEdit3.getText().toString();

            // Answers are checked in order 1, 2, 3, and only the first problem is reported: e.g. a
            // filled answer1 with an empty answer2 shows the fill-in toast even if answer3 is too
            // long.
            if( AppUtils.isNullOrEmpty(answer1) ) {
                ToastHelper.showCenteredMessage(this, "亲每一项都需要填写哟");
            } else if(AppUtils.getCharCount(answer1) > 300) {
                this.showAlert(this.label1.getText().toString() + "此回答不能多于300个字，请修改！", "重新编辑");
            } else if(AppUtils.isNullOrEmpty(answer2)) {
                ToastHelper.showCenteredMessage(this, "亲每一项都需要填写哟");
            } else if(AppUtils.getCharCount(answer2) > 300) {
                this.showAlert(this.label2.getText().toString() + "此回答不能多于300个字，请修改！", "重新编辑");
            } else if(AppUtils.isNullOrEmpty(answer3)) {
                ToastHelper.showCenteredMessage(this, "亲每一项都需要填写哟");
            } else if(AppUtils.getCharCount(answer3) > 300) {
                this.showAlert(this.label3.getText().toString() + "此回答不能多于300个字，请修改！", "重新编辑");
            } else {
                // Reached only when all three answers are non-empty and within the limit.
                this.submitApply();
            }
        } else if(v == this.homeButton) {
            // Goes to the home activity and finishes this screen plus the tracked activities,
            // without the menu broadcast.
            Intent intent = new Intent(this, CMHomeActivity.class);
            this.startActivity(intent);
            this.finish();
            ResideMenuManager.getInstance().finishAllActivities();
        }

    }
}
