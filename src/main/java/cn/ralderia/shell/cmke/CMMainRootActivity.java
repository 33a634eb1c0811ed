/*
 * Base activity for main screens that supplies navigation bar helpers, loading and notice dialogs,
 * page counting and session header handling. Creation builds two HttpRequester helpers and
 * registers a receiver for the RECEIVE_LOGOUT_NOTIFICATION broadcast. onDestroy recycles the round
 * avatar bitmap and unregisters that receiver. Subclasses that create through initialize also get
 * double-press-to-exit on the back key. onResume refreshes the logged-in member's avatar from the
 * thumbnail cache and requests the member's message count through secondaryHelper; hooks such as
 * onPageReset, onRefresh, doLogoutAction and onNetworkError do nothing here unless a subclass
 * overrides them.
 */
package cn.ralderia.shell.cmke;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DelayedTask;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.LoadingCancelListener;
import cn.ralderia.shell.cmke.view.LoadingTextDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CMMainRootActivity extends Activity implements LoadingCancelListener {
    /**
     * Created lazily on the first showLoadingDialog call and reused afterwards.
     */
    LoadingTextDialog loadingDialog;
    /**
     * Only initialize sets this; while it is false the back key falls through to default handling
     * unless the side menu is open.
     */
    private boolean exitEnabled = false;

    public boolean dataLoaded = false;

    /**
     * Rounded avatar built in onResume and recycled in onDestroy.
     */
    protected Bitmap backgroundBitmap;
    /**
     * Subclasses assign this; while it is null or GONE, onResume hides the session image instead
     * of refreshing it.
     */
    protected View sessionPanel;
    protected ImageView sessionImageView;

    public HttpRequester primaryHelper = null;
    public HttpRequester secondaryHelper = null;

    /**
     * Arms the double-press exit: a back press while it reports busy exits the process, otherwise
     * it is started.
     */
    DelayedTask exitGuard = new DelayedTask();

    /**
     * Both stay 0 until updatePaging reads a paginator, and 0 total pages counts as the last page.
     */
    public int totalPages = 0;
    public int currentPage = 0;

    private BroadcastReceiver logoutReceiver = new MainLogoutReceiver(this);

    /**
     * Exceptions are printed and swallowed; for example Android rejects unregistering a receiver
     * that was never registered with IllegalArgumentException, and that must not crash onDestroy.
     */
    private void registerLogoutReceiver(boolean register) {
        try {
            if (register) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
                registerReceiver(logoutReceiver, intentFilter);
            } else {
                unregisterReceiver(logoutReceiver);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 显示右边的按钮
     * 只显示文字 不显示图片
     *
     * @param hidden
     * @param rightButton
     * @param listener
     */
    public final View showRightButton(boolean hidden, String rightButton, View.OnClickListener listener) {

        // hidden = true hides the whole button layout with GONE; the click listener goes on the
        // layout while the text goes on the inner button.
        ViewUtils.getInstance();
        View navigation = ViewUtils.findViewAndBindClick(this, R.id.nav_rightButton_layout, listener);
        ViewUtils.getInstance();
        Button buttonView = ViewUtils.findButton(this, R.id.nav_rightButton);
        buttonView.setText(rightButton);

        navigation.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return navigation;
    }

    public void onPageReset() {
    }

    public void doLogoutAction() {
    }

    /**
     * 显示加载对话框
     *
     * @param sc
     * @param message
     */
    public final void showLoadingDialog(Context sc, String message) {
        // The dialog stays bound to the context of the first call, later calls with another
        // context reuse it, and a dialog already showing keeps its old message.
        if (loadingDialog == null)
            loadingDialog = new LoadingTextDialog(sc, this);

        if (!loadingDialog.isShowing()) {
            loadingDialog.showWithMessage(message);
        }
    }

    /**
     * Calls Activity.onCreate directly, so a subclass's onCreate can call this in place of
     * super.onCreate; it does the same setup as onCreate and is the only place that enables the
     * double-press exit.
     */
    public final void initialize(Bundle savedInstanceState) {
        primaryHelper = new HttpRequester(this);
        secondaryHelper = new HttpRequester(this);
        super.onCreate(savedInstanceState);

        exitEnabled = true;
        registerLogoutReceiver(true);
    }

    /**
     * 设置导航栏title
     *
     * @param title
     */
    public final void setNavTitle(String title) {
        ViewUtils.getInstance();
        TextView navigationTitle = ViewUtils.findTextView(this, R.id.nav_titleTextView);
        navigationTitle.setText(title);
    }

    /**
     * 提示框 同意按钮
     *
     * @param title
     * @param content
     */
    public final void showConfirmDialog(String title, String content) {
        CustomDialogBuilder builder = new CustomDialogBuilder(this);

        // The title argument becomes the dialog message and content becomes the confirm button
        // label; the header uses the builder's default title.
        builder.setDefaultTitle();
        builder.setMessage(title);
        builder.setConfirmButton(content, new MainRootDismissListener(this));
        builder.create().show();
    }

    public final void updatePaging(Map paginator) {
        // A null paginator leaves totalPages and currentPage as they were.
        if (paginator == null) {
            return;
        }

        Integer totalRecord = AppUtils.toInteger(paginator.get("totalRecord"));
        Integer pageNum = AppUtils.toInteger(paginator.get("pageNum"));
        Integer pageSize = AppUtils.toInteger(paginator.get("pageSize"));

        // Rounds up: totalRecord 25 with pageSize 10 gives 25 % 10 = 5, so totalPages = 2 + 1 = 3,
        // while totalRecord 20 gives exactly 2. A -1 leaves totalPages unchanged, and pageSize 0
        // skips the division.
        if ((totalRecord != -1) && (pageSize != -1) && (pageSize != 0)) {
            if ((totalRecord % pageSize) == 0) {
                totalPages = totalRecord / pageSize;
            } else {
                totalPages = totalRecord / pageSize + 1;
            }
        }
        // currentPage is taken as reported, so it can exceed totalPages; isLastPage counts that as
        // the last page.
        if (pageNum != -1) {
            currentPage = pageNum;
        }
        String strPageInfo = "(" + currentPage + "," + totalPages + ")";

    }

    /**
     * 设置导航栏返回按钮是否显示
     *
     * @param hidden
     */
    public final void setBackButtonVisible(boolean hidden) {
        ViewUtils.getInstance();
        // The back layout is rebound to a new MainRootBackClickListener on every call; hidden =
        // true removes it with GONE.
        View navigation = ViewUtils.findViewAndBindClick(this, R.id.nav_backButton_layout, new MainRootBackClickListener(this));
        navigation.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置导航栏右边按钮是否显示并返回
     *
     * @param hidden
     */
    public final View setRightButtonVisible(boolean hidden) {
        ViewUtils.getInstance();
        // Unlike showRightButton, this only toggles visibility and keeps any earlier listener and
        // text.
        View navigation = ViewUtils.findView(this, R.id.nav_rightButton_layout);
        navigation.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return navigation;
    }

    /**
     * Compares the current time with the time stored under the given key.
     *
     * @param sc
     * @return
     */
    public final boolean isTimestampValid(String sc) {
        // Key sc names a preference holding a time in yyyy-MM-dd HH:mm form; a missing or empty
        // value returns false without calling TimeUtils.
        String lastExecuted = (String) PrefsUtil.getPref(this, sc, "", 5);

        boolean isWithinThreeHours = false;
        if (!AppUtils.isNullOrEmpty(lastExecuted)) {
            // The current time is formatted with the same pattern as the stored value, so both
            // strings are compared at minute precision.
            isWithinThreeHours = TimeUtils.isWithinThreeHours(
                    TimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"), lastExecuted, "yyyy-MM-dd HH:mm");
        }

        return isWithinThreeHours;
    }

    public void onRefresh() {
    }

    /**
     * 提示框
     *
     * @param title
     * @param content
     */
    public final void showNoticeDialog(String title, String content) {
        CustomDialogBuilder builder = new CustomDialogBuilder(this);

        builder.setDefaultTitle();
        builder.setMessage(title);
        // Same layout as showConfirmDialog, but the button runs MainRootExitDialogListener instead
        // of MainRootDismissListener.
        builder.setConfirmButton(content, new MainRootExitDialogListener(this));
        builder.create().show();
    }

    /**
     * 是否是末页
     *
     * @return
     */
    public final boolean isLastPage() {
        // Taken together the conditions return true when totalPages is 0 or currentPage >=
        // totalPages. With 3 pages, page 2 gives false and page 3 gives true; before any paging
        // data both are 0, which also gives true.
        if ((currentPage > totalPages
                || currentPage == totalPages && currentPage != 0 && totalPages != 0
                || (totalPages == 0) && (currentPage == 0) && (totalPages == 0)) || totalPages == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 取消进度条
     */
    public final void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    public void onNetworkError() {
    }

    /**
     * android返回键
     */
    @Override
    public void onBackPressed() {
        try {

            new StringBuilder(String.valueOf(this.exitEnabled)).append(" |").toString();
            // An open side menu takes the back press first and only closes, even when exit is
            // enabled.
            if (ResideMenuManager.getInstance().isMenuOpen()) {
                ResideMenuManager.getInstance().closeMenu();
            } else if (this.exitEnabled) {
                // Second press while the guard is busy: finish, then kill the process, with
                // System.exit after it; each step's exceptions are ignored so the next one still
                // runs.
                if (this.exitGuard.isBusy()) {
                    this.finish();
                    try {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {
                    }
                    try {
                        System.exit(0);
                    } catch (Exception e) {
                    }

                } else {
                    // First press only shows the "press again to exit" toast and starts the guard.
                    Toast.makeText(this.getApplicationContext(), "再按一次退出" + this.getResources().getString(R.string.app_name), 1000).show();
                    exitGuard.start();
                }
            } else {
                // Without exitEnabled, back behaves as in a plain Activity and finishes this
                // screen.
                super.onBackPressed();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            new StringBuilder(String.valueOf(this.exitEnabled)).append(" |").toString();
        }
    }

    /**
     * 取消进度条
     */
    @Override
    public void onCancelLoadingDialog2() {
        // do nothing, leave it blank
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same setup as initialize except that exitEnabled stays false.
        primaryHelper = new HttpRequester(this);
        secondaryHelper = new HttpRequester(this);
        super.onCreate(savedInstanceState);
        registerLogoutReceiver(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Recycling frees the avatar pixels at once, and clearing the field keeps the recycled
        // bitmap from being used again.
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        new MainRootGcThread(this).start();

        // Unregistered after super.onDestroy; a failure here is only printed.
        registerLogoutReceiver(false);
    }

    /**
     * 当手持设备上的KEY按下时调用该方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue;
        // The back key is routed to onBackPressed and reported as handled, so the default key
        // handling never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            retValue = true;
        } else {
            retValue = super.onKeyDown(keyCode, event);
        }

        return retValue;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics pause and resume calls stay paired across onPause and onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The session header is refreshed only while sessionPanel exists and is VISIBLE or
        // INVISIBLE; otherwise the image view is hidden with GONE.
        if (sessionPanel != null && (sessionPanel.getVisibility() == View.VISIBLE || sessionPanel.getVisibility() == View.INVISIBLE)) {
            ViewUtils.getInstance();
            sessionImageView = ViewUtils.findImageView(this, R.id.nav_sessionImageView);
            if (sessionImageView != null) {
                sessionImageView.setOnClickListener(new MainRootNoOpClickListener(this));
                // Logged out: the avatar reference and tag are cleared so a later login loads the
                // image again, while the panel stays visible with an invisible image.
                if (!LoginSession.isLoggedIn(this)) {
                    backgroundBitmap = null;
                    sessionImageView.setBackgroundDrawable(null);
                    sessionImageView.setVisibility(View.INVISIBLE);
                    sessionPanel.setVisibility(View.VISIBLE);
                    sessionImageView.setTag("");

                } else {
                    // The avatar URL is stored per member under "PhotoUrl" followed by the member
                    // id; an empty value leaves the current image untouched.
                    String photoUrl = (String) PrefsUtil.getPref(getApplicationContext(), "PhotoUrl" + LoginSession.getCurrentMemberId(getApplicationContext()), "", 5);
                    if (!AppUtils.isNullOrEmpty(photoUrl)) {
                        // if we are already using the image alread, don't bother re-
                        // doing it again
                        String currentUrl = sessionImageView.getTag() != null ? (String) sessionImageView.getTag() : "";
                        // If the URL matches the one already shown, the image loading is skipped.
                        if (!AppUtils.isEqualTrimmed(photoUrl, currentUrl)) {
                            // if not empty, set it as the tag
                            sessionImageView.setTag(photoUrl);

                            // Only the cached thumbnail is read here. On a cache miss the image
                            // stays invisible while the tag already holds the new URL, so later
                            // resumes skip loading until the URL changes.
                            Bitmap bitmap = ImageLoader.readCachedWithSuffix(getApplicationContext(), photoUrl, "thumbnail");
                            if (bitmap != null) {
                                backgroundBitmap = AppUtils.toRoundBitmap(bitmap);
                                sessionImageView.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
                                sessionImageView.setVisibility(View.VISIBLE);
                                sessionPanel.setVisibility(View.VISIBLE);
                            } else {
                                sessionImageView.setVisibility(View.INVISIBLE);
                                sessionPanel.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    // 强制发起 当前登录的用户消息数量
                    String memberId = LoginSession.getCurrentMemberId(this);
                    // The message count request for this member goes through secondaryHelper with
                    // MainRootHttpCallback, on every resume while logged in.
                    Map<String, String> data = new HashMap<String, String>();
                    data.put("id", memberId);
                    // Sent on every resume of a logged-in user.
                    secondaryHelper.postForm(new MainRootHttpCallback(this), "visitor/member/messageCount.htm", data, "visitor/member/messageCount.htm");
                }
            }

        } else {
            ViewUtils.getInstance();
            // Hidden with GONE so the image takes no space in the navigation bar.
            sessionImageView = ViewUtils.findImageView(this, R.id.nav_sessionImageView);
            if (sessionImageView != null) {
                sessionImageView.setVisibility(View.GONE);
            }
        }
    }

}
