/*
 * Hosts four paged list fragments, a project list and three member lists, behind a custom tab row,
 * a ViewPager with a TabPageIndicator, and a left nav button that picks the sort order. The
 * fragments list and currentTab together decide which fragment each handler casts and acts on, so
 * the index order must stay project, Creator, Fuhua, Investor. The sort button opens
 * CMFilterActivity with request code 49. Its reply sets the current fragment's searchType or
 * categoryType to Constants.isHotKey or Constants.emptyString and reloads that fragment. A
 * broadcast receiver is registered in onCreate and removed in onDestroy, and
 * ArticleManager.appContext points at this activity while it lives.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMResourceCooperateActivity extends CMRootFragmentActivity implements View.OnClickListener {

    /**
     * Tab rows, their labels and their selection bars are numbered 1 to 4 to match currentTab 0 to
     * 3. updateTabs shows only the bar for the current tab and colours only its label red.
     */
    RelativeLayout tabLayout1, tabLayout2, tabLayout3, tabLayout4;
    TextView tabTextView1, tabTextView2, tabTextView3, tabTextView4;
    LinearLayout tabSelectLayout1, tabSelectLayout2, tabSelectLayout3, tabSelectLayout4;

    /**
     * menuView is the right nav button and sortView the left nav button layout; onClick tells them
     * apart by reference.
     */
    private View menuView, sortView;
    /**
     * The button inside the left nav layout. Its text shows the current sort: 最热 when the current
     * fragment's key equals Constants.isHotKey, and 最新 otherwise.
     */
    private Button sortButton;
    private FragmentPagerAdapter pagerAdapter;
    private ViewPager pager;
    TabPageIndicator indicator;

    /**
     * Holds four AppsArticle entries, one per page, added in onCreate in the same order as
     * fragments. Only the column name is set on each.
     */
    List articles = new ArrayList();

    /**
     * Raw list of the four page fragments. Handlers that reach a fragment cast fragments.get(n) to
     * a fixed type by index, so reordering or inserting a page makes those casts throw
     * ClassCastException.
     */
    List fragments = new ArrayList();

    /**
     * Index of the selected page, starting at the project page. Any value outside 0 to 3 makes the
     * tab, refresh and sort branches do nothing.
     */
    int currentTab = 0;

    /**
     * Registers receiver once per action, six actions each with its own IntentFilter, or
     * unregisters it. Android's unregisterReceiver drops every filter registered for that
     * receiver, so one call undoes all six. Exceptions, such as unregistering a receiver that is
     * not registered, are printed and swallowed, so onCreate and onDestroy carry on.
     */
    private void setLogoutReceiverEnabled(boolean willRegister) {
        try {
            if (willRegister) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("RECEIVE_WILL_DO_SEARCH");
                registerReceiver(receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
                registerReceiver(receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_LOGIN_NOTIFICATION");
                registerReceiver(receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_CHOOSE_PROJECT_TAB");
                registerReceiver(receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_CHOOSE_CREATOR_TAB");
                registerReceiver(receiver, filter);
                filter = new IntentFilter();
                filter.addAction("RECEIVE_REFRESH_ADV");
                registerReceiver(receiver, filter);
            } else {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls onLoadFinish on the fragment for currentTab, casting by index. It is used from onReady
     * and onResume so the visible page is brought up to date when the screen comes back.
     */
    private void refreshCurrentFragment() {
        if (currentTab == 0) {
            CMResourceCooperateProjectFragment fragment = (CMResourceCooperateProjectFragment) fragments.get(0);

            fragment.onLoadFinish();
        } else if (currentTab == 1) {
            CMResourceCooperateMemberFragment4Creator fragment = (CMResourceCooperateMemberFragment4Creator) fragments.get(1);

            fragment.onLoadFinish();
        } else if (currentTab == 2) {
            CMResourceCooperateMemberFragment4Fuhua fragment = (CMResourceCooperateMemberFragment4Fuhua) fragments.get(2);

            fragment.onLoadFinish();
        } else if (currentTab == 3) {
            CMResourceCooperateMemberFragment4Investor fragment = (CMResourceCooperateMemberFragment4Investor) fragments.get(3);

            fragment.onLoadFinish();
        }
    }

    /**
     * Syncs the custom tab row, the indicator and the sort label with currentTab, then calls
     * onLoadFinish on that page. The project and Investor pages keep their sort key in searchType;
     * the Creator and Fuhua pages keep it in categoryType. Example: currentTab 2 shows
     * tabSelectLayout3, colours tabTextView3 red, moves the indicator to item 2 and reads
     * categoryType of the Fuhua fragment. fragments must be filled first, since get(currentTab) on
     * an empty list throws.
     */
    final void updateTabs() {
        switch (currentTab) {
            case 0: {
                tabSelectLayout1.setVisibility(View.VISIBLE);
                tabSelectLayout2.setVisibility(View.INVISIBLE);
                tabSelectLayout3.setVisibility(View.INVISIBLE);
                tabSelectLayout4.setVisibility(View.INVISIBLE);
                tabTextView1.setTextColor(getResources().getColor(R.color.color_red));
                tabTextView2.setTextColor(getResources().getColor(R.color.darkGray));
                tabTextView3.setTextColor(getResources().getColor(R.color.darkGray));
                tabTextView4.setTextColor(getResources().getColor(R.color.darkGray));
                // Keeps the indicator on the same page as the custom tab row.
                indicator.setCurrentItem(0);
                CMResourceCooperateProjectFragment fragment = (CMResourceCooperateProjectFragment) fragments.get(0);

                if (AppUtils.isEqualTrimmed(fragment.searchType, Constants.isHotKey)) {
                    this.sortButton.setText("最热");
                } else {
                    this.sortButton.setText("最新");
                }
                break;
            }
            case 1: {
                tabSelectLayout2.setVisibility(View.VISIBLE);
                tabSelectLayout1.setVisibility(View.INVISIBLE);
                tabSelectLayout3.setVisibility(View.INVISIBLE);
                tabSelectLayout4.setVisibility(View.INVISIBLE);
                tabTextView2.setTextColor(getResources().getColor(R.color.color_red));
                tabTextView1.setTextColor(getResources().getColor(R.color.darkGray));
                tabTextView3.setTextColor(getResources().getColor(R.color.darkGray));
                tabTextView4.setTextColor(getResources().getColor(R.color.darkGray));
                indicator.setCurrentItem(1);
                CMResourceCooperateMemberFragment4Creator fragment = (CMResourceCooperateMemberFragment4Creator) fragments.get(1);

                if (AppUtils.isEqualTrimmed(fragment.categoryType, Constants.isHotKey)) {
                    this.sortButton.setText("最热");
                } else {
                    this.sortButton.setText("最新");
                }
                break;
            }
            case 2: {
                tabSelectLayout3.setVisibility(View.VISIBLE);
                tabSelectLayout1.setVisibility(View.INVISIBLE);
                tabSelectLayout2.setVisibility(View.INVISIBLE);
                tabSelectLayout4.setVisibility(View.INVISIBLE);
                tabTextView3.setTextColor(getResources().getColor(R.color.color_red));
                tabTextView1.setTextColor(getResources().getColor(R.color.darkGray));
                tabTextView2.setTextColor(getResources().getColor(R.color.darkGray));
                tabTextView4.setTextColor(getResources().getColor(R.color.darkGray));
                indicator.setCurrentItem(2);
                CMResourceCooperateMemberFragment4Fuhua fragment = (CMResourceCooperateMemberFragment4Fuhua) fragments.get(2);

                if (AppUtils.isEqualTrimmed(fragment.categoryType, Constants.isHotKey)) {
                    this.sortButton.setText("最热");
                } else {
                    this.sortButton.setText("最新");
                }
                break;
            }
            case 3: {
                tabSelectLayout4.setVisibility(View.VISIBLE);
                tabSelectLayout1.setVisibility(View.INVISIBLE);
                tabSelectLayout2.setVisibility(View.INVISIBLE);
                tabSelectLayout3.setVisibility(View.INVISIBLE);
                tabTextView4.setTextColor(getResources().getColor(R.color.color_red));
                tabTextView1.setTextColor(getResources().getColor(R.color.darkGray));
                tabTextView2.setTextColor(getResources().getColor(R.color.darkGray));
                tabTextView3.setTextColor(getResources().getColor(R.color.darkGray));
                indicator.setCurrentItem(3);
                CMResourceCooperateMemberFragment4Investor fragment = (CMResourceCooperateMemberFragment4Investor) fragments.get(3);

                if (AppUtils.isEqualTrimmed(fragment.searchType, Constants.isHotKey)) {
                    this.sortButton.setText("最热");
                } else {
                    this.sortButton.setText("最新");
                }
                break;
            }
            default:
                break;
        }

        // With the labels set, the newly selected page is asked to finish loading.
        if (currentTab == 0) {
            CMResourceCooperateProjectFragment fragment = (CMResourceCooperateProjectFragment) fragments.get(currentTab);

            fragment.onLoadFinish();
        } else if (currentTab == 1) {
            CMResourceCooperateMemberFragment4Creator fragment = (CMResourceCooperateMemberFragment4Creator) fragments.get(currentTab);

            fragment.onLoadFinish();
        } else if (currentTab == 2) {
            CMResourceCooperateMemberFragment4Fuhua fragment = (CMResourceCooperateMemberFragment4Fuhua) fragments.get(currentTab);

            fragment.onLoadFinish();
        } else if (currentTab == 3) {
            CMResourceCooperateMemberFragment4Investor fragment = (CMResourceCooperateMemberFragment4Investor) fragments.get(currentTab);

            fragment.onLoadFinish();
        }
    }

    /**
     * Starts the analytics page and session for this screen, then refreshes the page for
     * currentTab.
     */
    @Override
    public final void onReady() {
        super.onReady();
        MobclickAgent.onPageStart("CMResourceCooperateActivity");
        MobclickAgent.onResume(this);

        refreshCurrentFragment();
    }

    @Override
    public final void onResumeExtra() {
        super.onResumeExtra();

        MobclickAgent.onPageEnd("CMResourceCooperateActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Handles only the sort picker reply: request code 49 with RESULT_OK. Index 0 selects the
     * newest order, stored as Constants.emptyString, and index 1 the hottest, stored as
     * Constants.isHotKey; any other index is ignored. The key, the label and refreshList change
     * only when the key actually differs, so picking the current order again causes no reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 49) {
                Integer item = (Integer) data.getExtras().get("index");

                // Example: on tab 0 with searchType equal to isHotKey, index 0 sets searchType to
                // emptyString, shows 最新 and reloads. Picking 0 again finds emptyString already set
                // and does nothing.
                if (item == 0) {
                    if (currentTab == 0) {
                        CMResourceCooperateProjectFragment fragment = (CMResourceCooperateProjectFragment) fragments.get(0);

                        if (!AppUtils.isEqualTrimmed(fragment.searchType, Constants.emptyString)) {
                            fragment.searchType = Constants.emptyString;
                            this.sortButton.setText("最新");
                            fragment.refreshList();
                        }
                    } else if (currentTab == 1) {
                        CMResourceCooperateMemberFragment4Creator fragment = (CMResourceCooperateMemberFragment4Creator) fragments.get(1);

                        if (!AppUtils.isEqualTrimmed(fragment.categoryType, Constants.emptyString)) {
                            fragment.categoryType = Constants.emptyString;
                            this.sortButton.setText("最新");
                            fragment.refreshList();
                        }
                    } else if (currentTab == 2) {
                        CMResourceCooperateMemberFragment4Fuhua fragment = (CMResourceCooperateMemberFragment4Fuhua) fragments.get(2);

                        if (!AppUtils.isEqualTrimmed(fragment.categoryType, Constants.emptyString)) {
                            fragment.categoryType = Constants.emptyString;
                            this.sortButton.setText("最新");
                            fragment.refreshList();
                        }
                    } else if (currentTab == 3) {
                        CMResourceCooperateMemberFragment4Investor fragment = (CMResourceCooperateMemberFragment4Investor) fragments.get(3);

                        if (!AppUtils.isEqualTrimmed(fragment.searchType, Constants.emptyString)) {
                            fragment.searchType = Constants.emptyString;
                            this.sortButton.setText("最新");
                            fragment.refreshList();
                        }
                    }
                } else if (item == 1) {
                    if (currentTab == 0) {
                        CMResourceCooperateProjectFragment fragment = (CMResourceCooperateProjectFragment) fragments.get(0);

                        if (!AppUtils.isEqualTrimmed(fragment.searchType, Constants.isHotKey)) {
                            fragment.searchType = Constants.isHotKey;
                            this.sortButton.setText("最热");
                            fragment.refreshList();
                        }
                    } else if (currentTab == 1) {
                        CMResourceCooperateMemberFragment4Creator fragment = (CMResourceCooperateMemberFragment4Creator) fragments.get(1);

                        if (!AppUtils.isEqualTrimmed(fragment.categoryType, Constants.isHotKey)) {
                            fragment.categoryType = Constants.isHotKey;
                            this.sortButton.setText("最热");
                            fragment.refreshList();
                        }
                    } else if (currentTab == 2) {
                        CMResourceCooperateMemberFragment4Fuhua fragment = (CMResourceCooperateMemberFragment4Fuhua) fragments.get(2);

                        if (!AppUtils.isEqualTrimmed(fragment.categoryType, Constants.isHotKey)) {
                            fragment.categoryType = Constants.isHotKey;
                            this.sortButton.setText("最热");
                            fragment.refreshList();
                        }
                    } else if (currentTab == 3) {
                        CMResourceCooperateMemberFragment4Investor fragment = (CMResourceCooperateMemberFragment4Investor) fragments.get(3);

                        if (!AppUtils.isEqualTrimmed(fragment.searchType, Constants.isHotKey)) {
                            fragment.searchType = Constants.isHotKey;
                            this.sortButton.setText("最热");
                            fragment.refreshList();
                        }
                    }
                }
            }
        }
    }

    /**
     * Back first asks the hosting CMHomeTabContainerActivity to close its search. Only if that
     * returns false does normal back handling run. getParent is cast without a check, so this
     * activity must be embedded in that parent.
     */
    @Override
    public void onBackPressed() {
        CMHomeTabContainerActivity parentActivity = ((CMHomeTabContainerActivity) this.getParent());

        if (!parentActivity.closeSearchIfOpen()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);

        // The right nav button asks the parent container to refresh the search for the current
        // page type, choosing the parent method by currentTab.
        if (v == this.menuView) {
            CMHomeTabContainerActivity parent = (CMHomeTabContainerActivity) this.getParent();

            if (this.currentTab == 0) {
                parent.refreshProjectSearch();
            } else if (this.currentTab == 1) {
                parent.refreshCreatorSearch();
            } else if (this.currentTab == 2) {
                parent.refreshFuhuaSearch();
            } else if (this.currentTab == 3) {
                parent.refreshInvestorSearch();
            }
        } else if (v == this.sortView) {
            // The sort picker is blocked while the current page has a request in progress. A
            // centred toast is shown and the tap is dropped, so the sort key cannot change during
            // a load.
            if (this.currentTab == 0) {
                CMResourceCooperateProjectFragment fragment = (CMResourceCooperateProjectFragment) fragments.get(0);

                if (fragment.isRequesting()) {
                    ToastHelper.showCenteredMessage(this, "正在处理上一次请求...");

                    return;
                }
            } else if (this.currentTab == 1) {
                CMResourceCooperateMemberFragment4Creator fragment = (CMResourceCooperateMemberFragment4Creator) fragments.get(1);

                if (fragment.isRequesting()) {
                    ToastHelper.showCenteredMessage(this, "正在处理上一次请求...");

                    return;
                }
            } else if (this.currentTab == 2) {
                CMResourceCooperateMemberFragment4Fuhua fragment = (CMResourceCooperateMemberFragment4Fuhua) fragments.get(2);

                if (fragment.isRequesting()) {
                    ToastHelper.showCenteredMessage(this, "正在处理上一次请求...");

                    return;
                }
            } else if (this.currentTab == 3) {
                CMResourceCooperateMemberFragment4Investor fragment = (CMResourceCooperateMemberFragment4Investor) fragments.get(3);

                if (fragment.isRequesting()) {
                    ToastHelper.showCenteredMessage(this, "正在处理上一次请求...");

                    return;
                }
            }

            // The same number 49 is sent as the filter extra and used as the request code that
            // onActivityResult checks.
            Intent intent = new Intent(this, CMFilterActivity.class);

            intent.putExtra("filter", 49);
            intent.putExtra("radio", false);
            intent.putExtra("title", "排序方式");

            startActivityForResult(intent, 49);
        }

    }

    /**
     * Created as a field initializer, which runs before onCreate, so it is non-null when
     * setLogoutReceiverEnabled registers it. The receiver is given this activity.
     */
    private BroadcastReceiver receiver = new CMResourceCooperateReceiver(this);

    /**
     * Builds the nav bar, tab row and pager, then fills articles and fragments, and then calls
     * updateTabs. Only after that does it hook up ArticleManager and the broadcast receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateBase(savedInstanceState);

        this.setContentView(R.layout.activity_resource_cooperate);

        this.setTitle("合作");

        // The left nav button layout is reused as the sort control: it is bound to this listener,
        // its button text is cleared, and it is made visible and stored as sortView. sortButton is
        // that same button, whose label updateTabs fills later.
        View view = ViewUtils.getInstance().findViewAndBindClick(this, R.id.nav_leftButton_layout, this);

        ViewUtils.getInstance().findButton(this, R.id.nav_leftButton).setText("");
        view.setVisibility(View.VISIBLE);

        sortView = view;

        this.menuView = this.setRightButton(false, "", this);

        this.sortButton = ViewUtils.getInstance().findButton(this, R.id.nav_leftButton);

        tabLayout1 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout1);
        tabLayout2 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout2);
        tabLayout3 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout3);
        tabLayout4 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout4);

        tabTextView1 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView1);
        tabTextView2 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView2);
        tabTextView3 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView3);
        tabTextView4 = ViewUtils.getInstance().findTextView(this, R.id.tabTextView4);

        tabSelectLayout1 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabSelectLayout1);
        tabSelectLayout2 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabSelectLayout2);
        tabSelectLayout3 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabSelectLayout3);
        tabSelectLayout4 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabSelectLayout4);

        // The adapter is created and attached before fragments is filled. The second pair of
        // notifyDataSetChanged calls, after the lists are populated, tells the pager and indicator
        // that the data changed.
        pagerAdapter = new CMResourceCooperatePagerAdapter(this, getSupportFragmentManager());

        this.pager = (ViewPager) this.findViewById(R.id.pager);
        this.pager.setAdapter(this.pagerAdapter);

        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new CMResourceCooperatePageListener(this));

        // A limit of four pages on each side of the current one keeps all four fragments alive
        // while switching pages.
        this.pager.setOffscreenPageLimit(4);
        this.pager.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        indicator.notifyDataSetChanged();

        // A single CMResourceCooperateTabClickListener, built with this activity, handles all four
        // tab rows.
        CMResourceCooperateTabClickListener listener = new CMResourceCooperateTabClickListener(this);

        tabLayout1.setOnClickListener(listener);
        tabLayout2.setOnClickListener(listener);
        tabLayout3.setOnClickListener(listener);
        tabLayout4.setOnClickListener(listener);

        AppsArticle article = new AppsArticle();

        article.setColumnName("好项目");
        AppsArticle article2 = new AppsArticle();

        article2.setColumnName("创业者");
        AppsArticle article3 = new AppsArticle();

        article3.setColumnName("孵化器");
        AppsArticle article4 = new AppsArticle();

        article4.setColumnName("投资人");
        this.articles.add(article);
        this.articles.add(article2);
        this.articles.add(article3);
        this.articles.add(article4);
        // This fragment order must match the index casts used by the handlers: 0 project, 1
        // Creator, 2 Fuhua, 3 Investor.
        CMResourceCooperateProjectFragment fragment1 = new CMResourceCooperateProjectFragment();
        CMResourceCooperateMemberFragment4Creator fragment2 = new CMResourceCooperateMemberFragment4Creator();
        CMResourceCooperateMemberFragment4Fuhua fragment3 = new CMResourceCooperateMemberFragment4Fuhua();
        CMResourceCooperateMemberFragment4Investor fragment4 = new CMResourceCooperateMemberFragment4Investor();
        this.fragments.add(fragment1);
        this.fragments.add(fragment2);
        this.fragments.add(fragment3);
        this.fragments.add(fragment4);

        this.pager.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        indicator.notifyDataSetChanged();

        // Runs only after fragments has four entries, since it casts fragments.get(currentTab).
        this.updateTabs();

        // ArticleManager is initialised with this activity and its static appContext is pointed
        // here. onDestroy clears that field only if it still refers to this instance.
        ArticleManager.getInstance(this);
        ArticleManager.appContext = this;

        setLogoutReceiverEnabled(true);
    }

    /**
     * Unregisters the receiver before super.onDestroy. ArticleManager.appContext is reset only
     * when it is still this instance, so a context set by another activity is kept.
     */
    @Override
    public void onDestroy() {
        setLogoutReceiverEnabled(false);
        if (ArticleManager.appContext == this) {
            ArticleManager.appContext = null;
        }
        super.onDestroy();
    }

    /**
     * Ends the analytics page and session that onResume started.
     */
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("CMResourceCooperateActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Starts analytics for this page and refreshes the visible fragment each time the screen
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("CMResourceCooperateActivity");
        MobclickAgent.onResume(this);

        this.refreshCurrentFragment();
    }

}
