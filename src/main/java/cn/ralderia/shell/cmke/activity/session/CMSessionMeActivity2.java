package cn.ralderia.shell.cmke.activity.session;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.chat.CMChatPagerMsgListFragment;
import cn.ralderia.shell.cmke.data.ChatHistoryCache;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMSessionMeActivity2 extends CMRootFragmentActivity {

    RelativeLayout tabOneLayout;

    TextView tabOneTextView;

    RelativeLayout tabTwoLayout;

    TextView tabTwoTextView;

    private FragmentPagerAdapter pagerAdapter;

    private ViewPager viewPager;

    TabPageIndicator tabIndicator;

    List articles = new ArrayList();

    List fragments = new ArrayList();

    int currentTab = 0;

    private boolean isResumed = false;

    private TextView chatBadgeView;

    private BroadcastReceiver notificationReceiver = new SessionMeActivityReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_me2);

        ViewUtils.getInstance();
        tabOneLayout = ViewUtils.findRelativeLayout(CMSessionMeActivity2.this, R.id.tabLayout1);
        ViewUtils.getInstance();
        tabTwoLayout = ViewUtils.findRelativeLayout(CMSessionMeActivity2.this, R.id.tabLayout2);

        ViewUtils.getInstance();
        tabOneTextView = ViewUtils.findTextView(CMSessionMeActivity2.this, R.id.tabLayout1TextView);
        ViewUtils.getInstance();
        tabTwoTextView = ViewUtils.findTextView(CMSessionMeActivity2.this, R.id.tabLayout2TextView);

        ViewUtils.getInstance();
        chatBadgeView = ViewUtils.findTextView(CMSessionMeActivity2.this, R.id.chatBadgeTextView);

        pagerAdapter = new SessionMe2PagerAdapter(CMSessionMeActivity2.this,
                getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new SessionMe2PageListener(CMSessionMeActivity2.this));

        viewPager.setVisibility(View.VISIBLE);

        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();

        SessionMeTabClickListener clickListener = new SessionMeTabClickListener(
                CMSessionMeActivity2.this);
        tabOneLayout.setOnClickListener(clickListener);
        tabTwoLayout.setOnClickListener(clickListener);

        {
            AppsArticle article = new AppsArticle();
            article.setColumnName("我的管理");
            articles.add(article);
        }

        {
            AppsArticle article = new AppsArticle();
            article.setColumnName("我的消息");
            articles.add(article);
        }

        {
            CMSessionMeFragment meFragment = new CMSessionMeFragment();
            CMChatPagerMsgListFragment msgFragment = new CMChatPagerMsgListFragment();

            fragments.add(meFragment);
            fragments.add(msgFragment);
        }

        if (savedInstanceState != null) {
            pagerAdapter.startUpdate(viewPager);
            fragments.set(0, pagerAdapter.instantiateItem(viewPager, 0));
            fragments.set(1, pagerAdapter.instantiateItem(viewPager, 1));
            pagerAdapter.finishUpdate(viewPager);
        }

        viewPager.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();

        updateTabStyle();

        setLogoutReceiverEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isResumed) {
            isResumed = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshBadge();

        if (!isResumed) {
            isResumed = true;
            ((CMSessionMeFragment) fragments.get(0)).refreshView(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        setLogoutReceiverEnabled(false);
    }

    public final void updateTabStyle() {

        switch (currentTab) {
            case 0: {
                tabOneTextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
                tabTwoTextView
                        .setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);

                tabOneTextView.setTextColor(getResources().getColor(R.color.color_red));
                tabTwoTextView.setTextColor(getResources().getColor(R.color.darkGray));
                tabOneTextView.setPadding(0, DensityUtils.dipToPx(CMSessionMeActivity2.this.
                        getApplicationContext(), 5), 0, DensityUtils.dipToPx(CMSessionMeActivity2.this.getApplicationContext(), 5));
                tabTwoTextView.setPadding(0, DensityUtils.dipToPx(CMSessionMeActivity2.this.
                        getApplicationContext(), 5), 0, DensityUtils.dipToPx(CMSessionMeActivity2.this.getApplicationContext(), 5));
                tabIndicator.setCurrentItem(0);
            }
            break;

            case 1: {
                tabOneTextView
                        .setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
                tabTwoTextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);

                tabOneTextView.setTextColor(getResources().getColor(R.color.darkGray));
                tabTwoTextView.setTextColor(getResources().getColor(R.color.color_red));
                tabOneTextView.setPadding(0, DensityUtils.dipToPx(CMSessionMeActivity2.this.
                        getApplicationContext(), 5), 0, DensityUtils.dipToPx(CMSessionMeActivity2.this.getApplicationContext(), 5));
                tabTwoTextView.setPadding(0, DensityUtils.dipToPx(CMSessionMeActivity2.this.
                        getApplicationContext(), 5), 0, DensityUtils.dipToPx(CMSessionMeActivity2.this.getApplicationContext(), 5));
                tabIndicator.setCurrentItem(1);
            }
            break;
        }

    }

    private void setLogoutReceiverEnabled(boolean enabled) {
        try {
            if (enabled) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION");
                this.registerReceiver(notificationReceiver, filter);

                IntentFilter logoutFilter = new IntentFilter();
                logoutFilter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
                this.registerReceiver(notificationReceiver, logoutFilter);
            } else {
                this.unregisterReceiver(notificationReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResumeExtra() {
        super.onResumeExtra();
        if (isResumed) {
            isResumed = false;
        }
    }

    @Override
    public final void onReady() {
        super.onReady();

        refreshBadge();

        if (!isResumed) {
            isResumed = true;
            ((CMSessionMeFragment) fragments.get(0)).refreshView(true);
        }
    }

    public final void refreshBadge() {
        ChatHistoryCache.getInstance();
        int chatBadge = ChatHistoryCache.getTotalBadge(this,
                LoginSession.getCurrentMemberId(this));

        if (!LoginSession.isLoggedIn(this)) {
            chatBadge = 0;
        }

        if (chatBadge > 99) {
            chatBadge = 99;
        }

        chatBadgeView.setText(String.valueOf(chatBadge));

        if (chatBadge <= 0) {
            chatBadgeView.setVisibility(View.INVISIBLE);
        } else {
            chatBadgeView.setVisibility(View.VISIBLE);
        }

    }

}
