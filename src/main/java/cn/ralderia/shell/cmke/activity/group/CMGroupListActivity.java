/*
 * Shows one group's page as a pull-to-refresh list and lets the viewer apply to join, open the
 * group chat, or approve and remove members. The group comes from the launching intent's "detail"
 * extra. loadGroup builds a paged request and runs it through AsyncTaskRunner, and the callbacks
 * end in onGroupLoaded. onGroupLoaded rebuilds or extends the shared members list and sets the
 * label of the right navigation button. onClick later reads that label to choose its action, and
 * periodic updates run from onStart until onStop.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AlertBuilder;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMGroupListActivity extends CMRootActivity implements
		View.OnClickListener, GroupAdapterListener {

	private View joinDiscussButton;
	private HttpRequester requestHelper = null;
	/**
	 * Stays null when the "detail" extra is absent, yet operateMember and loadGroup both read its
	 * id, so the activity needs that extra.
	 */
	private AppsArticle group = null;
	boolean joined = false;
	PullToRefreshListView memberListView;
	AppsNoDataView noDataView;
	/**
	 * After a first-page load, index 0 holds the group article and the rest hold members, so
	 * adapter positions index this list directly.
	 */
	List members = new ArrayList();
	GroupListAdapter memberAdapter;
	private Button rightButton;

	final Handler handler = new GroupListActivityHandler(this);

	@Override
	public final void onApply() {

	}

	@Override
	public final void onAgree(int position) {
		AppsArticle ImgBaseId = (AppsArticle) members.get(position);
		operateMember(1, ImgBaseId);
	}

	@Override
	public final void onReject(int position) {
		AppsArticle ImgBaseId = (AppsArticle) members.get(position);
		AlertBuilder ImgBaseAlert = new AlertBuilder(this);
		ImgBaseAlert.create();
		ImgBaseAlert.setMessage("确定要将此人移出群组？");
		ImgBaseAlert.setPositiveButton("确定", new GroupDeleteConfirmListener(this, ImgBaseId));
		ImgBaseAlert.setNegativeButton("取消", new DialogDismissListener(this));
		ImgBaseAlert.getDialog().show();
	}

	/**
	 * Maps operate to an endpoint and parameters. Operate 1 posts updateStatus with the member's
	 * id and status "1", and 3 posts create with the logged-in user's id and no status. Operate 2
	 * posts delete with no status, and any other value posts delete with status "1". Does nothing
	 * when logged out or while requestHelper is busy. memberInfo may be null only for operate 3.
	 */
	public final void operateMember(int operate, AppsArticle memberInfo) {
		if (LoginSession.isLoggedIn(this) && requestHelper.isBusy() == false) {
			showLoading2(this, "请稍候...");

			String ImgBaseUrl = null;
			if (operate == 1) {
				ImgBaseUrl = "v32/member/groupMember/updateStatus.htm";
			} else if (operate == 3) {
				ImgBaseUrl = "v32/member/groupMember/create.htm";
			} else {
				ImgBaseUrl = "v32/member/groupMember/delete.htm";
			}

			Map ImgBaseParams = new HashMap();

			if (operate == 3) {
				ImgBaseParams.put("memberId",
						LoginSession.getCurrentMemberId(this));
			} else {
				ImgBaseParams.put("memberId", memberInfo.getMemberId());
			}
			ImgBaseParams.put("groupId", group.getId());
			if (operate == 3 || operate == 2) {
			} else {
				ImgBaseParams.put("status", "1");
			}

			// The callback receives operate and memberInfo so it can act on the reply.
			requestHelper.postForm(new GroupListActionHttpCallback(this, operate,
					memberInfo), ImgBaseUrl, ImgBaseParams, ImgBaseUrl);
		}
	}

	/**
	 * ImgBaseMore true restarts at page 1; otherwise the next page is asked for, e.g. currentPage
	 * 2 gives pageNum "3". Skipped while httpRequest is busy.
	 */
	public final void loadGroup(boolean ImgBaseMore) {
		if (httpRequest.isBusy() == false) {
			Map ImgBaseParams = new HashMap();
			ImgBaseParams.put("groupId", group.getId());
			ImgBaseParams.put("memberId", LoginSession.getCurrentMemberId(this));
			int ImgBaseNextPage = currentPage + 1;
			if (ImgBaseMore == true) {
				ImgBaseNextPage = 1;
			}
			ImgBaseParams.put("pageNum", ImgBaseNextPage + "");
			String ImgBaseUrl = httpRequest.buildUrl(
					"v32/member/group/get.htm", ImgBaseParams);

			AsyncTaskRunner.runAsync(new GroupListTextCallback(this, ImgBaseUrl),
					new GroupListLoadCallback(this, ImgBaseUrl, ImgBaseNextPage, ImgBaseParams,
							ImgBaseMore));
		}
	}

	/**
	 * With ImgBaseMore, the list is replaced by the group article followed by the members, and the
	 * button state comes from the article status; otherwise members are appended. Exceptions are
	 * printed, not rethrown.
	 */
	public final void onGroupLoaded(boolean ImgBaseMore, String ImgBaseUrl, String ImgBaseResponse,
			int ImgBasePage, boolean ImgBaseCacheResult) {
		Map ImgBaseData = AppsArticle.toPageList(ImgBaseResponse);
		if (ImgBaseData != null) {
			try {
				if (ImgBaseCacheResult == true) {
					// The raw response is cached in the background only when the caller asks.
					AsyncTaskRunner.runAsync(new GroupListCacheWriter(this, ImgBaseUrl,
							ImgBaseResponse, ImgBasePage), null);
				}
				List ImgBaseList = (List) ImgBaseData.get("memberList");
				// Page counters are updated here so the isLastPage call at the end sees the new
				// page.
				filterPageInfo(ImgBaseData);
				if (ImgBaseMore == true) {
					AppsArticle ImgBaseArticle = (AppsArticle) ImgBaseData.get("article");
					members.clear();
					members.add(ImgBaseArticle);
					String ImgBaseStatus = ImgBaseArticle.getStatus();
					memberAdapter.setRole(ImgBaseStatus);
					// Statuses -1, 0 and -2 count as not joined and offer "apply to join"; any
					// other status offers "join discussion".
					if (AppUtils.isEqualTrimmed(ImgBaseStatus, "-1") || AppUtils.isEqualTrimmed(ImgBaseStatus, "0")||  AppUtils.isEqualTrimmed(ImgBaseStatus,"-2")) {
						initRightListener(false, "申请进群");
						rightButton.setBackgroundResource(R.drawable.apps_base_right_button_dark_gray_selector);
						joined = false;
					} else {
						initRightListener(false, "加入讨论");
						rightButton.setBackgroundResource(R.drawable.apps_base_red_button_selector2);
						joined = true;
					}
					// Status -1 gets an extra initRightListener(true) call after its label is set.
					if (AppUtils.isEqualTrimmed(ImgBaseStatus, "-1")) {
						initRightListener(true);
					}
				}
				members.addAll(ImgBaseList);
				memberAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs whether or not parsing produced data.
		memberListView.restoreAfterAction();
		memberListView.setLastPage(isLastPage());
	}

	@Override
	public void doUpdate() {
		// An empty message hands the work to GroupListActivityHandler on the thread that created
		// it.
		handler.sendMessage(new Message());
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		// Ignored until a load has put the group article at index 0.
		if (v == joinDiscussButton) {
			if (members.size() == 0) {
				return;
			}
			Button rightButton = (Button) findViewById(R.id.nav_rightButton);
			String text = rightButton.getText().toString();
			// The label set by onGroupLoaded picks the action: applying sends operate 3, and the
			// discussion label opens the chat with the group article at index 0.
			if (AppUtils.isEqualTrimmed(text, "申请进群")) {
				operateMember(3, null);
			} else if (AppUtils.isEqualTrimmed(text, "加入讨论")) {
				AppsArticle group = (AppsArticle) members.get(0);
				Intent intent = new Intent(this, CMGroupChatActivity.class);
				intent.putExtra("detail", group);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_group_list);

		requestHelper = new HttpRequester(this);

		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("detail") != null) {
			group = (AppsArticle) getIntent().getExtras().get("detail");
		}

		setNavigationBarTitle("精彩群聊");
		initBackListener(false);
		// onClick compares clicked views against this returned view.
		joinDiscussButton = initRightListener(true, "加入讨论", this);

		rightButton = ViewUtils.getInstance().findButton(this,
				R.id.nav_rightButton);

		memberListView = (PullToRefreshListView) ViewUtils.getInstance().findView(this,
				R.id.memberListView);

		// The adapter wraps the members list itself, so edits to that list show after
		// notifyDataSetChanged.
		if (memberAdapter == null) {
			memberAdapter = new GroupListAdapter(this, members);
		}
		memberAdapter.setListener(this);
		memberListView.setPullRefreshEnabled(true);
		memberListView.setMoreLoading(false);
		memberListView.getRefreshableView().setCacheColorHint(Color
				.parseColor("#000000"));
		memberListView.getRefreshableView().setDivider(null);
		memberListView.getRefreshableView().setDividerHeight(0);
		memberListView.getRefreshableView().setAdapter(memberAdapter);
		memberListView.getRefreshableView().setFadingEdgeLength(0);
		memberListView.setLastPage(isLastPage());

		noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this,
				R.id.noDataView);
		noDataView.setListener(new GroupListEmptyHandler(this));

		memberListView.getRefreshableView()
				.setOnItemClickListener(new GroupListItemClickListener(this));
		memberListView.setOnRefreshListener(new GroupListPullRefreshListener(this));
	}

	public void onResume() {
		super.onResume();
		// An empty list means nothing has loaded yet, so a refresh starts at once.
		if (members.size() == 0) {
			memberListView.refreshAfterDelay(0L);
		}
	}

	public void onStart() {
		super.onStart();
		// Updates run only while started; onStop passes false to end them.
		startUpdate(true, 1000, 10000);
	}

	public void onStop() {
		super.onStop();
		startUpdate(false, 0, 0);
	}
}
