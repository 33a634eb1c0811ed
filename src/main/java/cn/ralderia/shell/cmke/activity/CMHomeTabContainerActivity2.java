/*
 * Hosts five tab screens inside one activity group. selectTab starts each tab's activity through
 * the local activity manager on first use, stacks its decor view in the body layout and shows only
 * the chosen one, while the bottom bar's icons, backgrounds and clickability are redrawn to mark
 * it. onCreate reads boolean "from...Active" flags and the itype strings from the launching
 * intent, starts background services, attaches a ResideMenu that receives every touch, binds the
 * views, shows the first tab and registers one shared broadcast receiver for many actions.
 * onNewIntent updates those flags from later intents, and onResume posts a delayed task for the
 * first flag that is set. The static helpers at the end each clear one flag, and onDestroy undoes
 * the registrations.
 */
package cn.ralderia.shell.cmke.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.CMRootActivityGroup;
import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.chat.CMChatPagerActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicActivity2;
import cn.ralderia.shell.cmke.activity.project.CMProjectListActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceCategroyActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.ChatHistoryCache;
import cn.ralderia.shell.cmke.data.ChatListManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.util.VisitorReporter;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.service.AppsLocationService;
import cn.ralderia.shell.service.AppsUpdateService;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.MenuCallback;

/**
 * Extends CMRootActivityGroup, whose inherited getLocalActivityManager and setBackInterceptor are
 * used below to host the tab activities and route back presses.
 */
public class CMHomeTabContainerActivity2 extends CMRootActivityGroup {
    /**
     * Container for every tab's decor view. Several can be children at once, and visibility
     * decides which one shows.
     */
    private LinearLayout bodyLayout;
    /**
     * Bottom-bar buttons. selectTab gives the selected one a dark background and sets clickable to
     * false, and gives the others a transparent background and sets them clickable.
     */
    LinearLayout tabLayout1;
    LinearLayout tabLayout2;
    LinearLayout tabLayout3;
    LinearLayout tabLayout4;
    /**
     * The fifth tab button is a RelativeLayout, unlike the other four, so onCreate binds it with
     * findRelativeLayout.
     */
    RelativeLayout tabLayout5;
    private ImageView tabImageView1;
    private ImageView tabImageView2;
    private ImageView tabImageView3;
    private ImageView tabImageView4;
    private ImageView tabImageView5;
    private TextView tabTextView1;
    private TextView tabTextView2;
    private TextView tabTextView3;
    private TextView tabTextView4;
    private TextView tabTextView5;
    /**
     * Badge on the chat tab. refreshChatBadge and checkChatBadge switch it between VISIBLE and
     * INVISIBLE.
     */
    private TextView chatBadgeTextView;
    /**
     * Decor views of the tab activities. Each stays null until selectTab first opens that tab,
     * which is why selectTab null-checks each one before changing its visibility.
     */
    private View tabView1;
    private View tabView2;
    private View tabView3;
    private View tabView4;
    private View tabView5;
    /**
     * Launch flags read from intent extras. onResume acts on at most one of them per call, in a
     * fixed order, and the static helpers at the bottom reset them to false.
     */
    boolean fromChatMessageActive;
    /**
     * Created in onCreate. Until then, dispatchTouchEvent reports every touch as not handled.
     */
    ResideMenu resideMenu;
    boolean fromNewsActive;
    boolean fromSalonActive;
    boolean fromProjectActive;
    boolean fromSystemActive;
    boolean fromChuanActive;
    boolean fromJiuActive;
    boolean fromTopicActive;
    boolean fromInteractActive;
    boolean fromTalentRecommendActive;
    boolean fromHeatTopicActive;
    boolean fromProjectTalkActive;
    /**
     * Type string and id taken from the launching or a later intent. Each stays an empty string
     * when its extra is absent.
     */
    private String itype;
    String itypeId;
    /**
     * Tab index in the 0 to 4 range that selectTab accepts. onCreate sets it to 0 when it shows
     * the first tab.
     */
    int currentTabIndex;
    int previousTabIndex;
    /**
     * Local activity id that notifyTabEnter looks up. The default "Tab1" matches the id selectTab
     * uses for index 0.
     */
    String currentTabId;
    /**
     * Local activity id that notifyTabLeave looks up. An empty value means no leave callback is
     * sent.
     */
    String refreshTabId;
    /**
     * Stays null until onCreate builds it from the application context.
     */
    protected HttpRequester httpRequester;
    /**
     * Callback handed to the ResideMenu through setMenuCallback in onCreate.
     */
    private MenuCallback menuListener = new ResideMenuListener(this);
    /**
     * Single receiver shared by all six register methods. Unregistering it in any one of them
     * removes it from every action it was registered for.
     */
    private BroadcastReceiver notificationReceiver;

    /**
     * All flags default to false, the strings to empty, the current tab id to "Tab1", and the
     * shared receiver is created once for each activity instance.
     */
    public CMHomeTabContainerActivity2() {
        super();
        this.fromChatMessageActive = false;
        this.fromNewsActive = false;
        this.fromSalonActive = false;
        this.fromProjectActive = false;
        this.fromSystemActive = false;
        this.fromChuanActive = false;
        this.fromJiuActive = false;
        this.fromTopicActive = false;
        this.fromInteractActive = false;
        this.fromTalentRecommendActive = false;
        this.fromHeatTopicActive = false;
        this.fromProjectTalkActive = false;
        this.itype = "";
        this.itypeId = "";
        this.currentTabIndex = 0;
        this.previousTabIndex = 0;
        this.currentTabId = "Tab1";
        this.refreshTabId = "";
        this.httpRequester = null;
        this.notificationReceiver = new FiveTabBroadcastReceiver(this);
    }

    /**
     * With true, registers the shared receiver for each account and chat-list action, each under
     * its own single-action filter. With false, unregisters it. Any exception, such as the
     * IllegalArgumentException Android raises when unregistering a receiver that is not
     * registered, is printed and swallowed, so callers never see it.
     */
    private void registerAccountReceiver(final boolean register) {
        try {
            if (register) {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("RECEIVE_ENTER_WEILIAO_NOTIFICATION");
                this.registerReceiver(this.notificationReceiver, intentFilter);
                final IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("RECEIVE_LOGOUT_NOTIFICATION");
                this.registerReceiver(this.notificationReceiver, intentFilter2);
                final IntentFilter intentFilter3 = new IntentFilter();
                intentFilter3.addAction("RECEIVE_LOGIN_NOTIFICATION");
                this.registerReceiver(this.notificationReceiver, intentFilter3);
                final IntentFilter intentFilter4 = new IntentFilter();
                intentFilter4.addAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
                this.registerReceiver(this.notificationReceiver, intentFilter4);
                final IntentFilter intentFilter5 = new IntentFilter();
                intentFilter5.addAction("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION");
                this.registerReceiver(this.notificationReceiver, intentFilter5);
                // Returning here keeps the register path from falling through to the unregister
                // call.
                return;
            }
            // Android tracks registration per receiver object, so this removes the receiver from
            // every action, not just the five above.
            this.unregisterReceiver(this.notificationReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern for the tab-selection action. The false path unregisters the same shared
     * receiver as the other methods.
     */
    private void registerSelectTabReceiver(final boolean register) {
        try {
            if (register) {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("RECEIVE_SELECT_TAB_NOTIFICATION");
                this.registerReceiver(this.notificationReceiver, intentFilter);
                return;
            }
            this.unregisterReceiver(this.notificationReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same register-or-unregister pattern for the registration-done action.
     */
    private void registerRegisterDoneReceiver(final boolean register) {
        try {
            if (register) {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("RECEIVE_REGISTER_DONE_NOTIFICATION");
                this.registerReceiver(this.notificationReceiver, intentFilter);
                return;
            }
            this.unregisterReceiver(this.notificationReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same register-or-unregister pattern for the will-enter-chat action.
     */
    private void registerWillEnterChatReceiver(final boolean register) {
        try {
            if (register) {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("RECEIVE_WILL_ENTER_CHAT");
                this.registerReceiver(this.notificationReceiver, intentFilter);
                return;
            }
            this.unregisterReceiver(this.notificationReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Tells the activity of the tab stored in refreshTabId that it is being left
    private void notifyTabLeave() {
        // An empty id skips the lookup. Otherwise a CMMainRootActivity gets onRefresh, a
        // CMRootFragmentActivity gets onResumeExtra, and any other type gets nothing.
        if (!this.refreshTabId.equals("")) {
            // getActivity gives null for an id that has not been started. instanceof is false for
            // null, so neither branch runs in that case.
            final Activity activity = this.getLocalActivityManager().getActivity(this.refreshTabId);
            if (activity instanceof CMMainRootActivity) {
                final CMMainRootActivity cmMainRootActivity = (CMMainRootActivity) this.getLocalActivityManager().getActivity(this.refreshTabId);
                if (cmMainRootActivity != null) {
                    cmMainRootActivity.onRefresh();
                }
            } else if (activity instanceof CMRootFragmentActivity) {
                final CMRootFragmentActivity cmRootFragmentActivity = (CMRootFragmentActivity) this.getLocalActivityManager().getActivity(this.refreshTabId);
                if (cmRootFragmentActivity != null) {
                    cmRootFragmentActivity.onResumeExtra();
                }
            }
        }
    }

    /**
     * Same register-or-unregister pattern for the menu badge action.
     */
    private void registerMenuBadgeReceiver(final boolean register) {
        try {
            if (register) {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("RECEIVE_UPDATE_MENU_BADGE");
                this.registerReceiver(this.notificationReceiver, intentFilter);
                return;
            }
            this.unregisterReceiver(this.notificationReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Tells the activity of the current tab that it is now shown
    private void notifyTabEnter() {
        // A CMMainRootActivity under currentTabId gets onPageReset and a CMRootFragmentActivity
        // gets onReady. An id with no started activity yields null, which matches neither
        // instanceof, so nothing is called.
        final Activity activity = this.getLocalActivityManager().getActivity(this.currentTabId);
        if (activity instanceof CMMainRootActivity) {
            final CMMainRootActivity cmMainRootActivity = (CMMainRootActivity) this.getLocalActivityManager().getActivity(this.currentTabId);
            if (cmMainRootActivity != null) {
                cmMainRootActivity.onPageReset();
            }
        } else if (activity instanceof CMRootFragmentActivity) {
            final CMRootFragmentActivity cmRootFragmentActivity = (CMRootFragmentActivity) this.getLocalActivityManager().getActivity(this.currentTabId);
            if (cmRootFragmentActivity != null) {
                cmRootFragmentActivity.onReady();
            }
        }
    }

    /**
     * Registers five chat-refresh, chat-list and interact actions on the shared receiver. The
     * false path unregisters the receiver entirely, like the other register methods.
     */
    private void registerChatRefreshReceiver(final boolean register) {
        try {
            if (register) {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("RECEIVE_STOP_REFRESH_CHAT");
                this.registerReceiver(this.notificationReceiver, intentFilter);
                final IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("RECEIVE_START_REFRESH_CHAT");
                this.registerReceiver(this.notificationReceiver, intentFilter2);
                final IntentFilter intentFilter3 = new IntentFilter();
                intentFilter3.addAction("RECEIVE_RELOAD_INTERACT");
                this.registerReceiver(this.notificationReceiver, intentFilter3);
                final IntentFilter intentFilter4 = new IntentFilter();
                intentFilter4.addAction("RECEIVE_START_CHAT_LIST");
                this.registerReceiver(this.notificationReceiver, intentFilter4);
                final IntentFilter intentFilter5 = new IntentFilter();
                intentFilter5.addAction("RECEIVE_STOP_CHAT_LIST");
                this.registerReceiver(this.notificationReceiver, intentFilter5);
                return;
            }
            this.unregisterReceiver(this.notificationReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Accepts 0 to 4, and any other index falls to default and changes nothing. Each case starts
     * its tab activity on first use, shows its view and hides the rest, highlights its icon and
     * background, then sends the leave and enter notifications. onCreate must have bound
     * bodyLayout and every tab image and layout first, or these calls throw NullPointerException.
     */
    public final void selectTab(final int index) {
        switch (index) {
            case 0: {
                if (this.tabView1 == null) {
                    // Index 0 maps to id "Tab1". That is currentTabId's default, so notifyTabEnter
                    // finds this CMPlazaActivity. getDecorView gives the window's root view so it
                    // can be embedded in bodyLayout.
                    this.tabView1 = this.getLocalActivityManager().startActivity("Tab1", new Intent(this, CMPlazaActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).getDecorView();
                    // The view is added only once. Later selections reuse the stored view instead
                    // of starting the activity again.
                    this.bodyLayout.addView(this.tabView1);
                }
                // bringChildToFront moves the view to the end of bodyLayout's children, and the
                // visibility calls below then hide every other tab view that exists.
                this.bodyLayout.bringChildToFront(this.tabView1);
                if (this.tabView1 != null) {
                    this.tabView1.setVisibility(View.VISIBLE);
                }
                if (this.tabView2 != null) {
                    this.tabView2.setVisibility(View.GONE);
                }
                if (this.tabView3 != null) {
                    this.tabView3.setVisibility(View.GONE);
                }
                if (this.tabView4 != null) {
                    this.tabView4.setVisibility(View.GONE);
                }
                if (this.tabView5 != null) {
                    this.tabView5.setVisibility(View.GONE);
                }
                // Only the selected tab uses its _2 drawable, and the other four are reset to
                // their base drawables, so exactly one icon is highlighted.
                this.tabImageView1.setBackgroundResource(R.drawable.ia6_2);
                this.tabImageView2.setBackgroundResource(R.drawable.ia7);
                this.tabImageView3.setBackgroundResource(R.drawable.ia8);
                this.tabImageView4.setBackgroundResource(R.drawable.ia9);
                this.tabImageView5.setBackgroundResource(R.drawable.ia10);
                // #00000000 is fully transparent, so only the selected tab shows the #2E2C2D
                // background.
                this.tabLayout1.setBackgroundColor(Color.parseColor("#2E2C2D"));
                this.tabLayout2.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout3.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout4.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout5.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout1.setClickable(false);
                this.tabLayout2.setClickable(true);
                this.tabLayout3.setClickable(true);
                this.tabLayout4.setClickable(true);
                this.tabLayout5.setClickable(true);
                // Leave runs before enter. While refreshTabId is empty, the leave call returns
                // without doing anything.
                this.notifyTabLeave();
                this.notifyTabEnter();
                break;
            }
            case 1: {
                if (this.tabView2 == null) {
                    // Index 1 maps to id "Tab2" and hosts CMDynamicActivity2, started once like
                    // the first tab. The ids run one higher than the index.
                    this.tabView2 = this.getLocalActivityManager().startActivity("Tab2", new Intent(this, CMDynamicActivity2.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).getDecorView();
                    this.bodyLayout.addView(this.tabView2);
                }
                this.bodyLayout.bringChildToFront(this.tabView2);
                if (this.tabView1 != null) {
                    this.tabView1.setVisibility(View.GONE);
                }
                if (this.tabView2 != null) {
                    this.tabView2.setVisibility(View.VISIBLE);
                }
                if (this.tabView3 != null) {
                    this.tabView3.setVisibility(View.GONE);
                }
                if (this.tabView4 != null) {
                    this.tabView4.setVisibility(View.GONE);
                }
                if (this.tabView5 != null) {
                    this.tabView5.setVisibility(View.GONE);
                }
                this.tabImageView1.setBackgroundResource(R.drawable.ia6);
                // For selectTab(1), only ia7_2 is the selected drawable, and tabLayout2 alone is
                // dark and non-clickable.
                this.tabImageView2.setBackgroundResource(R.drawable.ia7_2);
                this.tabImageView3.setBackgroundResource(R.drawable.ia8);
                this.tabImageView4.setBackgroundResource(R.drawable.ia9);
                this.tabImageView5.setBackgroundResource(R.drawable.ia10);
                this.tabLayout1.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout2.setBackgroundColor(Color.parseColor("#2E2C2D"));
                this.tabLayout3.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout4.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout5.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout1.setClickable(true);
                this.tabLayout2.setClickable(false);
                this.tabLayout3.setClickable(true);
                this.tabLayout4.setClickable(true);
                this.tabLayout5.setClickable(true);
                this.notifyTabLeave();
                this.notifyTabEnter();
                break;
            }
            case 2: {
                if (this.tabView3 == null) {
                    // Index 2 maps to id "Tab3" and hosts CMResourceCategroyActivity, started once
                    // on first selection.
                    this.tabView3 = this.getLocalActivityManager().startActivity("Tab3", new Intent(this, CMResourceCategroyActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).getDecorView();
                    this.bodyLayout.addView(this.tabView3);
                }
                this.bodyLayout.bringChildToFront(this.tabView3);
                if (this.tabView1 != null) {
                    this.tabView1.setVisibility(View.GONE);
                }
                if (this.tabView2 != null) {
                    this.tabView2.setVisibility(View.GONE);
                }
                if (this.tabView3 != null) {
                    this.tabView3.setVisibility(View.VISIBLE);
                }
                if (this.tabView4 != null) {
                    this.tabView4.setVisibility(View.GONE);
                }
                if (this.tabView5 != null) {
                    this.tabView5.setVisibility(View.GONE);
                }
                this.tabImageView1.setBackgroundResource(R.drawable.ia6);
                this.tabImageView2.setBackgroundResource(R.drawable.ia7);
                this.tabImageView3.setBackgroundResource(R.drawable.ia8_2);
                this.tabImageView4.setBackgroundResource(R.drawable.ia9);
                this.tabImageView5.setBackgroundResource(R.drawable.ia10);
                this.tabLayout1.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout2.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout3.setBackgroundColor(Color.parseColor("#2E2C2D"));
                this.tabLayout4.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout5.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout1.setClickable(true);
                this.tabLayout2.setClickable(true);
                this.tabLayout3.setClickable(false);
                this.tabLayout4.setClickable(true);
                this.tabLayout5.setClickable(true);
                this.notifyTabLeave();
                this.notifyTabEnter();
                break;
            }
            case 3: {
                if (this.tabView4 == null) {
                    // Index 3 maps to id "Tab4" and hosts CMProjectListActivity. For example,
                    // selectTab(3) shows this view, uses ia9_2, and makes tabLayout4 dark and
                    // non-clickable.
                    this.tabView4 = this.getLocalActivityManager().startActivity("Tab4", new Intent(this, CMProjectListActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).getDecorView();
                    this.bodyLayout.addView(this.tabView4);
                }
                this.bodyLayout.bringChildToFront(this.tabView4);
                if (this.tabView1 != null) {
                    this.tabView1.setVisibility(View.GONE);
                }
                if (this.tabView2 != null) {
                    this.tabView2.setVisibility(View.GONE);
                }
                if (this.tabView3 != null) {
                    this.tabView3.setVisibility(View.GONE);
                }
                if (this.tabView4 != null) {
                    this.tabView4.setVisibility(View.VISIBLE);
                }
                if (this.tabView5 != null) {
                    this.tabView5.setVisibility(View.GONE);
                }
                this.tabImageView1.setBackgroundResource(R.drawable.ia6);
                this.tabImageView2.setBackgroundResource(R.drawable.ia7);
                this.tabImageView3.setBackgroundResource(R.drawable.ia8);
                this.tabImageView4.setBackgroundResource(R.drawable.ia9_2);
                this.tabImageView5.setBackgroundResource(R.drawable.ia10);
                this.tabLayout1.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout2.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout3.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout4.setBackgroundColor(Color.parseColor("#2E2C2D"));
                this.tabLayout5.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout1.setClickable(true);
                this.tabLayout2.setClickable(true);
                this.tabLayout3.setClickable(true);
                this.tabLayout4.setClickable(false);
                this.tabLayout5.setClickable(true);
                this.notifyTabLeave();
                this.notifyTabEnter();
                break;
            }
            case 4: {
                if (this.tabView5 == null) {
                    // Index 4 maps to id "Tab5" and hosts CMChatPagerActivity, the tab that
                    // carries the chat badge.
                    this.tabView5 = this.getLocalActivityManager().startActivity("Tab5", new Intent(this, CMChatPagerActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).getDecorView();
                    this.bodyLayout.addView(this.tabView5);
                }
                this.bodyLayout.bringChildToFront(this.tabView5);
                if (this.tabView1 != null) {
                    this.tabView1.setVisibility(View.GONE);
                }
                if (this.tabView2 != null) {
                    this.tabView2.setVisibility(View.GONE);
                }
                if (this.tabView3 != null) {
                    this.tabView3.setVisibility(View.GONE);
                }
                if (this.tabView4 != null) {
                    this.tabView4.setVisibility(View.GONE);
                }
                if (this.tabView5 != null) {
                    this.tabView5.setVisibility(View.VISIBLE);
                }
                this.tabImageView1.setBackgroundResource(R.drawable.ia6);
                this.tabImageView2.setBackgroundResource(R.drawable.ia7);
                this.tabImageView3.setBackgroundResource(R.drawable.ia8);
                this.tabImageView4.setBackgroundResource(R.drawable.ia9);
                this.tabImageView5.setBackgroundResource(R.drawable.ia10_2);
                this.tabLayout1.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout2.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout3.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout4.setBackgroundColor(Color.parseColor("#00000000"));
                this.tabLayout5.setBackgroundColor(Color.parseColor("#2E2C2D"));
                this.tabLayout1.setClickable(true);
                this.tabLayout2.setClickable(true);
                this.tabLayout3.setClickable(true);
                this.tabLayout4.setClickable(true);
                this.tabLayout5.setClickable(false);
                this.notifyTabLeave();
                this.notifyTabEnter();
                break;
            }
            // An out-of-range index leaves views, icons and notifications unchanged.
            default:
                break;
        }
    }

    /**
     * A null or empty URL shows nothing. Otherwise it builds a custom dialog with the default
     * title and an update prompt. The confirm button's listener receives the URL, the cancel
     * button gets a dismiss listener, and the dialog is shown at once.
     */
    public final void showUpdateDialog(final String updateUrl) {
        if (!AppUtils.isNullOrEmpty(updateUrl)) {
            final CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this);
            customDialogBuilder.setDefaultTitle();
            customDialogBuilder.setMessage("检测到新版本,是否更新版本?");
            customDialogBuilder.setConfirmButton("更新版本", new UpdateDialogClickListener(this, updateUrl));
            customDialogBuilder.setCancelButton("下次再说", new FiveTabDismissDialogListener(this));
            customDialogBuilder.create().show();
        }
    }

    /**
     * The total is the unread article count plus the chat history badge total for the current
     * member. For example, 2 and 0 give 2, so the badge shows, while 0 and 0 give 0, so it hides.
     * Any sum at or below zero hides it, and INVISIBLE keeps its layout space.
     */
    public final void refreshChatBadge() {
        // getInstance(this) runs before the static getUnreadTotal reads the count.
        ArticleManager.getInstance(this);
        final int unreadCount = ArticleManager.getUnreadTotal();
        ChatHistoryCache.getInstance();
        final int total = unreadCount + ChatHistoryCache.getTotalBadge(this, LoginSession.getCurrentMemberId(this));
        if (total <= 0) {
            this.chatBadgeTextView.setVisibility(View.INVISIBLE);
        } else {
            this.chatBadgeTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A logged-out user gets the badge hidden with no loading. For a logged-in user, push messages
     * load with a HomeCallback holding this activity, and the result is handled there rather than
     * here.
     */
    public final void checkChatBadge() {
        if (!LoginSession.isLoggedIn(this)) {
            this.chatBadgeTextView.setVisibility(View.INVISIBLE);
        } else {
            ArticleManager.getInstance(this).loadPushMessages(new HomeCallback(this));
        }
    }

    /**
     * Reports a visit and passes the response to VersionUpdateCallback, which holds this activity.
     * This method shows no dialog itself.
     */
    public final void checkUpdate() {
        VisitorReporter.getInstance(this).reportVisitWithCallback(new VersionUpdateCallback(this));
    }

    /**
     * Every touch goes to the ResideMenu, and its return value is passed back. super is never
     * called here, so delivery depends on the menu. Before onCreate creates the menu, touches are
     * reported as not handled.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        boolean dispatchTouchEvent;
        if (this.resideMenu != null) {
            dispatchTouchEvent = this.resideMenu.dispatchTouchEvent(motionEvent);
        } else {
            dispatchTouchEvent = false;
        }
        return dispatchTouchEvent;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The order matters: the content view is set first so lookups work, then extras are read,
     * services started and the menu attached. The views are bound next, selectTab(0) runs, and the
     * receivers and chat list refresh come last.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home_tab_container);
        this.httpRequester = new HttpRequester(this.getApplicationContext());
        // Each extra is read only when present, so a missing key keeps the constructor default. A
        // present flag must be a Boolean, and itype and itypeId must be Strings, or the cast
        // throws ClassCastException.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().get("fromChatMessageActive") != null) {
                this.fromChatMessageActive = (boolean) this.getIntent().getExtras().get("fromChatMessageActive");
            }
            if (this.getIntent().getExtras().get("fromProjectActive") != null) {
                this.fromProjectActive = (boolean) this.getIntent().getExtras().get("fromProjectActive");
            }
            if (this.getIntent().getExtras().get("fromNewsActive") != null) {
                this.fromNewsActive = (boolean) this.getIntent().getExtras().get("fromNewsActive");
            }
            if (this.getIntent().getExtras().get("fromSalonActive") != null) {
                this.fromSalonActive = (boolean) this.getIntent().getExtras().get("fromSalonActive");
            }
            if (this.getIntent().getExtras().get("fromSystemActive") != null) {
                this.fromSystemActive = (boolean) this.getIntent().getExtras().get("fromSystemActive");
            }
            if (this.getIntent().getExtras().get("fromChuanActive") != null) {
                this.fromChuanActive = (boolean) this.getIntent().getExtras().get("fromChuanActive");
            }
            if (this.getIntent().getExtras().get("fromJiuActive") != null) {
                this.fromJiuActive = (boolean) this.getIntent().getExtras().get("fromJiuActive");
            }
            if (this.getIntent().getExtras().get("fromTopicActive") != null) {
                this.fromTopicActive = (boolean) this.getIntent().getExtras().get("fromTopicActive");
            }
            if (this.getIntent().getExtras().get("fromInteractActive") != null) {
                this.fromInteractActive = (boolean) this.getIntent().getExtras().get("fromInteractActive");
            }
            if (this.getIntent().getExtras().get("fromTalentRecommendActive") != null) {
                this.fromTalentRecommendActive = (boolean) this.getIntent().getExtras().get("fromTalentRecommendActive");
            }
            if (this.getIntent().getExtras().get("fromHeatTopicActive") != null) {
                this.fromHeatTopicActive = (boolean) this.getIntent().getExtras().get("fromHeatTopicActive");
            }
            if (this.getIntent().getExtras().get("fromProjectTalkActive") != null) {
                this.fromProjectTalkActive = (boolean) this.getIntent().getExtras().get("fromProjectTalkActive");
            }
            if (this.getIntent().getExtras().get("itype") != null) {
                this.itype = (String) this.getIntent().getExtras().get("itype");
            }
            if (this.getIntent().getExtras().get("itypeId") != null) {
                this.itypeId = (String) this.getIntent().getExtras().get("itypeId");
            }
        }
        // NoticeIsOn defaults to true when unset. AppsUpdateService therefore starts unless the
        // preference is stored as false, in which case it is stopped instead.
        if ((Boolean) PrefsUtil.getPref(this, "NoticeIsOn", Boolean.valueOf(true), 2)) {
            final Intent intent = new Intent();
            intent.setClass(this, AppsUpdateService.class);
            this.startService(intent);
        } else {
            final Intent intent2 = new Intent();
            intent2.setClass(this, AppsUpdateService.class);
            this.stopService(intent2);
        }
        // AppsLocationService is started on every create, whatever the preference says.
        final Intent intent3 = new Intent();
        intent3.setClass(this, AppsLocationService.class);
        this.startService(intent3);
        // The Handler is created on the main thread here, so RefreshRunnable runs on that thread
        // about one second later.
        new Handler().postDelayed(new RefreshRunnable(this), 1000L);
        (this.resideMenu = new ResideMenu(this)).attachToActivity(this);
        this.resideMenu.setMenuCallback(this.menuListener);
        this.resideMenu.setOpenScaleSmall();
        this.resideMenu.disableDirection(1);
        // Menu receivers registered here are unregistered in onDestroy.
        this.resideMenu.registerReceivers(true);
        // Back presses go to FiveTabBackPressHandler through the inherited setBackInterceptor.
        this.setBackInterceptor(new FiveTabBackPressHandler(this));
        ResideMenuManager.getInstance().setResideMenu(this.resideMenu);
        this.bodyLayout = (LinearLayout) this.findViewById(R.id.body);
        this.chatBadgeTextView = (TextView) this.findViewById(R.id.chatBadgeTextView);
        this.tabLayout1 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabLayout1);
        this.tabLayout2 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabLayout2);
        this.tabLayout3 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabLayout3);
        this.tabLayout4 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabLayout4);
        this.tabLayout5 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout5);
        this.tabImageView1 = (ImageView) this.findViewById(R.id.tabImageView1);
        this.tabImageView2 = (ImageView) this.findViewById(R.id.tabImageView2);
        this.tabImageView3 = (ImageView) this.findViewById(R.id.tabImageView3);
        this.tabImageView4 = (ImageView) this.findViewById(R.id.tabImageView4);
        this.tabImageView5 = (ImageView) this.findViewById(R.id.tabImageView5);
        this.tabTextView1 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView1);
        this.tabTextView2 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView2);
        this.tabTextView3 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView3);
        this.tabTextView4 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView4);
        this.tabTextView5 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView5);
        // Sets currentTabIndex to 0 and shows the first tab. This must come after the lookups
        // above, because selectTab touches every tab image and layout.
        this.selectTab(this.currentTabIndex = 0);
        this.tabLayout1.setOnClickListener(new PlazaTabClickListener(this));
        this.tabLayout2.setOnClickListener(new DynamicTabClickListener(this));
        this.tabLayout3.setOnClickListener(new ResourceTabClickListener(this));
        this.tabLayout4.setOnClickListener(new ProjectTabClickListener(this));
        this.tabLayout5.setOnClickListener(new Tab5ClickListener(this));
        // All six calls add actions to the one shared receiver, and they run after every view
        // field is assigned.
        this.registerAccountReceiver(true);
        this.registerSelectTabReceiver(true);
        this.registerRegisterDoneReceiver(true);
        this.registerWillEnterChatReceiver(true);
        this.registerMenuBadgeReceiver(true);
        this.registerChatRefreshReceiver(true);
        // The chat list refresh started here is stopped in onDestroy.
        ChatListManager.getInstance(this).startRefresh();
        // The root container view is handed to ResideMenuManager as the final step of setup.
        ResideMenuManager.getInstance().addView(ViewUtils.getInstance().findView(this, R.id.containerRootLayout));
    }

    /**
     * Undoes onCreate's registrations. The first register(false) call unregisters the shared
     * receiver for every action. The remaining five find it already unregistered, and their
     * exceptions are caught and printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.resideMenu.registerReceivers(false);
        this.registerAccountReceiver(false);
        this.registerSelectTabReceiver(false);
        this.registerRegisterDoneReceiver(false);
        this.registerWillEnterChatReceiver(false);
        this.registerMenuBadgeReceiver(false);
        this.registerChatRefreshReceiver(false);
        // Pairs with startRefresh in onCreate.
        ChatListManager.getInstance(this).stopRefresh();
    }

    /**
     * setIntent makes getIntent return the new intent, so the reads below see its extras. Only
     * keys present in the new extras overwrite fields, and absent keys keep earlier values. The
     * platform calls onResume after this, which then acts on the updated flags.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromChatMessageActive") != null) {
            this.fromChatMessageActive = (boolean) this.getIntent().getExtras().get("fromChatMessageActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromNewsActive") != null) {
            this.fromNewsActive = (boolean) this.getIntent().getExtras().get("fromNewsActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromProjectActive") != null) {
            this.fromProjectActive = (boolean) this.getIntent().getExtras().get("fromProjectActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromSalonActive") != null) {
            this.fromSalonActive = (boolean) this.getIntent().getExtras().get("fromSalonActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromSystemActive") != null) {
            this.fromSystemActive = (boolean) this.getIntent().getExtras().get("fromSystemActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromChuanActive") != null) {
            this.fromChuanActive = (boolean) this.getIntent().getExtras().get("fromChuanActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromJiuActive") != null) {
            this.fromJiuActive = (boolean) this.getIntent().getExtras().get("fromJiuActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromTopicActive") != null) {
            this.fromTopicActive = (boolean) this.getIntent().getExtras().get("fromTopicActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromInteractActive") != null) {
            this.fromInteractActive = (boolean) this.getIntent().getExtras().get("fromInteractActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromTalentRecommendActive") != null) {
            this.fromTalentRecommendActive = (boolean) this.getIntent().getExtras().get("fromTalentRecommendActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromHeatTopicActive") != null) {
            this.fromHeatTopicActive = (boolean) this.getIntent().getExtras().get("fromHeatTopicActive");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("fromProjectTalkActive") != null) {
            this.fromProjectTalkActive = (boolean) this.getIntent().getExtras().get("fromProjectTalkActive");
        }
        // itype and itypeId follow the same rule: each is replaced only when the new intent
        // carries that key.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().get("itype") != null) {
                this.itype = (String) this.getIntent().getExtras().get("itype");
            }
            if (this.getIntent().getExtras().get("itypeId") != null) {
                this.itypeId = (String) this.getIntent().getExtras().get("itypeId");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Checks the flags in a fixed order and posts only the first true flag's task, 200 ms later on
     * the main thread. For example, with fromNewsActive and fromChatMessageActive both true, only
     * FiveTabOpenNewsDetailTask is posted, and the chat flag stays set for a later resume unless
     * it is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.fromNewsActive) {
            new Handler().postDelayed(new FiveTabOpenNewsDetailTask(this), 200L);
        } else if (this.fromProjectActive) {
            new Handler().postDelayed(new FiveTabOpenProjectDetailTask(this), 200L);
        } else if (this.fromSalonActive) {
            new Handler().postDelayed(new ResetSalonTabTask(this), 200L);
        } else if (this.fromSystemActive) {
            new Handler().postDelayed(new FiveTabResetSystemTabTask(this), 200L);
        } else if (this.fromChuanActive) {
            new Handler().postDelayed(new FiveTabOpenStudyDetailTask(this), 200L);
        } else if (this.fromJiuActive) {
            new Handler().postDelayed(new OpenJobDetailTask(this), 200L);
        } else if (this.fromTopicActive) {
            new Handler().postDelayed(new OpenTopicNewsTask(this), 200L);
        } else if (this.fromInteractActive) {
            new Handler().postDelayed(new OpenInteractTask(this), 200L);
        } else if (this.fromTalentRecommendActive) {
            new Handler().postDelayed(new OpenTalentRecommendTask(this), 200L);
        } else if (this.fromHeatTopicActive) {
            new Handler().postDelayed(new OpenHeatTopicTask(this), 200L);
        } else if (this.fromProjectTalkActive) {
            new Handler().postDelayed(new ProjectInterviewRunnable(this), 200L);
        } else if (this.fromChatMessageActive) {
            new Handler().postDelayed(new ChatMessageRunnable(this), 200L);
        }
        // Runs on every resume, whether or not a task was posted. refreshChatBadge uses the
        // current counts at once, and checkChatBadge starts loading for logged-in users.
        this.refreshChatBadge();
        this.checkChatBadge();
    }

    // Clears the activation flag once the delayed task has handled it.
    static void onChatMessageActiveHandled(CMHomeTabContainerActivity2 activity) {
        // Takes the activity as a parameter and is package-level. With this flag false, later
        // resumes skip ChatMessageRunnable, until a new intent sets the flag again.
        activity.fromChatMessageActive = false;
    }

    /**
     * Clears fromChuanActive, so later resumes stop posting FiveTabOpenStudyDetailTask and later
     * flags in the chain can be reached.
     */
    static void onChuanActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromChuanActive = false;
    }

    /**
     * Clears fromInteractActive, so later resumes stop posting OpenInteractTask.
     */
    static void onInteractActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromInteractActive = false;
    }

    /**
     * Clears fromJiuActive, so later resumes stop posting OpenJobDetailTask.
     */
    static void onJiuActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromJiuActive = false;
    }

    /**
     * Clears fromNewsActive, the first flag onResume checks. Until it is cleared, no other flag's
     * task can be posted.
     */
    static void onNewsActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromNewsActive = false;
    }

    /**
     * Clears fromProjectActive, so later resumes stop posting FiveTabOpenProjectDetailTask.
     */
    static void onProjectActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromProjectActive = false;
    }

    /**
     * Clears fromSystemActive, so later resumes stop posting FiveTabResetSystemTabTask.
     */
    static void onSystemActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromSystemActive = false;
    }

    /**
     * Clears fromHeatTopicActive, so later resumes stop posting OpenHeatTopicTask.
     */
    static void onHeatTopicActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromHeatTopicActive = false;
    }

    /**
     * Clears fromTalentRecommendActive, so later resumes stop posting OpenTalentRecommendTask.
     */
    static void onTalentRecommendActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromTalentRecommendActive = false;
    }

    /**
     * Clears fromTopicActive, so later resumes stop posting OpenTopicNewsTask.
     */
    static void onTopicActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromTopicActive = false;
    }

    /**
     * Clears fromSalonActive, so later resumes stop posting ResetSalonTabTask.
     */
    static void onSalonActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromSalonActive = false;
    }

    /**
     * Clears fromProjectTalkActive, so later resumes stop posting ProjectInterviewRunnable and can
     * reach the chat message flag.
     */
    static void onProjectTalkActiveHandled(CMHomeTabContainerActivity2 activity) {
        activity.fromProjectTalkActive = false;
    }

}
