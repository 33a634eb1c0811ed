/*
 * Lets a signed-in member write a short dynamic post, choose its type, and see the member's
 * earlier dynamics in a paged list. onCreate wires the views and an adapter over dynamicList, and
 * onResume starts the first page through loadData. loadData builds the list URL and runs a fetch
 * task with a callback. loadDynamicPage parses a response on a background task before its callback
 * applies it. The type comes from a picker activity whose result sets columnId, and submitting
 * validates the type and text, then asks for confirmation through a dialog whose confirm listener
 * holds the text.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.adapter.DynamicActionListener;
import cn.ralderia.shell.cmke.adapter.DynamicListAdapter;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilter2Activity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsListView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CMSessionDynamicEditActivity extends CMRootActivity implements
		View.OnClickListener, DynamicActionListener {

	/**
	 * Separate requester used only for publishing, created in onCreate, so publishDynamic must not
	 * run before onCreate. Its busy state is independent of the inherited httpRequest that list
	 * loads use.
	 */
	private HttpRequester request = null;

	/**
	 * Opens the detail screen and passes the whole tapped article under the "detail" extra.
	 */
	@Override
	public final void onItemClick(AppsArticle appsArticle) {
		Intent intent = new Intent(this, CMResourceDetailActivity.class);
		intent.putExtra("detail", appsArticle);
		startActivity(intent);
	}

	TextView moreText;
	ProgressBar moreProgress;
	LinearLayout moreLayout;
	AppsNoDataView noDataView;
	TextView typeText;
	EditText contentEdit;
	private Button submitButton;
	private TextView topTipText;
	AppsListView listView;
	DynamicListAdapter adapter;
	/**
	 * Backing list handed to the adapter in onCreate, so the adapter shows whatever is put here.
	 * onResume uses its size to decide whether a first load is needed.
	 */
	ArrayList dynamicList = new ArrayList();

	/**
	 * Column entries offered by the type picker. Each element is cast to AppsArticle, with
	 * getColumnName used as the label and getId as the id.
	 */
	ArrayList columns = new ArrayList();
	/**
	 * Id of the chosen type. It stays empty until the picker returns, and onClick refuses to
	 * submit while it is empty.
	 */
	String columnId = "";

	/**
	 * Posts a new dynamic with the chosen column and the current member id. While the publish
	 * requester is busy the call does nothing, so a second confirm sends no second request. The
	 * loading dialog appears only when a request is actually sent.
	 */
	public final void publishDynamic(final String _articleDesc) {
		if (!request.isBusy()) {
			super.showLoading2(this, "提交中...");

			final Map params = new HashMap();
			params.put("parentId", "1");
			params.put("dynamic", "1");
			params.put("desc", _articleDesc);
			params.put("columnId", columnId);
			params.put("memberId", LoginSession.getCurrentMemberId(this));
			request.postForm(new DynamicPublishHandler(this),
					"visitor/member/qanda/create.htm", params,
					"visitor/member/qanda/create.htm");
		}
	}

	/**
	 * Requests one page of the member's dynamics and does nothing while httpRequest is busy. A
	 * first load asks for page 1; otherwise it asks for the page after the inherited currentPage,
	 * so currentPage 2 gives pageNum 3.
	 */
	public final void loadData(final boolean firstLoad) {
		if (!httpRequest.isBusy()) {
			final int pageNum = (firstLoad ? 1 : (currentPage + 1));
			final Map param = new HashMap();
			param.put("pageNum", pageNum + "");
			param.put("memberId", LoginSession.getCurrentMemberId(this));
			param.put("dynamic", "1");

			String listAddress = httpRequest.buildUrl(
					"v3/visitor/member/qanda/list.htm", param);

			// The callback gets the same URL, page number and param map that built the request.
			AsyncTaskRunner.runAsync(new DynamicEditLabelTask(this,
					listAddress), new QandaListCallback(this, listAddress,
					pageNum, param, firstLoad));
		}
	}

	/**
	 * Parses a page response off the main thread, then lets the callback apply it. clearList,
	 * _firstPage and page are passed to that callback unchanged.
	 */
	public final void loadDynamicPage(boolean clearList, String listAddress,
			String data, final int page, final boolean _firstPage) {
		AsyncTaskRunner.runAsync(new ParseDynamicPageTask(this, data),
				new DynamicEditLoadCallback(this, _firstPage, clearList,
						listAddress, data, page));
	}

	@Override
	public final void onShare(AppsArticle appsArticle) {
		ArticleManager.getInstance(this).shareArticleWithDesc(this,
				LoginSession.getCurrentMemberId(this), appsArticle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves columnId and the label unchanged.
		if (resultCode == RESULT_OK) {
			// 222: result of the type picker
			if (requestCode == 222) {
				// The label takes the "key" extra and columnId takes the "id" extra, which
				// publishDynamic later sends.
				String key = data.getExtras().getString("key");
				columnId = data.getExtras().getString("id");

				adapter.notifyDataSetChanged();
				typeText.setText(key);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view == submitButton) {
			String content = contentEdit.getText().toString();
			// Checks run in order, so only the first failure is shown: no type chosen, empty text,
			// then more than 60 as counted by AppUtils.getCharCount.
			if (AppUtils.isNullOrEmpty(columnId))
				ToastHelper.showCenteredMessage(this, "请选择动态类型");
			else if (AppUtils.isNullOrEmpty(content))
				ToastHelper.showCenteredMessage(this, "请填写动态内容");
			else if (AppUtils.getCharCount(content) > 60)
				ToastHelper.showCenteredMessage(this, "动态内容不能超过60个字");
			else {
				CustomDialogBuilder dialog = new CustomDialogBuilder(this);
				dialog.setDefaultTitle();
				dialog.setMessage("确认发布动态？");
				// The confirm listener captures the text as validated here, so editing the field
				// while the dialog is open does not change what is sent.
				dialog.setConfirmButton("确定",
						new ConfirmClickListener(this, content));
				dialog.setCancelButton("取消",
						new CancelClickListener(this));
				dialog.create().show();
			}
		} else if (view == typeText) {
			Intent intent = new Intent(this, CMFilter2Activity.class);
			intent.putExtra("filter", 1);
			intent.putExtra("title", "选择类型");
			ArrayList<String> list = new ArrayList<String>();

			// Names and ids are built in two passes over the same list, so position i in both
			// extras refers to the same column.
			for (int i = 0; i < columns.size(); i++) {
				list.add(((AppsArticle) columns.get(i)).getColumnName());
			}

			ArrayList<String> idList = new ArrayList<String>();

			for (int i = 0; i < columns.size(); i++) {
				idList.add(((AppsArticle) columns.get(i)).getId());
			}

			intent.putStringArrayListExtra("articleList", list);
			intent.putStringArrayListExtra("articleIdList", idList);
			// Request code 222 is the one onActivityResult matches to read the picked type.
			startActivityForResult(intent, 222);
		} else if (view == moreLayout) {
			loadData(false);
			moreText.setText("加载中...");
			// The layout is disabled while loading so repeated taps do not ask for the next page
			// again.
			moreLayout.setEnabled(false);
			moreProgress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_dynamic_edit);

		// Created before any view can be clicked, because publishDynamic uses it without a null
		// check.
		request = new HttpRequester(this);

		super.setNavigationBarTitle("编辑动态");
		super.initBackListener(false);

		moreText = ViewUtils.getInstance().findTextView(this,
				R.id.moreTextView);
		moreProgress = (ProgressBar) ViewUtils.getInstance().findView(this,
				R.id.loadMoreProgressBar);
		moreLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(
				this, R.id.moreLayout, this);
		noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this,
				R.id.noDataView);
		topTipText = ViewUtils.getInstance().findTextView(this,
				R.id.topTipTextView);
		typeText = ViewUtils.getInstance().findTextView(this,
				R.id.typeTextView);
		contentEdit = ViewUtils.getInstance().findEditText(this,
				R.id.contentEditText);
		submitButton = ViewUtils.getInstance().findButtonAndBindClick(this,
				R.id.submitButton, this);

		listView = (AppsListView) super.findViewById(R.id.dynamicListView);
		listView.setExpanded();

		adapter = new DynamicListAdapter(this, dynamicList);
		adapter.setListener(this);
		adapter.collapse();
		adapter.enableShareMode();
		listView.setAdapter(adapter);

		// The greeting depends on member type: "1" and "3" each get their own text, and any other
		// value, including none, gets the default.
		final String mtype = LoginSession.getCurrentMemberType(this);
		if (AppUtils.isEqualTrimmed(mtype, "1")) {
			topTipText.setText("亲爱的投资人");
		} else if (AppUtils.isEqualTrimmed(mtype, "3")) {
			topTipText.setText("亲爱的导师");
		} else {
			topTipText.setText("亲爱的创友");
		}

		typeText.setOnClickListener(this);
		noDataView.setListener(new EmptyListListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only when the list is empty, so returning from a detail screen keeps the pages
		// already loaded.
		if (this.dynamicList.size() == 0)
			loadData(true);
	}
}
