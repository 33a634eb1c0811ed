/*
 * Shows a list of content columns fetched by parent id, lets the user tick entries, and returns
 * the ticked names and ids to the caller. onCreate reads the launch extras and sets up the title
 * bar. onResume, when no rows exist and no request is running, fills the list from the cache and
 * then posts a request through MemberSkill2RequestCallback. populateColumns rebuilds articles,
 * selectedFlags and gouImageViews together, so index i refers to the same entry in all three, and
 * restores ticks by matching names against defaultText.
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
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
public class CMFilterMemberSkillActivity2 extends CMRootActivity {
	private LinearLayout containerLayout;
	private RelativeLayout titleLayout;
	private TextView titleTextView;
	private Button sureButton;
	private LinearLayout contentLayout;

	String from = "";
	int selectedCount = 0;
	/**
	 * One entry per item in articles, 1 when ticked and 0 otherwise; null until populateColumns
	 * first builds a list.
	 */
	int[] selectedFlags;
	/**
	 * Taken from the launch extra; 1 or less hides the confirm button and centres the title.
	 */
	int limit = 0;
	int type = 0;
	/**
	 * When true, populateColumns puts a blank article at index 0, which is shown as the "全部" row.
	 */
	boolean radio = true;
	/**
	 * Sent as the parentId parameter of the list request.
	 */
	String loadType = "0";
	/**
	 * Comma-separated names to tick when rows are built; overwritten with the current ticks on
	 * each rebuild.
	 */
	private String defaultText = "";

	List articles = new ArrayList();
	/**
	 * Tick images in row order, parallel to articles.
	 */
	List gouImageViews = new ArrayList();

	/**
	 * Joins the name of each ticked article with commas, using getName when getColumnName is
	 * empty; e.g. ticks on A and B give "A,B", and no ticks give an empty string. Reads articles
	 * by the index of selectedFlags, so both must come from the same populateColumns run.
	 */
	private String getSelectedColumnNames() {
		String result = "";
		for (int i = 0; i < selectedFlags.length; i++) {
			if (selectedFlags[i] == 1) {
				AppsArticle an = (AppsArticle) articles.get(i);
				String columnName = an.getColumnName();
				if (AppUtils.isNullOrEmpty(columnName)) {
					columnName = an.getName();
				}
				result += columnName + ",";
			}
		}
		// Drops the trailing comma left by the loop.
		if (!result.equals("")) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * Same walk as getSelectedColumnNames but joins ids, so the two strings list entries in the
	 * same order.
	 */
	private String getSelectedIds() {
		String result = "";
		for (int i = 0; i < selectedFlags.length; i++) {
			if (selectedFlags[i] == 1) {
				result += ((AppsArticle) articles.get(i)).getId() + ",";
			}
		}
		if (!result.equals("")) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * Writes both strings into the launch intent under the caller-given key from and from plus
	 * ":id", then closes with RESULT_OK.
	 */
	public final void finishWithSelection() {
		Intent intent = getIntent();
		intent.putExtra(from, getSelectedColumnNames());
		intent.putExtra(from + ":id", getSelectedIds());
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

	/**
	 * Parses result and, if it yields a list, rebuilds the rows. An exception during the rebuild
	 * is only printed, and the progress and cache steps after the try still run. url is used only
	 * as the cache key.
	 */
	public final void populateColumns(boolean neeedToDismissProgressView, String url,
			String result, boolean needToSaveCache) {
		List articlesArray = AppsArticle.toArray(result);
		try {
			if (articlesArray != null) {
				// Turns the current ticks into names before the list is replaced, so a second load
				// keeps what was ticked after the first.
				if (selectedFlags != null) {
					defaultText = getSelectedColumnNames();
				}
				articles.clear();
				if(radio){
					articles.add(new AppsArticle());
				}
				articles.addAll(articlesArray);
				// A fresh array of zeros sized to the new list, placeholder row included.
				selectedFlags = new int[articles.size()];
				String[] namesArray = defaultText.split("[,]");
				selectedCount = 0;
				for (int i = 0; i < articles.size(); i++) {
					AppsArticle an = (AppsArticle) articles.get(i);
					String columnName = an.getColumnName();
					if(AppUtils.isNullOrEmpty(columnName)){
						columnName = an.getName();
					}
					// A row is ticked when its display name equals any comma part of defaultText
					// after trimming; e.g. "A, B" ticks the rows named A and B. With an empty
					// defaultText every flag stays 0.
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

				// Both lists are cleared together so gouImageViews index i matches row i.
				gouImageViews.clear();
				contentLayout.removeAllViews();
				LayoutInflater inflater = LayoutInflater.from(this);
				for (int i = 0; i < articles.size(); i++) {
					final AppsArticle an = (AppsArticle) articles.get(i);
					LinearLayout convertView = (LinearLayout) inflater.inflate(
							R.layout.filter_member_skill_item, null);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT);
					contentLayout.addView(convertView, lp);

					String columnName = an.getColumnName();
					if(AppUtils.isNullOrEmpty(columnName)){
						columnName = an.getName();
					}
					TextView skillTextView = ViewUtils.getInstance()
							.findTextView(convertView, R.id.skillTextView);
					skillTextView.setText(columnName);

					ImageView gouImageView = ViewUtils.getInstance()
							.findImageView(convertView, R.id.gouImageView);
					gouImageViews.add(gouImageView);

					if (selectedFlags[i] == 1) {
						gouImageView.setVisibility(View.VISIBLE);
					} else {
						gouImageView.setVisibility(View.INVISIBLE);
					}

					// In radio mode row 0 shows the hint instead of a name, and its click goes to
					// the submit listener rather than the toggle listener.
					if(i == 0 && radio){
						skillTextView.setText("");
						skillTextView.setHint("全部");
						skillTextView.setHintTextColor(this.getResources().getColor(R.color.color_title_text));
						convertView.setOnClickListener(new MemberSkillSubmitClickListener(this));
					}else{
						convertView.setOnClickListener(new MemberSkillToggleClickListener(this, gouImageView, i));
					}
				}
				
				
				// The button is looked up again and rebound on every rebuild.
				Button sureButton = ViewUtils.getInstance().findButton(this, R.id.sureButton);
				sureButton.setOnClickListener(new MemberSkillCheckClickListener(this));
				

				containerLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (neeedToDismissProgressView) {
			this.stopLoading2();
		}

		// Cache loads pass false here, so cached text is not written back to the cache.
		if (needToSaveCache) {
			AppsCacheManager.getInstance().saveCacheArticle(this, url, "",
					result, 1);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		// Must run before setContentView, so it comes before super.onCreate and the layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(arg0);
		setContentView(R.layout.filter_member_skill2);

		containerLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.containerLayout);
		contentLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.contentLayout);

		titleLayout = ViewUtils.getInstance()
				.findRelativeLayout(this, R.id.titleLayout);
		titleTextView = ViewUtils.getInstance().findTextView(this,
				R.id.titleTextView);
		sureButton = ViewUtils.getInstance().findButton(this,
				R.id.sureButton);

		// Each extra is cast to the type shown, so the caller must pass limit and type as Integer
		// and radio as Boolean.
		if (this.getIntent().getExtras() != null) {
			if (this.getIntent().getExtras().get("from") != null) {
				this.from = (String) this.getIntent().getExtras().get("from");
			}
			if (this.getIntent().getExtras().get("limit") != null) {
				this.limit = (Integer) this.getIntent().getExtras()
						.get("limit");
			}
			if (this.getIntent().getExtras().get("radio") != null) {
				this.radio = (Boolean) this.getIntent().getExtras()
						.get("radio");
			}
			if (this.getIntent().getExtras().get("type") != null) {
				this.type = (Integer) this.getIntent().getExtras().get("type");
			}
			if (this.getIntent().getExtras().get("loadType") != null) {
				this.loadType = (String) this.getIntent().getExtras()
						.get("loadType");
			}
			if (this.getIntent().getExtras().get("title") != null) {
				String str = (String) this.getIntent().getExtras().get("title");
				titleTextView.setText(str);
			}
			if(this.getIntent().getExtras().get("defaultText") != null){
				this.defaultText = (String) this.getIntent().getExtras().get("defaultText");
			}
		}
		
		if (this.limit <= 1 ) {
			titleLayout.setVisibility(View.VISIBLE);
			sureButton.setVisibility(View.GONE);
			titleTextView.setGravity(Gravity.CENTER);
		} else {
			titleLayout.setVisibility(View.VISIBLE);
			sureButton.setVisibility(View.VISIBLE);
			titleTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}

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
	public void onResume() {
		boolean neeedToShowProgressView = false;

		super.onResume();

		// Loads only once: skipped when rows already exist or a request is still running.
		if (articles.size() == 0 && httpRequest.isBusy() == false) {
			String url = "";

			final Map params = new HashMap();
			{
				url = "visitor/cms/column/list.htm";
				params.put("parentId", this.loadType);
			}

			if (articles.size() == 0) {
				// The full URL built from path and params is the cache key, the same string later
				// handed to populateColumns as url.
				String cacheKey = httpRequest.buildUrl(url, params);
				AppsCacheManager cacheManager = AppsCacheManager.getInstance();
				String cachedJSON = cacheManager.getCachedJson(this, cacheKey, "");
				
				if (AppUtils.isNullOrEmpty(cachedJSON) == false) {
					populateColumns(false, cacheKey, cachedJSON, false);
				}
			}

			// A progress view is shown only when the cache produced no rows.
			if (articles.size() == 0) {
				neeedToShowProgressView = true;
				this.showLoading2(this);
			}

			// The network copy is requested even after a cache hit; the flag records whether a
			// progress view is up.
			httpRequest.postForm(new MemberSkill2RequestCallback(this,
							neeedToShowProgressView),	url,params,"visitor/cms/column/list.htm");
		}
	}
}
