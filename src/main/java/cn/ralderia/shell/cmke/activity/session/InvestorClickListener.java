/*
 * Routes every click on the investor profile editing screen by comparing the clicked view against
 * the activity's views. Avatar taps set uploadTarget to 0 and open the operation chooser. The sex,
 * city and region rows start picker activities, and request codes 7, 1 and 5555 let the activity
 * tell their results apart. The save button and a null view both submit the profile, differing
 * only in the flag passed. Sharing is allowed only for a loaded, flagged and complete profile.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvince4SchoolListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * 投资家用户信息编辑-按钮点击事件监听 
 */
final class InvestorClickListener implements View.OnClickListener {
    
    final CMSessionUserInfoEditing4InvestorActivity activity;
    
    InvestorClickListener(CMSessionUserInfoEditing4InvestorActivity act) {
        activity = act;
    }
    
    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        if (v == null){
            //这不是按钮点击事件
            activity.submitProfile(true);
        }else if (v == activity.addPhotoButton 
                  || v == activity.touchLayout){
            //点击换头像
            if (activity.memberArticle != null) {
                // uploadTarget is set before the chooser opens, so whatever the chooser yields is
                // tied to target 0.
                activity.uploadTarget = 0;
                activity.showOperationChooser();
            }
        }else if (v == activity.nameLayout){
            //昵称栏点击不做处理
        }else if (v == activity.sexLayout){
            //点击选择性别
            Intent intent = new Intent(activity, CMFilterActivity.class);
            // Filter type 7 with radio set to false. Request code 7 matches the filter type and
            // keeps this result apart from the city (1) and region (5555) pickers.
            intent.putExtra("filter", 7);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择性别");
            activity.startActivityForResult(intent, 7);
        }else if (v == activity.cityLayout){
            //点击选择城市
            Intent intent = new Intent(activity, AppsCityListActivity.class);
            activity.startActivityForResult(intent, 1);
        }else if (v == activity.shareButton){
            //点击宣传本人
            if (activity.memberArticle != null) {
                // Sharing needs the member's edit flag, trimmed and equal to "1", and also a
                // complete local profile. If either check fails, the same alert is shown.
                if (!AppUtils.isEqualTrimmed(activity.memberArticle.getIsEditMember(), "1")){
                    activity.showAlert("亲需要完善个人信息才能宣传本人哦", "确定");
                }
                else if (!activity.isProfileComplete()){
                    activity.showAlert("亲需要完善个人信息才能宣传本人哦", "确定");
                }
                else{
                    // The share goes through ArticleManager, using the logged-in member id and the
                    // loaded memberArticle.
                    final ArticleManager articleVm = ArticleManager.getInstance(activity);
                    String memberId = LoginSession.getCurrentMemberId(activity);
                    articleVm.shareMember(activity, memberId, activity.memberArticle);
                }
            }
        }else if (v == activity.navRightButtonLayout){
            //点击导航栏-保存按钮
            activity.submitProfile(false);
        }else if (v == activity.schoolLayout){
            //点击选择地区
            Intent intent = new Intent(activity, AppsProvince4SchoolListActivity.class);
            // The region picker is opened without the show-all entry but with free-text input
            // enabled.
            intent.putExtra("willShowAll", false);
            intent.putExtra("willShowInput", true);
            intent.putExtra("title", "选择地区");
            activity.startActivityForResult(intent, 5555);
        }else if (v == activity.editButton){
            //点击标签编辑
            activity.contentEditText.requestFocus();
            // Focus is moved to the text field first so the keyboard work that follows targets it.
            // The keyboard is hidden through AppUtils, then toggled with no show flags and
            // hideFlags 2, which is InputMethodManager.HIDE_NOT_ALWAYS.
            InputMethodManager inputmanager = (InputMethodManager)activity.getSystemService("input_method");
            AppUtils.hideKeyboard(activity.getApplicationContext(), activity.contentEditText.getApplicationWindowToken());
            inputmanager.toggleSoftInput(0, 2);
        }
    }
    
}
