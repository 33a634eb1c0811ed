/*
 * Lets the user choose column tags in a CMChooseTagView, with the columns listed by parent id from
 * "visitor/cms/column/list.htm". onResume first fills the list from cached JSON for that URL, then
 * posts a request with a MemberSkillRequestCallback. applyColumns turns the JSON into articles,
 * marks the ones named in "defaultText" and passes both to the tag view. The "limit" extra sets
 * the mode: at 1 or below, picking a tag confirms at once; above 1, a confirm button checks the
 * count. The chosen names and ids are returned under keys built from the "from" extra.
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CMChooseTagView;
import cn.ralderia.shell.cmke.view.ChooseTagCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class CMFilterMemberSkillActivity extends CMRootActivity implements View.OnClickListener, ChooseTagCallback {

	/**
	 * At a limit of 1 or below the confirm button is hidden. Adding a tag clicks it
	 * programmatically, and the count checks in onClick decide whether the screen finishes.
	 */
	@Override
	public final void onTagAdded() {
		if (limit <= 1) {
			confirmButton.performClick();
		}
	}
	
	private CMChooseTagView tagView;
	/**
	 * Parallel to articles: 1 where the article was named in defaultText, otherwise 0.
	 */
	int[] selectedFlags;
	
	String fromSource = "";
	
	int selectedCount = 0;
	int limit = 0;
	boolean singleSelect = true;
	private String loadType = "";
	
	private String defaultText = "";
	
	List articles = new ArrayList();
	
	@Override
	protected void onCreate(Bundle arg0) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// showInput and its placeholder are read before super.onCreate. Field initializers have
		// already run by then, so these values are not overwritten later.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("showInput") != null) {
				showInput = (Boolean) getIntent().getExtras().get("showInput");
			}
			
			if (getIntent().getExtras().get("showInputPlaceHolder") != null) {
				showInputPlaceHolder = (String) getIntent().getExtras().get("showInputPlaceHolder");
			}
		}
		
		super.onCreate(arg0);
		
		setContentView(R.layout.filter_member_skill);
		
		initBackListener(false);
		
		confirmButton = initRightListener(false, "确定", this);
		
		limitTipTextView = ViewUtils.getInstance().findTextView(CMFilterMemberSkillActivity.this, R.id.limitTipTextView);
		
		tagView = (CMChooseTagView) ViewUtils.getInstance()
				.findView(CMFilterMemberSkillActivity.this, R.id.tagView);
		tagView.setListener(this);
		tagView.setHint(showInputPlaceHolder);
		
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("from") != null) {
				fromSource = (String) getIntent().getExtras().get("from");
			}
			
			if (getIntent().getExtras().get("limit") != null) {
				limit = (Integer) getIntent().getExtras().get("limit");
			}
			if (getIntent().getExtras().get("radio") != null) {
				singleSelect = (Boolean) getIntent().getExtras().get("radio");
			}
			
			if (getIntent().getExtras().get("loadType") != null) {
				loadType = (String) getIntent().getExtras().get("loadType");
			}
			
			if (getIntent().getExtras().get("defaultText") != null) {
				defaultText = (String) getIntent().getExtras().get("defaultText");
			}
			if (getIntent().getExtras().get("title") != null) {
				String title = (String) getIntent().getExtras().get("title");
				setNavigationBarTitle(title);
			}
			// When the intent has extras, an empty default in single-select mode becomes "全部".
			// That is the name applyColumns gives its added first entry, so that entry starts out
			// selected.
			if (singleSelect && AppUtils.isNullOrEmpty(defaultText)) {
				defaultText = "全部";
			}
		}
		
		if (limit <= 1) {
			confirmButton.setVisibility(View.GONE);
			tagView.setSingleSelect(false);
		}
		else {
			confirmButton.setVisibility(View.VISIBLE);
			tagView.setSingleSelect(true);
		}
		
		tagView.setMaxSelection(limit);
		// For a limit of 999 the tip text is left unset.
		if (limit != 999) {
			limitTipTextView.setText("最多可选" + limit + "个");
		}
		
		tagView.setInputEnabled(showInput);
		
		try {
			setFinishOnTouchOutside(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodError ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds articles from json, adding an "全部" entry with id "-1" first in single-select mode.
	 * It then sets the free input text, the article list and the preselected tags on the tag view.
	 * The stop-loading and caching steps at the end run even when parsing returns null.
	 */
	public final void applyColumns(boolean loading, String url, String json, boolean cacheResult) {
		List result = AppsArticle.toArray(json);
		if (result != null) {
			try {
				articles.clear();
				
				if (singleSelect) {
					AppsArticle articleAll = new AppsArticle();
					articleAll.setColumnName("全部");
					articleAll.setId("-1");
					articles.add(articleAll);
				}
				articles.addAll(result);
				
				selectedFlags = new int[articles.size()];
				// defaultText is a comma-separated list of names. An article is selected when its
				// column name, or getName when that is empty, equals one of the parts after
				// trimming.
				String[] cs = defaultText.split("[,]");
				String showInputText = defaultText.trim();
				
				selectedCount = 0;
				
				for (int i = 0; i < articles.size(); i++) {
					AppsArticle article = (AppsArticle) articles.get(i);
					String columnName = article.getColumnName();
					if (AppUtils.isNullOrEmpty(columnName)) {
						columnName = article.getName();
					}
					
					// Removing every known name and then turning commas into spaces leaves only
					// free text for the input box. For example, "A,foo,B" with columns A and B
					// becomes ",foo," and then "foo".
					if (showInput) {
						showInputText = showInputText.replace(columnName, "");
					}
					
					if (!AppUtils.isNullOrEmpty(defaultText)) {
						for (int j = 0; j < cs.length; j++) {
							String m = cs[j];
							if (AppUtils.isEqualTrimmed(columnName, m)) {
								selectedFlags[i] = 1;
								selectedCount += 1;
								break;
							}
							else {
								selectedFlags[i] = 0;
							}
						}
					}
				}
				
				if (showInput) {
					showInputText = showInputText.replaceAll("[,]", " ");
					showInputText = showInputText.trim();
				}
				
				selectedItems.clear();
				
				tagView.setInputText(showInputText);
				tagView.setArticles(articles);
				
				// 设置选中项
				int selectedCount = 0;
				// The local count shadows the field and counts only flagged articles with a
				// non-empty id. It sizes the two arrays, which the second pass fills in the same
				// order.
				for (int i = 0; i < selectedFlags.length; i++) {
					if (selectedFlags[i] == 1) {
						String id = ((AppsArticle) articles.get(i)).getId();
						if (!AppUtils.isNullOrEmpty(id)) {
							selectedCount += 1;
						}
					}
				}
				String[] ids = new String[selectedCount];
				String[] names = new String[selectedCount];
				int j = 0;
				for (int i = 0; i < selectedFlags.length; i++) {
					if (selectedFlags[i] == 1) {
						String id = ((AppsArticle) articles.get(i)).getId();
						if (!AppUtils.isNullOrEmpty(id)) {
							String columnName = ((AppsArticle) articles.get(i)).getColumnName();
							if (AppUtils.isNullOrEmpty(columnName)) {
								columnName = ((AppsArticle) articles.get(i)).getName();
							}
							ids[j] = id;
							names[j] = columnName;
							j++;
						}
					}
				}
				tagView.setSelectedTags(ids, names);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Both steps run whether or not parsing produced a list.
		if (loading) {
			stopLoading2();
		}
		if (cacheResult) {
			AppsCacheManager.getInstance().saveCacheArticle(this, url, "", json, 1);
		}
	}
	
	@Override
	public final void onTagRemoved() {
		selectedCount = tagView.getSelectedCount();
	}
	
	@Override
	public final void onLimitReached() {
		// The toast appears only once the tag view's count has reached limit.
		selectedCount = tagView.getSelectedCount();
		// 提示超过最大限制
		if (selectedCount >= limit) {
			ToastHelper.showMessage(this, "最多只能选择" + limit + "项");
		}
	}
	
	List selectedItems = new ArrayList();
	
	@Override
	public void onBackPressed() {
		// 隐藏所有软键盘
		tagView.hideKeyboard();
		
		super.onBackPressed();
	}
	
	private TextView limitTipTextView;
	private View confirmButton;
	
	private boolean showInput = false;
	private String showInputPlaceHolder = "";

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		// Accepts between 1 and limit selections. Names go under fromSource and ids under
		// fromSource + ":id"; with from set to "skill", the keys are "skill" and "skill:id".
		if (v == confirmButton) {
			selectedCount = tagView.getSelectedCount();
			if (selectedCount <= 0) {
				ToastHelper.showMessage(this, "请至少选择一项");
			}
			else if (selectedCount > limit) {
				ToastHelper.showMessage(this, "最多只能选择" + limit + "项");
			}
			else {
				// 隐藏键盘
				tagView.hideKeyboard();
				
				Intent intent = getIntent();
				intent.putExtra(fromSource, tagView.getSelectedNames());
				intent.putExtra(fromSource + ":id", tagView.getSelectedIds());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Fetches only while no columns are loaded and no request is in flight, so coming back to
		// the screen after a load does not fetch again.
		if (articles.size() == 0) {
			if (!httpRequest.isBusy()) {
				Map data = new HashMap();
				data.put("parentId", loadType);
				
				// 先用缓存的栏目列表填充
				if (articles.size() == 0) {
					// Cached JSON is applied without the spinner and is not saved again. The
					// spinner shows only if the cache gave nothing, and the network request is
					// sent in either case.
					String url = httpRequest.buildUrl("visitor/cms/column/list.htm", data);
					String cached = AppsCacheManager.getInstance().getCachedJson(this, url, "");
					if (!AppUtils.isNullOrEmpty(cached)) {
						applyColumns(false, url, cached, false);
					}
				}
				
				boolean loading = false;
				if (articles.size() == 0) {
					loading = true;
					showLoading2(CMFilterMemberSkillActivity.this);
				}
				httpRequest.postForm(new MemberSkillRequestCallback(CMFilterMemberSkillActivity.this, loading), "visitor/cms/column/list.htm", data, "visitor/cms/column/list.htm");
			}
		}
	}
}
