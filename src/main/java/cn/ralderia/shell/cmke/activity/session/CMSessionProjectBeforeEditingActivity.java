package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

public class CMSessionProjectBeforeEditingActivity extends CMRootActivity implements
        View.OnClickListener {

    private boolean isFromBP = false;

    private Button editButton;

    private TextView tipTextView1;

    private TextView tipTextView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_project_before_editing);

        if (getIntent().getExtras() != null
                && getIntent().getExtras().get("isFromBP") != null) {
            isFromBP = (Boolean) getIntent().getExtras().get("isFromBP");
        }

        if (isFromBP) {
            setNavigationBarTitle("查看BP");
        } else {
            setNavigationBarTitle("编辑项目");
        }

        initBackListener(false);

        ViewUtils.getInstance();
        tipTextView1 = ViewUtils.findTextView(CMSessionProjectBeforeEditingActivity.this,
                R.id.tipTextView1);
        ViewUtils.getInstance();
        tipTextView2 = ViewUtils.findTextView(CMSessionProjectBeforeEditingActivity.this,
                R.id.tipTextView2);

        ViewUtils.getInstance();
        editButton = ViewUtils.findButtonAndBindClick(CMSessionProjectBeforeEditingActivity.this,
                R.id.editButton, this);

        if (isFromBP) {
            tipTextView1.setText("您还没上传商业计划书呢");
            tipTextView2.setText("请电脑登录示例公司官网编辑BP或上传已有PPT");
            editButton.setText("知道了");
        } else {
            tipTextView1.setText("本操作可能需要PC端编辑商业计划书");
            tipTextView2.setText("建议首次编辑采用电脑登录示例公司官网操作");
            editButton.setText("仍用手机编辑");
        }

    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);

        if (v == editButton) {
            if (isFromBP) {
                finish();
            } else {
                AppsArticle article = ArticleManager.getInstance(CMSessionProjectBeforeEditingActivity.this)
                        .getArticle(LoginSession.getCurrentMemberId(CMSessionProjectBeforeEditingActivity.this));
                if (article != null) {
                    int projectCount = AppUtils.toInteger(article.getProjectCount(), 0);

                    {
                        Intent intent = new Intent(
                                CMSessionProjectBeforeEditingActivity.this,
                                CMSessionProjectEditingActivity.class);
                        intent.putExtra("isEditing", projectCount > 0);
                        startActivity(intent);
                        finish();

                        // Remember that this member has opened the project editor.
                        PrefsUtil.putPref(CMSessionProjectBeforeEditingActivity.this,
                                LoginSession.getCurrentMemberId(CMSessionProjectBeforeEditingActivity.this)
                                        + "_editProject",
                                LoginSession.getCurrentMemberId(CMSessionProjectBeforeEditingActivity.this),
                                5);
                    }
                }
            }
        }

    }

}
