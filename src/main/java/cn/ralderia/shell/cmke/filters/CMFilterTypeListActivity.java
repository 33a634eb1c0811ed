/*
 * Lets the user pick tags from a list fetched from the server, optionally plus free text, through
 * a CMChooseTagView, and returns the chosen names and ids. onCreate reads the display options from
 * launch extras. onResume loads the list once, from the cache first and then by a POST with sType
 * set to loadType. populateTags rebuilds articles and selectedFlags, pre-selects entries whose
 * names appear in defaultText, and passes leftover text to the view's input. The view reports
 * changes through the ChooseTagCallback methods, and confirming requires between 1 and limit
 * picks.
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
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

/**
 * 选择行业、擅长
 *
 */
@SuppressLint("NewApi")
public class CMFilterTypeListActivity extends CMRootActivity implements View.OnClickListener, ChooseTagCallback {
	private TextView limitTipTextView;
	private CMChooseTagView tagView;
	private View confirmView;

    // 自定义提示文案
    private String showInputPlaceHolder = "";

	String from = "";
	int selectedCount = 0;
	/**
	 * One entry per item in articles, 1 for a name found in defaultText.
	 */
	int[] selectedFlags;
	/**
	 * The maximum number of picks; 1 or less hides the confirm view, and a value other than 999 is
	 * shown in the limit tip.
	 */
	int limit = 0;
	boolean radio = true;
	
	private String loadType = "";
	private String defaultText = "";

	/**
	 * Turns on free-text input in the tag view; read before super.onCreate.
	 */
	private boolean showInput = false;
	
	List articles = new ArrayList();
	List selectedItems = new ArrayList();

	/**
	 * Parses result and, if it yields a list, rebuilds the list and hands it to the tag view.
	 * Exceptions are only printed, and the progress and cache steps still run; url serves only as
	 * the cache key.
	 */
	public final void populateTags(boolean neeedToDismissProgressView, String url, String result, boolean needToSaveCache) {
		List articlesArray = AppsArticle.toArray(result);
		try {
			if (articlesArray != null) {
				articles.clear();
				if(radio){
					articles.add(new AppsArticle());
				}
				articles.addAll(articlesArray);
				selectedFlags = new int[articles.size()];
				String[] namesArray = defaultText.split("[,]");
				// With showInput on, each known name is removed from remain so only typed text is
				// left; e.g. "A,B,my note" with A and B listed becomes ",,my note", and the comma
				// step below makes it "my note". With showInput off, remain stays the trimmed
				// defaultText.
				String remain = defaultText.trim();
				selectedCount = 0;
				for (int i = 0; i < articles.size(); i++) {
					AppsArticle an = (AppsArticle) articles.get(i);
					String columnName = an.getColumnName();
					if(AppUtils.isNullOrEmpty(columnName)){
						columnName = an.getName();
					}
                    // 这里需要做额外剔除糅合的字符串
                    if (showInput) {
                        remain = remain.replace(columnName,"");
                    }

					if(!AppUtils.isNullOrEmpty(defaultText)){
						for (int j = 0; j < namesArray.length; j++) {
							if (AppUtils.isEqualTrimmed(columnName,namesArray[j])) {
								selectedFlags[i] = 1;
								selectedCount++;
								break;
							}
							selectedFlags[i] = 0;
						}
					}
				}
                if(showInput) {
                    // 处理是否有输入的自定义信息
                    remain = remain.replaceAll("[,]"," ").trim();
                }
				
				// 加载
				selectedItems.clear();
				tagView.setInputText(remain);
				tagView.setArticles(articles);
				
				// The first pass counts ticked entries with a non-empty id so the arrays are sized
				// exactly; the second skips the same entries, so index never exceeds count.
				int count = 0;
				for (int i = 0; i < selectedFlags.length; i++) {
					if (selectedFlags[i] == 1 && !AppUtils.isNullOrEmpty(((AppsArticle) articles.get(i)).getId())){
						count++;
					}
				}
				String []ids = new String[count];
				String []names = new String[count];
				int index = 0;
				for (int i = 0; i < selectedFlags.length; i++) {
					if (selectedFlags[i] == 1) {
						String id = ((AppsArticle) articles.get(i)).getId();
						if (!AppUtils.isNullOrEmpty(id)) {
							String columnName = ((AppsArticle) articles.get(i)).getColumnName();
							if(AppUtils.isNullOrEmpty(columnName)){
								columnName = ((AppsArticle) articles.get(i)).getName();
							}
							ids[index] = id;
							names[index] = columnName;
							index++;
						}
					}
				}

				tagView.setSelectedTags(ids,names);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (neeedToDismissProgressView) {
			this.stopLoading2();
		}

		// Cache loads pass false, so cached text is not written back.
		if (needToSaveCache) {
			AppsCacheManager.getInstance().saveCacheArticle(this, url, "",
					result, 1);
		}
	}

	@Override
	public void onBackPressed() {
		tagView.hideKeyboard();
		
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		
		if (v == confirmView) {
			// The count comes from the tag view, which holds the current picks, not from
			// selectedFlags; e.g. with limit 3, four picks show the maximum message and none asks
			// for at least one.
			selectedCount = tagView.getSelectedCount();
			if (selectedCount <= 0) {
				ToastHelper.showMessage(CMFilterTypeListActivity.this, "请至少选择一项");
				return;
			}else if (selectedCount > limit) {
				ToastHelper.showMessage(CMFilterTypeListActivity.this, "最多只能选择"+ limit + "项");
				return;
			}

	        tagView.hideKeyboard();
	        
	        Intent intent = this.getIntent();
			intent.putExtra(from, tagView.getSelectedNames());
			intent.putExtra(from + ":id",tagView.getSelectedIds());
			setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		// Must run before setContentView; the two input extras are also read before
		// super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().get("showInput") != null) {
                showInput = (Boolean) this.getIntent().getExtras().get("showInput");
            }

            if (this.getIntent().getExtras().get("showInputPlaceHolder") != null) {
                showInputPlaceHolder = (String) this.getIntent().getExtras().get("showInputPlaceHolder");
            }
        }
        
		super.onCreate(arg0);
		setContentView(R.layout.filter_member_skill);
		
		initBackListener(false);
		confirmView = initRightListener(false,"确定",this);
		limitTipTextView = ViewUtils.getInstance().findTextView(this, R.id.limitTipTextView);
		tagView = (CMChooseTagView) ViewUtils.getInstance().findView(this,R.id.tagView);
		tagView.setListener(this);
		tagView.setHint(showInputPlaceHolder);
		
		if (this.getIntent().getExtras() != null) {
			if (this.getIntent().getExtras().get("from") != null) {
				this.from = (String) this.getIntent().getExtras().get("from");
			}
			if (this.getIntent().getExtras().get("limit") != null) {
				this.limit = (Integer) this.getIntent().getExtras().get("limit");
			}
			if (this.getIntent().getExtras().get("radio") != null) {
				this.radio = (Boolean) this.getIntent().getExtras().get("radio");
			}
			if (this.getIntent().getExtras().get("loadType") != null) {
				this.loadType = (String) this.getIntent().getExtras().get("loadType");
			}
			if(this.getIntent().getExtras().get("defaultText") != null){
				this.defaultText = (String) this.getIntent().getExtras().get("defaultText");
			}
			if (this.getIntent().getExtras().get("title") != null) {
				String str = (String) this.getIntent().getExtras().get("title");
				setNavigationBarTitle(str);
			}
		}
		
		boolean singleChoice = false;
		// With a limit of 1 or less the confirm view is hidden, and onTagAdded confirms as soon as
		// a tag is added.
		if (this.limit <= 1) {
			confirmView.setVisibility(View.GONE);
			singleChoice = false;
		} else {
			confirmView.setVisibility(View.VISIBLE);
			singleChoice = true;
		}
		
		tagView.setSingleSelect(singleChoice);
		tagView.setMaxSelection(limit);
		// When limit is 999 the tip text is left unset.
		if(limit != 999){
			limitTipTextView.setText("最多可选"+limit+"个");
		}
		
		tagView.setInputEnabled(showInput);

		// 旧版本系统没有 setFinishOnTouchOutside
		try {
			this.setFinishOnTouchOutside(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodError ex2) {
			ex2.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		boolean neeedToShowProgressView = false;

		super.onResume();

		// Loads only once: skipped when rows already exist or a request is still running; the
		// cache is read first and the network copy is requested either way.
		if (articles.size() == 0 && httpRequest.isBusy() == false) {
			String url = "";

			final Map params = new HashMap();
			{
				url = "visitor/common/systip/list.htm";
				params.put("sType", this.loadType);
			}

			if (articles.size() == 0) {
				String cacheKey = httpRequest.buildUrl(url, params);
				AppsCacheManager cacheManager = AppsCacheManager.getInstance();
				String cachedJSON = cacheManager.getCachedJson(this, cacheKey, "");
				
				if (AppUtils.isNullOrEmpty(cachedJSON) == false) {
					populateTags(false, cacheKey, cachedJSON, false);
				}
			}

			if (articles.size() == 0) {
				neeedToShowProgressView = true;
				this.showLoading2(this);
			}

			httpRequest.postForm(new TypeListRequestCallback(this,neeedToShowProgressView),	url,params,"visitor/common/systip/list.htm");
		}
	}

	@Override
	public final void onTagAdded() {
		// In single-pick mode, adding a tag runs the confirm handler at once through performClick,
		// which validates and returns the result.
		if (this.limit <= 1 ) {
			confirmView.performClick();
		}
	}

	@Override
	public final void onTagRemoved() {
		selectedCount = tagView.getSelectedCount();
	}

	@Override
	public final void onLimitReached() {
		selectedCount = tagView.getSelectedCount();
		// Refreshes the count and shows the maximum message only once the count has reached limit.
		if (selectedCount >= limit) {
			ToastHelper.showMessage(CMFilterTypeListActivity.this, "最多只能选择"+ limit + "项");
			return;
		}
	}
}
