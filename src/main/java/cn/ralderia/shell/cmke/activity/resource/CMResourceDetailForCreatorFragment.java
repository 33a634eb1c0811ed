/*
 * Shows one member's profile in a fragment and lets the viewer chat, follow, share, tag the member
 * or open their posts, projects and events. onCreate makes three HttpRequester objects,
 * onCreateView finds and wires the views and hides the content behind a loading view, and onResume
 * either calls loadNeighbor when no detail is held yet or rebinds the held detail. loadNeighbor
 * may first render cached JSON through requestMember, then always posts a fresh request; the
 * results go to listener objects built with this fragment, and bindArticle fills every view from
 * an AppsArticle. onClick and the tag callbacks read detailArticle, so most of them do nothing
 * until a detail has been bound.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.activity.session.CMActivityMineListActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTieMineActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsLeftRightPageView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.CMTagView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.TagCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.vo.AppsMapArticle;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, HTTP and tag listener: views wired in onCreateView send taps to onClick,
 * and the tag view sends tag taps to onArticleSelected and the add-tag action to onMoreSelected.
 */
public class CMResourceDetailForCreatorFragment extends CMRootFragment implements
View.OnClickListener, HttpRequestListener, TagCallback {
	private TextView nameTextView;
	private TextView companyText;
	private TextView scoreText;
	private TextView lvText;
	private TextView phoneText;
	private TextView emailText;
	private TextView statusText;
	private TextView advantageText;
	private TextView schoolText;
	private TextView expText;

	private LinearLayout descTitleLayout;
	LinearLayout bottomLayout;
	private RelativeLayout casesTitleLayout;
	private LinearLayout casesContainerLayout;
	private TextView noCasesTipText;

	private RelativeLayout dynamicLayout;
	private RelativeLayout projectLayout;
	private RelativeLayout tieLayout;
	private RelativeLayout activityLayout;

	private TextView dynamicCountText;
	private TextView projectCountText;
	private TextView tieCountText;
	private TextView activityCountText;

	private TextView descText;

	CMTagView tagView;
	AppsLeftRightPageView pageView;

	/**
	 * The member now shown. It stays null until a detail is bound; onResume uses null to choose
	 * between loading and rebinding, and most click handlers return early on null.
	 */
	public AppsArticle detailArticle;
	/**
	 * Passed to bindArticle from onResume; its "tags" entry supplies the tag list when no list is
	 * given directly.
	 */
	public Map extraParams;

	/**
	 * Recycled in onDestroy after topBgLayout's background is cleared.
	 */
	Bitmap photoBitmap;

	/**
	 * Created in onCreate, so any method that posts through it must run after onCreate. It carries
	 * both the detail request and the follow or unfollow request, and loadNeighbor skips its work
	 * while it is busy.
	 */
	private HttpRequester memberRequest = null;
	private HttpRequester auxRequest = null;
	/**
	 * Serialises tag submissions: createTag and onArticleSelected ignore taps while a tag request
	 * is in flight.
	 */
	private HttpRequester tagRequest = null;

	private AppsCacheImageView photoImageView;
	private ImageView sexImageView;
	private TextView cityText;
	LinearLayout topBgLayout;
	private LinearLayout chatLayout;
	private LinearLayout collectLayout;
	private LinearLayout shareLayout;
	TextView collectText;
	ScrollView scrollView;
	AppsNoDataView noDataView;

	/**
	 * When true, a chat tap that passes the login and profile checks closes the host activity
	 * instead of opening a chat.
	 */
	public boolean finishOnBack = false;
	/**
	 * When true, the chat path skips the competitiveness-score threshold check.
	 */
	public boolean skipIntegralCheck = false;
	/**
	 * When true, the email is shown even to non-friends, overriding the friends-only placeholder.
	 */
	public boolean emailVisible = false;
	/**
	 * A non-empty value adds isFromTie and columnName to the detail request.
	 */
	public String fromTie = "";
	public String columnName = "";
	/**
	 * Must be set before onCreateView, because pageView is only looked up there. When true it also
	 * adds mapArticle's parameters to the detail request and shows page tips on resume.
	 */
	public boolean hasPageView = false;
	public AppsMapArticle mapArticle;
	/**
	 * Holds the member id to request. loadNeighbor overwrites its id with the previous or next id
	 * from detailArticle.
	 */
	public AppsArticle currentArticle;

	/**
	 * Fills every view from object and does nothing when object is null, which leaves the loading
	 * state in place. The tag list comes from tags when it is non-null, and otherwise from the
	 * "tags" entry of articleExtraInfo.
	 */
	public final void bindArticle(final AppsArticle object,
			final Map articleExtraInfo, List tags) {
		if (object != null) {
			scrollView.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);

			detailArticle = object;

			final String objectId = detailArticle.getMemberId();
			final String objectType = detailArticle.getMemberType();
			String name = detailArticle.getMemberName();
			String area = detailArticle.getMemberArea();
			String photoPath = detailArticle.getMemberImg();
			// Parsed without a default. Only the value 1 unlocks the phone and email below.
			int isFriend = AppUtils.toInteger(detailArticle.getFriend());
			// A sex value of 1 picks the first drawable; any other value, including an unparsable
			// one, picks the second.
			int sexResId = AppUtils
					.toInteger(detailArticle.getSex()) == 1 ? R.drawable.sex_cyxx_00
					: R.drawable.sex_cyxx_002;

			// A negative score is clamped, so "-5" is shown as "0".
			int score = AppUtils.toInteger(detailArticle.getIntegral(), 0);
			score = score < 0 ? 0 : score;
			String scoreStr = score + "";

			String company = detailArticle.getCompany();
			String companyAndTitle = "";
			// The job text prefers eJobStr and falls back to job when eJobStr is empty.
			String title = detailArticle.geteJobStr();
			if (AppUtils.isNullOrEmpty(title)) {
				title = detailArticle.getJob();
			}

			String phone = detailArticle.getPhone();
			String email = detailArticle.getEmail();

			String school = detailArticle.getSchoolName();
			String status = detailArticle.getPtype();
			String exp = detailArticle.getExperience();
			String advantage = detailArticle.getCategorysStr();
			String projectName = detailArticle.getProjectName();
			int dynamicCount = AppUtils.toInteger(detailArticle
					.getDynamicCount(), 0);
			int tieCount = AppUtils.toInteger(detailArticle.getTieCount(), 0);
			int activityCount = AppUtils.toInteger(detailArticle
					.getActivityCount(), 0);
			String desc = detailArticle.getContent();
			String lv = detailArticle.getLv();
			String cases = detailArticle.getCases();

			// Sets the follow button label from isCollected > 0; the friend branch below can
			// overwrite it.
			if (AppUtils.toInteger(detailArticle.getIsCollected()) > 0) {
				collectText.setText("已关注");
			} else {
				collectText.setText("加为好友");
			}

			// The line becomes company, with "·" and the title appended when a title exists.
			// Company "A" with title "CEO" gives "A·CEO". With no company the text stays empty and
			// companyText is hidden, whatever the title.
			if (!AppUtils.isNullOrEmpty(company)) {
				companyAndTitle = AppUtils.nullToEmpty(company);
			}

			if (!AppUtils.isNullOrEmpty(companyAndTitle)) {
				if (AppUtils.isNullOrEmpty(companyAndTitle)) {
					companyAndTitle = AppUtils.isNullOrEmpty(title) ? "" : AppUtils
							.nullToEmpty(title);
				} else {
					companyAndTitle += AppUtils.isNullOrEmpty(title) ? "" : "·"
							+ AppUtils.nullToEmpty(title);
				}
			}

			if (AppUtils.isNullOrEmpty(companyAndTitle)) {
				companyText.setVisibility(View.GONE);
			} else {
				companyText.setVisibility(View.VISIBLE);
			}

			// A friend value of 1 reveals phone and email and replaces the follow label set a few
			// lines earlier.
			if (isFriend == 1) {
				phoneText.setText("手机：" + AppUtils.nullToEmpty(phone));
				emailText.setText(AppUtils.nullToEmpty(email));
				collectText.setText("已为好友");
			} else {
				phoneText.setText("手机：仅好友可见");
				emailText.setText("仅好友可见");
			}

			// Runs after the friend branch so that it overrides the friends-only email
			// placeholder.
			if (emailVisible) {
				emailText.setText(AppUtils.nullToEmpty(email));
			}

			lvText.setText("LV" + lv + " 竞争力：" + scoreStr);

			nameTextView.setText(name);
			companyText.setText(companyAndTitle);
			scoreText.setText(scoreStr);
			cityText.setText(area);

			sexImageView.setBackgroundResource(sexResId);

			// objectId is passed along with the path; the load result goes to an ImageLoadListener
			// holding this fragment.
			photoImageView.loadImage(photoPath, objectId,
					new ImageLoadListener(this));

			if (AppUtils.isNullOrEmpty(desc)) {
				descTitleLayout.setVisibility(View.GONE);
				descText.setVisibility(View.GONE);
				descText.setText("");
			} else {
				descTitleLayout.setVisibility(View.VISIBLE);
				descText.setVisibility(View.VISIBLE);
				descText.setText(AppUtils.nullToEmpty(desc));
			}

			// Cleared first, because onResume rebinds the same detail and would otherwise stack
			// duplicate case rows.
			casesContainerLayout.removeAllViews();
			boolean noCases = true;
			if (!AppUtils.isNullOrEmpty(cases)) {
				// Records are separated by "##~##" and fields by "~~#~~". Field 0 is the project,
				// field 1 the time and field 3 the role; field 2 is not read.
				// "P~~#~~T~~#~~x~~#~~R" shows "R P·T", and a record with only "P" shows " P·".
				String[] caseArray = cases.split("##~##");
				if (caseArray != null) {
					for (int i = 0; i < caseArray.length; i++) {
						String str = caseArray[i];
						String[] array = str.split("~~#~~");
						if (array != null) {
							String projectName1 = "";
							String caseTime = "";
							String role = "";

							if (array.length > 0) {
								projectName1 = array[0];
							}

							if (array.length > 1) {
								caseTime = array[1];
							}

							if (array.length > 3) {
								role = array[3];
							}

							String title1 = role + " " + projectName1 + "·"
									+ caseTime;

							View addView = LayoutInflater.from(getActivity())
									.inflate(R.layout.view_for_cases, null);
							ViewUtils.getInstance();
							TextView titleText = ViewUtils.findTextView(addView,
									R.id.contentTextView);
							titleText.setText(title1);
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);

							casesContainerLayout.addView(addView, lp);
						}

						// Set for every record. String.split always returns at least one element,
						// so any non-empty cases string hides the no-cases tip.
						noCases = false;
					}
				}
			}
			if (noCases) {
				noCasesTipText.setVisibility(View.VISIBLE);
			} else {
				noCasesTipText.setVisibility(View.GONE);
			}

			// Negative counts are clamped to 0 before they drive both the row text and the row
			// visibility below.
			dynamicCount = dynamicCount > 0 ? dynamicCount : 0;
			tieCount = tieCount > 0 ? tieCount : 0;
			activityCount = activityCount > 0 ? activityCount : 0;

			dynamicCountText.setText(dynamicCount + "条");
			tieCountText.setText(tieCount + "张");
			activityCountText.setText(activityCount + "个");
			// The project row reads "1" or "0" depending only on whether projectName is present;
			// no project count is read.
			if (!AppUtils.isNullOrEmpty(projectName)) {
				projectCountText.setText("1项");
				projectLayout.setVisibility(View.VISIBLE);
			} else {
				projectCountText.setText("0项");
				projectLayout.setVisibility(View.GONE);
			}

			// Rows whose count is 0 are hidden, so their click handlers can only be reached when
			// the count is positive.
			if (dynamicCount <= 0) {
				dynamicLayout.setVisibility(View.GONE);
			} else {
				dynamicLayout.setVisibility(View.VISIBLE);
			}

			if (tieCount <= 0) {
				tieLayout.setVisibility(View.GONE);
			} else {
				tieLayout.setVisibility(View.VISIBLE);
			}

			if (activityCount <= 0) {
				activityLayout.setVisibility(View.GONE);
			} else {
				activityLayout.setVisibility(View.VISIBLE);
			}

			if (!AppUtils.isNullOrEmpty(school)) {
				schoolText.setText("毕业于：" + AppUtils.nullToEmpty(school));
			} else {
				schoolText.setText("");
			}

			advantageText.setText(AppUtils.nullToEmpty(advantage));

			// Combines the experience text and the business-status text, each converted by
			// CodeConverter; the status text is also reused in statusText.
			String expStr = CodeConverter.experienceToText(exp) + " "
					+ CodeConverter.businessStatusToText(status);
			expText.setText(expStr);

			statusText.setText("状态："
					+ CodeConverter.businessStatusToText(status));

			if (tags != null) {
				tagView.setArticles(tags);
			} else {
				if (articleExtraInfo.get("tags") != null) {
					List tagList = (List) articleExtraInfo.get("tags");
					tagView.setArticles(tagList);
				}
			}

			// Chat and follow are hidden only when both the viewed member's type and the viewer's
			// own type are "1", trimmed.
			String selfType = LoginSession
					.getCurrentMemberType(getActivity());
			if (AppUtils.isEqualTrimmed(objectType, "1") && AppUtils.isEqualTrimmed(selfType, "1")) {
				chatLayout.setVisibility(View.GONE);
				collectLayout.setVisibility(View.GONE);
			} else {
				chatLayout.setVisibility(View.VISIBLE);
				collectLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Parses json off the main thread through AsyncTaskRunner. The parse task and the callback
	 * both hold this fragment, and the callback also gets urlAndParams and the json. loadNeighbor
	 * uses it to render cached JSON with showLoading false.
	 */
	public final void requestMember(final String urlAndParams, String json, boolean showLoading) {
		AsyncTaskRunner.runAsync(new CreatorFragmentPageListParseTask(this, json), new ArticleDetailCallback(this, showLoading, urlAndParams, json));

	}

	/**
	 * A type of 1 steps to detailArticle's previous id, 2 steps to its next id, and any other
	 * value (onResume passes 0) reloads currentArticle's present id. Stepping only happens once a
	 * detail is bound. The method returns early without currentArticle or while memberRequest is
	 * busy.
	 */
	public final void loadNeighbor(boolean showLoading, int type) {

		if (currentArticle == null) {
			return;
		}
		if (memberRequest.isBusy()) {
			return;
		}
		// 1: 上一个, 2: 下一个
		if (type == 1) {
			if (currentArticle != null && detailArticle != null) {
				currentArticle.setMemberId(detailArticle.getPrevious());
			}
		} else if (type == 2) {
			if (currentArticle != null && detailArticle != null) {
				currentArticle.setMemberId(detailArticle.getNext());
			}
		}
		String id = currentArticle.getMemberId();

		Map params = new HashMap();

		// id is the viewed member; memberId is the logged-in viewer.
		params.put("id", id);
		params.put("memberId", LoginSession.getCurrentMemberId(getActivity()));

		if (!AppUtils.isNullOrEmpty(fromTie)) {
			params.put("isFromTie", fromTie);
			params.put("columnName", columnName);
		}

		if (hasPageView) {
			if (mapArticle != null) {
				mapArticle.copyToParams(params);
			}
		}
		// 首次加载时先显示缓存数据
		if (detailArticle == null) {
			// The cache is read only on the first load. Its key is the URL built from the same
			// params that are posted below, so any change to params must happen before this point.
			final String url = "v36/visitor/cms/member/get.htm";

			String urlAndParams = memberRequest
					.buildUrl(url, params);

			AppsCacheManager.getInstance();
			String json = AppsCacheManager.getCachedJson(
					getActivity(), urlAndParams, "");

			// Cached JSON is rendered without a spinner; the network request below still goes out,
			// so fresh data follows.
			if (!AppUtils.isNullOrEmpty(json)) {
				requestMember(urlAndParams, json, false);

			}
		}

		// Always posted, even after a cache hit. The listener gets showLoading to control its
		// progress display.
		memberRequest.postForm(new ArticleDetailHttpListener(
				this, showLoading), "v36/visitor/cms/member/get.htm", params,
				"v36/visitor/cms/member/get.htm");

	}

	// 修改标签
	public final void showEditTagDialog(String content) {
		// Prefills the editor with content. The length limit appears only as a hint and is not
		// enforced here; TagEditConfirmListener receives the EditText and reads it on confirm.
		EditText tagEditText = new EditText(getActivity());
		tagEditText.setHint("最多5个汉字或10个字符");
		tagEditText.setText(content);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("贴标签").setView(tagEditText);
		builder.setNegativeButton("取消", null);

		builder.setPositiveButton("添加", new TagEditConfirmListener(
				this, tagEditText));
		builder.create().show();
	}

	/**
	 * Does nothing, with no loading shown, while tagRequest is busy. memberId is the tagged member
	 * and cMemberId is the viewer. The listener keeps content, which showTagExistsDialog can offer
	 * for retry.
	 */
	public final void createTag(String content) {
		if (!tagRequest.isBusy()) {
			showLoading(getActivity(), "提交中...");
			Map params = new HashMap();
			params.put("memberId", detailArticle.getMemberId());
			params.put("cMemberId", LoginSession
					.getCurrentMemberId(getActivity()));
			params.put("content", content);

			String url = "v32/member/tags/create.htm";
			tagRequest.postForm(
					new TagAddHttpListener(this, content), url,
					params, url);
		}
	}

	/**
	 * The confirm button hands content to TagRetryDismissListener; cancel only dismisses.
	 */
	public final void showTagExistsDialog(String content) {
		CustomDialogBuilder mBuilder = new CustomDialogBuilder(
				getActivity());
		mBuilder.setDefaultTitle();
		mBuilder.setMessage("该标签已存在");
		mBuilder.setConfirmButton("重新添加", new TagRetryDismissListener(
				this, content));
		mBuilder.setCancelButton("取消",
				new FragmentDismissOnlyListener(this));
		mBuilder.create().show();
	}

	// 点击点个标签
	@Override
	public final void onArticleSelected(final AppsArticle object) {
		// Returns silently, with no login prompt, when the viewer is logged out or a tag request
		// is in flight.
		if (!LoginSession.isLoggedIn(getActivity())) {
			return;
		}
		if (tagRequest.isBusy()) {
			return;
		}

		showLoading(getActivity(), "提交中...");

		Map params = new HashMap();
		// Sends both the tag's id and its content, plus the tagged member's and the viewer's ids.
		params.put("id", object.getId());
		params.put("memberId", detailArticle.getMemberId());
		params.put("cMemberId", LoginSession
				.getCurrentMemberId(getActivity()));
		params.put("content", object.getContent());

		String url = "v32/member/tags/click.htm";

		tagRequest.postForm(new SubmitHttpListener(this),
				url, params, url);

	}

	@Override
	public final void onMoreSelected() {
		// Unlike showEditTagDialog, the editor starts blank, and nothing happens for a logged-out
		// viewer.
		if (LoginSession.isLoggedIn(getActivity())) {
			EditText tagEditText = new EditText(getActivity());
			tagEditText.setHint("最多5个汉字或10个字符");
			AlertDialog.Builder builder = new AlertDialog.Builder(
					getActivity());
			builder.setTitle("贴标签").setView(tagEditText);
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("添加", new TagInputConfirmListener(
					this, tagEditText));
			builder.create().show();
		}
	}

	public final void toggleCollect() {

		Map params = new HashMap();

		// A positive isCollected means the member is already followed, and its value doubles as
		// the interaction id to delete. For example "17" posts a delete with interationId 17,
		// while "0" or an empty value posts a create.
		String friendId = detailArticle.getIsCollected();

		boolean isCancel = false;
		String url = "";
		if (AppUtils.toInteger(friendId) > 0) {
			url = "visitor/member/interation/delete.htm";

			params.put("itypeId", detailArticle.getMemberId());
			params.put("interationId", friendId);

			isCancel = true;
		} else {
			url = "visitor/member/interation/create.htm";

			params.put("itypeId", detailArticle.getMemberId());

			isCancel = false;
		}

		params.put("memberId", LoginSession
				.getCurrentMemberId(getActivity()));
		// itype and status are the same for follow and unfollow; only the URL and interationId
		// differ.
		params.put("itype", "3");
		params.put("status", "1");
		showLoading(getActivity(), "请稍候...");

		// Shares memberRequest with detail loading, so a follow toggle can make loadNeighbor skip
		// its work while the toggle is in flight.
		memberRequest.postForm(new FollowHttpListener(
				this, isCancel), url, params, url);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 222 matches the share picker started from onClick. Index 0 opens the friend
		// list with the detail to share, and index 1 shares through ArticleManager.
		if (resultCode == Activity.RESULT_OK && requestCode == 222) {

			int index = (Integer) data.getExtras().get("index");
			if (index == 0) {
				Intent intent = new Intent(getActivity(), CMFriendListActivity.class);
				intent.putExtra("shareType", Constants.fourCode);
				intent.putExtra("shareDataInfo", detailArticle);
				startActivity(intent);

			} else if (index == 1) {
				ArticleManager.getInstance(getActivity())
						.shareMemberCompany(getActivity(),
								detailArticle.getMemberId(), detailArticle);
			}

		}
	}

	@Override
	public void onClick(View view) {
		// Temporarily disables the tapped view so that double taps do not start two actions.
		AppUtils.disableViewTemporarily(view);
		if (view == photoImageView) {
			// 点击头像

		} else if (view == chatLayout) {
			// 聊天
			if (detailArticle == null) {
				return;
			}

			// The chat checks run in this order: login, not self, complete profile, review status,
			// finishOnBack, cached own profile, score threshold. The first check that fails stops
			// the chat.
			if (!LoginSession.requireLoginWithFlag(
					getActivity(), false)) {
				return;// 未登录，返回
			}

			String objectId = detailArticle.getMemberId();
			String objectType = detailArticle.getMemberType();
			String selfId = LoginSession
					.getCurrentMemberId(getActivity());

			if (AppUtils.isEqualTrimmed(objectId, selfId)) {
				ToastHelper.showMessage(getActivity(),
						"亲不要过分自恋哦^_^");
				return;
			}

			if (!ArticleManager.getInstance(
					getActivity()).checkInfoOrPrompt(
							"对不起，对方只接受资料完善的用户交流")) {
				return;
			}

			// Viewers whose type is not "2" must have a cached profile with status "2". A missing
			// cached profile passes this check and is caught below.
			if (!AppUtils.isEqualTrimmed(LoginSession
					.getCurrentMemberType(getActivity()), "2")) {
				AppsArticle self = ArticleManager.getInstance(
						getActivity()).getArticle(
								LoginSession.getCurrentMemberId(getActivity()));

				if (self != null
						&& !AppUtils.isEqualTrimmed(self
								.getStatus(), "2")) {
					showAlertDialog("对不起，您的信息还未经审核，请耐心等待...", "确定");
					return;
				}
			}

			if (finishOnBack) {
				getActivity().finish();
				return;
			}

			AppsArticle self = ArticleManager.getInstance(
					getActivity()).getArticle(
							LoginSession.getCurrentMemberId(getActivity()));

			// Without a cached own profile, the tap only triggers a load through loadMessageCount
			// and returns, so the user has to tap again.
			if (self == null) {
				ArticleManager.getInstance(getActivity())
						.loadMessageCount(
								LoginSession.getCurrentMemberId(getActivity()),
								true, null);
				return;
			}

			if (!skipIntegralCheck) {
				// Applies only when the viewed member's type is "1" and the viewer's is not. The
				// viewer's integral must reach the member's score: score 50 with integral 30 shows
				// the dialog, and a negative score clamps to 0 and always passes.
				if (AppUtils.isEqualTrimmed(AppUtils
						.nullToEmpty(objectType), "1")
						&& !AppUtils.isEqualTrimmed(AppUtils
								.nullToEmpty(LoginSession.getCurrentMemberType(getActivity())), "1")) {
					String intergral = self.getIntegral();
					int needIntergral = AppUtils.toInteger(detailArticle
							.getScore(), 0);

					needIntergral = needIntergral < 0 ? 0 : needIntergral;

					if (AppUtils.toInteger(intergral) < needIntergral) {
						CustomDialogBuilder mBuilder = new CustomDialogBuilder(
								getActivity());
						mBuilder.setDefaultTitle();
						mBuilder.setMessage("亲，竞争力指数" + needIntergral
								+ "+才能联系投资人哦^_^");
						mBuilder.setConfirmButton("查看攻略",
								new CreatorStudyGuideClickListener(this));
						mBuilder.setCancelButton("确定",
								new CreatorDismissListener(this));
						mBuilder.create().show();
						return;
					}
				}

			}

			Intent intent = new Intent(getActivity(), CMChatActivity.class);
			intent.putExtra("detail", detailArticle);
			intent.putExtra("fromUserDetail", true);
			startActivity(intent);
		} else if (view == collectLayout) {
			// 关注
			if (detailArticle == null) {
				return;
			}

			if (!LoginSession.requireLoginWithFlag(
					getActivity(), false)) {
				return;// 未登录，返回
			}

			if (AppUtils.isEqualTrimmed(
					detailArticle.getMemberId(),
					LoginSession.getCurrentMemberId(getActivity()))) {
				ToastHelper.showMessage(getActivity(),
						"亲不要过分自恋哦^_^");
				return;
			}

			if (!ArticleManager.getInstance(
					getActivity()).checkInfoOrPrompt(
							"对不起，对方只接受资料完善的用户交流")) {
				return;
			}

			// Both prompts lead to the same confirm listener, which receives only this fragment;
			// the actual toggle is not started here.
			String promptText = AppUtils.toInteger(detailArticle.getIsCollected()) > 0 ? "是否取消关注Ta？取消关注将解除好友关系！"
					: "是否关注ta？相互关注即可成为好友！";

			CustomDialogBuilder mBuilder = new CustomDialogBuilder(
					getActivity());
			mBuilder.setDefaultTitle();
			mBuilder.setMessage(promptText);
			mBuilder.setConfirmButton("确定",
					new FragmentDismissRefreshListener(this));
			mBuilder.setCancelButton("取消", new FragmentDismissListener(
					this));
			mBuilder.create().show();

		} else if (view == shareLayout) {
			// 分享
			if (detailArticle == null) {
				return;
			}
			Intent intent = new Intent(getActivity(), CMFilterActivity.class);
			intent.putExtra("filter", 46);
			intent.putExtra("radio", false);
			intent.putExtra("title", "分享");
			// Started through the host activity with code 222, the request code that
			// onActivityResult checks.
			getActivity().startActivityForResult(intent, 222);
		} else if (view == dynamicLayout) {
			// 动态
			if (!LoginSession.requireLogin(getActivity())) {
				return;
			}

			if (detailArticle == null) {
				return;
			}

			int dynamicCount = AppUtils
					.toInteger(detailArticle.getDynamicCount(),
							0);

			// Re-reads the count from the detail, so the alert covers the case where the row is
			// tapped with a count of 0.
			if (dynamicCount <= 0) {
				showAlertDialog("这家伙很懒，还没发动态呢^_^", "确定");
			} else {
				Intent intent = new Intent(getActivity(), CMDynamicActivity.class);
				intent.putExtra("memberId", detailArticle.getMemberId());
				startActivity(intent);
			}

		} else if (view == projectLayout) {
			// 项目
			if (!LoginSession.requireLogin(getActivity())) {
				return;
			}

			if (detailArticle == null) {
				return;
			}

			String projectName = detailArticle.getProjectName();

			if (!AppUtils.isNullOrEmpty(projectName)) {
				// Passes a fresh article carrying only the project id and member id, not the whole
				// member detail.
				AppsArticle project = new AppsArticle();
				project.setProjectId(detailArticle.getProjectId());
				project.setMemberId(detailArticle.getMemberId());

				Intent intent = new Intent(getActivity(), CMProjectDetailNewActivity.class);
				intent.putExtra("detail", project);
				intent.putExtra("noNeedToShowUnpassed", true);
				startActivity(intent);
			} else {
				showAlertDialog("ta还没发布项目哦", "确定");
			}

		} else if (view == tieLayout) {
			// 贴子
			if (!LoginSession.requireLogin(getActivity())) {
				return;
			}

			if (detailArticle == null) {
				return;
			}
			Intent intent = new Intent(getActivity(), CMTieMineActivity.class);
			intent.putExtra("isSomeOne", true);
			intent.putExtra("someOneMemberId", detailArticle.getMemberId());
			startActivity(intent);
		} else if (view == activityLayout) {

			// 活动
			if (!LoginSession.requireLogin(getActivity())) {
				return;
			}

			if (detailArticle == null) {
				return;
			}
			Intent intent = new Intent(getActivity(), CMActivityMineListActivity.class);
			intent.putExtra("isSomeOne", true);
			intent.putExtra("someOneMemberId", detailArticle.getMemberId());
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All three requesters must exist before onResume, since loadNeighbor and the tag and
		// follow calls use them without null checks.
		memberRequest = new HttpRequester(getActivity());
		auxRequest = new HttpRequester(getActivity());
		tagRequest = new HttpRequester(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_resource_detail_for_creator, container, false);

		ViewUtils.getInstance();
		View backButton = ViewUtils.findViewAndBindClick(v, R.id.nav_backButton_layout, new BackPressClickListener(this));
		backButton.setVisibility(View.VISIBLE);

		ViewUtils.getInstance();
		noDataView = (AppsNoDataView) v.findViewById(R.id.noDataView);

		ViewUtils.getInstance();
		scrollView = ViewUtils.findScrollView(v);

		ViewUtils.getInstance();
		photoImageView = (AppsCacheImageView) v.findViewById(R.id.detail_photo_image_view);

		ViewUtils.getInstance();
		topBgLayout = ViewUtils.findLinearLayout(v,
				R.id.topBgLayout);

		ViewUtils.getInstance();
		chatLayout = ViewUtils.findLinearLayoutAndBindClick(v,
				R.id.chatLayout, this);

		ViewUtils.getInstance();
		collectLayout = ViewUtils.findLinearLayoutAndBindClick(v,
				R.id.collectLayout, this);

		ViewUtils.getInstance();
		shareLayout = ViewUtils.findLinearLayoutAndBindClick(v,
				R.id.shareLayout, this);

		ViewUtils.getInstance();
		collectText = ViewUtils.findTextView(v, R.id.collectTextView);
		ViewUtils.getInstance();
		cityText = ViewUtils.findTextView(v, R.id.cityTextView);

		ViewUtils.getInstance();
		nameTextView = ViewUtils.findTextView(v,
				R.id.memberNameTextView);

		ViewUtils.getInstance();
		companyText = ViewUtils
				.findTextView(v, R.id.companyTextView);

		ViewUtils.getInstance();
		scoreText = ViewUtils.findTextView(v, R.id.scoreTextView);

		ViewUtils.getInstance();
		lvText = ViewUtils.findTextView(v, R.id.lvTextView);

		ViewUtils.getInstance();
		sexImageView = ViewUtils
				.findImageView(v, R.id.sexImageView);

		ViewUtils.getInstance();
		phoneText = ViewUtils.findTextView(v, R.id.phoneTextView);

		ViewUtils.getInstance();
		emailText = ViewUtils.findTextView(v, R.id.emailTextView);

		ViewUtils.getInstance();
		statusText = ViewUtils.findTextView(v, R.id.whoTextView);

		ViewUtils.getInstance();
		advantageText = ViewUtils.findTextView(v,
				R.id.advantageTextView);

		ViewUtils.getInstance();
		schoolText = ViewUtils.findTextView(v, R.id.schoolTextView);

		ViewUtils.getInstance();
		expText = ViewUtils.findTextView(v, R.id.expTextView);

		ViewUtils.getInstance();
		dynamicLayout = ViewUtils.findRelativeLayoutAndBindClick(v,
				R.id.dynamicLayout, this);
		ViewUtils.getInstance();
		projectLayout = ViewUtils.findRelativeLayoutAndBindClick(v,
				R.id.projectLayout, this);
		ViewUtils.getInstance();
		tieLayout = ViewUtils.findRelativeLayoutAndBindClick(v,
				R.id.tieLayout, this);
		ViewUtils.getInstance();
		activityLayout = ViewUtils.findRelativeLayoutAndBindClick(v,
				R.id.activityLayout, this);
		ViewUtils.getInstance();
		dynamicCountText = ViewUtils.findTextView(v,
				R.id.dynamicCountTextView);
		ViewUtils.getInstance();
		projectCountText = ViewUtils.findTextView(v,
				R.id.projectCountTextView);
		ViewUtils.getInstance();
		tieCountText = ViewUtils.findTextView(v, R.id.tieCountTextView);
		ViewUtils.getInstance();
		activityCountText = ViewUtils.findTextView(v,
				R.id.activityCountTextView);

		ViewUtils.getInstance();
		descText = ViewUtils.findTextView(v, R.id.descTextView);

		ViewUtils.getInstance();
		descTitleLayout = ViewUtils.findLinearLayout(v,
				R.id.descTitleLayout);

		ViewUtils.getInstance();
		bottomLayout = ViewUtils.findLinearLayout(v,
				R.id.bottomLayout);

		ViewUtils.getInstance();
		casesTitleLayout = ViewUtils.findRelativeLayout(v,
				R.id.casesTitleLayout);
		ViewUtils.getInstance();
		casesContainerLayout = ViewUtils.findLinearLayout(v,
				R.id.casesContainerLayout);
		ViewUtils.getInstance();
		noCasesTipText = ViewUtils.findTextView(v,
				R.id.noCasesTipTextView);

		ViewUtils.getInstance();
		tagView = (CMTagView) v
				.findViewById(R.id.tagView);
		tagView.setOnTagChangeListener(this);
		tagView.setShowAddTag(true);

		// Content and the bottom bar stay hidden behind the loading view until bindArticle shows
		// them.
		scrollView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		noDataView.showLoading();

		// Sizes the top background from a 320 by 320 base through computeSize, using its
		// two-element result as width and height.
		int[] layoutSize = AppUtils.computeSize(getActivity(), 320.0F, 320.0F);
		LinearLayout.LayoutParams chatLP = (LinearLayout.LayoutParams) topBgLayout.getLayoutParams();
		chatLP.width = layoutSize[0];
		chatLP.height = layoutSize[1];
		topBgLayout.setLayoutParams(chatLP);

		// pageView is looked up only when hasPageView is set; otherwise it stays null, and
		// onResume checks hasPageView before touching it.
		if (hasPageView) {
			ViewUtils.getInstance();
			pageView = (AppsLeftRightPageView) v
					.findViewById(R.id.leftRightPageView);
			pageView.setScrollView(scrollView);
			pageView.setPageListener(new CreatorFragmentNeighborListener(this));
		}

		noDataView.setListener(new EmptyStateRetryListener(this));
		photoImageView.setOnClickListener(this);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The background is detached before recycle, so the layout does not keep a reference to a
		// recycled bitmap.
		if (photoBitmap != null && !photoBitmap.isRecycled()) {
			topBgLayout.setBackgroundDrawable(null);
			photoBitmap.recycle();
			photoBitmap = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// With no detail yet, shows loading and reloads currentArticle's id with type 0. Otherwise
		// it rebinds the held detail with extraParams, so the tags come from extraParams.
		if (detailArticle == null) {
			noDataView.showLoading();

			loadNeighbor(true, 0);
		} else {
			bindArticle(detailArticle, extraParams, null);
			noDataView.hide();
			if (hasPageView) {
				pageView.showTipsIfNeeded(Constants.creatorDetailPage);
			}
		}
	}

	
	private BroadcastReceiver receiver = new CreatorFragmentRefreshReceiver(this);

}
