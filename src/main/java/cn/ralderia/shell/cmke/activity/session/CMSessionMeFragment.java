/*
 * Builds the signed-in member's profile page and routes taps on its rows to other screens. The
 * notification receiver is registered in onCreate and unregistered in onDestroy. onCreateView
 * binds every widget to a field. Each onResume calls refreshView, which reads the member's cached
 * AppsArticle from ArticleManager and fills the labels. It then shows or hides rows by their
 * counts and sets row visibility and divider margins by member type. onClick compares the tapped
 * view with the bound fields and starts the matching activity, and some rows first check login,
 * cached data or profile completion.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicActivity;
import cn.ralderia.shell.cmke.activity.interact.CMInteractPeopleListActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectBusinessListViewActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectBussinessPlanDetailActivity;
import cn.ralderia.shell.cmke.activity.resource.CMMediaListActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTieMineActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AnimationHelper;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 我
 *
 */
public class CMSessionMeFragment extends CMRootFragment implements View.OnClickListener {

	private LinearLayout tieLineLayout;
	private LinearLayout conditionsLineLayout;
	private LinearLayout dynamicLineLayout;
	private LinearLayout activityLineLayout;
	private RelativeLayout scoreLayout;
	private RelativeLayout dynamicLayout;
	private RelativeLayout friendsLayout;
	private RelativeLayout visitorLayout;
	private RelativeLayout settingLayout;
	private LinearLayout userInfoLayout;
	private RelativeLayout activityLayout;
	private RelativeLayout tieLayout;
	RelativeLayout projectLayout;
	private RelativeLayout favouriteLayout;
	private RelativeLayout bpLayout;
	private RelativeLayout conditionsLayout;
	private RelativeLayout newsLayout;
	private RelativeLayout myBPLayout;
	private AppsCacheImageView photoImageView;
	private TextView memberNameTextView;
	private TextView lvTextView;
	private TextView collectCountTextView;
	private TextView scoreTextView;
	private TextView visitBadgeTextView;
	private TextView dynamicCountTextView;
	private TextView tieCountTextView;
	private TextView bpCountTextView;
	private TextView projectCountTextView;
	private ImageView arrowImageView;
	private TextView conditionsTextView;
	/**
	 * One receiver instance, created with this fragment, is shared by all three action
	 * registrations in toggleReceivers and by the single unregister call, so the same object must
	 * be passed both ways.
	 */
	private BroadcastReceiver notificationReceiver = new SessionMeFragmentReceiver(this);

	/**
	 * Registering here, rather than in onResume, keeps the receiver active while the fragment is
	 * paused; onDestroy is the matching point that removes it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toggleReceivers(true);
	}

	/**
	 * Every widget refreshView, resetView and onClick touch is looked up here, so those methods
	 * depend on this having run; resetView guards for that and refreshView does not.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_session_me, container, false);

		ViewUtils.getInstance();
		photoImageView = (AppsCacheImageView) view.findViewById(R.id.photoImageView);

		ViewUtils.getInstance();
		memberNameTextView = ViewUtils.findTextView(view, R.id.memberNameTextView);
		ViewUtils.getInstance();
		lvTextView = ViewUtils.findTextView(view, R.id.lvTextView);
		ViewUtils.getInstance();
		scoreTextView = ViewUtils.findTextView(view, R.id.scoreTextView);
		ViewUtils.getInstance();
		visitBadgeTextView = ViewUtils.findTextView(view, R.id.visitBadgeTextView);
		ViewUtils.getInstance();
		collectCountTextView = ViewUtils.findTextView(view, R.id.collectCountTextView);
		ViewUtils.getInstance();
		projectCountTextView = ViewUtils.findTextView(view, R.id.projectCountTextView);
		ViewUtils.getInstance();
		dynamicCountTextView = ViewUtils.findTextView(view, R.id.dynamicCountTextView);
		ViewUtils.getInstance();
		tieCountTextView = ViewUtils.findTextView(view, R.id.tieCountTextView);
		ViewUtils.getInstance();
		bpCountTextView = ViewUtils.findTextView(view, R.id.bpCountTextView);

		ViewUtils.getInstance();
		// Clickable rows are bound with this fragment as their listener, and onClick tells them
		// apart by reference, so each row needs its own field.
		userInfoLayout = ViewUtils.findLinearLayoutAndBindClick(view, R.id.touchLayout0, this);

		ViewUtils.getInstance();
		friendsLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.touchLayout1, this);
		ViewUtils.getInstance();
		visitorLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.touchLayout2, this);
		ViewUtils.getInstance();
		scoreLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.touchLayout3, this);

		ViewUtils.getInstance();
		favouriteLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.touchLayout5, this);
		ViewUtils.getInstance();
		settingLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.touchLayout6, this);
		ViewUtils.getInstance();
		dynamicLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.dynamicLayout, this);
		ViewUtils.getInstance();
		projectLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.projectLayout, this);
		ViewUtils.getInstance();
		myBPLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.myBPLayout, this);
		ViewUtils.getInstance();
		newsLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.newsLayout, this);
		ViewUtils.getInstance();
		activityLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.activityLayout, this);
		ViewUtils.getInstance();
		tieLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.tieLayout, this);
		ViewUtils.getInstance();
		// The line layouts get no click binding; refreshView only changes their left margins
		// according to which neighbouring rows are visible.
		activityLineLayout = ViewUtils.findLinearLayout(view, R.id.activityLineLayout);
		ViewUtils.getInstance();
		dynamicLineLayout = ViewUtils.findLinearLayout(view, R.id.dynamicLineLayout);
		ViewUtils.getInstance();
		conditionsLineLayout = ViewUtils.findLinearLayout(view, R.id.conditionsLineLayout);
		ViewUtils.getInstance();
		tieLineLayout = ViewUtils.findLinearLayout(view, R.id.tieLineLayout);

		ViewUtils.getInstance();
		arrowImageView = ViewUtils.findImageView(view, R.id.arrowImageView);
		ViewUtils.getInstance();
		conditionsTextView = ViewUtils.findTextView(view, R.id.conditionsTextView);
		// The layout's text for this row is replaced at runtime with a fixed label reading
		// "micro-interview".
		conditionsTextView.setText("微访谈");

		ViewUtils.getInstance();
		bpLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.bpLayout, this);

		ViewUtils.getInstance();
		conditionsLayout = ViewUtils.findRelativeLayoutAndBindClick(view, R.id.conditionsLayout, this);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The unregister happens after super.onDestroy, while getActivity is still expected to
		// return the host; if it returns null, the exception is caught in toggleReceivers.
		toggleReceivers(false);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// refresh is true here, so each resume also asks ArticleManager to reload counts when
		// cached data exists.
		refreshView(true);
	}

	/**
	 * Passing true adds three filters, one for each of the logout, refresh-user-info and
	 * will-post-project actions, all on the same receiver; false removes that receiver with one
	 * call.
	 */
	private void toggleReceivers(boolean isRegister) {
		try {
			if (isRegister) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				getActivity().registerReceiver(notificationReceiver, intentFilter);

				IntentFilter refreshUserInfo = new IntentFilter();
				refreshUserInfo.addAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
				getActivity().registerReceiver(notificationReceiver, refreshUserInfo);

				IntentFilter willPost = new IntentFilter();
				willPost.addAction("RECEIVE_WILL_POST_PROJECT");
				getActivity().registerReceiver(notificationReceiver, willPost);
			} else {
				getActivity().unregisterReceiver(notificationReceiver);
			}
		} catch (Exception ex) {
			// Any failure, such as a null activity or unregistering a receiver that is not
			// registered, is only printed, so lifecycle callbacks never throw from here.
			ex.printStackTrace();
		}
	}

	/**
	 * Fills the page from the cached article for the current member, then applies the layout for
	 * the member type. The refresh flag only decides whether a reload is requested when cached
	 * data exists; with no cached data a reload is always requested.
	 */
	public final void refreshView(boolean refresh) {

		// A detached fragment has no activity to read sessions or preferences from, so nothing is
		// done.
		if (getActivity() == null) {
			return;
		}

		// When logged out, only resetView runs and the member-type layout below is skipped, so row
		// visibility keeps whatever the last logged-in refresh set.
		if (!LoginSession.isLoggedIn(getActivity())) {
			resetView();
		} else {
			String type = LoginSession.getCurrentMemberType(getActivity());
			ArticleManager manager = ArticleManager.getInstance(getActivity());
			// The article is looked up by the current member id; null means nothing is cached yet,
			// which sends control to the reload-and-reset branch.
			AppsArticle article = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
			if (article != null) {

				String id = article.getMemberId();
				String name = article.getMemberName();
				String image = article.getMemberImg();
				String scoreStr = article.getIntegral();
				String lv = article.getLv();
				String collects = article.getCollectArticleCount();
				String favoriteInvestors = article.getCollectMemberCount();
				String interestProjects = article.getCollectProjectCount();
				String tieCount = article.getTieCount();
				String activityPostCount = article.getActivityPostCount();
				String activityApplyCount = article.getActivityApplyCount();
				// Counts arrive as strings and are converted with 0 as the fallback argument to
				// toInteger.
				int count = AppUtils.toInteger(article.getProjectCount(), 0);
				int dynamicCount = AppUtils.toInteger(article.getDynamicCount(), 0);
				// Three separate counts are summed for one label. For example, "2", "" and "3"
				// give 2 + 0 + 3 = 5, shown as "5条", and the favourite row becomes visible.
				int collectCount = (AppUtils.toInteger(collects, 0)
						+ AppUtils.toInteger(favoriteInvestors, 0)
						+ AppUtils.toInteger(interestProjects, 0));
				// The visitor count comes from preferences under memberDetailCountKey plus the
				// member id, defaulting to 0, and it only decides whether the visit badge shows.
				int visitorCount = (Integer) PrefsUtil.getPref(getActivity(), Constants.memberDetailCountKey + LoginSession.getCurrentMemberId(getActivity()), 0, 1);
				int tieCountInt = AppUtils.toInteger(tieCount, 0);

				// Activity posts and activity applications are added into one total that only
				// controls the activity row's visibility.
				int activityCountInt = 0;
				activityCountInt += AppUtils.toInteger(activityPostCount, 0);
				activityCountInt += AppUtils.toInteger(activityApplyCount, 0);

				photoImageView.loadImage(image, R.drawable.photo_default, 0, 0.05f, id);
				memberNameTextView.setText(name);
				lvTextView.setText("LV" + lv);
				scoreTextView.setText(scoreStr);
				// A negative sum is shown as 0, so the label never displays a value below zero.
				collectCountTextView.setText((collectCount > 0 ? collectCount : 0) + "条");
				projectCountTextView.setText((count > 0 ? 1 : 0) + "项");
				tieCountTextView.setText((tieCountInt > 0 ? tieCountInt : 0) + "张");
				
				// These visibility changes must come before the member-type block, because that
				// block reads getVisibility on these rows to pick divider margins.
				if (collectCount > 0) {
					favouriteLayout.setVisibility(View.VISIBLE);
				} else {
					favouriteLayout.setVisibility(View.GONE);
				}
				if (activityCountInt > 0) {
					activityLayout.setVisibility(View.VISIBLE);
				} else {
					activityLayout.setVisibility(View.GONE);
				}
				
				// This is shown for every member type here, but the type 5 and type 1 branches
				// below hide it again.
				myBPLayout.setVisibility(View.VISIBLE);

				// Status strings are compared after trimming: "3" shows not approved, "0" shows
				// not created, "2" or "4" shows approved, and any other value, including null,
				// shows under review.
				String status = article.getBpStatus();
				if (AppUtils.isEqualTrimmed(status, "3")) {
					bpCountTextView.setText("审核不通过");
				} else if (AppUtils.isEqualTrimmed(status, "0")) {
					bpCountTextView.setText("未创建");
				} else if (AppUtils.isEqualTrimmed(status, "2") || AppUtils.isEqualTrimmed(status, "4")) {
					bpCountTextView.setText("审核通过");
				} else {
					bpCountTextView.setText("审核中...");
				}

				// Only the badge's visibility changes; its text is not set here.
				if (visitorCount > 0) {
					visitBadgeTextView.setVisibility(View.VISIBLE);
				} else {
					visitBadgeTextView.setVisibility(View.GONE);
				}

				// The count label and its row are shown or hidden together, so a count of 0 hides
				// the whole dynamic row.
				if (dynamicCount > 0) {
					dynamicCountTextView.setVisibility(View.VISIBLE);
					dynamicLayout.setVisibility(View.VISIBLE);
				} else {
					dynamicCountTextView.setVisibility(View.GONE);
					dynamicLayout.setVisibility(View.GONE);
				}
				
				if (tieCountInt > 0) {
					tieCountTextView.setVisibility(View.VISIBLE);
					tieLayout.setVisibility(View.VISIBLE);
				} else {
					tieCountTextView.setVisibility(View.GONE);
					tieLayout.setVisibility(View.GONE);
				}
				
				// The text is set even when the row is hidden, so the label is already current if
				// a later refresh shows it.
				dynamicCountTextView.setText(dynamicCount + "条");
				
				// The per-member flag is stored under the member id plus "_UserEdited" with
				// default "0". Any value other than "1" plays the translate-to-left animation on
				// the arrow; "1" plays the translate-to-none animation.
				String isEdited = (String) PrefsUtil.getPref(this.getActivity(), LoginSession.getCurrentMemberId(this.getActivity()) + "_UserEdited", "0",
						5);
				if (!AppUtils.isEqualTrimmed(isEdited, "1")) {
					AnimationHelper.startFillAfterAnimation(getActivity(), arrowImageView, R.anim.translate_to_left, 0);
				} else {
					AnimationHelper.startFillAfterAnimation(getActivity(), arrowImageView, R.anim.translate_to_none, 2);
				}

				// The reload uses a listener holding this fragment. Callers that pass false skip
				// it, which keeps a refresh from always starting another request.
				if (refresh) {

					manager.loadMessageCount(
							LoginSession.getCurrentMemberId(getActivity()),
							true,
							new SessionMeFragmentRefreshListener(this));
				}

			} else {

				// With no cached article, a load is requested whatever the refresh flag is, and
				// the page is blanked until data arrives.
				manager.loadMessageCount(
						LoginSession.getCurrentMemberId(getActivity()),
						true,
						new SessionMeFragmentRefreshAction(this));

				resetView();
			}

			// The type layout runs for both the cached and uncached cases. Type 5 shows the
			// business-plan list row, hides the project, interview and my-plan rows, and removes
			// the top margins of the dynamic and favourite rows.
			if (AppUtils.isEqualTrimmed(type, "5")) {
				projectLayout.setVisibility(View.GONE);
				bpLayout.setVisibility(View.VISIBLE);
				conditionsLayout.setVisibility(View.GONE);
				myBPLayout.setVisibility(View.GONE);

				// These casts require dynamicLayout and favouriteLayout to sit directly in a
				// LinearLayout, and the line layouts to sit in a RelativeLayout; a change to the
				// XML parents would throw ClassCastException here. setLayoutParams is what makes
				// the edited margin take effect.
				LinearLayout.LayoutParams dynamicParams = (LinearLayout.LayoutParams)dynamicLayout.getLayoutParams();
				dynamicParams.topMargin=(0);
				dynamicLayout.setLayoutParams(dynamicParams);
				
				LinearLayout.LayoutParams favouriteParams = (LinearLayout.LayoutParams)favouriteLayout.getLayoutParams();
				favouriteParams.topMargin=(0);
				favouriteLayout.setLayoutParams(favouriteParams);
				
				RelativeLayout.LayoutParams activityParams = (RelativeLayout.LayoutParams)activityLineLayout.getLayoutParams();
				// A divider gets a 13 dp left margin when the row it follows is visible, and 0
				// otherwise. For example, with no favourites the activity divider spans from the
				// left edge.
				if (favouriteLayout.getVisibility() == View.VISIBLE) {
					activityParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 13));
				} else {
					activityParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 0));
				}
				activityLineLayout.setLayoutParams(activityParams);
				
				RelativeLayout.LayoutParams dynamicLineParams = (RelativeLayout.LayoutParams)dynamicLineLayout.getLayoutParams();
				if (activityLayout.getVisibility() == View.VISIBLE) {
					dynamicLineParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 13));
				} else {
					dynamicLineParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 0));
				}
				dynamicLineLayout.setLayoutParams(dynamicLineParams);
				
			} else if (AppUtils.isEqualTrimmed(type, "1")) {
				// Type 1 differs from type 5 in showing the interview row and giving the dynamic
				// row a 13 dp top margin.
				projectLayout.setVisibility(View.GONE);
				bpLayout.setVisibility(View.VISIBLE);
				conditionsLayout.setVisibility(View.VISIBLE);
				myBPLayout.setVisibility(View.GONE);

				LinearLayout.LayoutParams dynamicParams = (LinearLayout.LayoutParams)dynamicLayout.getLayoutParams();
				dynamicParams.topMargin=(DensityUtils.dpToPx(getActivity(), 13));
				dynamicLayout.setLayoutParams(dynamicParams);
				
				LinearLayout.LayoutParams favouriteParams = (LinearLayout.LayoutParams)favouriteLayout.getLayoutParams();
				favouriteParams.topMargin=(0);
				favouriteLayout.setLayoutParams(favouriteParams);
				
				RelativeLayout.LayoutParams activityParams = (RelativeLayout.LayoutParams)activityLineLayout.getLayoutParams();
				if (favouriteLayout.getVisibility() == View.VISIBLE) {
					activityParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 13));
				} else {
					activityParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 0));
				}
				activityLineLayout.setLayoutParams(activityParams);
				
				RelativeLayout.LayoutParams dynamicLineParams = (RelativeLayout.LayoutParams)dynamicLineLayout.getLayoutParams();
				if (activityLayout.getVisibility() == View.VISIBLE) {
					dynamicLineParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 13));
				} else {
					dynamicLineParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 0));
				}
				dynamicLineLayout.setLayoutParams(dynamicLineParams);
				
				// Because the interview row is visible for this type, its divider is indented when
				// either the activity row or the dynamic row above it is visible.
				RelativeLayout.LayoutParams conditionsLineParams = (RelativeLayout.LayoutParams)conditionsLineLayout.getLayoutParams();
				if ((activityLayout.getVisibility() == View.VISIBLE) || (dynamicLayout.getVisibility() == View.VISIBLE)) {
					conditionsLineParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 13));
				} else {
					conditionsLineParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 0));
				}
				conditionsLineLayout.setLayoutParams(conditionsLineParams);
				
			} else {
				// Every other type, including null, shows the project and my-plan rows, hides the
				// business-plan list and interview rows, and moves the 13 dp top gap from the
				// dynamic row to the favourite row.
				projectLayout.setVisibility(View.VISIBLE);
				bpLayout.setVisibility(View.GONE);
				conditionsLayout.setVisibility(View.GONE);
				myBPLayout.setVisibility(View.VISIBLE);

				LinearLayout.LayoutParams dynamicParams = (LinearLayout.LayoutParams)dynamicLayout.getLayoutParams();
				dynamicParams.topMargin=(0);
				dynamicLayout.setLayoutParams(dynamicParams);
				
				RelativeLayout.LayoutParams activityParams = (RelativeLayout.LayoutParams)activityLineLayout.getLayoutParams();
				// For these types the activity divider depends on the tie row rather than on the
				// favourite row.
				if (tieLayout.getVisibility() == View.VISIBLE) {
					activityParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 13));
				} else {
					activityParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 0));
				}
				activityLineLayout.setLayoutParams(activityParams);
				
				RelativeLayout.LayoutParams dynamicLineParams = (RelativeLayout.LayoutParams)dynamicLineLayout.getLayoutParams();
				if (activityLayout.getVisibility() == View.VISIBLE) {
					dynamicLineParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 13));
				} else {
					dynamicLineParams.leftMargin = (DensityUtils.dpToPx(getActivity(), 0));
				}
				dynamicLineLayout.setLayoutParams(dynamicLineParams);
				
				LinearLayout.LayoutParams favouriteParams = (LinearLayout.LayoutParams)favouriteLayout.getLayoutParams();
				favouriteParams.topMargin=(DensityUtils.dpToPx(getActivity(), 13));
				favouriteLayout.setLayoutParams(favouriteParams);
				
			}
		}

	}

	/**
	 * Puts the member widgets back to a logged-out look: default photo, empty labels, a score of
	 * "0" and a hidden visit badge. Row visibility and margins are left as they are.
	 */
	public final void resetView() {

		// The null check on photoImageView lets this be called before onCreateView has bound the
		// views, or after the host has gone, without touching unbound fields.
		if (getActivity() != null && photoImageView != null) {
			ImageCache.getInstance();
			photoImageView.setImage(ImageCache.loadDrawable(getActivity(), R.drawable.photo_default));

			memberNameTextView.setText("");
			lvTextView.setText("");
			scoreTextView.setText("0");
			collectCountTextView.setText("");
			projectCountTextView.setText("");
			dynamicCountTextView.setText("");
			bpCountTextView.setText("");
			tieCountTextView.setText("");
			
			visitBadgeTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Dispatches taps by comparing the clicked view with each bound row, so only one branch runs
	 * per tap.
	 */
	@Override
	public void onClick(View view) {

		// Every tapped view passes through this call before dispatch, whichever branch follows.
		AppUtils.disableViewTemporarily(view);

		// Profile editing opens one of three editor activities chosen by member type ("1", "5", or
		// any other value), each receiving the cached article as the "detail" extra.
		if (view == userInfoLayout) {
			if (LoginSession.isLoggedIn(getActivity())) {
				ArticleManager manager = ArticleManager.getInstance(getActivity());
				AppsArticle detail = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
				if (detail != null) {
					
					String type = LoginSession.getCurrentMemberType(getActivity());
					if(AppUtils.isEqualTrimmed(type, "1")){
                        Intent intent = new Intent(getActivity(), CMSessionUserInfoEditing4InvestorActivity.class);
                        intent.putExtra("detail", detail);
                        startActivity(intent);
					} else if(AppUtils.isEqualTrimmed(type, "5")){
                        Intent intent = new Intent(getActivity(), CMSessionUserInfoEditing4FuhuaActivity.class);
                        intent.putExtra("detail", detail);
                        startActivity(intent);
					} else {
	                    Intent intent = new Intent(getActivity(), CMSessionUserInfoEditing4CreatorActivity.class);
	                    intent.putExtra("detail", detail);
	                    startActivity(intent);
					}
				}
			}
		} else if (view == friendsLayout) {
			// The friends, visitors, score and dynamic rows do nothing unless the member is logged
			// in and has a cached article.
			if (LoginSession.isLoggedIn(getActivity())) {
				ArticleManager manager = ArticleManager.getInstance(getActivity());
				AppsArticle detail = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
				if (detail != null) {

					Intent intent = new Intent(getActivity(), CMFriendListActivity.class);
					startActivity(intent);
				}
			}
		} else if (view == visitorLayout) {
			if (LoginSession.isLoggedIn(getActivity())) {
				ArticleManager manager = ArticleManager.getInstance(getActivity());
				AppsArticle detail = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
				if (detail != null) {

					// The visitor list is reused with a title meaning "my visitors" and type 6 in
					// its extras.
					Intent intent = new Intent(getActivity(), CMInteractPeopleListActivity.class);
					intent.putExtra("title", "我的访客");
					intent.putExtra("type", 6);
					startActivity(intent);
				}
			}
		} else if (view == scoreLayout) {
			if (LoginSession.isLoggedIn(getActivity())) {
				ArticleManager manager = ArticleManager.getInstance(getActivity());
				AppsArticle detail = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
				if (detail != null) {

					Intent intent = new Intent(getActivity(), CMSessionScoreListActivity.class);
					startActivity(intent);
				}
			}
		} else if (view == dynamicLayout) {
			if (LoginSession.isLoggedIn(getActivity())) {
				ArticleManager manager = ArticleManager.getInstance(getActivity());
				AppsArticle detail = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
				if (detail != null) {

					Intent intent = new Intent(getActivity(), CMDynamicActivity.class);
					intent.putExtra("memberId", LoginSession.getCurrentMemberId(getActivity()));
					startActivity(intent);
				}
			}
		} else if (view == favouriteLayout) {
			// Here requireLogin is used instead of isLoggedIn, so its result, not only the session
			// state, decides whether to continue.
			if (LoginSession.requireLogin(getActivity())) {
				ArticleManager manager = ArticleManager.getInstance(getActivity());
				AppsArticle detail = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
				if (detail != null) {

					Intent intent = new Intent(getActivity(), CMSessionFavouriteActivity.class);
					startActivity(intent);
				}
			}
		} else if (view == settingLayout) {
			// Settings, news, activity, tie, business-plan list and interview rows open without
			// any login or data check.
			Intent intent = new Intent(getActivity(), CMSessionUserCenterSettingActivity.class);
			startActivity(intent);
		} else if (view == projectLayout) {
			// Both conditions must pass: requireLogin, then checkInfoOrPrompt with a message
			// asking the member to complete their profile before editing a project.
			if (LoginSession.requireLogin(getActivity()) && ArticleManager.getInstance(getActivity()).checkInfoOrPrompt("完善资料后才能编辑项目哦")) {
				ArticleManager manager = ArticleManager.getInstance(getActivity());
				AppsArticle article = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
				// A null date version becomes an empty string and then 0.0. For example, "" gives
				// 0.0, which is below 3.6 and opens the completion dialog, while "3.6" goes on to
				// the editing path.
				String completion = AppUtils.nullToEmpty(article.getDateVersion());
				double parsedCompletion = AppUtils.toDoubleOrZero(completion);
				if (parsedCompletion < 3.6) {

					CustomDialogBuilder dialog = new CustomDialogBuilder(getActivity());
					dialog.setDefaultTitle();
					dialog.setMessage("请先完善您的个人信息");
					dialog.setConfirmButton("现在去完善", new SessionMeArticleClickListener(this, article));
					dialog.setCancelButton("取消", new SessionMeDialogDismissListener(this));
					dialog.create().show();
				} else {

					// A non-empty value under the member id plus "_editProject" in preferences
					// means the editing path is used; otherwise the pre-editing screen opens.
					if (!AppUtils.isNullOrEmpty((String) PrefsUtil.getPref(getActivity(), LoginSession.getCurrentMemberId(getActivity()) + "_editProject", "", 5))) {

						if (article != null) {
							// Type "2" members open the project editor, with isEditing true when
							// they already have at least one project; other types open the browse
							// list.
							if (AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(getActivity()), "2")) {
								int peojectCount = AppUtils.toInteger(article.getProjectCount(), 0);

								Intent intent = new Intent(getActivity(), CMSessionProjectEditingActivity.class);
								intent.putExtra("isEditing", peojectCount > 0);
								startActivity(intent);
							} else {

								Intent intent = new Intent(getActivity(), CMSessionBrowseListActivity.class);
								startActivity(intent);
							}
						}

					} else {

						Intent intent = new Intent(getActivity(), CMSessionProjectBeforeEditingActivity.class);
						startActivity(intent);
					}
				}
			}
		} else if (view == newsLayout) {
			Intent intent = new Intent(getActivity(), CMMediaListActivity.class);
			startActivity(intent);
		} else if (view == activityLayout) {
			Intent intent = new Intent(getActivity(), CMActivityMineListActivity.class);
			// The "fromMe" extra tells the activity list it was opened from this page.
			intent.putExtra("fromMe", true);
			startActivity(intent);
		} else if (view == tieLayout) {
            Intent intent = new Intent(getActivity(), CMTieMineActivity.class);
			startActivity(intent);
		} else if (view == bpLayout) {
            Intent intent = new Intent(getActivity(), CMProjectBusinessListViewActivity.class);
			startActivity(intent);
		} else if (view == conditionsLayout) {
            Intent intent = new Intent(getActivity(), CMSessionQAndAActivity.class);
            startActivity(intent);
        } else if (view == myBPLayout) {
			// The my-plan row checks only for a cached article, not login. Status "0" opens the
			// pre-editing screen with isFromBP set, and every other status opens the business
			// plan.
			ArticleManager manager = ArticleManager.getInstance(getActivity());
			AppsArticle detail = manager.getArticle(LoginSession.getCurrentMemberId(getActivity()));
			if (detail != null) {
				String status = detail.getBpStatus();
				if (AppUtils.isEqualTrimmed(status, "3")) {
					openBusinessPlan(detail);
				} else if (AppUtils.isEqualTrimmed(status, "0")) {

					Intent intent = new Intent(getActivity(), CMSessionProjectBeforeEditingActivity.class);
					intent.putExtra("isFromBP", true);
					startActivity(intent);
				} else if (AppUtils.isEqualTrimmed(status, "2") || AppUtils.isEqualTrimmed(status, "4")) {
					openBusinessPlan(detail);
				} else {
					openBusinessPlan(detail);
				}
			}
		}
	}

	/**
	 * Opens the uploaded business plan, or shows a toast when none has been uploaded yet.
	 */
	private void openBusinessPlan(AppsArticle articleHit) {
		String bpUrl = articleHit.getProjectBP2();
		String projectName = articleHit.getProjectName();
		String status = articleHit.getBpStatus();
		// The plan location comes from getProjectBP2; a null or empty value stops here with the
		// toast instead of starting the detail screen.
		if (AppUtils.isNullOrEmpty(bpUrl)) {
			showToast("你还未上传商业计划书哦^_^");
		} else {
			Intent intent = new Intent(getActivity(), CMProjectBussinessPlanDetailActivity.class);
			intent.putExtra("bpUrl", bpUrl);
			intent.putExtra("projectName", projectName);
			// Only status "4" adds isPPT, so for every other status the detail screen gets no
			// isPPT extra.
			if (AppUtils.isEqualTrimmed(status, "4")) {
				intent.putExtra("isPPT", true);
			}
			this.startActivity(intent);
		}
	}

}
