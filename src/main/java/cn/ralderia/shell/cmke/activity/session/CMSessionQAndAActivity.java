/*
 * Loads interview questions for the logged-in member, pairs each question with that member's saved
 * answer, and posts all answers back in one form. registerLogoutReceiver starts a page load
 * through AsyncTaskRunner. handleAnswerList takes the returned list text, fills the shared
 * questions and memberAnswers lists and refreshes the adapter, which is bound to questions.
 * onResume starts a refresh whenever questions is empty. The submit button checks every answer
 * before sending.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.QaAdapter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答页
 *
 */
public class CMSessionQAndAActivity extends CMMainRootActivity implements View.OnClickListener {

	/**
	 * Backing list of the adapter created in onCreate; it is only cleared and appended in place,
	 * so the adapter always sees the current contents.
	 */
	List questions = new ArrayList();
	PullToRefreshListView listView;
	private View submitButton;
	private HttpRequester answerSubmitter;
	private QaAdapter adapter;
	/**
	 * Answers gathered across pages, kept so each merge can search every answer loaded so far.
	 */
	private List memberAnswers = new ArrayList();
	AppsNoDataView noDataView;

	/**
	 * Skips the request while primaryHelper is busy, so repeated pulls do not stack loads.
	 */
	public final void registerLogoutReceiver(boolean refresh) {
		if (!primaryHelper.isBusy()) {
			Map params = new HashMap();
			// Example: with currentPage 2 this asks for page 3, while a refresh resets it to page
			// 1.
			int page = currentPage + 1;
			if (refresh) {
				page = 1;
			}

			params.put("pageNum", "" + page);
			params.put("memberId", LoginSession.getCurrentMemberId(this));

			String url = primaryHelper.buildUrl("visitor/cms/member/getAnswer.htm", params);
			AsyncTaskRunner.runAsync(new EmptyStringTask(this), new AnswerLoadCallback(this, url, page, params, refresh));
		}
	}

	/**
	 * flag clears both lists before adding the new page. status caches the raw text through
	 * AnswerSaveTask and also decides whether the empty view is updated. The list's loading state
	 * is reset even when parsing yields null.
	 */
	public final void handleAnswerList(boolean flag, String url, String listString, int page, boolean status) {
		Map pageList = AppsArticle.toPageList(listString);
		if (pageList != null) {
			try {

				if (status) {
					AsyncTaskRunner.runAsync(new AnswerSaveTask(this, url, listString, page), null);
				}

				List questionList = (List) pageList.get("questionList");
				List memberAnswerList = (List) pageList.get("memberAnswerList");

				if (flag) {
					questions.clear();
					memberAnswers.clear();
				}

				questions.addAll(questionList);
				memberAnswers.addAll(memberAnswerList);

				// Every question, old and new, is matched again against all loaded answers. The
				// first answer whose sysTipsId matches the question id wins, and a question with
				// no match keeps its current answer.
				for (int i = 0; i < questions.size(); i++) {
					AppsArticle question = (AppsArticle) questions.get(i);
					String id = question.getId();
					for (int j = 0; j < memberAnswers.size(); j++) {
						AppsArticle answer = (AppsArticle) memberAnswers.get(j);
						if (AppUtils.isEqualTrimmed(id, answer.getSysTipsId())) {
							question.setAnswer(answer.getAnswer());
							break;
						}
					}
				}

				adapter.notifyDataSetChanged();
				
				this.setRightButtonVisible(false);
			} catch (Exception e) {
				// A missing list under either key makes addAll throw, so the adapter update is
				// skipped but the list state below is still restored.
				e.printStackTrace();
			}
		}

		listView.restoreAfterAction();
		listView.setLastPage(true);
		listView.setMoreLoading(false);

		// Only status-flagged results switch between the not-found view and the list.
		if (status) {
			if (questions.size() == 0) {
				noDataView.showNotFound();
			} else {
				noDataView.hide();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onClick(View view) {
		// Blocks repeated taps on the same view for a short time.
		AppUtils.disableViewTemporarily(view);

		if (view == this.submitButton) {
			boolean valid = true;
			String emptyTitle = "";

			// Stops at the first question whose answer is empty or still equals the prompt text,
			// and names that question's title in the dialog.
			for (int i = 0; i < questions.size(); i++) {
				AppsArticle question = (AppsArticle) questions.get(i);
				String answer = question.getAnswer();

				if (AppUtils.isNullOrEmpty(answer) || AppUtils.isEqualTrimmed(answer.trim(), "A：请单击本区域回答")) {
					valid = false;
					emptyTitle = question.getsTitle();
					break;
				}
			}

			if (!valid) {
				showConfirmDialog("请填写" + emptyTitle, "确定");
				return;
			}

			if (!answerSubmitter.isBusy()) {
				showLoadingDialog(this, "保存中...");

				Map params = new HashMap();
				params.put("memberId", LoginSession.getCurrentMemberId(this));

				// Fields are numbered from 1: three questions give sysTipsId1 to sysTipsId3,
				// answer1 to answer3, and index "3".
				for (int i = 1; i <= questions.size(); i++) {
					AppsArticle question = (AppsArticle) questions.get(i - 1);
					String qid = question.getId();
					String answer = question.getAnswer();
					params.put("sysTipsId" + i, qid);
					params.put("answer" + i, answer);
				}

				params.put("index", "" + questions.size());
				answerSubmitter.postForm(new SubmitRequestListener(this), "visitor/cms/member/updateAnswer.htm", params, "visitor/cms/member/updateAnswer.htm");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_session_qanda_list);
		this.answerSubmitter = new HttpRequester(this);

		this.setNavTitle("微访谈");
		this.setBackButtonVisible(false);
		this.submitButton = showRightButton(true, "提交", this);

		this.listView = (PullToRefreshListView) ViewUtils.getInstance().findView(this, R.id.memberListView);
		// Created once and bound to questions, so later loads only need notifyDataSetChanged.
		if (this.adapter == null) {
			this.adapter = new QaAdapter(this, questions);
		}

		this.listView.setPullRefreshEnabled(true);
		this.listView.setMoreLoading(false);
		this.listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		this.listView.getRefreshableView().setDivider(null);
		this.listView.getRefreshableView().setDividerHeight(0);
		this.listView.getRefreshableView().setAdapter(this.adapter);
		this.listView.getRefreshableView().setFadingEdgeLength(0);
		this.listView.setLastPage(isLastPage());

		this.noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
		this.noDataView.setListener(new QAEmptyListListener(this));
		this.listView.getRefreshableView().setOnItemClickListener(new QAItemClickListener(this));
		this.listView.setOnRefreshListener(new PullRefreshListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		// An empty list, whether on first show or after an empty load, triggers an immediate pull
		// refresh.
		if (questions.size() == 0) {
			this.listView.refreshAfterDelay(0L);
		}
	}
}
