/*
 * Routes every click on the profile-editing screen to one action, matched by the clicked view's
 * identity against the activity's fields. Most branches either call back into the activity
 * (submit, photo chooser, alert) or start a picker activity for a result. Those results come back
 * to the activity's onActivityResult under request codes 7, 1 and 5555. Each click first disables
 * the view for a while, which limits repeated taps.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvince4SchoolListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ActivityViewClickListener implements View.OnClickListener {
    final CMSessionUserInfoEditing4FuhuaActivity activity;


    ActivityViewClickListener(CMSessionUserInfoEditing4FuhuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This runs before the null check, so AppUtils.disableViewTemporarily must accept a null
        // view. A null view is the path that submits with true.
        AppUtils.disableViewTemporarily(view);
        if (view == null) {
            // A null view submits with true. The right button submits with false. Both go through
            // the same submitProfile.
            activity.submitProfile(true);
        } else {
            if (view == activity.addPhotoButton || view == activity.touchLayout) {

                // Nothing happens until the member article has loaded. Preparing the chooser must
                // come before opening it.
                if (activity.memberArticle != null) {
                    activity.preparePhotoTypeChooser();
                    activity.openPhotoTypeChooser();
                }
            } else if (view == activity.nameLayout) {
                // name: no action
            } else if (view == activity.sexLayout) {// sex
                // Opens the filter screen with filter 7 in non-radio mode. The chosen value
                // returns under request code 7.
                Intent intent = new Intent(activity, CMFilterActivity.class);
                intent.putExtra("filter", 7);
                intent.putExtra("radio", false);
                intent.putExtra("title", "选择性别");
                activity.startActivityForResult(intent, 7);

            } else if (view == activity.cityLayout) {// city

                // The chosen city comes back under request code 1.
                Intent intent = new Intent(activity, AppsCityListActivity.class);
                activity.startActivityForResult(intent, 1);

            } else if (view == activity.shareButton) {// share

                if (activity.memberArticle != null) {

                    // Sharing needs two checks to pass: getIsEditMember, once trimmed, must equal
                    // "1", and isProfileComplete must be true. Failing either one shows the same
                    // alert.
                    if (!AppUtils.isEqualTrimmed(activity.memberArticle.getIsEditMember(), "1")) {
                        // 亲需要完善个人信息才能宣传本人哦
                        activity.showAlert("亲需要完善个人信息才能宣传本人哦", "确定");

                    } else if (!activity.isProfileComplete()) {
                        // 亲需要完善个人信息才能宣传本人哦
                        activity.showAlert("亲需要完善个人信息才能宣传本人哦", "确定");
                    } else {
                        // Only a member who passes both checks is shared, together with the id of
                        // the logged-in member.
                        String userid = LoginSession.getCurrentMemberId(activity);
                        ArticleManager.getInstance(activity).shareMember(activity, userid, activity.memberArticle);
                    }
                }

            } else if (view == activity.rightButtonContainer) {

                activity.submitProfile(false);
            } else if (view == activity.schoolLayout) {

                // This area picker hides the show-all option and allows typed input. Its result
                // returns under request code 5555.
                Intent intent = new Intent(activity, AppsProvince4SchoolListActivity.class);
                intent.putExtra("willShowAll", false);
                intent.putExtra("willShowInput", true);
                intent.putExtra("title", "选择地区");
                activity.startActivityForResult(intent, 5555);

            } else if (view == activity.editButton) {
                // Focus goes to contentEditText first, so that the keyboard toggled below is tied
                // to that field.
                activity.contentEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                AppUtils.hideKeyboard(activity.getApplicationContext(), activity.contentEditText.getApplicationWindowToken());

                // 显示软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
