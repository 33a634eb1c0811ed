/*
 * Shows a group page as a fragment, always for the fixed group id "21", with the join action on
 * the adapter's button. onCreate makes two HttpRequesters before onCreateView builds the list:
 * httpHelper gates and builds page loads, and requestHelper gates member operations. loadGroup
 * runs the request through AsyncTaskRunner and callback objects that end in onGroupLoaded. That
 * method rebuilds or extends the members list and sets the adapter's join text from the group
 * status. The adapter calls back into onApply, onAgree and onReject, and a timer is scheduled in
 * onStart and cancelled in onStop.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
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

public class CMGroupListFragment extends CMRootFragment implements
		View.OnClickListener, GroupAdapterListener {

	private View joinView;
	private HttpRequester requestHelper = null;
	/**
	 * Used only for page loads, so a page load and a member operation each check their own busy
	 * flag and can run together.
	 */
	HttpRequester httpHelper = null;
	private AppsArticle group = null;
	boolean joined = false;
	PullToRefreshListView memberListView;
	AppsNoDataView noDataView;
	List members = new ArrayList();
	GroupListAdapter memberAdapter;

	final Handler handler = new GroupListFragmentHandler(this);

	@Override
	public final void onApply() {
		// The adapter's apply action lands here; operate 3 needs no member row.
		operateMember(3, null);
	}

	@Override
	public final void onAgree(int position) {
		AppsArticle ImgBaseId = (AppsArticle) members.get(position);
		operateMember(1, ImgBaseId);
	}

	@Override
	public final void onReject(int position) {
		AppsArticle ImgBaseId = (AppsArticle) members.get(position);
		AlertBuilder ImgBaseAlert = new AlertBuilder(getActivity());
		ImgBaseAlert.create();
		ImgBaseAlert.setMessage("确定要将此人移出群组？");
		ImgBaseAlert.setPositiveButton("确定", new GroupListActionConfirmListener(this, ImgBaseId));
		ImgBaseAlert.setNegativeButton("取消", new GroupListFragmentDismissListener(this));
		ImgBaseAlert.getDialog().show();
	}

	/**
	 * Operate 1 posts updateStatus with status "1", 3 posts create with the logged-in id, and
	 * anything else posts delete. Status "1" is added unless operate is 2 or 3. Skipped when
	 * logged out or while requestHelper is busy; info may be null only for operate 3.
	 */
	public final void operateMember(int operate, AppsArticle info) {
		if (LoginSession.isLoggedIn(getActivity())
				&& requestHelper.isBusy() == false) {
			showLoading(getActivity(), "请稍候...");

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
						LoginSession.getCurrentMemberId(getActivity()));
			} else {
				ImgBaseParams.put("memberId", info.getMemberId());
			}
			// The same fixed id is used in loadGroup, so both requests target one group.
			ImgBaseParams.put("groupId", "21");
			if (operate == 3 || operate == 2) {
			} else {
				ImgBaseParams.put("status", "1");
			}

			requestHelper.postForm(new GroupListFragmentHttpCallback(this, operate, info),
					ImgBaseUrl, ImgBaseParams, ImgBaseUrl);
		}
	}

	public final void loadGroup(boolean ImgBaseMore) {
		if (httpHelper.isBusy() == false) {
			Map ImgBaseParams = new HashMap();
			ImgBaseParams.put("groupId", "21");
			ImgBaseParams.put("memberId",
					LoginSession.getCurrentMemberId(getActivity()));
			// ImgBaseMore true reloads from page 1; otherwise currentPage 4 gives pageNum "5".
			int ImgBaseNextPage = currentPage + 1;
			if (ImgBaseMore == true) {
				ImgBaseNextPage = 1;
			}
			ImgBaseParams.put("pageNum", ImgBaseNextPage + "");
			String ImgBaseUrl = httpHelper.buildUrl(
					"v32/member/group/get.htm", ImgBaseParams);

			AsyncTaskRunner.runAsync(
					new GroupHeaderTextTask(this, ImgBaseUrl),
					new GroupMemberRequestCallback(this, ImgBaseUrl, ImgBaseNextPage,
							ImgBaseParams, ImgBaseMore));
		}
	}

	/**
	 * With ImgBaseMore, the group article becomes row 0 followed by members, so positions from
	 * onAgree and onReject index members directly; otherwise members are appended. Exceptions are
	 * printed, not rethrown.
	 */
	public final void onGroupLoaded(boolean ImgBaseMore, String ImgBaseUrl, String ImgBaseResponse,
			int ImgBasePage, boolean ImgBaseCacheResult) {
		Map ImgBaseData = AppsArticle.toPageList(ImgBaseResponse);
		if (ImgBaseData != null) {
			try {
				if (ImgBaseCacheResult == true) {
					AsyncTaskRunner.runAsync(new GroupJoinTask(this, ImgBaseUrl,
							ImgBaseResponse, ImgBasePage), null);
				}
				List list = (List) ImgBaseData.get("memberList");
				updatePaging(ImgBaseData);
				if (ImgBaseMore == true) {
					AppsArticle info = (AppsArticle) ImgBaseData.get("article");
					members.clear();
					members.add(info);
					String status = info.getStatus();
					memberAdapter.setRole(status);
					if (AppUtils.isEqualTrimmed(status, "-1")
							|| AppUtils.isEqualTrimmed(status, "0")|| AppUtils.isEqualTrimmed(status,"-2")) {
						// Statuses -1, 0 and -2 show the apply text and others the
						// enter-discussion text; status -1 then ends with an empty join text.
						memberAdapter.setJoinText("申请进群");
						joined = false;
					} else {
						memberAdapter.setJoinText("进入讨论");
						joined = true;
					}
					if (AppUtils.isEqualTrimmed(status, "-1")) {
						memberAdapter.setJoinText("");
					}
				}
				members.addAll(list);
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
	public final void onDataLoaded() {
		// An empty message hands the work to GroupListFragmentHandler.
		handler.sendMessage(new Message());
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == joinView) {
			if (members.size() == 0) {
				return;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both are created here, before onCreateView, because the first refresh reaches loadGroup
		// and operateMember through them.
		httpHelper = new HttpRequester(getActivity());
		requestHelper = new HttpRequester(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_group_list_fragment,
				container, false);

		ViewUtils.getInstance();
		memberListView = (PullToRefreshListView) view
				.findViewById(R.id.memberListView);

		// A fragment can rebuild its view while this instance survives, so an existing adapter,
		// still bound to members, is reused.
		if (memberAdapter == null) {
			memberAdapter = new GroupListAdapter(getActivity(), members);
		}
		memberAdapter.setListener(this);
		// Shows the adapter's join button, whose text onGroupLoaded sets.
		memberAdapter.enableJoinButton();
		memberListView.setPullRefreshEnabled(true);
		memberListView.setMoreLoading(false);
		memberListView.getRefreshableView().setCacheColorHint(Color
				.parseColor("#000000"));
		memberListView.getRefreshableView().setDivider(null);
		memberListView.getRefreshableView().setDividerHeight(0);
		memberListView.getRefreshableView().setAdapter(memberAdapter);
		memberListView.getRefreshableView().setFadingEdgeLength(0);
		memberListView.setLastPage(isLastPage());
		
		ViewUtils.getInstance();
		noDataView = (AppsNoDataView) view
				.findViewById(R.id.noDataView);
		noDataView.setListener(new GroupListFragmentEmptyHandler(this));

		memberListView.getRefreshableView()
				.setOnItemClickListener(new CMGroupListItemClickListener(this));
		memberListView.setOnRefreshListener(new CMGroupListRefreshListener(this));
		return view;
	}

	public void onResume() {
		super.onResume();
		// An empty list means first display, so a refresh starts at once.
		if (members.size() == 0) {
			memberListView.refreshAfterDelay(0L);
		}
	}

	public void onStart() {
		super.onStart();
		// The timer runs only while started; onStop passes false to cancel it.
		scheduleTimer(true, 1000, 10000);
	}

	public void onStop() {
		super.onStop();
		scheduleTimer(false, 0, 0);
	}
}
