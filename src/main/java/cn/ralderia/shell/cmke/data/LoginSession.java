/*
 * Keeps the login state in the "cmke.data" preferences: the current user name, a per-user flag
 * stored under "<user>:login", and member id, member type and related values. isLoggedIn and
 * logout read the current user first to build the flag key, so changing the current user changes
 * which flag is consulted. login writes the user before setting that user's flag. The two
 * requireLogin helpers open CMSessionLoginActivity when no flag is set.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;

public final class LoginSession {
    public static String getCurrentUser(Context context) {
        // Returns "" when no user has been saved.
        return (String) PrefsUtil.getPref(context, "cmke.data", "currentUser", "", 5);
    }

    public static void setCurrentUser(Context context, String user) {
        PrefsUtil.putPref(context, "cmke.data", "currentUser", user, 5);
    }

    public static void saveRememberPassword(Context context, String password, boolean remember) {
        // Both entries are written on every call, so the password is stored even when remember is
        // false.
        PrefsUtil.putPref(context, "cmke.data", "RememberPasswordFlag", Boolean.valueOf(remember), 2);
        PrefsUtil.putPref(context, "cmke.data", "RememberPassword", password, 5);
    }

    /**
     * Returns true when already logged in. Otherwise it starts the login screen with toUserCenter
     * as FLAG_TO_USER_CENTER and returns false at once, without waiting for the login result.
     */
    public static boolean requireLoginWithFlag(Context context, boolean toUserCenter) {
        boolean loggedIn = true;
        if (!isLoggedIn(context)) {
            Intent intent = new Intent(context, CMSessionLoginActivity.class);
            intent.putExtra("FLAG_TO_USER_CENTER", toUserCenter);
            context.startActivity(intent);
            loggedIn = false;
        }
        return loggedIn;
    }

    /**
     * True only for a non-empty id that equals "41" after trimming.
     */
    public static boolean isSpecialMemberType(String memberId) {
        return !AppUtils.isNullOrEmpty(memberId) && AppUtils.isEqualTrimmed(memberId, "41");
    }

    public static String getCurrentMemberId(Context context) {
        return (String) PrefsUtil.getPref(context, "cmke.data", "currentMemberId", "", 5);
    }

    public static void setCurrentMemberId(Context context, String memberId) {
        PrefsUtil.putPref(context, "cmke.data", "currentMemberId", memberId, 5);
    }

    public static String getCurrentMemberType(Context context) {
        return (String) PrefsUtil.getPref(context, "cmke.data", "currentMemberType", "", 5);
    }

    public static void setCurrentMemberType(Context context, String memberType) {
        PrefsUtil.putPref(context, "cmke.data", "currentMemberType", memberType, 5);
    }

    public static String getCurrentMType(Context context) {
        return (String) PrefsUtil.getPref(context, "cmke.data", "currentMType", "", 5);
    }

    public static void setCurrentMType(Context context, String mType) {
        PrefsUtil.putPref(context, "cmke.data", "currentMType", mType, 5);
    }

    public static void setCurrentLoginType(Context context, String loginType) {
        PrefsUtil.putPref(context, "cmke.data", "currentLoginType", loginType, 5);
    }

    public static boolean isLoggedIn(Context context) {
        String user = getCurrentUser(context);
        // With no saved user the key becomes ":login". A flag that was never written reads as
        // false.
        return ((Boolean) PrefsUtil.getPref(context, "cmke.data", user + ":login", Boolean.valueOf(false), 2)).booleanValue();
    }

    public static void logout(Context context) {
        String user = getCurrentUser(context);
        // Clears the flag and member id but leaves the user name stored. loginState is written
        // through the overload that takes no store name, and ArticleManager's phone-friend-sent
        // state is reset.
        PrefsUtil.putPref(context, "cmke.data", user + ":login", Boolean.valueOf(false), 2);
        PrefsUtil.putPref(context, "cmke.data", "currentMemberId", "", 5);
        PrefsUtil.putPref(context, "loginState", Integer.valueOf(0), 1);
        ArticleManager.getInstance(context).resetPhoneFriendSent();
    }

    public static void login(Context context, String user) {
        // Reading the user back makes the flag key match whatever getCurrentUser will later
        // return.
        setCurrentUser(context, user);
        String currentUser = getCurrentUser(context);
        PrefsUtil.putPref(context, "cmke.data", currentUser + ":login", Boolean.valueOf(true), 2);
    }

    /**
     * Behaves the same as requireLoginWithFlag(context, false).
     */
    public static boolean requireLogin(Context context) {
        boolean loggedIn = true;
        if (!isLoggedIn(context)) {
            Intent intent = new Intent(context, CMSessionLoginActivity.class);
            intent.putExtra("FLAG_TO_USER_CENTER", false);
            context.startActivity(intent);
            loggedIn = false;
        }
        return loggedIn;
    }

    public static boolean isCurrentMemberSpecial(Context context) {
        // Applies the isSpecialMemberType test to the stored member id, which is read twice.
        return !AppUtils.isNullOrEmpty(getCurrentMemberId(context)) && AppUtils.isEqualTrimmed(getCurrentMemberId(context), "41");
    }

    public static boolean isCurrentMemberManager(Context context) {
        // The member counts as a manager when the stored member type equals "1" after trimming.
        return AppUtils.isEqualTrimmed(getCurrentMemberType(context), "1");
    }
}
