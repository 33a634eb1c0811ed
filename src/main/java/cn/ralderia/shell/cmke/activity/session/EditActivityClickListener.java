/*
 * Routes taps on the user-info editing screen by comparing the clicked view, by identity, against
 * the activity's view fields. Most rows launch a picker with startActivityForResult, each under
 * its own request code, so the activity's result handling has to recognize those codes. Other rows
 * open the photo menu, share the member, save, or bring up the keyboard. A null view saves with
 * true, and the right-hand button saves with false. All state lives on the activity: this listener
 * reads its fields and writes only photoPickMode.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvince4SchoolListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;

final class EditActivityClickListener implements View.OnClickListener {
    final CMSessionUserInfoEditingActivity activity;

    EditActivityClickListener(CMSessionUserInfoEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // This runs for every call, including the null case below, before any branch is chosen.
        AppUtils.disableViewTemporarily(v);

        // A null view matches no field, so it is handled first as a save that passes true. The
        // right-hand button passes false instead.
        if (v == null) {
            this.activity.saveMemberInfo(true);
        } else if (v == this.activity.addPhotoImageView || v == this.activity.touchLayout) {
            // The operation menu needs the loaded member article. Until that article is set, taps
            // on the photo or the touch area do nothing.
            if (this.activity.memberArticle != null) {
                this.activity.showOperationMenu();
            }
        } else if (v == this.activity.nameLayout) {
            // the name row opens no picker
        } else if (v == this.activity.sexLayout) {
            // Each picker branch builds its own extras and request code. The code that comes back
            // to the activity says which field the result belongs to, for example 7 for this sex
            // picker. Every launch here passes radio as false.
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 7);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择性别");
            this.activity.startActivityForResult(intent, 7);
        } else if (v == this.activity.cityLayout) {
            Intent intent = new Intent(this.activity, AppsCityListActivity.class);
            this.activity.startActivityForResult(intent, 1);
        } else if (v == this.activity.creatorSkillLayout) {
            // The skill picker gets limit 2 and loadType "62". The consultant field further down
            // reuses loadType "62" under request code 6666, so the two results stay apart only by
            // their request codes, 8 and 6666.
            Intent intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "CMUserDetailActivity_Skill");
            intent.putExtra("limit", 2);
            intent.putExtra("type", 0);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "62");
            intent.putExtra("title", "选择职业技能");
            this.activity.startActivityForResult(intent, 8);
        } else if (v == this.activity.creatorExpLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 9);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择工作经验");
            this.activity.startActivityForResult(intent, 9);
        } else if (v == this.activity.creatorHeatLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 17);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择创业热度");
            this.activity.startActivityForResult(intent, 17);
        } else if (v == this.activity.investorZhuTiLayout) {
            // This is the same skill picker, but with limit 1 and loadType "64". Request code 1111
            // keeps its result apart from the skills result on 8.
            Intent intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "CMUserDetailActivity_ZhuTi");
            intent.putExtra("limit", 1);
            intent.putExtra("type", 0);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "64");
            intent.putExtra("title", "选择投资主体");
            this.activity.startActivityForResult(intent, 1111);
        } else if (v == this.activity.investorLingYuLayout) {
            // This differs from the other skill-picker launches by type 2 and loadType "1", under
            // request code 2222.
            Intent intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "CMUserDetailActivity_LinYu");
            intent.putExtra("limit", 2);
            intent.putExtra("type", 2);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "1");
            intent.putExtra("title", "选择投资领域");
            this.activity.startActivityForResult(intent, 2222);
        } else if (v == this.activity.investorFundLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 5);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择投资额度");
            this.activity.startActivityForResult(intent, 3333);
        } else if (v == this.activity.investorProgressLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 4);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择投资阶段");
            this.activity.startActivityForResult(intent, 4444);
        } else if (v == this.activity.creatorStateLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 27);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择目前状态");
            this.activity.startActivityForResult(intent, 27);
        } else if (v == this.activity.investorPicLayout) {
            // photoPickMode is stored on the activity before the launch, so it is already set by
            // the time the result for code 29 is handled.
            this.activity.photoPickMode = 1;
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 29);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择操作");
            this.activity.startActivityForResult(intent, 29);
        } else if (v == this.activity.investorWhoLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 28);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择投资身份");
            this.activity.startActivityForResult(intent, 28);
        } else if (v == this.activity.shareButton) {
            if (this.activity.memberArticle != null) {
                // Sharing needs two things: the article's isEditMember must equal "1" once
                // surrounding whitespace is ignored, and isInfoComplete must hold. Failing either
                // shows the same alert, which asks the user to complete their personal info first.
                if (!AppUtils.isEqualTrimmed(this.activity.memberArticle.getIsEditMember(), "1")) {
                    this.activity.showAlert("亲需要完善个人信息才能宣传本人哦", "确定");
                }
                else if (!this.activity.isInfoComplete()) {
                    this.activity.showAlert("亲需要完善个人信息才能宣传本人哦", "确定");
                }
                else {
                    // The member is shared with the id of the currently logged-in member together
                    // with the loaded article.
                    ArticleManager.getInstance(this.activity).shareMember(this.activity, LoginSession.getCurrentMemberId(this.activity), this.activity.memberArticle);
                }
            }
        } else if (v == this.activity.rightButtonLayout) {
            // This passes false, unlike the null-view path at the top, which passes true.
            this.activity.saveMemberInfo(false);
        } else if (v == this.activity.schoolLayout) {
            // The school region picker is told not to show all entries and to allow typed input,
            // under request code 5555.
            Intent intent = new Intent(this.activity, AppsProvince4SchoolListActivity.class);
            intent.putExtra("willShowAll", false);
            intent.putExtra("willShowInput", true);
            intent.putExtra("title", "选择地区");
            this.activity.startActivityForResult(intent, 5555);
        } else if (v == this.activity.editButton) {
            // Focus moves to the content field first. hideKeyboard then gets that field's window
            // token, and toggleSoftInput runs after it with show flags 0 and HIDE_NOT_ALWAYS (2)
            // as the hide flags.
            this.activity.contentEditText.requestFocus();
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the cast to
            // InputMethodManager matches the service returned.
            InputMethodManager inputManager = (InputMethodManager) this.activity.getSystemService("input_method");
            AppUtils.hideKeyboard(this.activity.getApplicationContext(), this.activity.contentEditText.getApplicationWindowToken());
            inputManager.toggleSoftInput(0, 2);
        } else if (v == this.activity.consultorExpLayout) {
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 14);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择从业经验");
            this.activity.startActivityForResult(intent, 7777);
        } else if (v == this.activity.consultorLingyuLayout) {
            Intent intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "CMUserDetailActivity_Lingyu");
            intent.putExtra("limit", 2);
            intent.putExtra("type", 0);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "62");
            intent.putExtra("title", "选择擅长领域");
            this.activity.startActivityForResult(intent, 6666);
        } else if (v == this.activity.serviceLayout) {
            // The service row uses filter 32 under request code 8888, the last of the codes this
            // listener uses.
            Intent intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 32);
            intent.putExtra("radio", false);
            intent.putExtra("title", "签约投资人");
            this.activity.startActivityForResult(intent, 8888);
        }
    }
}
