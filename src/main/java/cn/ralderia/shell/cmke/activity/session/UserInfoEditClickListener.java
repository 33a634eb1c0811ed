/*
 * Central click handler for the creator profile editing screen. It compares the clicked view with
 * the activity's fields and routes each one to an action. Most rows start a picker activity for a
 * result, each with its own request code, so the chosen value comes back through the activity's
 * onActivityResult. The other branches open photo choice, focus the content field, share the
 * profile or save it. A null view saves with true, while the navigation's right button saves with
 * false.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvince4SchoolListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class UserInfoEditClickListener implements View.OnClickListener {
    final CMSessionUserInfoEditing4CreatorActivity activity;
    UserInfoEditClickListener(CMSessionUserInfoEditing4CreatorActivity caller) { this.activity = caller; }
    @Override
    public void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        // A null view leads to saveProfile(true) and returns before any view comparison.
        if (v == null) {
            activity.saveProfile(true);
            return;
        }
        // The avatar image and its touch area share one action. With no memberArticle loaded the
        // tap does nothing; otherwise the photo chooser opens.
        if (v == activity.avatarImageView || v == activity.touchLayout) {
            if (activity.memberArticle == null) {
                return;
            } else {
                activity.openPhotoChoice();
            }
            return;
        }
        // The name row has no action in this handler.
        if (v == activity.nameLayout) return;
        // Each picker branch assigns intent exactly once. The share, save, edit and unmatched
        // paths leave it unassigned, which final allows because nothing reads it afterwards.
        final Intent intent;
        if (v == activity.sexLayout) {
            intent = new Intent(activity, CMFilterActivity.class);
            // For the sex, work experience and state rows, the filter number and request code
            // match (7, 9 and 27). The consultor experience row instead pairs filter 14 with
            // request code 7777.
            intent.putExtra("filter", 7);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择性别");
            activity.startActivityForResult(intent, 7);
        } else if (v == activity.cityLayout) {
            intent = new Intent(activity, AppsCityListActivity.class);
            // The city picker gets no extras, and request code 1 identifies its result.
            activity.startActivityForResult(intent, 1);
        } else if (v == activity.creatorSkillLayout) {
            intent = new Intent(activity, CMFilterMemberSkillActivity.class);
            // Both skill pickers use CMFilterMemberSkillActivity with limit 2, type 0 and loadType
            // "62". They differ in the from tag, the title and the request code (8 here, 6666 for
            // the field row), and only this one passes the current text as defaultText.
            intent.putExtra("from", "CMUserDetailActivity_Skill");
            intent.putExtra("limit", 2);
            intent.putExtra("type", 0);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "62");
            intent.putExtra("title", "选择职业技能");
            intent.putExtra("defaultText", activity.creatorSkillTextView.getText().toString());
            activity.startActivityForResult(intent, 8);
        } else if (v == activity.creatorExpLayout) {
            intent = new Intent(activity, CMFilterActivity.class);
            intent.putExtra("filter", 9);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择工作经验");
            activity.startActivityForResult(intent, 9);
        } else if (v == activity.creatorStateLayout) {
            intent = new Intent(activity, CMFilterActivity.class);
            intent.putExtra("filter", 27);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择目前状态");
            activity.startActivityForResult(intent, 27);
        } else if (v == activity.shareButton) {
            // With no memberArticle loaded, the share tap does nothing.
            if (activity.memberArticle != null) {
                // Sharing requires getIsEditMember to equal "1" after trimming and
                // isProfileComplete() to be true. Failing either check shows the same alert.
                if (!AppUtils.isEqualTrimmed(activity.memberArticle.getIsEditMember(), "1")) {
                    activity.showAlert("亲需要完善个人信息才能宣传本人哦", "确定");
                } else if (!activity.isProfileComplete()) {
                    activity.showAlert("亲需要完善个人信息才能宣传本人哦", "确定");
                } else {
                    // Shares through ArticleManager, combining the logged-in member id from
                    // LoginSession with the loaded profile article.
                    ArticleManager.getInstance(activity).shareMember(activity, LoginSession.getCurrentMemberId(activity), activity.memberArticle);
                }
            }
        } else if (v == activity.navRightLayout) {
            // Unlike the null-view path, the navigation button calls saveProfile(false).
            activity.saveProfile(false);
        } else if (v == activity.schoolLayout) {
            intent = new Intent(activity, AppsProvince4SchoolListActivity.class);
            // The school region picker receives willShowAll false and willShowInput true, and
            // request code 5555 identifies its result.
            intent.putExtra("willShowAll", false);
            intent.putExtra("willShowInput", true);
            intent.putExtra("title", "选择地区");
            activity.startActivityForResult(intent, 5555);
        } else if (v == activity.editButton) {
            // Focus moves to the content field first, so the soft input calls that follow act on
            // that field.
            activity.contentEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            AppUtils.hideKeyboard(activity.getApplicationContext(), activity.contentEditText.getApplicationWindowToken());
            // The toggle runs after AppUtils.hideKeyboard, so it acts on the state that the hide
            // leaves.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (v == activity.consultorExpLayout) {
            intent = new Intent(activity, CMFilterActivity.class);
            intent.putExtra("filter", 14);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择从业经验");
            activity.startActivityForResult(intent, 7777);
        } else if (v == activity.consultorLingyuLayout) {
            // Same skill picker as the creator skill row, but titled for the field of expertise,
            // sent without defaultText and tagged with request code 6666.
            intent = new Intent(activity, CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "CMUserDetailActivity_Lingyu");
            intent.putExtra("limit", 2);
            intent.putExtra("type", 0);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "62");
            intent.putExtra("title", "选择擅长领域");
            activity.startActivityForResult(intent, 6666);
        }
    }
}
