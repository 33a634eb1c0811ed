/*
 * Fragment for the 我 page. It inflates fragment_session_user_center_me and binds the member row,
 * four tab rows and the text views for name, title, power, growth, visitors and friends. One
 * MeFragmentClickListener is set on the member row and the four tabs. Each onResume looks up the
 * current member's AppsArticle through ArticleManager and writes its member name into
 * nameTextView; the other text views are not filled here.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.vo.AppsArticle;

public class CMSessionUserCenterMeFragment extends CMRootFragment {
	
	
	//五个显示元素(1.我的个人基本信息(名称、头像)。2.我的[等级值、成长值、积分值]。3.最近访客值。4.我的好友值。)
	RelativeLayout memberLayout,tabLayout1,tabLayout2,tabLayout3;
	RelativeLayout tabLayout4;
	private TextView nameTextView,titleTextView,powerTextView,growupTextView,visitorTextView,friendsTextView,tabTextView1,tabTextView2,tabTextView3;
	
	private HttpRequester memberInfo = null;
	/**
	 * Replaced on every onResume with the article stored for the current member id.
	 */
	private AppsArticle currentArticle = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View v = inflater.inflate(R.layout.fragment_session_user_center_me, container, false);
		
		//获取元素
		memberLayout = (RelativeLayout)v.findViewById(R.id.memberLayout); 
		tabLayout1 = (RelativeLayout)v.findViewById(R.id.tabLayout1);
		tabLayout2 = (RelativeLayout)v.findViewById(R.id.tabLayout2);
		tabLayout3 = (RelativeLayout)v.findViewById(R.id.tabLayout3);
		tabLayout4 = (RelativeLayout)v.findViewById(R.id.tabLayout4);
		tabTextView1 = (TextView)v.findViewById(R.id.tabTextView1);
		tabTextView2 = (TextView)v.findViewById(R.id.tabTextView2);
		tabTextView3 = (TextView)v.findViewById(R.id.tabTextView3);
		nameTextView = (TextView)v.findViewById(R.id.nameTextView);
		titleTextView = (TextView)v.findViewById(R.id.titleTextView);
		powerTextView = (TextView)v.findViewById(R.id.powerTextView);
		growupTextView = (TextView)v.findViewById(R.id.growupTextView);
		visitorTextView = (TextView)v.findViewById(R.id.visitorTextView);
		friendsTextView = (TextView)v.findViewById(R.id.friendsTextView);
		
		//监听
		MeFragmentClickListener meFragmentClickListener = new MeFragmentClickListener(CMSessionUserCenterMeFragment.this);
		memberLayout.setOnClickListener(meFragmentClickListener); 
		tabLayout1.setOnClickListener(meFragmentClickListener); 
		tabLayout2.setOnClickListener(meFragmentClickListener); 
		tabLayout3.setOnClickListener(meFragmentClickListener); 
		tabLayout4.setOnClickListener(meFragmentClickListener);
		
		
		return v;
	}
	
	//获取当前用户名称
	@Override
	public void onResume() {
		super.onResume();
		// onResume follows onCreateView, so nameTextView is already bound here. The lookup must
		// find an article for the current member id, since its result is used without a null
		// check.
		currentArticle = ArticleManager
				.getInstance(this.getActivity()).getArticle(LoginSession.getCurrentMemberId(this.getActivity()));
		//加载用户具体信息。
		nameTextView.setText(currentArticle.getMemberName());
		
	}
	
	
}
