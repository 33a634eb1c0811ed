/*
 * Turns a parsed score page into the rows of the score list. The result is a map holding a prompt
 * article and a pageList. The handler lets the activity read the paging info, clears or trims the
 * list, then adds prompt rows, a marker row, the score details, a daily total and a final
 * statement row, and notifies the adapter. Whatever happens, it then ends the pull action and
 * updates the last-page flag. On a showLoading call it also shows either the not-found view or the
 * list.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class ScoreListDataHandler implements ResultCallback {
	/**
	 * When set, a follow-up LoadArticleTask is started and the empty view is updated at the end.
	 */
	private final boolean showLoading;
	private final boolean clearFirst;
	private final String key;
	/**
	 * Holds the jsonStr argument and passes it unchanged to LoadArticleTask.
	 */
	private final String tag;
	private final int page;
	final CMSessionScoreListActivity activity;

	ScoreListDataHandler(CMSessionScoreListActivity activity, boolean showLoading, boolean clearFirst,
			String key, String jsonStr, int page) {
		super();
		this.activity = activity;
		this.showLoading = showLoading;
		this.clearFirst = clearFirst;
		this.key = key;
		this.tag = jsonStr;
		this.page = page;
	}

	@Override
	public final void callback(Object r) {
		if (r != null) {
			try {
				// The extra load starts before this page's rows are built, and no result handler
				// is passed for it.
				if (showLoading) {
					AsyncTaskRunner.runAsync(new LoadArticleTask(this, key,
							this.tag, page), null);
				}
				// A result that is not a map, or a missing prompt or pageList, throws here or
				// below; the catch prints it and the view reset after the try still runs.
				Map map = (Map) r;
				AppsArticle prompt = (AppsArticle) map.get("prompt");
				List pageList = (List) map.get("pageList");
				activity.filterPageInfo(map);
				// Rows are cleared only after filterPageInfo, and only when clearFirst is set.
				// Otherwise the new rows are appended, and the earlier page's statement row is
				// taken off the end so that only the one added below remains.
				if (clearFirst) {
					activity.dataList.clear();
				} else if (activity.dataList.size() > 0 && "getStatement".equals(((AppsArticle) activity.dataList.get(activity.dataList.size() - 1)).getDataType())) {
					activity.dataList.remove(activity.dataList.size() - 1);
				}
				String withQanda = prompt.getQanda();
				String withArticle = prompt.getArticle();
				String withEditMember = prompt.getEditMember();
				String withShare = prompt.getShare();
				String withFriend = prompt.getFriend();
				String qandaText = prompt.getQandaTxt();
				String articleText = prompt.getArticleTxt();
				String editMemberText = prompt.getEditMemberTxt();
				String shareText = prompt.getShareTxt();
				String friendText = prompt.getFriendTxt();
				String qandaTitle = prompt.getQandaTitle();
				String articleTitle = prompt.getArticleTitle();
				String editMemberTitle = prompt.getEditMemberTitle();
				String shareTitle = prompt.getShareTitle();
				String friendTitle = prompt.getFriendTitle();

				// Every prompt block follows one rule: a non-empty flag that converts to 0 adds a
				// row with its title and text, and any other number adds nothing. The rows go in
				// the order editMember, qanda, article, share, friend.
				if (!AppUtils.isNullOrEmpty(withEditMember)) {
					int flag = AppUtils.toInteger(withEditMember, 0).intValue();
					if (flag == 0) {
						AppsArticle item = new AppsArticle();
						item.setDataType("editMember");
						item.setTitle(editMemberTitle);
						item.setContent(editMemberText);
						activity.dataList.add(item);
					}
				}

				if (!AppUtils.isNullOrEmpty(withQanda)) {
					int f = AppUtils.toInteger(withQanda, 0).intValue();
					if (f == 0) {
						AppsArticle ag = new AppsArticle();
						ag.setDataType("qanda");
						ag.setTitle(qandaTitle);
						ag.setContent(qandaText);
						activity.dataList.add(ag);
					}
				}

				if (!AppUtils.isNullOrEmpty(withArticle)) {
					int o = AppUtils.toInteger(withArticle, 0).intValue();
					if (o == 0) {
						AppsArticle agg = new AppsArticle();
						agg.setDataType("article");
						agg.setTitle(articleTitle);
						agg.setContent(articleText);
						activity.dataList.add(agg);
					}
				}

				if (!AppUtils.isNullOrEmpty(withShare)) {
					int o = AppUtils.toInteger(withShare, 0).intValue();
					if (o == 0) {
						AppsArticle shg = new AppsArticle();
						shg.setDataType("share");
						shg.setTitle(shareTitle);
						shg.setContent(shareText);
						activity.dataList.add(shg);
					}
				}

				if (!AppUtils.isNullOrEmpty(withFriend)) {
					int fi = AppUtils.toInteger(withFriend, 0).intValue();
					if (fi == 0) {
						AppsArticle fia = new AppsArticle();
						fia.setDataType("friend");
						fia.setTitle(friendTitle);
						fia.setContent(friendText);
						activity.dataList.add(fia);
					}
				}

				// A bare row of type none goes ahead of the score details, but only when this page
				// has any.
				if (pageList.size() > 0) {
					AppsArticle none = new AppsArticle();
					none.setDataType("none");
					activity.dataList.add(none);
				}
				// Sum of this page's scores; for example, scores converting to 3 and 5 give 8,
				// stored in the total row as the string "8".
				int totalCalcute = 0;
				for (int i = 0; i < pageList.size(); i++) {
					AppsArticle ai = (AppsArticle) pageList.get(i);
					int score = AppUtils.toInteger(ai.getScore(), 0).intValue();
					totalCalcute += score;
					// The page items themselves become rows once their data type is overwritten
					// with scoreDetail.
					ai.setDataType("scoreDetail");
					activity.dataList.add(ai);
				}
				// The total covers only this page; rows kept from earlier pages on append are not
				// counted.
				if (pageList.size() > 0) {
					AppsArticle total = new AppsArticle();
					total.setDataType("totalCalculate");
					total.setTitle("今日竞争力总计增长");
					total.setScore(totalCalcute + "");
					total.setContent("辛勤耕耘总有收获...");
					activity.dataList.add(total);
				}

				// Added even when this page brought no rows, as long as earlier rows remain.
				if (activity.dataList.size() > 0) {
					AppsArticle state = new AppsArticle();
					state.setDataType("getStatement");
					activity.dataList.add(state);
				}

				activity.adapter.notifyDataSetChanged();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This runs for a null result and after an exception too, so this handler always ends the
		// header or footer action.
		activity.refreshListView.restoreAfterAction();
		activity.refreshListView.setLastPage(activity.isLastPage());
		// Only calls that began with showLoading touch the empty view; for those, an empty list
		// shows not-found.
		if (showLoading) {
			if (activity.dataList.size() == 0) {
				activity.noDataView.showNotFound();
			} else {
				activity.noDataView.hide();
			}
		}
	}
}
