/*
 * Lets the user pick which kind of post to write and opens the matching form; when that form
 * returns a successful result, this screen passes success back to its own caller and closes.
 * Posting people-for-a-project first requires a loaded current article with a positive project
 * count.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

public class CMTiePostActivity extends CMRootActivity implements View.OnClickListener {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode!=RESULT_OK)
            return;
        // 1111 is used for both post forms, so success from either finishes this chooser with
        // RESULT_OK.
        if(requestCode == 1111){
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    private LinearLayout findPeopleByProjectLayout;
    private LinearLayout findProjectByPeopleLayout;

    @Override
    public void onClick(View view) {
        if (view == this.findPeopleByProjectLayout) {
            AppsArticle article = ArticleManager.getInstance(this).getCurrentArticle();
            // Without a current article nothing opens; loadMessageCount is called for the
            // logged-in member instead.
            if (article == null) {
                String memberId = LoginSession.getCurrentMemberId(this);
                ArticleManager.getInstance(this).loadMessageCount(memberId, true, null);
            } else if (AppUtils.toInteger(article.getProjectCount(), 0).intValue() <= 0) {
                CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this);
                dialogBuilder.setDefaultTitle();
                dialogBuilder.setMessage("您尚未发布项目，请先去发布项目吧");
                dialogBuilder.setConfirmButton("现在就去", new OpenProjectEditingListener(this));
                dialogBuilder.setCancelButton("取消", new DismissPostDialogListener(this));
                dialogBuilder.create().show();
            } else {
                startActivityForResult(new Intent(this, CMTieFindPeopleByProjectActivity.class), 1111);
            }
        } else if (view == this.findProjectByPeopleLayout) {
            startActivityForResult(new Intent(this, CMTieFindProjectByPeopleActivity.class), 1111);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tie_post);
        setNavigationBarTitle("选择发布类型");
        initBackListener(false);
        // layout1 and layout2 are the two choice rows; onClick tells them apart by identity.
        this.findPeopleByProjectLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.layout1, this);
        this.findProjectByPeopleLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.layout2, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
