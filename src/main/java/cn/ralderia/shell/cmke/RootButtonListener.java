/*
 * Click listener shared by four side-menu buttons: it compares the clicked view by reference
 * against the buttons passed in and starts the matching intent or activity. Two buttons open fixed
 * web pages with ACTION_VIEW, one dials a phone number read from preferences, and one opens the
 * registration statement screen; clicks from any other view do nothing.
 */
package cn.ralderia.shell.cmke;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.activity.session.CMSessionRegisterStatementActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;

/**
 * 侧栏菜单按钮的点击监听
 *
 */
final class RootButtonListener implements View.OnClickListener {
    // 外部类实例
    final CMRootActivity activity;
    
    /**
     * Held only for reference checks in onClick, so they must be the same Button instances that
     * have this listener attached.
     */
    private final Button resideWebsiteButton;
    private final Button resideUserServiceButton;        
    private final Button resideRegisterButton;
    private final Button resideSinaButton;

    /**
     *  资源实例化
     */
    RootButtonListener(CMRootActivity activity, Button resideWebsiteButton, Button resideUserServiceButton, Button resideRegisterButton, Button resideSinaButton) {
        this.activity = activity;
        this.resideWebsiteButton = resideWebsiteButton;
        this.resideUserServiceButton = resideUserServiceButton;
        this.resideRegisterButton = resideRegisterButton;
        this.resideSinaButton = resideSinaButton;
    }

    /**
     *  侧栏菜单点击后的一些动作
     */
    @Override
    public final void onClick(View v) {
        if (v == this.resideWebsiteButton) {// 打开官网
            Uri uri = Uri.parse("http://www.company.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
        else if (v == this.resideUserServiceButton) {// 拨打用户服务电话
            // An empty default means a missing preference skips the call instead of dialing an
            // empty number.
            String phoneNumber = (String) PrefsUtil.getPref(activity, "companyPhone", "", 5);
            if (!AppUtils.isNullOrEmpty(phoneNumber)) {
                // ACTION_CALL dials at once rather than opening the dialer, which requires the
                // CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                activity.startActivity(intent);
            }
        }
        else if (v == this.resideRegisterButton) { // 打开注册页面
            Intent intent = new Intent(activity, CMSessionRegisterStatementActivity.class);
            activity.startActivity(intent);
        }
        else if (v == this.resideSinaButton) { // 打开微博
            Uri uri = Uri.parse("http://weibo.com/example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

}
