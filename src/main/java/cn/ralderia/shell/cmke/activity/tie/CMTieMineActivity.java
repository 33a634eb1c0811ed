/*
 * Hosts a one-tab pager holding a CMTieListFragment that lists either the user's own posts or,
 * when the starting intent says so, another member's posts. Tab titles come from the articles list
 * and pages from the fragments list. The pager adapter reads both lists directly, so they grow
 * together and must keep the same length.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMTieMineActivity extends CMRootFragmentActivity {
    private ViewPager viewPager;
    /**
     * Page descriptors: each entry's column name becomes a tab title.
     */
    List articles = new ArrayList();
    List fragments = new ArrayList();
    private FragmentPagerAdapter pagerAdapter;
    private TabPageIndicator tabIndicator;
    private boolean isOtherUser = false;
    private String otherMemberId = "";

    /**
     * The list fragment starts its pickers on this activity, so successful results are forwarded
     * to the single fragment at index 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode!=RESULT_OK)
            return;
        ((CMTieListFragment)fragments.get(0)).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tie_mine);
        // isSomeOne must be a Boolean and someOneMemberId a String; missing extras keep the
        // own-posts defaults.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("isSomeOne") != null) {
                this.isOtherUser = ((Boolean)getIntent().getExtras().get("isSomeOne")).booleanValue();
            }
            if (getIntent().getExtras().get("someOneMemberId") != null) {
                this.otherMemberId = ((String)getIntent().getExtras().get("someOneMemberId"));
            }
        }

        if (this.isOtherUser)
            setTitle("Ta的即时贴");
        else
            setTitle("我的即时贴");
        setBackButtonVisible(false);

        this.pagerAdapter = new TieMinePagerAdapter(this, getSupportFragmentManager());
        this.viewPager = (ViewPager)findViewById(R.id.pager);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabIndicator = (TabPageIndicator)findViewById(R.id.indicator);
        this.tabIndicator.setViewPager(this.viewPager);
        this.viewPager.setVisibility(View.VISIBLE);
        this.pagerAdapter.notifyDataSetChanged();
        this.tabIndicator.notifyDataSetChanged();

        AppsArticle article = new AppsArticle();
        article.setColumnName("我的即时贴");
        this.articles.add(article);

        // Flags are set before the fragment is added to the pager, since its onCreateView reads
        // them.
        CMTieListFragment fragment = new CMTieListFragment();
        if (this.isOtherUser) {
            fragment.isOtherPerson = true;
            fragment.otherMemberId = this.otherMemberId;
        } else {
            fragment.isSelf = true;
        }
        this.fragments.add(fragment);
        this.viewPager.setVisibility(View.VISIBLE);
        // Notified again because both lists were empty when the adapter was attached above.
        this.pagerAdapter.notifyDataSetChanged();
        this.tabIndicator.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
